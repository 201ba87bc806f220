/*
 * Hosts a full-screen mosaic editor dialog. The source bitmap goes into an AmoMosaicView that
 * keeps the drawn strokes, imageView shows sourceBitmap obtained from a call on bitmap, and a
 * horizontal FilterAdapter list offers twenty MosaicItem choices. A DegreeSeekBar from 0 to 70
 * reports through WingTaskHolder, the undo and redo buttons move strokes between the view's
 * stacks, and Apply runs BackgroundTask. The instance is retained, and onDestroy recycles both
 * bitmaps.
 */
package app.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FilterAdapter;
import app.adapters.MosaicItem;
import androidx.core.content.ContextCompat;
import app.config.AppConstants;
import listeners.ColorViewHolder2;
import wiring.WingTaskHolder;
import app.util.ExifRotator;
import com.belroto.photoeditor.R;
import com.belroto.photoeditor.activities.AvnEditorActivity;
import com.belroto.photoeditor.customview.AmoMosaicView;
import com.belroto.photoeditor.utils.DegreeSeekBar;

import java.util.ArrayList;

public class MosaicFragment extends DialogFragment {

    public ImageView imageView;
    public RecyclerView recyclerView;
    /**
     * Once set, both bitmaps are owned by this fragment: onDestroy recycles them, so no caller may
     * draw bitmap after the fragment is destroyed.
     */
    public Bitmap bitmap, sourceBitmap;
    /** The editor the finished photo goes back to. */
    public AvnEditorActivity listener;
    /**
     * Holds the undoStack, redoStack and drawnStrokes that UndoClickListener and RedoClickListener
     * move strokes between.
     */
    public AmoMosaicView mosaicView;
    public ColorViewHolder2 colorViewHolder;
    public DegreeSeekBar degreeSeekBar;
    public RelativeLayout alertLayout;

    @Override
    public final void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        getDialog().getWindow()
                .getAttributes().windowAnimations = R.style.dialogSlideAnimRight;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained, onDestroy and its recycling run only when the fragment
        // is really removed, not on a configuration change; onCreateView still rebuilds the view
        // each time.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content is set, which DialogFragment does
        // only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mosaic, container, false);

        mosaicView = view.findViewById(R.id.mosaicView);
        mosaicView.setImageBitmap(bitmap);
        // The view starts with its own MosaicItem, using the same 0 and 1 arguments as the first
        // list entry but a different resource.
        mosaicView.setMosaicItem(new MosaicItem(2131230901, 0, 1));
        imageView = view.findViewById(R.id.imageView);


        // sourceBitmap is assigned only here; it is shown in imageView and recycled together with
        // bitmap in onDestroy.
        sourceBitmap = com.facebook.appevents.l_2.m(bitmap);
        imageView.setImageBitmap(sourceBitmap);

        //Find alertLayout
        alertLayout = view.findViewById(R.id.alertLayoutHolder);
        // The alert overlay starts hidden; setOverlayVisible toggles it.
        alertLayout.setVisibility(View.GONE);

