/*
 * Holds the language screen's views, found once under a LinearLayout root when bind runs. The
 * lookup fails fast: any missing id throws at bind time and names the resource, so a layout change
 * shows up at once and not later as a null field. getRoot hands the LinearLayout back for
 * setContentView or for adding to a parent.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.core.adslib.sdk.viewcustom.OneNativeMediumContainer;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;

/** The views of the language screen (layout activity_language). */
public final class LanguageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView btnBack;
    public final TextView btnDone1;
    public final TextView btnDone2;
    public final TextView btnDone3;
    public final TextView btnDone4;
    public final TextView btnDone5;
    public final OneNativeMediumContainer nativeAdsFirst;
    public final OneNativeMediumContainer nativeAdsSecond;
    public final RecyclerView recyclerView;

    /**
     * Every field is looked up in this constructor, so an instance exists only when all nine views
     * are present.
     */
    private LanguageBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.btnBack = find(rootView, R.id.btnBack);
        this.btnDone1 = find(rootView, R.id.btnDone1);
        this.btnDone2 = find(rootView, R.id.btnDone2);
        this.btnDone3 = find(rootView, R.id.btnDone3);
        this.btnDone4 = find(rootView, R.id.btnDone4);
        this.btnDone5 = find(rootView, R.id.btnDone5);
        this.nativeAdsFirst = find(rootView, R.id.nativeAdsFirst);
        this.nativeAdsSecond = find(rootView, R.id.nativeAdsSecond);
        this.recyclerView = find(rootView, R.id.recyclerView);
    }

    /**
     * The root must be a LinearLayout; any other view type makes this cast throw.
     */
    public static LanguageBinding bind(View rootView) {
        return new LanguageBinding((LinearLayout) rootView);
    }

    /**
     * Searches the root's descendants by id. The returned type is taken from the field being
     * assigned, so a view of another class fails at that assignment with a cast error.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message carries the resource name of the id, which is clearer than a raw number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
