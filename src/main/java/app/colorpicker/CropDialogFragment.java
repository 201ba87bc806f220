/*
 * Full-screen crop dialog that shows sourceBitmap in a CropImageView above a horizontal strip of
 * aspect-ratio presets. Its buttons get small listener objects that hold this fragment and call
 * back into it: cancel calls onCancelClicked and save calls onSaveClicked. When a preset is
 * tapped, the adapter calls onRatioSelected, which sets the crop view to free mode or to a custom
 * ratio. The lifecycle order matters: onCreateView builds the views, onViewCreated loads the
 * bitmap, onActivityCreated sets the window animations, and onStart stretches the dialog window.
 * setOverlayVisible shows overlayLayout and blocks touches on the activity window.
 */
package app.colorpicker;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CropListener;
import app.crop.CropMode;
import app.fragments.AspectRatioAdapter;
import model.AspectRatio;
import ump.consent.CardItem;
import com.belroto.photoeditor.activities.AvnEditorActivity;

import com.isseiaoki.simplecropview.CropImageView;

import java.util.Arrays;
import java.util.List;

public class CropDialogFragment extends DialogFragment implements CropListener {

    /**
     * Looked up by the same view id in onCreateView and again in onViewCreated, so both references
     * point to one view; onRatioSelected configures it.
     */
    public CropImageView cropView;
    /**
     * Must be assigned before the view is created, because onViewCreated passes it to cropView.
     */
    public Bitmap sourceBitmap;
    public CardItem progressView;
    /**
     * Hidden when the view is built; setOverlayVisible toggles it after that.
     */
    public RelativeLayout overlayLayout;
    /** The editor the cropped photo goes back to. */
    public AvnEditorActivity listener;

    @Override
    public void onRatioSelected(AspectRatio ratio) {
        // Width and height of the tapped preset, for example 9 and 16 for "Story".
        int xRatio = ratio.width;
        int yRatio = ratio.height;

        // 10:10 stands for the original image, which is cropped freely
        if (xRatio == 10 && yRatio == 10) {
            this.cropView.setCropMode(CropMode.FREE);
        } else {
            CropImageView cropImageView = this.cropView;
            // The view's configured animation duration is passed to the frame recalculation below.
            int durationMillis = cropImageView.mAnimationDurationMillis;
            // A ratio with a zero side can't be used, so the crop frame and mode stay as they
            // were.
            if (!(xRatio == 0 || yRatio == 0)) {
                // Mode and ratio are written straight to the view's fields and the frame is then
                // recomputed. For example, "4:5" gives a custom ratio of (4.0, 5.0).
                cropImageView.mCropMode = CropMode.CUSTOM;
                cropImageView.mCustomRatio = new PointF((float) xRatio, (float) yRatio);
                cropImageView.recalculateFrameRect(durationMillis);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Set here because the dialog's window already exists by the time onActivityCreated runs.
        getDialog().getWindow().getAttributes().windowAnimations = 2132017458;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A retained instance survives activity re-creation, so sourceBitmap and listener keep
        // their values across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // no title bar, full screen
        getDialog().getWindow().requestFeature(1);
        getDialog().getWindow().setFlags(1024, 1024);
        View inflate = layoutInflater.inflate(2131558547, viewGroup, false);
        AspectRatioAdapter aspectRatioAdapter = new AspectRatioAdapter(2);
        // Presets in the order the strip shows them. "Origin" uses 10:10 as the marker that
        // onRatioSelected turns into free cropping.
        List<AspectRatio> list = Arrays.asList(new AspectRatio[]{new AspectRatio("Origin", 10, 10, 2131231399, 2131231400), new AspectRatio("1:1", 1, 1, 2131231463, 2131231464), new AspectRatio("4:5", 4, 5, 2131231465, 2131231466), new AspectRatio("Story", 9, 16, 2131231467, 2131231468), new AspectRatio("Post", 4, 3, 2131231438, 2131231439), new AspectRatio("Cover", 16, 6, 2131231436, 2131231437), new AspectRatio("Post", 16, 8, 2131231403, 2131231404), new AspectRatio("Header", 16, 5, 2131231403, 2131231404), new AspectRatio("Post", 2, 3, 2131231517, 2131231518), new AspectRatio("Cover", 16, 9, 2131231406, 2131231407), new AspectRatio("9:16", 9, 16, 2131231391, 2131231392), new AspectRatio("4:3", 4, 3, 2131231384, 2131231385), new AspectRatio("3:2", 3, 2, 2131231378, 2131231379), new AspectRatio("5:4", 5, 4, 2131231388, 2131231389), new AspectRatio("1:2", 1, 2, 2131231369, 2131231370), new AspectRatio("A4", 10, 16, 2131231394, 2131231395), new AspectRatio("A5", 10, 16, 2131231396, 2131231397)});
        aspectRatioAdapter.items = list;
        // The first preset, "Origin", starts selected, which matches the FREE mode the crop view
        // is given below.
        aspectRatioAdapter.selectedItem = (AspectRatio) list.get(0);
        // Preset taps come back to onRatioSelected through this listener.
        aspectRatioAdapter.listener = this;
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(2131363058);
        // Orientation 0 is horizontal and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        recyclerView.setAdapter(aspectRatioAdapter);
        CropImageView cropImageView = (CropImageView) inflate.findViewById(2131362214);
        this.cropView = cropImageView;
        // Starts in free mode so that it agrees with the preselected "Origin" preset.
        cropImageView.setCropMode(CropMode.FREE);
        inflate.findViewById(2131363081).setOnClickListener(new AlbumActionListener(this));
        inflate.findViewById(2131363064).setOnClickListener(new AlbumListState(this));
        inflate.findViewById(2131363085).setOnClickListener(new ResetClickListener(this));
        inflate.findViewById(2131363077).setOnClickListener(new OriginalClickListener(this));
        inflate.findViewById(2131362534).setOnClickListener(new SaveClickListener(this));
        this.overlayLayout = (RelativeLayout) inflate.findViewById(2131363092);
        // Stays hidden until setOverlayVisible(true) is called.
        this.overlayLayout.setVisibility(View.GONE);
        inflate.findViewById(2131362492).setOnClickListener(new CancelClickListener2(this));
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDialog() can be null when the fragment is not shown as a dialog, so the window is
            // only touched when one exists. -1 is MATCH_PARENT for both width and height.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ViewCompat.MEASURED_STATE_MASK));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Runs after onCreateView, so the bitmap is loaded into the crop view that was just
        // inflated.
        CropImageView cropImageView = (CropImageView) view.findViewById(2131362214);
        this.cropView = cropImageView;
        cropImageView.setImageBitmap(this.sourceBitmap);
    }

    public void onCancelClicked() {
        // Closes the dialog; nothing is passed back to listener.
        dismiss();
    }

    /**
     * Acts on the hosting activity's window, not the dialog's. The view must already be built,
     * because overlayLayout is assigned in onCreateView.
     */
    public final void setOverlayVisible(boolean visible) {
        // flag 16 keeps the window from taking touches while the overlay shows
        if (visible) {
            getActivity().getWindow().setFlags(16, 16);
            this.overlayLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Only flag 16 is cleared; the window's other flags are left as they were.
        getActivity().getWindow().clearFlags(16);
        this.overlayLayout.setVisibility(View.GONE);
    }

    public void onSaveClicked() {
        // The save work is handed to a BackgroundTask built with this fragment and kind 1; the
        // dialog is not dismissed here.
        new BackgroundTask(this, 1).execute(new Void[0]);
    }
}
