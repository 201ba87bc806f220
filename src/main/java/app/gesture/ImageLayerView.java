/*
 * Rebuilds a centred StaticLayout from the current CropSettings on every size query and every
 * draw, so the reported size and the drawn text always match the settings. Sizes in dp are
 * converted with the screen density. Text and box colours keep their RGB, but their alpha is
 * scaled by the inherited opacity.
 */
package app.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.sticker.StickerItem;

/**
 * A text layer on the editor's image, drawn from its CropSettings each time, so edits made to the
 * settings in the text panel show at the next redraw.
 */
public final class ImageLayerView extends StickerItem {
    public final CropSettings cropSettings;
    public boolean selected;
    private final float density;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageLayerView(Context context, CropSettings cropSettings) {
        this.cropSettings = cropSettings;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    private StaticLayout layout() {
        CropSettings s = cropSettings;
        textPaint.setTextSize(s.textSize * density);
        textPaint.setTypeface(s.typeface);
        // The multiply comes before the divide, so textAlpha 255 with opacity 128 gives
        // 255*128/255 = 128.
        textPaint.setColor(Color.argb(s.textAlpha * opacity / 255, Color.red(s.textColor), Color.green(s.textColor), Color.blue(s.textColor)));
        textPaint.setShader(s.shader);
        if (s.shadow != null) {
            textPaint.setShadowLayer(s.shadow.radius, s.shadow.dx, s.shadow.dy, s.shadow.color);
        } else {
            textPaint.clearShadowLayer();
        }
        // Rounded up so the layout is never narrower than the measured text.
        int width = (int) Math.ceil(StaticLayout.getDesiredWidth(s.text, textPaint));
        // An empty text measures 0 and still gets a width of 1.
        return StaticLayout.Builder.obtain(s.text, 0, s.text.length(), textPaint, Math.max(1, width))
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
    }

    @Override
    public int getWidth() {
        // Padding is added on both sides: horizontalPadding 8 at density 2 adds 32 px.
        return layout().getWidth() + (int) (2 * cropSettings.horizontalPadding * density);
    }

    @Override
    public int getHeight() {
        return layout().getHeight() + (int) (2 * cropSettings.verticalPadding * density);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        CropSettings s = cropSettings;
        StaticLayout text = layout();
        if (s.enabled) {
            boxPaint.setColor(Color.argb(s.backgroundAlpha * opacity / 255, Color.red(s.backgroundColor), Color.green(s.backgroundColor), Color.blue(s.backgroundColor)));
            float radius = s.cornerRadius * density;
            // The box covers the padding too. getWidth and getHeight each rebuild the layout
            // again.
            canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, boxPaint);
        }
        canvas.save();
        // Shifts the text inside the padding. The save and restore keep this shift from affecting
        // later drawing.
        canvas.translate(s.horizontalPadding * density, s.verticalPadding * density);
        text.draw(canvas);
        canvas.restore();
    }
}
