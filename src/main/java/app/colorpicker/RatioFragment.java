/*
 * Full-screen dialog that lets the user pick an aspect ratio, resizes a centered crop frame to
 * match, and on apply draws that frame into a bitmap handed to a BackgroundTask. onCreateView
 * builds the horizontal ratio list with this fragment as its listener, the rotation seek bar, both
 * preview images and an initial square frame, and wires the cancel and apply buttons. Each ratio
 * tap runs onRatioSelected, which fits the frame to both screen width and container height.
 * previewBitmap and originalBitmap must be assigned before onCreateView runs, and onDestroy
 * releases them.
 */
package app.colorpicker;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.utils.DegreeSeekBar;

import java.util.Arrays;
import java.util.List;

import androidx.constraintlayout.widget.ConstraintSet;
import app.adapters.CropListener;
import app.delegate.MultiHandler;
import com.belroto.photoeditor.activities.AvnEditorActivity;
import app.fragments.AspectRatioAdapter;
import app.ui.widgets.BetweenSpacesItemDecoration;
import model.AspectRatio;

public class RatioFragment extends DialogFragment implements CropListener {
    /**
     * Layout the crop frame is centered in; its measured height caps the frame height in
     * onRatioSelected.
     */
    public ConstraintLayout container;
    public ImageView previewImage;

    /**
     * Shown in the second image view, not previewImage; this fragment owns it because onDestroy
     * recycles it.
     */
    public Bitmap previewBitmap;
    /**
     * Shown in previewImage; onDestroy only drops the reference and leaves recycling to whoever
     * supplied it.
     */
    public Bitmap originalBitmap;
    public RecyclerView ratioList;
    /**
     * Sized to the chosen ratio; its drawn contents are exactly what applyCrop captures.
     */
    public FrameLayout cropFrame;

    public DegreeSeekBar rotationSeekBar;
    public HintView hintView;
    public RelativeLayout progressOverlay;
    /** The editor the cropped photo goes back to. */
    public AvnEditorActivity listener;

    /**
     * Needs the fragment to be attached, since it uses getActivity(); while shown,
     * FLAG_NOT_TOUCHABLE makes the whole activity window ignore touches, and clearing it restores
     * input.
     */
    public final void setOverlayVisible(boolean visible) {
        if (visible) {
            this.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            progressOverlay.setVisibility(View.VISIBLE);
        } else {
            this.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            progressOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onRatioSelected(AspectRatio aspectRatio) {
        Display display = this.getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Before the first layout pass this is 0, which collapses the frame to 0x0 in the portrait
        // branch.
        int containerHeight = this.container.getHeight();
        int newWidth, newHeight;
        final int[] dimens;
        int aspectX = aspectRatio.width;
        int aspectY = aspectRatio.height;
        // Taller-than-wide ratios start from full container height; for example a 1080-wide
        // screen, a 1500-high container and 9:16 give width 9/16*1500 = 843, which fits, so the
        // frame is 843x1500.
        if ((float) aspectY > (float) aspectX) {
            newHeight = containerHeight;
            newWidth = (int) ((float) aspectX / (float) aspectY * (float) containerHeight);
            // If the width would reach the screen width, the frame is pinned to screen width and
            // the height is derived instead.
            if (newWidth < size.x) {
                dimens = new int[]{newWidth, newHeight};
            } else {
                newHeight = (int) ((float) size.x / ((float) aspectX / (float) aspectY));
                dimens = new int[]{size.x, newHeight};
            }
        } else {
            // Square and wider ratios start from full screen width; for example 16:9 on a
            // 1080-wide screen gives height 1080/(16/9) = 607, so the frame is 1080x607 when the
            // container is taller.
            newWidth = size.x;
            newHeight = (int) ((float) newWidth / ((float) aspectX / (float) aspectY));
            // Wide ratios on a short container are clipped to the container height, and the width
            // is recomputed from the ratio so the shape is kept.
            if (newHeight > containerHeight) {
                newHeight = containerHeight;
                newWidth = (int) ((float) aspectX / (float) aspectY * (float) containerHeight);
                dimens = new int[]{newWidth, newHeight};
            } else {
                dimens = new int[]{newWidth, newHeight};
            }
        }
        // Fresh LayoutParams carry no constraints, so the frame has to be re-pinned below or it
        // would drift to the top-left.
        this.cropFrame.setLayoutParams(new ConstraintLayout.LayoutParams(dimens[0], dimens[1]));

        // Pin the crop frame to all four sides of the container so it stays centered
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this.container);

        // The side constants 3, 1, 4 and 2 are ConstraintSet TOP, LEFT, BOTTOM and RIGHT.
        constraintSet.connect(this.cropFrame.getId(), 3, this.container.getId(), 3);
        constraintSet.connect(this.cropFrame.getId(), 1, this.container.getId(), 1);
        constraintSet.connect(this.cropFrame.getId(), 4, this.container.getId(), 4);
        constraintSet.connect(this.cropFrame.getId(), 2, this.container.getId(), 2);

        constraintSet.applyTo(this.container);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, and
        // DialogFragment sets it only after this method returns the view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(2131558560, container, false);

        AspectRatioAdapter ratioAdapter = new AspectRatioAdapter(2);
        // The first entry, 1:1, is preselected below, which matches the square frame set up
        // further down.
        List<AspectRatio> ratios = Arrays.asList(
                new AspectRatio("1:1", 1, 1, 2131231463, 2131231464),
                new AspectRatio("4:5", 4, 5, 2131231465, 2131231466),
                new AspectRatio("Story", 9, 16, 2131231467, 2131231468),
                new AspectRatio("Post", 4, 3, 2131231438, 2131231439),
                new AspectRatio("Cover", 16, 6, 2131231436, 2131231437),
                new AspectRatio("Post", 16, 8, 2131231403, 2131231404),
                new AspectRatio("Header", 16, 5, 2131231403, 2131231404),
                new AspectRatio("Post", 2, 3, 2131231517, 2131231518),
                new AspectRatio("Cover", 16, 9, 2131231406, 2131231407),
                new AspectRatio("9:16", 9, 16, 2131231391, 2131231392),
                new AspectRatio("4:3", 4, 3, 2131231384, 2131231385),
                new AspectRatio("3:2", 3, 2, 2131231378, 2131231379),
                new AspectRatio("5:4", 5, 4, 2131231388, 2131231389),
                new AspectRatio("1:2", 1, 2, 2131231369, 2131231370),
                new AspectRatio("A4", 10, 16, 2131231394, 2131231395),
                new AspectRatio("A5", 10, 16, 2131231396, 2131231397));

        ratioAdapter.items = ratios;
        ratioAdapter.selectedItem = ratios.get(0);
        // With the listener set, each tap on a ratio calls onRatioSelected on this fragment.
        ratioAdapter.listener = this;

        this.progressOverlay = view.findViewById(2131363092);
        this.progressOverlay.setVisibility(View.GONE);
        this.ratioList = view.findViewById(2131363035);
        this.ratioList.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL, false));
        this.ratioList.setAdapter(ratioAdapter);
        this.ratioList.addItemDecoration(new BetweenSpacesItemDecoration(0, 6, 1));

