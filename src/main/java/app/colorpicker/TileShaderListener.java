/*
 * Page-scroll listener. With kind 0 it turns a pager's scroll position into a tiled pattern fill
 * for a ToolPanel's preview text; any other kind forwards scroll events to a ShaderHolder. While
 * the pager scrolls, the pattern nearest to position plus offset is wrapped in a mirrored
 * BitmapShader. That shader is set on the preview's paint and recorded, with its index, in the
 * panel's settings. Page selection and scroll-state changes only dispatch by kind.
 */
package app.colorpicker;

import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import app.gesture.CropSettings;
import app.pager.PageChangeListener;
import app.pattern.PatternItem;
import app.shader.ShaderHolder;

public final class TileShaderListener implements PageChangeListener {
    /**
     * 0 means target is a ToolPanel; any other value means it is a ShaderHolder.
     */
    public final int kind;
    public final Object target;

    public TileShaderListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private void onPanelPageSelected(int position) {
    }

    private void onPanelScrollStateChanged(int state) {
    }

    private void onHolderPageSelected(int position) {
    }

    private void onHolderScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(float offset, int position) {
        switch (this.kind) {
            case 0:
                // An offset of zero, as when the pager rests on a page, changes nothing, so the
                // shader only updates while a scroll is in progress.
                if (offset > 0.0f) {
                    final ToolPanel panel = (ToolPanel) this.target;
                    // The pattern preview and its label stay INVISIBLE until the first scroll with
                    // a nonzero offset shows them.
                    if (panel.patternPreview.getVisibility() == 4) {
                        panel.patternPreview.setVisibility(0);
                        panel.patternPreviewLabel.setVisibility(0);
                    }
                    // Position 2 with offset 0.6 gives 2.6, which rounds to pattern 3; an offset
                    // of 0.4 keeps pattern 2. The rounded value must be a valid index into
                    // panel.patterns.
                    float scrollPosition = position + offset;
                    // the pattern nearest to the scroll position becomes the text's shader
                    BitmapShader bitmapShader = new BitmapShader(((PatternItem) panel.patterns.get(Math.round(scrollPosition))).getBitmap(), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                    panel.previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    final Paint paint = panel.previewText.getPaint();
                    paint.setShader(bitmapShader);
                    CropSettings settings = panel.settings;
                    settings.shader = bitmapShader;
                    // The same rounded index that chose the bitmap is stored, so shader and
                    // patternIndex refer to the same pattern.
                    settings.patternIndex = Math.round(scrollPosition);
                }
                break;
            // Other owners receive the offset and position unchanged.
            default:
                ((ShaderHolder) this.target).onPageScrolled(offset, position);
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        switch (this.kind) {
            case 0:
                this.onPanelPageSelected(position);
                break;
            default:
                this.onHolderPageSelected(position);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.kind) {
            case 0:
                this.onPanelScrollStateChanged(state);
                break;
            default:
                this.onHolderScrollStateChanged(state);
                break;
        }
    }
}
