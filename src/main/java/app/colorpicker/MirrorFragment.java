/*
 * Hosts a full-screen dialog that builds eight mirror groups from one source bitmap, each group a
 * set of linked mirror layers with their own ImageView copies of that bitmap. onCreateView wires
 * every group: each layer is first given its partners, through setupTouch or a touch listener, and
 * only then does applyTransform run on each layer. Only previewLayoutA starts visible, and the
 * left and right buttons toggle frameLayRight. Apply draws the container into a new bitmap and
 * hands it to BackgroundTask; Close dismisses. The instance is retained, so bitmap survives view
 * recreation.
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
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MirrorAdapter;
import app.util.ExifRotator;
import com.belroto.photoeditor.R;
import com.belroto.photoeditor.activities.AvnEditorActivity;
import com.belroto.photoeditor.mirror.Mirror2D_2Layer;
import com.belroto.photoeditor.mirror.Mirror2D_3L;
import com.belroto.photoeditor.mirror.Mirror2D_3Layer;
import com.belroto.photoeditor.mirror.Mirror3D_2Layer;
import com.belroto.photoeditor.mirror.Mirror3D_4Layer;
import com.belroto.photoeditor.widget.SquareRelativeLayout;
import touch.MirrorDragTouchListener;
import touch.TripleMirrorTouchListener;

public class MirrorFragment extends DialogFragment {
    /**
     * Horizontal list driven by MirrorAdapter, which receives this fragment itself and so can
     * reach the public fields below.
     */
    public RecyclerView recyclerView;
    /**
     * Copies of bitmap, two per pair group, three for the group of three and four for the group of
     * four. The numbering does not follow layout order: previewImage9 and previewImage10 belong to
     * the first 3D pair, previewImage19 with previewImage1 and previewImage2 to the three-layer
     * group, and previewImage5 to previewImage8 to the four-layer group.
     */
    public ImageView previewImage1, previewImage2, previewImage3, previewImage4, previewImage5, previewImage6, previewImage7, previewImage8, previewImage9, previewImage10, previewImage11, previewImage12, previewImage13, previewImage14, previewImage15, getPreviewImage16, getPreviewImage17, getPreviewImage18, getPreviewImage19;
    /**
     * Only A to E are kept as fields. A starts visible and B to E start hidden; F, G and H exist
     * only as locals in onCreateView.
     */
    public SquareRelativeLayout previewLayoutA, previewLayoutB, previewLayoutC, previewLayoutD, previewLayoutE;
    /**
     * bitmap is read only in onCreateView, where every preview copy is filled from it, so a later
     * assignment does not reach the previews until the view is rebuilt.
     */
    public Bitmap bitmap, outputBitmap;
    public AvnEditorActivity listener;
    /**
     * container is the view that captureAndSave renders; frameLayRight is shown or hidden by the
     * right and left buttons.
     */
    public FrameLayout container, frameLayRight;
    public RelativeLayout alertLayout, btnLeft, btnRight;
    public View leftTick, rightTick;
    /** The 3D effect row (app.adapters.EffectViewHolder) names these; this layout has neither, so they stay unset. */
    public View previewLayout, captureFrame;
    public CustomAdapterHolder customAdapterHolder;
    /**
     * Every mirror layer below is looked up in onCreateView on each view creation. Each layer is
     * linked to its partners there before applyTransform runs; for example, mirror3dPairA and
     * mirror3dPairB are each handed the other.
     */
    public Mirror3D_2Layer   mirror3dPairA, mirror3dPairB, mirrorPairTop, mirrorPairTopAlt, mirror3dPairC, mirror3dPairD;
    public Mirror2D_2Layer   mirror2dPairA, mirror2dPairB;
    /**
     * These Mirror2D_3Layer fields are used two at a time, TriA with TriB and TriC with TriD,
     * linked through setupTouch like the 3D pairs.
     */
    public Mirror2D_3Layer   mirror2dTriA, mirror2dTriB, mirror2dTriC, mirror2dTriD;
    /**
     * The three Mirror2D_3L layers form the one group of three, wired through
     * TripleMirrorTouchListener instead of setupTouch.
     */
    public Mirror2D_3L   mirror2dTriE, mirror2dTriF, mirror2dTriG;
    public Mirror3D_4Layer   mirror3dQuadA, mirror3dQuadB, mirror3dQuadC, mirror3dQuadD;

    @Override
    public final void onStart() {
        super.onStart();

        // getDialog returns null when the fragment is not shown as a dialog, hence the check
        // before touching the window.
        Dialog dialog = getDialog();

        //Make dialog full screen with a black background
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public final void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Writes the slide animation style into the dialog window's live attributes, so it applies
        // when the dialog shows and is dismissed.
        getDialog().getWindow()
                .getAttributes().windowAnimations = R.style.dialogSlideAnimRight;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, including bitmap and all mirror fields, across configuration
        // changes. onCreateView still runs again for the new view and re-links every group, and
        // onDestroy runs only on real removal.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must be called before the window's content is set, and DialogFragment
        // sets the content only after onCreateView returns, so this has to stay at the top.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.mirror_trial, container, false);

        //Find alertLayout
        alertLayout = view.findViewById(R.id.alertLayoutHolder);
        // The alert overlay starts hidden; only setOverlayVisible shows it.
        alertLayout.setVisibility(View.GONE);

        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);


        //Find all ids
        this.container = view.findViewById(R.id.container);
        frameLayRight = view.findViewById(R.id.frameLayRight);
        view.findViewById(R.id.mirrorApplyBtn).setOnClickListener(new MirrorApplyClickListener());
        view.findViewById(R.id.mirrorCloseBtn).setOnClickListener(new MirrorCloseClickListener());

        recyclerView = view.findViewById(R.id.mirrorRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter is built before the layouts, ticks and mirror layers are assigned below, so
        // any of those fields it reads in its constructor is still null at this point.
        recyclerView.setAdapter(new MirrorAdapter(this));
        recyclerView.setVisibility(View.VISIBLE);

        leftTick = view.findViewById(R.id.leftTick);
        rightTick = view.findViewById(R.id.rightTick);

        btnLeft = view.findViewById(R.id.btnLeft);
        btnRight = view.findViewById(R.id.btnRight);

        // The two buttons flip between the ticks: left hides frameLayRight, right shows it again.
        btnLeft.setOnClickListener(new LeftButtonClickListener());
        btnRight.setOnClickListener(new RightButtonClickListener());

        //Layouts list
        previewLayoutC = view.findViewById(R.id.previewLayoutC);
        previewLayoutD = view.findViewById(R.id.previewLayoutD);
        previewLayoutE = view.findViewById(R.id.previewLayoutE);
        // F, G and H are only hidden here and kept in no field, so nothing in this class shows
        // them again.
        SquareRelativeLayout previewLayoutF = view.findViewById(R.id.previewLayoutF);
        SquareRelativeLayout previewLayoutG = view.findViewById(R.id.previewLayoutG);
        SquareRelativeLayout previewLayoutH = view.findViewById(R.id.previewLayoutH);

        // All layouts except A are hidden, C to H here and B just below, so previewLayoutA is the
        // only one visible when the dialog opens.
        previewLayoutC.setVisibility(View.GONE);
        previewLayoutD.setVisibility(View.GONE);
        previewLayoutE.setVisibility(View.GONE);
        previewLayoutF.setVisibility(View.GONE);
        previewLayoutG.setVisibility(View.GONE);
        previewLayoutH.setVisibility(View.GONE);

        previewLayoutA = view.findViewById(R.id.previewLayoutA);
        previewLayoutB = view.findViewById(R.id.previewLayoutB);

        previewLayoutA.setVisibility(View.VISIBLE);
        previewLayoutB.setVisibility(View.GONE);
        // frameLayRight starts visible, the same state the right button sets.
        frameLayRight.setVisibility(View.VISIBLE);



        //Mirror3d
        mirrorPairTop = view.findViewById(R.id.mirror3dA);
        mirrorPairTopAlt = view.findViewById(R.id.mirror3dB);
        mirrorPairTop.setupTouch(getContext(), mirrorPairTopAlt);
        mirrorPairTopAlt.setupTouch(getContext(), mirrorPairTop);
        mirrorPairTop.applyTransform();
        mirrorPairTopAlt.applyTransform();
        previewImage9 = view.findViewById(R.id.previewImage1A);
        previewImage9.setImageBitmap(bitmap);
        // setAdjustViewBounds(true) lets the ImageView size itself to the bitmap's aspect ratio
        // instead of stretching it to the view.
        previewImage9.setAdjustViewBounds(true);
        previewImage10 = view.findViewById(R.id.previewImage1B);
        previewImage10.setImageBitmap(bitmap);
        previewImage10.setAdjustViewBounds(true);

        //Mirror2d
        mirror2dPairA = view.findViewById(R.id.mirror2dPairA);
        mirror2dPairB = view.findViewById(R.id.mirror2dPairB);
        // Each layer gets its own scale detector and a touch listener that knows its partner
        ScaleGestureDetector pairADetector = new ScaleGestureDetector(getContext(), mirror2dPairA);
        // The ScaleGestureDetector takes the layer itself as its OnScaleGestureListener. A
        // detector only sees events passed to its onTouchEvent, which is why it is handed to the
        // touch listener. Each listener also gets the other layer and the same trailing 0.
        mirror2dPairA.setOnTouchListener(new MirrorDragTouchListener(mirror2dPairA, pairADetector, mirror2dPairB, 0));
        ScaleGestureDetector pairBDetector = new ScaleGestureDetector(getContext(), mirror2dPairB);
        mirror2dPairB.setOnTouchListener(new MirrorDragTouchListener(mirror2dPairB, pairBDetector, mirror2dPairA, 0));
        // applyTransform runs only after both touch listeners are attached.
        mirror2dPairA.applyTransform();
        mirror2dPairB.applyTransform();
        previewImage11 = view.findViewById(R.id.previewImage2A);
        previewImage11.setImageBitmap(bitmap);
        previewImage11.setAdjustViewBounds(true);
        previewImage12 = view.findViewById(R.id.previewImage2B);
        previewImage12.setImageBitmap(bitmap);
        previewImage12.setAdjustViewBounds(true);
        // Of all the copies, only previewImage12 here and previewImage14 below go through
        // ExifRotator.flip, with arguments 2 and 1; every other copy shows bitmap as given.
        ExifRotator.flip(previewImage12, 2);


        //Mirror3d
        mirror3dPairC = view.findViewById(R.id.mirror3dPairC);
        mirror3dPairD = view.findViewById(R.id.mirror3dPairD);
        mirror3dPairC.setupTouch(getContext(), mirror3dPairD);
        mirror3dPairD.setupTouch(getContext(), mirror3dPairC);
        mirror3dPairC.applyTransform();
        mirror3dPairD.applyTransform();
        previewImage13 = view.findViewById(R.id.previewImage3A);
        previewImage13.setImageBitmap(bitmap);
        previewImage13.setAdjustViewBounds(true);
        previewImage14 = view.findViewById(R.id.previewImage3B);
        previewImage14.setImageBitmap(bitmap);
        previewImage14.setAdjustViewBounds(true);
        ExifRotator.flip(previewImage14, 1);

        //Mirror2d
        mirror2dTriA = view.findViewById(R.id.mirror2dTriA);
        mirror2dTriB = view.findViewById(R.id.mirror2dTriB);
        mirror2dTriA.setupTouch(getContext(), mirror2dTriB);
        mirror2dTriB.setupTouch(getContext(), mirror2dTriA);
        mirror2dTriA.applyTransform();
        mirror2dTriB.applyTransform();
        previewImage15 = view.findViewById(R.id.previewImage4A);
        previewImage15.setImageBitmap(bitmap);
        previewImage15.setAdjustViewBounds(true);
        getPreviewImage16 = view.findViewById(R.id.previewImage4B);
        getPreviewImage16.setImageBitmap(bitmap);
        getPreviewImage16.setAdjustViewBounds(true);

        //Mirror2d
        mirror2dTriC = view.findViewById(R.id.mirror2dTriC);
        mirror2dTriD = view.findViewById(R.id.mirror2dTriD);
        mirror2dTriC.setupTouch(getContext(), mirror2dTriD);
        mirror2dTriD.setupTouch(getContext(), mirror2dTriC);
        mirror2dTriC.applyTransform();
        mirror2dTriD.applyTransform();
        getPreviewImage17 = view.findViewById(R.id.previewImage5A);
        getPreviewImage17.setImageBitmap(bitmap);
        getPreviewImage17.setAdjustViewBounds(true);
        getPreviewImage18 = view.findViewById(R.id.previewImage5A0);
        getPreviewImage18.setImageBitmap(bitmap);
        getPreviewImage18.setAdjustViewBounds(true);

        //Mirror2d
        mirror2dTriE = view.findViewById(R.id.mirror2dTriE);
        mirror2dTriF = view.findViewById(R.id.mirror2dTriF);
        mirror2dTriG = view.findViewById(R.id.mirror2dTriG);

        // Each layer gets its own scale detector and a touch listener that knows the other two
        ScaleGestureDetector triEDetector = new ScaleGestureDetector(getContext(), mirror2dTriE);
        // Partners rotate: E gets F then G, F gets G then E, and G gets E then F, so each listener
        // sees the other two, starting from the next layer in the cycle.
        mirror2dTriE.setOnTouchListener(new TripleMirrorTouchListener(mirror2dTriE, triEDetector, mirror2dTriF, mirror2dTriG));
        ScaleGestureDetector triFDetector = new ScaleGestureDetector(getContext(), mirror2dTriF);
        mirror2dTriF.setOnTouchListener(new TripleMirrorTouchListener(mirror2dTriF, triFDetector, mirror2dTriG, mirror2dTriE));
        ScaleGestureDetector triGDetector = new ScaleGestureDetector(getContext(), mirror2dTriG);
        mirror2dTriG.setOnTouchListener(new TripleMirrorTouchListener(mirror2dTriG, triGDetector, mirror2dTriE, mirror2dTriF));

        // The transforms run only after all three listeners are attached.
        mirror2dTriE.applyTransform();
        mirror2dTriF.applyTransform();
        mirror2dTriG.applyTransform();

        // Three copies for the three layers: getPreviewImage19, previewImage1 and previewImage2.
        getPreviewImage19 = view.findViewById(R.id.previewImage6A);
        getPreviewImage19.setImageBitmap(bitmap);
        getPreviewImage19.setAdjustViewBounds(true);
        previewImage1 = view.findViewById(R.id.previewImage6A0);
        previewImage1.setImageBitmap(bitmap);
        previewImage1.setAdjustViewBounds(true);

        previewImage2 = view.findViewById(R.id.previewImage6A1);
        previewImage2.setImageBitmap(bitmap);
        previewImage2.setAdjustViewBounds(true);



        //Mirror3d
        mirror3dPairA = view.findViewById(R.id.mirror3dPairA1);
        mirror3dPairB = view.findViewById(R.id.mirror3dPairB1);
        mirror3dPairA.setupTouch(getContext(), mirror3dPairB);
        mirror3dPairB.setupTouch(getContext(), mirror3dPairA);
        mirror3dPairA.applyTransform();
        mirror3dPairB.applyTransform();
        previewImage3 = view.findViewById(R.id.previewImage7A);
        previewImage3.setImageBitmap(bitmap);
        previewImage3.setAdjustViewBounds(true);
        previewImage4 = view.findViewById(R.id.previewImage7B);
        previewImage4.setImageBitmap(bitmap);
        previewImage4.setAdjustViewBounds(true);

        //Mirror3d
        mirror3dQuadA = view.findViewById(R.id.mirror3dPairE);
        mirror3dQuadB = view.findViewById(R.id.mirror3dPairF);
        mirror3dQuadC = view.findViewById(R.id.mirror3dPairG);
        mirror3dQuadD = view.findViewById(R.id.mirror3dPairH);


        // Each layer gets the other three in cyclic order, starting after itself: A gets B, C, D;
        // B gets C, D, A; C gets D, A, B; D gets A, B, C.
        mirror3dQuadA.setupTouch(getContext(), mirror3dQuadB, mirror3dQuadC, mirror3dQuadD);
        mirror3dQuadB.setupTouch(getContext(), mirror3dQuadC, mirror3dQuadD, mirror3dQuadA);
        mirror3dQuadC.setupTouch(getContext(), mirror3dQuadD, mirror3dQuadA, mirror3dQuadB);
        mirror3dQuadD.setupTouch(getContext(), mirror3dQuadA, mirror3dQuadB, mirror3dQuadC);

        // All four layers are linked before any transform runs.
        mirror3dQuadA.applyTransform();
        mirror3dQuadB.applyTransform();
        mirror3dQuadC.applyTransform();
        mirror3dQuadD.applyTransform();

        // Four copies, one per layer of the four-layer group: previewImage5 to previewImage8.
        previewImage5 = view.findViewById(R.id.previewImage8A);
        previewImage5.setImageBitmap(bitmap);
        previewImage5.setAdjustViewBounds(true);
        previewImage6 = view.findViewById(R.id.previewImage8B);
        previewImage6.setImageBitmap(bitmap);
        previewImage6.setAdjustViewBounds(true);

        previewImage7 = view.findViewById(R.id.previewImage8C);
        previewImage7.setImageBitmap(bitmap);
        previewImage7.setAdjustViewBounds(true);
        previewImage8 = view.findViewById(R.id.previewImage8D);
        previewImage8.setImageBitmap(bitmap);
        previewImage8.setAdjustViewBounds(true);

        return view;
    }

    private class MirrorCloseClickListener implements View.OnClickListener {
        public void onClick(View view) {
            closeDialog();
        }
    }

    /**
     * Closes the dialog through dismiss; the same path is used by the Close button's listener.
     */
    public void closeDialog() {
        dismiss();

    }

    private class MirrorApplyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            captureAndSave();
        }
    }

    // Draws the container into a bitmap and hands it to a background task
    public void captureAndSave() {
        // The task is created first but starts only at execute, after the drawing below is
        // finished.
        AsyncTask savingPicture = new BackgroundTask(this, 3);
        // Allocates a bitmap at the container's current size. ARGB_8888 uses 4 bytes a pixel, so a
        // 1080 by 1080 container takes 4,665,600 bytes. createBitmap throws for zero width or
        // height, so this must run after the container has been laid out.
        Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Paints the container's current view tree into the bitmap, so only what the container
        // holds ends up in the capture, without the dialog's black window background.
        container.draw(canvas);

        // The bitmap is the task's single parameter, and this method keeps no reference to it.
        savingPicture.execute(new Bitmap[]{bitmap});
    }

    private class LeftButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The left state shows leftTick and hides both rightTick and frameLayRight.
            leftTick.setVisibility(View.VISIBLE);
            rightTick.setVisibility(View.GONE);
            frameLayRight.setVisibility(View.GONE);
        }
    }

    private class RightButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The right state is the exact opposite of the left one, so the two ticks are never
            // shown together by these listeners.
            leftTick.setVisibility(View.GONE);
            rightTick.setVisibility(View.VISIBLE);
            frameLayRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * outputBitmap is recycled here. bitmap is kept for the recreated view of the retained
     * instance, and is only dropped in onDestroy.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (outputBitmap != null) {
            outputBitmap.recycle();
            outputBitmap = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bitmap is only dropped here, not recycled, unlike outputBitmap in onDestroyView.
        bitmap = null;
    }

    /**
     * With true, FLAG_NOT_TOUCHABLE is set on the activity's window, not on this dialog's, and
     * alertLayout is shown. Only the false branch clears that flag, so every true call needs a
     * matching false call.
     */
    public final void setOverlayVisible(boolean isVisi){
        if(isVisi){
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            alertLayout.setVisibility(View.VISIBLE);
        }
        else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            alertLayout.setVisibility(View.GONE);
        }
    }
}
