/*
 * Drives two shop flows end to end against a ContentServer that serves files from stubs/content.
 * In the first, a sticker pack is downloaded, used in the photo editor, listed and then deleted
 * through the manager. In the second, a reward font and a frame are downloaded after the ad fails,
 * the editor's text tool uses the fonts, and then one font is deleted. Each test begins with
 * shop(), which starts the server, writes its URL into the catalog_base_url preference and goes
 * from Home to ShopActivity. The checks read screens, files under getFilesDir and rows of the
 * app's SQLite database.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.appevents.h;
import com.google.android.material.appbar.MaterialToolbar;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.ShopActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.font.FontDetailsAdapter;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.ManagerPackageActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.AllStickerInShopActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.ShopStickerDownloadListener;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.StickerDetailsActivity;

import app.fontpicker.FontPickerFragment;
import app.gesture.ImageLayerView;
import contentserver.ContentServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop: sticker packs, fonts and frames from the content server downloaded, used, listed by the manager, deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopJobTest {
    /**
     * Set by shop(); every test here calls shop() first, so stop() finds it set.
     */
    private ContentServer server;

    /**
     * Runs after each test: the server is stopped and two pieces of static state are set back,
     * since statics outlive a test in the same JVM and would leak into the next one.
     */
    @After
    public void stop() {
        server.stop();
        h.a = null;
        MainActivity.Companion.setPendingAction(1);
    }

    /** Home online with the stand-in server, then its pro item: the shop. */
    private Activity shop() throws Exception {
        // Must come before start(), and the preference must be committed before it too, so the
        // launch already sees both.
        StartApp.returningUser();
        server = ContentServer.start(new File("stubs/content"), 0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("catalog_base_url", server.baseUrl()).commit();
        // start() returns after 12 seconds with nothing new happening; the idle after it gives two
        // more seconds of looper and real time to work still pending.
        Activity home = StartApp.start(12);
        StartApp.idle(20);
        ((MaterialToolbar) home.findViewById(R.id.tool_bar)).getMenu().performIdentifierAction(R.id.itm_pro_main, 0);
        Activity shop = StartApp.settle(3);
        assertEquals(ShopActivity.class, shop.getClass());
        return shop;
    }

    /**
     * Runs raw SQL on the database's readable handle and returns the first row's first column as
     * text, or null when no row matches; e.g. once the pack is deleted, SELECT eventId … WHERE
     * eventId = 1 yields null. An integer column comes back as text, hence comparisons with "1".
     * The cursor is closed on every path.
     */
    private static String one(String sql) {
        try (Cursor cursor = VideoSlideShowDatabaseNew.getInstance().getOpenHelper().getReadableDatabase().query(sql)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** The screen on top after the one given closes (as Back does). */
    private static Activity back(Activity screen) throws Exception {
        // finish() only marks the screen as finishing; settle() then destroys it, pops the screen
        // below, hands it any result and resumes it.
        screen.finish();
        return StartApp.settle(3);
    }

    /** A confirm dialog's OK. */
    private static void ok() throws Exception {
        // The short idle lets the dialog show before it is looked up; button1 is the platform's
        // positive button, and the long idle gives the work it starts time to finish.
        StartApp.idle(3);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        StartApp.idle(30);
    }

    /** The photo editor on a plain photo, opened as the app opens it with a picked photo. */
    private static EditImageActivity editor(Activity from) throws Exception {
        // A 64×64 all-black JPEG written by the JVM's ImageIO into the activity's cache folder.
        File photo = new File(from.getCacheDir(), "photo.jpg");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Built directly rather than through settle(), so it is not on StartApp's back stack;
        // callers finish it themselves.
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class,
                new Intent(from, EditImageActivity.class).putExtra("SELECTED_PHOTOS", photo.getPath())).setup().get();
        StartApp.idle(10);
        return editor;
    }

    /** The editor's text tool, the shop's font pack (Mono), the font at that position tapped: the preview's face. */
    private static Typeface tapFont(EditImageActivity editor, int position) throws Exception {
        // The fragment exists only once the text tool has been opened, so callers click
        // btnToolText before this.
        FontPickerFragment panel = (FontPickerFragment) editor.getSupportFragmentManager().findFragmentByTag("TextFragment");
        panel.fontPager.setCurrentItem(1);
        StartApp.idle(3);
        // Laid-out children need not follow page order, so the page showing group eventId 1 (the
        // shop's pack, the same id the GroupFont row uses) is searched for; if none matches,
        // nothing is clicked.
        for (int i = 0; i < panel.fontPager.getChildCount(); i++) {
            RecyclerView page = (RecyclerView) panel.fontPager.getChildAt(i);
            if (((FontDetailsAdapter) page.getAdapter()).groupItem.getEventId() == 1) {
                // position counts laid-out rows of that page.
                page.getChildAt(position).performClick();
                break;
            }
        }
        StartApp.idle(30);
        return panel.previewText.getTypeface();
    }

    @Test
    public void stickerPackDownloadsUnpacksAndTheManagerDeletesIt() throws Exception {
        Activity shop = shop();
        ((RecyclerView) shop.findViewById(R.id.rvSticker)).getChildAt(0).performClick();
        Activity details = StartApp.settle(3);
        assertEquals(StickerDetailsActivity.class, details.getClass());
        // A freshly opened pack shows its name and the unlock button.
        assertTrue(StartApp.visibleTexts(details.getWindow().getDecorView()).containsAll(Arrays.asList("Party", "Watch ads to unlock")));
        // The rewarded ad stand-in finds no ad: the code downloads the pack anyway.
        details.findViewById(R.id.btnBottom).performClick();
        // Five quiet seconds cover the download and unpacking.
        StartApp.settle(5);
        assertTrue(StartApp.visibleTexts(details.getWindow().getDecorView()).contains("Use now"));
        // After the download the row is flagged, its rootUrl is the absolute folder
        // files/sticker/Party with five entries, and its item JSON keeps the thumbnail path as the
        // server gave it.
        assertEquals("1", one("SELECT isDownloaded FROM GroupSticker WHERE eventId = 1"));
        File pack = new File(one("SELECT rootUrl FROM GroupSticker WHERE eventId = 1"));
        assertEquals(new File(details.getFilesDir(), "sticker/Party"), pack);
        assertEquals(5, pack.list().length);
        assertTrue(one("SELECT listItem FROM GroupSticker WHERE eventId = 1").contains("\"urlThumb\":\"/star.png\""));

        // The photo editor's sticker tool lists the packs; a sticker of the downloaded one becomes a layer.
        EditImageActivity editor = editor(details);
        EditorJobTest.openTool(editor, 11);
        StartApp.idle(2);
        ViewPager packs = editor.findViewById(com.belroto.photoeditor.R.id.sticker_pager);
        assertEquals(2, packs.getAdapter().getCount());
        ((RecyclerView) packs.getChildAt(0)).getChildAt(0).performClick();
        StartApp.idle(5);
        // Tapping the first sticker of the first page adds exactly one layer to the photo.
        assertEquals(1, editor.photoView.getStickers().size());
        // Finished by hand, since settle() does not track the editor.
        editor.finish();

        shop = back(details);
        shop.findViewById(R.id.btnTabStickers).performClick();
        Activity all = StartApp.settle(3);
        assertEquals(AllStickerInShopActivity.class, all.getClass());
        // The all-stickers list has two rows.
        assertEquals(2, ((RecyclerView) all.findViewById(R.id.rvStickerData)).getAdapter().getItemCount());

        shop = back(all);
        // A download's progress that arrives after its screen is gone changes nothing.
        new ShopStickerDownloadListener((AllStickerInShopActivity) all).updateProgress(42);
        shop.findViewById(R.id.tvTabDownloaded).performClick();
        Activity manager = StartApp.settle(3);
        assertEquals(ManagerPackageActivity.class, manager.getClass());
        // The manager counts the one downloaded pack.
        assertTrue(StartApp.visibleTexts(manager.getWindow().getDecorView()).contains("1 packs"));
        manager.findViewById(R.id.layout_manager_sticker).performClick();
        StartApp.idle(10);
        ((RecyclerView) manager.findViewById(R.id.rvItemPurchase)).getChildAt(0).performClick();
        StartApp.idle(10);
        manager.findViewById(R.id.btn_delete).performClick();
        ok();
        // Deleting removes both the database row and the unpacked folder.
        assertEquals(null, one("SELECT eventId FROM GroupSticker WHERE eventId = 1"));
        assertFalse(pack.exists());
        assertTrue(StartApp.visibleTexts(manager.getWindow().getDecorView()).contains("No sticker pack downloaded yet"));
    }

    @Test
    public void rewardFontAndFrameDownloadWhenTheAdFailsAndTheTextToolUsesEachFont() throws Exception {
        Activity shop = shop();
        ((RecyclerView) shop.findViewById(R.id.rvFont)).getChildAt(0).performClick();
        Activity fonts = StartApp.settle(5);
        RecyclerView page = (RecyclerView) ((ViewPager) fonts.findViewById(R.id.vpFontDetails)).getChildAt(0);
        // The second font of the pack is a reward font.
        page.getChildAt(1).performClick();
        // Confirming tries the ad, which fails, and the font is downloaded anyway.
        ok();
        assertTrue(ShadowToast.showedToast("The ad is not ready yet"));
        File font = new File(fonts.getFilesDir(), "font/Mono/DejaVuSansMono-BoldOblique.ttf");
        assertTrue(font.length() > 0);
        // fileDownloaded holds the pack folder (files/font/Mono), not the font file itself.
        assertTrue(one("SELECT listItem FROM GroupFont WHERE eventId = 1").contains("\"fileDownloaded\":\"" + font.getParent() + "\""));

        // The text tool takes the shop's font, and downloads the pack's free one itself; Done keeps the face.
        EditImageActivity editor = editor(fonts);
        editor.findViewById(com.belroto.photoeditor.R.id.btnToolText).performClick();
        StartApp.idle(3);
        // Position 1 is already on disk from the shop; position 0 is not, so the text tool
        // downloads it, and the latest dialog is its loading dialog.
        Typeface bold = tapFont(editor, 1);
        Typeface oblique = tapFont(editor, 0);
        assertEquals("Downloading…", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvLoadingMessage)).getText().toString());
        assertFalse(ShadowToast.showedToast("Failed"));
        File other = new File(fonts.getFilesDir(), "font/Mono/DejaVuSansMono-Oblique.ttf");
        assertTrue(other.length() > 0);
        // Each face is its file's: the bold oblique and the oblique (the default face is upright).
        assertTrue(bold.isItalic() && bold.getWeight() == 700 && oblique.isItalic() && oblique.getWeight() == 400);
        editor.getSupportFragmentManager().findFragmentByTag("TextFragment").getView()
                .findViewById(com.belroto.photoeditor.R.id.text_done).performClick();
        StartApp.idle(3);
        // The text becomes the photo's first layer, and the layer keeps the last face tapped.
        Typeface layer = ((ImageLayerView) editor.photoView.getStickers().get(0)).cropSettings.typeface;
        assertTrue(layer.isItalic() && layer.getWeight() == 400);
        editor.finish();

        shop = back(fonts);
        ((RecyclerView) shop.findViewById(R.id.rvFrame)).getChildAt(0).performClick();
        Activity frames = StartApp.settle(5);
        ((RecyclerView) ((ViewPager) frames.findViewById(R.id.vpFrameDetails)).getChildAt(0)).getChildAt(0).performClick();
        ok();
        // A frame is stored flat under files/frame, and its absolute path replaces urlOriginal in
        // the item JSON.
        File frame = new File(frames.getFilesDir(), "frame/f1.png");
        assertTrue(frame.length() > 0);
        assertTrue(one("SELECT listItem FROM GroupFrame WHERE eventId = 1").contains("\"urlOriginal\":\"" + frame + "\""));

        shop = back(frames);
        shop.findViewById(R.id.tvTabDownloaded).performClick();
        Activity manager = StartApp.settle(3);
        // The whole visible text of the manager, in layout order: one frame, both fonts and no
        // sticker pack.
        assertEquals(Arrays.asList("Downloaded", "Frames", "1 items", "Fonts", "2 items", "Stickers", "No sticker pack downloaded yet"),
                StartApp.visibleTexts(manager.getWindow().getDecorView()));
        manager.findViewById(R.id.layout_manager_font).performClick();
        StartApp.idle(10);
        ((RecyclerView) manager.findViewById(R.id.rvAllItemDownload)).getChildAt(0).findViewById(R.id.ivDelete).performClick();
        ok();
        // The first row is the pack's first font: it goes, the shop's one stays usable.
        assertFalse(other.exists());
        assertTrue(font.exists());
        editor = editor(manager);
        editor.findViewById(com.belroto.photoeditor.R.id.btnToolText).performClick();
        StartApp.idle(3);
        // After the deletion the shop's bold oblique font at position 1 still loads without the
        // failure toast.
        assertEquals(700, tapFont(editor, 1).getWeight());
        assertFalse(ShadowToast.showedToast("Failed"));
    }
}
