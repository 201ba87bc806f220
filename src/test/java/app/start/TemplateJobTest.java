/*
 * Drives a whole template job under Robolectric. Photos are placed in the phone's media, the
 * content server's address is set as the catalogue, and the app starts as a returning user.
 * templateCreator walks Home, the template list, the reward prompt, the preview and the photo
 * picker to the template creator, and both tests start from there. Shared static state is set in
 * @Before and cleared in @After so each test begins at the same point: CreateVideoState.holder's
 * items, h.a and MainActivity's pending action. The server started for a test is stopped after it.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.h;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.VideoShareActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template.TemplateActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity;

import contentserver.ContentServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import model.PhotoItem;
import theme.CreateVideoState;

/** A template from the content server: unlocked, downloaded, previewed, filled with photos, exported. */
@RunWith(RobolectricTestRunner.class)
public class TemplateJobTest {
    /**
     * A new server is started before each test and stopped after it.
     */
    private ContentServer server;

    @Before
    public void photosAndServer() throws Exception {
        server = serveWithPhotos();
    }

    /** Five red 96x64 photos on the phone, a returning user, and the stand-in content server set as the catalogue. */
    static ContentServer serveWithPhotos() throws Exception {
        // A new temporary folder per call, so these five photos, photo0.jpg to photo4.jpg, never
        // mix with an earlier call's files.
        File folder = Files.createTempDirectory("photos").toFile();
        for (int i = 0; i < 5; i++) {
            File photo = new File(folder, "photo" + i + ".jpg");
            BufferedImage image = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics paint = image.getGraphics();
            paint.setColor(java.awt.Color.RED);
            paint.fillRect(0, 0, 96, 64);
            ImageIO.write(image, "jpg", photo);
            // Adds each file to the phone's media under Pictures/Trip, where the picker's grid
            // later shows the five photos at positions 0 to 4.
            StartApp.addMedia(photo, "Pictures/Trip");
        }
        // The holder is shared across tests, and the tests expect exactly 4 items, so earlier
        // picks are dropped here.
        CreateVideoState.holder.get().items.clear();
        ContentServer server = ContentServer.start(new File("stubs/content"), 0);
        StartApp.returningUser();
        // commit() writes synchronously, so the base URL is stored before the app is started.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("catalog_base_url", server.baseUrl()).commit();
        return server;
    }

    @After
    public void stop() {
        server.stop();
        // Clears h.a and restores MainActivity's static pending action to 1 so the next test's
        // launch does not see this one's state.
        h.a = null;
        MainActivity.Companion.setPendingAction(1);
    }

