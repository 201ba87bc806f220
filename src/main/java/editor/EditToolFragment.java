package editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.belroto.photoeditor.R;
import com.belroto.photoeditor.activities.AvnEditorActivity;

import base.BaseDialogFragment;

/**
 * The photo editor's frame tool: the photo with the frame picture laid over it; done hands the framed
 * photo to the editor, back asks onBackClicked.
 */
public class EditToolFragment extends BaseDialogFragment {
    public Bitmap sourceBitmap;
    public Bitmap overlayBitmap;
    public AvnEditorActivity listener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frame, container, false);
        ((ImageView) view.findViewById(R.id.frame_photo)).setImageBitmap(sourceBitmap);
        ((ImageView) view.findViewById(R.id.frame_overlay)).setImageBitmap(overlayBitmap);
        view.findViewById(R.id.frame_cancel).setOnClickListener(v -> onBackClicked());
        view.findViewById(R.id.frame_apply).setOnClickListener(v -> applyFrame());
        return view;
    }

    /** The frame drawn over the photo at the photo's own size becomes the editor's photo. */
    public void applyFrame() {
        Bitmap framed = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(framed).drawBitmap(overlayBitmap, null, new Rect(0, 0, framed.getWidth(), framed.getHeight()), null);
        listener.photoView.setImageSource(framed);
        listener.onBitmapUpdated();
        dismissDialog();
    }

    public void onBackClicked() {
        dismissDialog();
    }
}
