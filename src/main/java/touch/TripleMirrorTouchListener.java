package touch;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.belroto.photoeditor.mirror.Mirror2D_3L;
import com.belroto.photoeditor.mirror.Mirror3D_4Layer;

/**
 * Pans and zooms one layer of a three- or four-part mirror as LayerDragTouchListener does, then
 * shows the layer's transform on the other parts: flipped sideways on the three-part mirror, and
 * flipped sideways, both ways and upside down on the next three parts of the four-part mirror.
 */
public final class TripleMirrorTouchListener implements View.OnTouchListener {
    public final LayerDragTouchListener drag;
    public final View[] partners;

    public TripleMirrorTouchListener(Mirror2D_3L layer, ScaleGestureDetector detector, Mirror2D_3L partner1, Mirror2D_3L partner2) {
        this.drag = new LayerDragTouchListener(layer, detector, 1);
        this.partners = new View[]{partner1, partner2};
    }

    public TripleMirrorTouchListener(Mirror3D_4Layer layer, ScaleGestureDetector detector, Mirror3D_4Layer partner1,
                                     Mirror3D_4Layer partner2, Mirror3D_4Layer partner3) {
        this.drag = new LayerDragTouchListener(layer, detector, 4);
        this.partners = new View[]{partner1, partner2, partner3};
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = drag.onTouch(v, event);
        if (drag.target instanceof Mirror2D_3L) {
            Mirror2D_3L layer = (Mirror2D_3L) drag.target;
            for (View partner : partners) {
                View child = ((Mirror2D_3L) partner).getChildAt(0);
                child.setScaleX(-layer.scale);
                child.setScaleY(layer.scale);
                child.setTranslationX(-layer.translateX);
                child.setTranslationY(layer.translateY);
            }
        } else {
            Mirror3D_4Layer layer = (Mirror3D_4Layer) drag.target;
            float s = layer.scale, x = layer.translateX, y = layer.translateY;
            ((Mirror3D_4Layer) partners[0]).applyTransformValues(-s, s, -x, y);
            ((Mirror3D_4Layer) partners[1]).applyTransformValues(-s, -s, -x, -y);
            ((Mirror3D_4Layer) partners[2]).applyTransformValues(s, -s, x, -y);
        }
        return handled;
    }
}