        recyclerView = (RecyclerView) view.findViewById(R.id.mosaicRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);//Do not relayout individual child views
        Context context = getContext();
        FilterAdapter filterAdapter = new FilterAdapter(1);
        ArrayList<MosaicItem> mosaicItems = new ArrayList<>();
        // The adapter is given the list before it is filled. Since it holds the same ArrayList
        // object, all twenty items added below are present when setAdapter runs, so no change
        // notification is needed.
        filterAdapter.items = mosaicItems;
        filterAdapter.context = context;
        // The adapter gets this fragment and a border width of 4 dp through ExifRotator.dpToPx,
        // all as fields rather than constructor arguments.
        filterAdapter.fragment = this;
        String constantName = AppConstants.NAME;
        filterAdapter.borderWidth = ExifRotator.dpToPx(context, 4);
        // Twenty entries: the first two take 0 as the second argument and 1 and 2 as the third;
        // the other eighteen repeat their resource as the second argument and take 3.
        mosaicItems.add(new MosaicItem(2131231793, 0, 1));
        mosaicItems.add(new MosaicItem(2131231804, 0, 2));
        mosaicItems.add(new MosaicItem(2131231806, 2131231806, 3));
        mosaicItems.add(new MosaicItem(2131231807, 2131231807, 3));
        mosaicItems.add(new MosaicItem(2131231808, 2131231808, 3));
        mosaicItems.add(new MosaicItem(2131231809, 2131231809, 3));
        mosaicItems.add(new MosaicItem(2131231810, 2131231810, 3));
        mosaicItems.add(new MosaicItem(2131231811, 2131231811, 3));
        mosaicItems.add(new MosaicItem(2131231812, 2131231812, 3));
        mosaicItems.add(new MosaicItem(2131231794, 2131231794, 3));
        mosaicItems.add(new MosaicItem(2131231795, 2131231795, 3));
        mosaicItems.add(new MosaicItem(2131231796, 2131231796, 3));
        mosaicItems.add(new MosaicItem(2131231797, 2131231797, 3));
        mosaicItems.add(new MosaicItem(2131231798, 2131231798, 3));
        mosaicItems.add(new MosaicItem(2131231799, 2131231799, 3));
        mosaicItems.add(new MosaicItem(2131231800, 2131231800, 3));
        mosaicItems.add(new MosaicItem(2131231801, 2131231801, 3));
        mosaicItems.add(new MosaicItem(2131231802, 2131231802, 3));
        mosaicItems.add(new MosaicItem(2131231803, 2131231803, 3));
        mosaicItems.add(new MosaicItem(2131231805, 2131231805, 3));
        recyclerView.setAdapter(filterAdapter);

        // Apply starts the background task and Close dismisses the dialog, each through a listener
        // holding this fragment.
        view.findViewById(R.id.fragmentApplyBtn).setOnClickListener(new ApplyClickListener(this));
        view.findViewById(R.id.fragmentCloseBtn).setOnClickListener(new CloseClickListener(this));

        degreeSeekBar = view.findViewById(R.id.degreeSeekBar);
        degreeSeekBar.setCenterTextColor(ContextCompat.getColor((Context) requireContext(), R.color.colorWhite));
        degreeSeekBar.setTextColor(ContextCompat.getColor((Context) requireContext(), R.color.white));
        degreeSeekBar.setPointColor(ContextCompat.getColor(requireContext(), R.color.white));
        // The bar runs from 0 to 70 and starts at 15, and WingTaskHolder receives the same 15, so
        // keep the two starting values equal if either changes.
        degreeSeekBar.setDegreeRange(0, 70);
        degreeSeekBar.setCurrentDegrees(15);
        degreeSeekBar.setScrollingListener(new WingTaskHolder(this, 15));

        // Undo and redo act directly on mosaicView's stacks through the fragment reference each
        // listener keeps.
        view.findViewById(R.id.undoLay).setOnClickListener(new UndoClickListener(this));
        view.findViewById(R.id.redoLay).setOnClickListener(new RedoClickListener(this));

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Unlike MirrorFragment, both bitmaps are recycled here, so the caller's bitmap is
        // unusable afterwards. This assumes onCreateView has run, since sourceBitmap is set only
        // there.
        bitmap.recycle();
        bitmap = null;

        sourceBitmap.recycle();
        sourceBitmap = null;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        //Make dialog full screen with a black background
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /**
     * With true, FLAG_NOT_TOUCHABLE is set on the activity's window and alertLayout is shown. Only
     * the false branch clears the flag, so every true call needs a matching false call.
     */
    public final void setOverlayVisible(boolean isVisi) {
        if (isVisi) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            alertLayout.setVisibility(View.VISIBLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            alertLayout.setVisibility(View.GONE);
        }
    }

    public void closeDialog() {
        dismiss();
    }

    /**
     * Unlike MirrorFragment.captureAndSave, no bitmap is passed: the task gets only this fragment
     * and the value 4, and execute receives an empty Void array.
     */
    public void applyMosaic() {
        BackgroundTask backgroundTask = new BackgroundTask(this, 4);
        backgroundTask.execute(new Void[0]);
    }
}
