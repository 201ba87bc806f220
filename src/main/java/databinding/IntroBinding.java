/*
 * Holds references to the onboarding screen's views, with the root LinearLayout returned by
 * getRoot. The constructor stores each view passed to it in the field of the same name. btSkip is
 * the one field not passed in: it is looked up by id under the root, so it is the only field that
 * depends on the layout's ids at run time.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.core.adslib.sdk.viewcustom.OneNativeContainer250;
import com.core.adslib.sdk.viewcustom.OneNativeMediumContainer;
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.onboarding.custom_view.DotsIndicator;

/** The views of the onboarding screen (layout activity_intro). */
public final class IntroBinding implements ViewBinding {
    /**
     * Private, and reached only through getRoot as ViewBinding requires.
     */
    private final LinearLayout rootView;
    public final OneBannerContainer banner;
    public final AppCompatTextView btNext1;
    public final AppCompatTextView btNext2;
    public final AppCompatImageView btNext3;
    public final AppCompatTextView btNext4;
    /**
     * Typed as a plain View because it comes from findViewById and not from a typed constructor
     * argument.
     */
    public final View btSkip;
    public final DotsIndicator dotsIndicator;
    public final FrameLayout frameLayout1;
    public final FrameLayout frameLayout2;
    public final FrameLayout frameLayout3;
    public final OneNativeContainer250 nativeAdsFirst;
    public final OneNativeContainer250 nativeAdsSecond;
    public final OneNativeMediumContainer nativeMedium;
    public final OneNativeSmallContainer nativeMini;
    public final AppCompatTextView textView1;
    public final AppCompatTextView textView2;
    public final ViewPager2 viewPager;

    /**
     * The constructor has no btSkip parameter; every other field has an argument, in the same
     * order as the field declarations.
     */
    public IntroBinding(LinearLayout rootView, OneBannerContainer banner, AppCompatTextView btNext1,
            AppCompatTextView btNext2, AppCompatImageView btNext3, AppCompatTextView btNext4,
            DotsIndicator dotsIndicator, FrameLayout frameLayout1, FrameLayout frameLayout2,
            FrameLayout frameLayout3, OneNativeContainer250 nativeAdsFirst,
            OneNativeContainer250 nativeAdsSecond, OneNativeMediumContainer nativeMedium,
            OneNativeSmallContainer nativeMini, AppCompatTextView textView1, AppCompatTextView textView2,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.banner = banner;
        this.btNext1 = btNext1;
        this.btNext2 = btNext2;
        this.btNext3 = btNext3;
        this.btNext4 = btNext4;
        // findViewById searches the root and its descendants and returns null when no view has the
        // id btSkip, so this field can be null while every other field holds whatever was passed
        // in.
        this.btSkip = rootView.findViewById(R.id.btSkip);
        this.dotsIndicator = dotsIndicator;
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.nativeAdsFirst = nativeAdsFirst;
        this.nativeAdsSecond = nativeAdsSecond;
        this.nativeMedium = nativeMedium;
        this.nativeMini = nativeMini;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same root that btSkip was looked up in, so that view lies inside the returned
     * tree whenever it is found.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
