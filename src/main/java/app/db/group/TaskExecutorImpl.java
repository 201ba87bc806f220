package app.db.group;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * kind 16: the shape of a brush preview: its path, the fill paint and the outline paint drawn
 * over the fill when the preview is not filled.
 */
public final class TaskExecutorImpl {
    public final int kind;
    public final Object path;
    public final Object paint;
    public final Object extraPaint;

    public TaskExecutorImpl(int kind) {
        this.kind = kind;
        this.path = new Path();
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(Color.WHITE);
        fill.setAlpha(120);
        this.paint = fill;
        Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(3.0f);
        outline.setColor(Color.WHITE);
        this.extraPaint = outline;
    }
}