    /**
     * Returns the first dialog found. For each top-level fragment, in order, its direct children
     * are checked before the fragment itself; deeper fragments are not searched. It answers null
     * when no dialog is showing, which the polling loop in templateCreator waits on.
     */
    static DialogFragment dialogOf(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof DialogFragment) {
                    return (DialogFragment) child;
                }
            }
            if (fragment instanceof DialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /** Home's template card to the template creator with the reward template's photo count. */
    static VideoCreateByTemplateActivity templateCreator() throws Exception {
        Activity home = StartApp.start(12);
        // Polls up to 100 idle steps until the GroupTemplate table has a row, so the template
        // button is pressed only once the catalogue from the server has been stored.
        for (int i = 0; i < 100 && templateCount() < 1; i++) {
            StartApp.idle(1);
        }
        home.findViewById(R.id.btn_template).performClick();
        Activity templates = StartApp.settle(5);
        assertEquals(TemplateActivity.class, templates.getClass());
        RecyclerView list = (RecyclerView) StartApp.shown(templates.getWindow().getDecorView(), R.id.rv_template);
        assertTrue(StartApp.visibleTexts(list).containsAll(java.util.List.of("Ocean", "Rose")));
        // Rose asks for a rewarded ad; the ad fails to load and the download goes on, as the code says.
        list.getChildAt(1).performClick();
        StartApp.idle(5);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DialogFragment preview = null;
        // Waits up to 100 idle steps for dialogOf to find the preview on the template list screen.
        for (int i = 0; i < 100 && (preview = dialogOf((FragmentActivity) templates)) == null; i++) {
            StartApp.idle(1);
        }
        // The reward template asks for 4 images, which is why four grid cells are clicked below
        // and 4 items are expected in the tests.
        assertTrue(StartApp.visibleTexts(preview.getDialog().getWindow().getDecorView()).contains("Upload 4 images"));
        preview.getDialog().findViewById(R.id.btnContinue).performClick();
        Activity picker = StartApp.settle(3);
        assertEquals(PickPhotoActivity.class, picker.getClass());
        // frame.png under the template's root path shows the template's files were written to disk
        // before any photo is picked.
        assertTrue(new File(CreateVideoState.holder.get().template.getRootPath(), "frame.png").isFile());
        ((RecyclerView) picker.findViewById(R.id.rv_gallery)).getChildAt(0).performClick();
        StartApp.idle(5);
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        // Clicks grid positions 0 to 3, one per required image, idling 2 steps after each so every
        // pick is handled before the next.
        for (int i = 0; i < 4; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            StartApp.idle(2);
        }
        picker.findViewById(R.id.btnNext).performClick();
        return (VideoCreateByTemplateActivity) StartApp.settle(5);
    }

    /**
     * Counts the rows through the database's open helper; an empty cursor gives 0, and
     * try-with-resources closes the cursor on every path.
     */
    private static int templateCount() {
        try (Cursor c = VideoSlideShowDatabaseNew.getInstance().getOpenHelper().getReadableDatabase()
                .query("SELECT count(*) FROM GroupTemplate")) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    @Test
    public void aTemplateDownloadsAndBecomesAVideoWithItsMusic() throws Exception {
        VideoCreateByTemplateActivity creator = templateCreator();
        // The music set from the template carries the template's name.
        assertEquals("Rose", CreateVideoState.holder.get().music.getNameMusic());
        assertEquals(4, CreateVideoState.holder.get().items.size());

        creator.findViewById(R.id.btn_save).performClick();
        Activity share = StartApp.settle(8);
        assertEquals(VideoShareActivity.class, share.getClass());
        try (Cursor row = share.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(row.moveToFirst());
            // The template's track is a 660 Hz tone (the bundled one 440 Hz): about 1320 sign changes a second.
            Process pcm = new ProcessBuilder("ffmpeg", "-v", "error", "-i", row.getString(0), "-t", "2", "-ac", "1",
                    "-ar", "8000", "-f", "s16le", "-").start();
            byte[] raw = pcm.getInputStream().readAllBytes();
            int changes = 0;
            // Each sample is two bytes, low byte first. i points at the current sample's low byte
            // and i-2 at the previous sample's, so each adjacent pair is compared once. A sine
            // crosses zero twice per cycle: 660 Hz gives 1320 a second.
            for (int i = 2; i + 1 < raw.length; i += 2) {
                // The low byte is masked with 0xFF so its sign bit does not spread into the high
                // byte; the high byte keeps the sign through the cast to short.
                short previous = (short) ((raw[i - 1] << 8) | (raw[i - 2] & 0xFF));
                short sample = (short) ((raw[i + 1] << 8) | (raw[i] & 0xFF));
                if ((previous < 0) != (sample < 0)) {
                    changes++;
                }
            }
            // raw.length / 2 / 8000.0 is the decoded length in seconds. For example, 32000 bytes
            // are 16000 samples, which is 2.0 s, so 2640 changes give 1320 a second.
            double perSecond = changes / (raw.length / 2 / 8000.0);
            // A tolerance of 120 still tells 1320 apart from the 880 a 440 Hz tone would give.
            assertEquals(1320, perSecond, 120);
        }
    }

    /** A photo of the template creator changed through the picker: one pick comes straight back into its slot. */
    @Test
    public void aPhotoIsChangedThroughThePicker() throws Exception {
        VideoCreateByTemplateActivity creator = templateCreator();
        PhotoItem first = CreateVideoState.holder.get().items.get(0);
        // Taps the creator's first slot; its options dialog offers removal, which opens the picker
        // for that slot.
        creator.rvImages.findViewHolderForAdapterPosition(0).itemView.performClick();
        StartApp.idle(3);
        DialogFragment options = dialogOf(creator);
        options.getDialog().findViewById(R.id.btnRemove).performClick();
        Activity picker = StartApp.settle(3);
        ((RecyclerView) picker.findViewById(R.id.rv_gallery)).getChildAt(0).performClick();
        StartApp.idle(5);
        ((RecyclerView) picker.findViewById(R.id.rv_photos)).findViewHolderForAdapterPosition(4).itemView.performClick();
        // The very same creator instance is back in front after a single pick, with no Next press.
        assertEquals(creator, StartApp.settle(3));
        PhotoItem changed = CreateVideoState.holder.get().items.get(0);
        // The path doubles as the failure message, so a wrong path shows in the report.
        assertTrue(changed.path, changed.path.endsWith(".jpg") && !changed.path.equals(first.path));
    }
}