        this.rotationSeekBar = view.findViewById(2131363233);
        this.rotationSeekBar.setCenterTextColor(getResources().getColor(2131100313));
        this.rotationSeekBar.setTextColor(getResources().getColor(2131100602));
        this.rotationSeekBar.setPointColor(getResources().getColor(2131100602));
        this.rotationSeekBar.setDegreeRange(0, 50);
        this.rotationSeekBar.setScrollingListener(new MultiHandler(this));

        this.previewImage = view.findViewById(2131362527);
        // originalBitmap has to be set before the view is created, or this image view starts out
        // empty.
        this.previewImage.setImageBitmap(this.originalBitmap);
        this.previewImage.setAdjustViewBounds(true);

        final Display display = this.getActivity().getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);

        this.container = view.findViewById(2131362151);

        ImageView imageView = view.findViewById(2131362488);
        imageView.setImageBitmap(this.previewBitmap);

        this.cropFrame = view.findViewById(2131362406);
        // Starts as a square of screen width so it matches the preselected 1:1 without waiting for
        // the container to be measured; unlike onRatioSelected, this size is not clipped to the
        // container height.
        this.cropFrame.setLayoutParams(new ConstraintLayout.LayoutParams(size.x, size.x));
        ConstraintSet set = new ConstraintSet();

        // Cloning first keeps the container's other children's constraints when the set is
        // applied.
        set.clone(this.container);

        set.connect(this.cropFrame.getId(), 3, this.container.getId(), 3);
        set.connect(this.cropFrame.getId(), 1, this.container.getId(), 1);
        set.connect(this.cropFrame.getId(), 4, this.container.getId(), 4);
        set.connect(this.cropFrame.getId(), 2, this.container.getId(), 2);

        set.applyTo(this.container);

        view.findViewById(2131362504).setOnClickListener(new CancelClickListener(this));
        view.findViewById(2131362546).setOnClickListener(new ApplyClickListener2(this));

        return view;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Runs after the dialog exists, so the window animation style can be set on its
        // attributes.
        getDialog().getWindow().getAttributes().windowAnimations = 2132017458;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A retained instance keeps its bitmap fields through configuration changes, so onDestroy
        // runs only when the fragment really goes away.
        this.setRetainInstance(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The preview bitmap is recycled here, once the retained instance itself is destroyed.
        // The original is only released, not recycled.
        if (this.previewBitmap != null) {
            this.previewBitmap.recycle();
            this.previewBitmap = null;
        }
        this.originalBitmap = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen.
            dialog.getWindow().setLayout(-1, -1);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    public void cancel() {
        dismiss();
    }

    public void applyCrop() {
        // Snapshot size follows the frame's current layout; if the frame has not been measured
        // yet, its width or height is 0 and createBitmap throws IllegalArgumentException.
        AsyncTask task = new BackgroundTask(this, 5);
        // Snapshot the crop frame on the UI thread and hand it to the task
        Bitmap bitmap = Bitmap.createBitmap(this.cropFrame.getWidth(), this.cropFrame.getHeight(), Bitmap.Config.ARGB_8888);
        this.cropFrame.draw(new Canvas(bitmap));
        task.execute(new Bitmap[]{bitmap});
    }
}
