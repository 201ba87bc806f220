package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ColorInfo;
import app.adapters.SelectableAdapter;
import app.filter.FilterPresets;
import app.gesture.ImageLayerView;

import com.belroto.photoeditor.R;
import com.belroto.photoeditor.eraser.StickerEraseActivity;
import com.facebook.appevents.h;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.wysaid.view.ImageGLSurfaceView;

import model.PhotoItem;
import theme.CreateVideoState;

/** The photo editor from the template creator's replace button: the photo opens, is cropped, saved and handed back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobTest {
    private ContentServer server;

    @Before
    public void photosAndServer() throws Exception {
        server = TemplateJobTest.serveWithPhotos();
    }

    @After
    public void stop() {
        server.stop();
        h.a = null;
        MainActivity.Companion.setPendingAction(1);
    }

    /** The creator's first photo, its options, Replace: the editor on screen with the photo loaded. */
    private static EditImageActivity editFirstPhoto(VideoCreateByTemplateActivity creator) throws Exception {
        creator.rvImages.findViewHolderForAdapterPosition(0).itemView.performClick();
        StartApp.idle(3);
        TemplateJobTest.dialogOf(creator).getDialog().findViewById(
                com.valrerex.videomaker.videofromphoto.videoeditor.R.id.btnExchange).performClick();
        EditImageActivity editor = (EditImageActivity) StartApp.settle(3);
        Bitmap photo = editor.photoView.getCurrentBitmap();
        assertEquals(96, photo.getWidth());
        assertEquals(64, photo.getHeight());
        return editor;
    }

    /** The entry at that position of the editor's tool list, tapped (9 crop, 11 sticker). */
    static void openTool(EditImageActivity editor, int position) throws Exception {
        RecyclerView tools = (RecyclerView) editor.brightnessTab;
        tools.scrollToPosition(position);
        StartApp.idle(2);
        tools.findViewHolderForAdapterPosition(position).itemView.performClick();
        StartApp.idle(3);
    }

    /** The tool list's crop, its crop button, the ratio 1:1, done. */
    private static void cropSquare(EditImageActivity editor) throws Exception {
        openTool(editor, 9);
        editor.findViewById(R.id.btnPanelCrop).performClick();
        StartApp.idle(3);
        DialogFragment crop = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("CropImageFragment");
        ((RecyclerView) crop.getView().findViewById(R.id.crop_ratio_list)).getChildAt(1).performClick();
        crop.getView().findViewById(R.id.crop_save).performClick();
        StartApp.idle(5);
        assertEquals(64, editor.photoView.getCurrentBitmap().getWidth());
    }

    /** A finger drawn along the view's middle row from its left edge to its right, in steps of 10 px. */
    private static void strokeAcrossMiddle(View canvas) {
        int y = canvas.getHeight() / 2;
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
        for (int x = 10; x <= canvas.getWidth(); x += 10) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, canvas.getWidth(), y, 0));
    }

    @Test
    public void aCroppedPhotoIsSavedAndHandedBack() throws Exception {
        VideoCreateByTemplateActivity creator = TemplateJobTest.templateCreator();
        PhotoItem first = CreateVideoState.holder.get().items.get(0);
        EditImageActivity editor = editFirstPhoto(creator);
        cropSquare(editor);
        editor.findViewById(R.id.btnEditorSave).performClick();
        assertSame(creator, StartApp.settle(3));
        PhotoItem edited = CreateVideoState.holder.get().items.get(0);
        assertNotEquals(first.path, edited.path);
        // The gallery holds the square picture the creator now uses.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(edited.path, size);
        assertEquals("image/jpeg", size.outMimeType);
        assertEquals(64, size.outWidth);
        assertEquals(64, size.outHeight);
    }

    /** Draw, magic brush, the second pattern, a stroke across the picture, done: the picture holds the pattern's stamps. */
    @Test
    public void aMagicBrushStrokeStampsThePickedPattern() throws Exception {
        EditImageActivity editor = editFirstPhoto(TemplateJobTest.templateCreator());
        openTool(editor, 3);
        ((RecyclerView) editor.findViewById(R.id.panelE0List)).findViewHolderForAdapterPosition(2).itemView.performClick();
        StartApp.idle(3);
        RecyclerView patterns = editor.findViewById(R.id.magicBrushList);
        patterns.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.light_picture).performClick();
        strokeAcrossMiddle(editor.photoView.drawingBrush);
        editor.magicToolButton.performClick();
        StartApp.idle(3);
        Bitmap drawn = editor.photoView.getCurrentBitmap();
        // The second pattern (brush 10) stamps its first picture where the stroke starts, over the test's photo.
        Bitmap first = BitmapFactory.decodeResource(editor.getResources(), R.drawable.mb10);
        int expected = first.getPixel(first.getWidth() / 2, first.getHeight() / 2);
        int pixel = drawn.getPixel(1, drawn.getHeight() / 2);
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - Color.red(expected)) < 8
                && Math.abs(Color.green(pixel) - Color.green(expected)) < 8 && Math.abs(Color.blue(pixel) - Color.blue(expected)) < 8);
    }

    /** The square blur background without the blurred photo, a colour, confirm: the picture is square on that colour. */
    @Test
    public void aSquareBackgroundMakesThePictureSquare() throws Exception {
        EditImageActivity editor = editFirstPhoto(TemplateJobTest.templateCreator());
        openTool(editor, 7);
        View square = editor.getSupportFragmentManager().findFragmentByTag("BlurSquareBgImageFragment").getView();
        square.findViewById(R.id.square_overlay).performClick();
        RecyclerView colours = square.findViewById(R.id.square_color_list);
        colours.findViewHolderForAdapterPosition(3).itemView.performClick();
        square.findViewById(R.id.square_confirm).performClick();
        StartApp.idle(3);
        Bitmap result = editor.photoView.getCurrentBitmap();
        assertEquals(result.getWidth(), result.getHeight());
        assertEquals(((ColorInfo) ((SelectableAdapter) colours.getAdapter()).items.get(3)).color, result.getPixel(0, 0));
    }

    /** Text, Done: one text layer; a tap on it opens its text again, and the changed text stays one layer. */
    @Test
    public void aTextLayerIsAddedAndEditedAgain() throws Exception {
        EditImageActivity editor = editFirstPhoto(TemplateJobTest.templateCreator());
        editor.findViewById(R.id.btnToolText).performClick();
        StartApp.idle(3);
        editor.getSupportFragmentManager().findFragmentByTag("TextFragment").getView().findViewById(R.id.text_done).performClick();
        StartApp.idle(3);
        assertEquals(1, editor.photoView.getStickers().size());
        ImageLayerView text = (ImageLayerView) editor.photoView.getStickers().get(0);
        assertEquals("Test", text.cropSettings.text);

        float[] centre = {text.getWidth() / 2f, text.getHeight() / 2f};
        text.matrix.mapPoints(centre);
        long now = SystemClock.uptimeMillis();
        editor.photoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centre[0], centre[1], 0));
        editor.photoView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, centre[0], centre[1], 0));
        StartApp.idle(3);
        View panel = editor.getSupportFragmentManager().findFragmentByTag("TextFragment").getView();
        ((EditText) panel.findViewById(R.id.text_input)).setText("Trip");
        panel.findViewById(R.id.text_done).performClick();
        StartApp.idle(3);
        assertEquals(1, editor.photoView.getStickers().size());
        assertEquals("Trip", text.cropSettings.text);
    }

    /**
     * Filter, the second filter: its LUT config reaches the GL view; Done makes the filtered image the editor's
     * image and closes the panel. The first colour overlay likewise. Adjust, the ruler dragged 20 steps:
     * brightness 0.4 reaches the GL view.
     */
    @Test
    public void aFilterAndAnOverlayAreKeptOnDone() throws Exception {
        EditImageActivity editor = editFirstPhoto(TemplateJobTest.templateCreator());
        ImageGLSurfaceView gl = editor.photoView.getGLSurfaceView();
        openTool(editor, 0);
        ((RecyclerView) editor.findViewById(R.id.filterRecycler)).findViewHolderForAdapterPosition(1).itemView.performClick();
        StartApp.idle(3);
        assertEquals(FilterPresets.lutFilters[1].config, gl.getFilterConfig());
        editor.findViewById(R.id.btnFilterClose).performClick();
        StartApp.idle(5);
        assertEquals(2, editor.photoView.history.size());
        assertEquals(View.GONE, editor.filterHeaderLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.mainToolsPanel.getVisibility());

        openEffect(editor, 0);
        ((RecyclerView) editor.findViewById(R.id.colorOverlayRecycler)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(FilterPresets.colorOverlays[1].config, gl.getFilterConfig());
        editor.findViewById(R.id.btnOverlayDone).performClick();
        StartApp.idle(5);
        assertEquals(3, editor.photoView.history.size());
        assertEquals(View.GONE, editor.overlayPanel.getVisibility());

        openTool(editor, 1);
        assertTrue(gl.getFilterConfig(), gl.getFilterConfig().startsWith("@adjust brightness 0.0 "));
        dragRuler(editor);
        assertEquals(0.4f, Float.parseFloat(gl.getFilterConfig().split(" ")[2]), 0.001f);
        // The slider labelled Sharpen drives the sharpen step.
        RecyclerView sliders = editor.findViewById(R.id.filterRecycler);
        sliders.scrollToPosition(5);
        StartApp.idle(2);
        sliders.findViewHolderForAdapterPosition(5).itemView.performClick();
        dragRuler(editor);
        assertEquals(0.4f, Float.parseFloat(gl.getFilterConfig().split("@adjust sharpen ")[1].split(" ")[0]), 0.001f);
    }

    /** The adjust ruler dragged 20 steps up. */
    private static void dragRuler(EditImageActivity editor) {
        long now = SystemClock.uptimeMillis();
        editor.degreeBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 10, 0));
        editor.degreeBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 10, 0));
        editor.degreeBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 10, 0));
    }

    /** The effect list's entry at that position, tapped: its screen on top. */
    private static Activity openEffect(EditImageActivity editor, int position) throws Exception {
        openTool(editor, 2);
        RecyclerView effects = editor.findViewById(R.id.effectPanelList);
        effects.scrollToPosition(position);
        StartApp.idle(2);
        effects.findViewHolderForAdapterPosition(position).itemView.performClick();
        return StartApp.settle(5);
    }

    /** Colour splash, a stroke across the middle, done: the picture turns grey but for the stroke, which keeps the photo's red. */
    @Test
    public void aColourSplashKeepsColourWhereBrushed() throws Exception {
        EditImageActivity editor = editFirstPhoto(TemplateJobTest.templateCreator());
        Activity splash = openEffect(editor, 2);
        strokeAcrossMiddle(splash.findViewById(R.id.touch_view));
        splash.findViewById(R.id.iv_splash_done).performClick();
        assertSame(editor, StartApp.settle(5));
        Bitmap result = editor.photoView.getCurrentBitmap();
        // The stroke's soft edge fades out towards the top row, which stays nearly grey.
        int top = result.getPixel(result.getWidth() / 2, 0);
        int middle = result.getPixel(result.getWidth() / 2, result.getHeight() / 2);
        assertTrue(Integer.toHexString(top), Color.red(top) - Color.green(top) < 40);
        assertTrue(Integer.toHexString(middle), Color.red(middle) - Color.green(middle) > 200);
    }

    /** Art, a style, the eraser and back, save: the editor holds the art screen's picture. */
    @Test
    public void anEffectAndTheEraserHandTheirPictureBack() throws Exception {
        EditImageActivity editor = editFirstPhoto(TemplateJobTest.templateCreator());
        Bitmap photo = editor.photoView.getCurrentBitmap();
        Activity art = openEffect(editor, 4);
        ((RecyclerView) art.findViewById(R.id.art_style_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        StartApp.idle(5);
        art.findViewById(R.id.art_erase).performClick();
        Activity eraser = StartApp.settle(5);
        assertEquals(StickerEraseActivity.class, eraser.getClass());
        eraser.findViewById(R.id.doneButton).performClick();
        assertSame(art, StartApp.settle(5));
        art.findViewById(R.id.art_save).performClick();
        assertSame(editor, StartApp.settle(5));
        assertEquals(2, editor.photoView.history.size());
        assertFalse(photo.sameAs(editor.photoView.getCurrentBitmap()));
    }

    /** Back with no change leaves at once; after a change it asks first (in a tool, then for the edits), and Discard leaves without a result. */
    @Test
    public void backLeavesWithoutAResult() throws Exception {
        VideoCreateByTemplateActivity creator = TemplateJobTest.templateCreator();
        PhotoItem first = CreateVideoState.holder.get().items.get(0);
        EditImageActivity editor = editFirstPhoto(creator);
        editor.onBackPressed();
        assertSame(creator, StartApp.settle(3));

        editor = editFirstPhoto(creator);
        cropSquare(editor);
        editor.onBackPressed();
        StartApp.idle(3);
        DialogFragment sheet = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("");
        // In the crop tool Back asks whether to leave the tool: leaving it keeps the editor open.
        sheet.getDialog().findViewById(com.valrerex.videomaker.videofromphoto.videoeditor.R.id.btnOk).performClick();
        StartApp.idle(3);
        assertFalse(editor.isFinishing());
        // On the main tools it asks whether to drop the edits: Discard leaves without a result.
        editor.onBackPressed();
        StartApp.idle(3);
        sheet = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("");
        sheet.getDialog().findViewById(com.valrerex.videomaker.videofromphoto.videoeditor.R.id.btnCancel).performClick();
        assertSame(creator, StartApp.settle(3));
        assertSame(first, CreateVideoState.holder.get().items.get(0));
    }
}
