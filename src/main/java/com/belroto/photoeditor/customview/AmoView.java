package com.belroto.photoeditor.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.editor.EditorListener;
import app.editor.stickers.BitmapCallback;
import app.sticker.StickerItem;
import drawing.DrawingBrush;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * The photo editor's canvas: the image (effectView), the drawing layer above it and the stickers
 * on top. Each image set through setImageSource is kept in history; historyIndex points at the one
 * shown, and setImageSourceUndoRedo moves within history without adding to it. A touch selects the
 * topmost sticker under it and drags it while the view is interactive; a tap that does not move it
 * goes to listener.
 */
public class AmoView extends FrameLayout {
    public final ImageGLSurfaceView effectView;
    public final DrawingBrush drawingBrush;
    public final ArrayList history = new ArrayList();
    public int historyIndex = -1;
    /** Set while a text layer is being edited again. */
    public Object stickerListener;
    public EditorListener listener;
    private final List<StickerItem> stickers = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StickerItem handlingSticker;
    private boolean interactive = true;
    private Bitmap currentBitmap;
    private float lastX;
    private float lastY;
    private boolean moved;

    public AmoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        effectView = new ImageGLSurfaceView(context);
        drawingBrush = new DrawingBrush(context);
        addView(effectView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(drawingBrush, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.WHITE);
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public void setImageSource(Bitmap bitmap) {
        // A new image drops the entries that redo could have reached.
        while (history.size() > historyIndex + 1) {
            history.remove(history.size() - 1);
        }
        history.add(bitmap);
        historyIndex = history.size() - 1;
        setImageSourceUndoRedo(bitmap);
    }

    public void setImageSourceUndoRedo(Bitmap bitmap) {
        currentBitmap = bitmap;
        effectView.setImageBitmap(bitmap);
    }

    public void setFilterEffect(String config) {
        effectView.setFilterWithConfig(config);
    }

    public void setFilterIntensity(float intensity) {
        effectView.setFilterIntensity(intensity);
    }

    public ImageGLSurfaceView getGLSurfaceView() {
        return effectView;
    }

    public List<StickerItem> getStickers() {
        return stickers;
    }

    /** Adds the sticker centred on the image and selects it. */
    public void addSticker(StickerItem sticker) {
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        setHandlingSticker(sticker);
    }

    public StickerItem getCurrentSticker() {
        return handlingSticker;
    }

    public void setHandlingSticker(StickerItem sticker) {
        handlingSticker = sticker;
        invalidate();
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /** The image with the stickers drawn into it at the image's own scale. */
    public void captureBitmap(BitmapCallback callback) {
        Bitmap result = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        ImageGLSurfaceView.Viewport viewport = effectView.getRenderViewport();
        Canvas canvas = new Canvas(result);
        float scale = (float) result.getWidth() / Math.max(1, viewport.width);
        canvas.scale(scale, scale);
        canvas.translate(-viewport.x, -viewport.y);
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas);
        }
        callback.storeBitmap(result);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker != null) {
            canvas.save();
            canvas.concat(handlingSticker.matrix);
            canvas.drawRect(0, 0, handlingSticker.getWidth(), handlingSticker.getHeight(), framePaint);
            canvas.restore();
        }
    }

    /** A press on a sticker is this view's, not the image's or the drawing layer's. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (interactive && event.getAction() == MotionEvent.ACTION_DOWN) {
            for (StickerItem sticker : stickers) {
                if (sticker.contains(event.getX(), event.getY())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!interactive) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                StickerItem picked = null;
                for (int i = stickers.size() - 1; i >= 0 && picked == null; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) {
                        picked = stickers.get(i);
                    }
                }
                setHandlingSticker(picked);
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker != null && (event.getX() != lastX || event.getY() != lastY)) {
                    moved = true;
                    handlingSticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (handlingSticker != null && !moved && listener != null) {
                    listener.onStickerSelected(handlingSticker);
                }
                break;
            default:
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return handlingSticker != null;
    }
}
