/*
 * Runs the slideshow flow end to end. photos puts three small JPEGs into the media store before
 * each test, and creator drives the photo picker until the creator screen is up. The tests cover
 * the duration bar, a change of effect, export to MP4 through ffmpeg with sharing, and a failing
 * export. CreateVideoState.holder carries the picked items between screens, so its items are
 * cleared before each test. realFfmpeg clears the ffmpeg.binary property that the failing-export
 * test sets.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.IntentBuilder;
import app.pickphoto.PickMode;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.VideoShareActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.SeekbarWithIntervals;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity;

import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.THEMES;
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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import theme.CreateVideoState;

/** Create a video from three photos: preview frames, panels, save through ffmpeg, progress and share. */
@RunWith(RobolectricTestRunner.class)
public class CreateVideoJobTest {
    @Before
    public void photos() throws Exception {
        File folder = Files.createTempDirectory("photos").toFile();
        for (int i = 0; i < 3; i++) {
            File photo = new File(folder, "photo" + i + ".jpg");
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            // A single red pixel at (i, i) makes each of the three images differ from the other
            // two.
            image.setRGB(i, i, 0xFF0000);
            ImageIO.write(image, "jpg", photo);
            StartApp.addMedia(photo, "Pictures/Trip");
        }
        // The holder outlives a test, so items from an earlier test are cleared before the picker
        // adds new ones.
        CreateVideoState.holder.get().items.clear();
    }

    @After
    public void realFfmpeg() {
        // Clearing the property after every test keeps the "false" binary set by the
        // failing-export test from reaching the other tests.
        System.clearProperty("ffmpeg.binary");
    }

    /** The picker (as Home opens it), three photos picked, Next: the creator on screen with its preview frames. */
    static VideoCreateActivity creator() throws Exception {
        IntentBuilder builder = IntentBuilder.builder();
        builder.setMaxPhoto(80);
        builder.setPickMode(PickMode.COLLAGE);
        // The builder's intent is pointed at PickPhotoActivity and given the builder's extras: up
        // to 80 photos in COLLAGE mode.
        Activity picker = StartApp.open(builder.getIntent().setClass(RuntimeEnvironment.getApplication(),
                PickPhotoActivity.class).putExtras(builder.getExtras()), 1);
        ((RecyclerView) picker.findViewById(R.id.rv_gallery)).getChildAt(0).performClick();
        // After the first gallery entry is tapped, these idle rounds let the photo grid fill
        // before its view holders are looked up; findViewHolderForAdapterPosition gives null for
        // rows not yet laid out.
        StartApp.idle(5);
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        for (int i = 0; i < 3; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            // Each tap is followed by idle time, so the selection is processed before the next
            // photo is tapped.
            StartApp.idle(2);
        }
        picker.findViewById(R.id.btnNext).performClick();
        // Next opens the creator, and settle returns the activity then on screen, cast to the
        // creator.
        return (VideoCreateActivity) StartApp.settle(3);
    }

    /** The duration bar moved to its fifth step: five seconds a photo, and that step's label highlighted. */
    @Test
    public void theDurationBarSetsTheSecondsAPhoto() throws Exception {
        SeekbarWithIntervals bar = creator().findViewById(R.id.seekbarWithIntervals);
        // Progress 4 is the bar's fifth step, which gives 5 seconds a photo, and the fifth label,
        // at child index 4, takes the selected colour.
        bar.seekbar.setProgress(4);
        assertEquals(5, CreateVideoState.holder.get().seconds);
        assertEquals(bar.getContext().getColor(R.color.color_interval_selected),
                ((TextView) bar.getRlTextBar().getChildAt(4)).getCurrentTextColor());
    }

    @Test
    public void threePhotosBecomeAnMp4WithTheBundledTrack() throws Exception {
        VideoCreateActivity creator = creator();
        CreateVideoState state = CreateVideoState.holder.get();
        // Before any change, the creator has prepared 60 preview frame paths in extras.
        assertEquals(60, state.extras.size());

        // Another effect: the frames are drawn again under it, and the preview comes back.
        creator.findViewById(R.id.btnAnim).performClick();
        StartApp.idle(3);
        RecyclerView effects = creator.addAnimationView.rvItemAnimation;
        effects.findViewHolderForAdapterPosition(1).itemView.performClick();
        StartApp.settle(3);
        // Tapping position 1 in the effect list selects THEMES.values()[1], and the first frame
        // path now contains a folder named after that theme, so the frames were drawn again.
        assertEquals(THEMES.values()[1], state.theme);
        assertTrue(state.extras.get(0).contains("/" + THEMES.values()[1].name() + "/"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Three seconds a photo: the label and the video's length follow.
        creator.durationView.seekbarWithIntervals.setProgress(2);
        assertTrue(creator.durationView.tvDesDuration.getText().toString().contains("9s"));

        creator.findViewById(R.id.btnSave).performClick();
        Activity share = StartApp.settle(5);
        assertEquals(VideoShareActivity.class, share.getClass());
        try (Cursor row = share.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns._ID}, "relative_path like ?",
                new String[]{"%DCIM/VideoMakerSlideshow%"}, null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            share.findViewById(R.id.cb_more).performClick();
            // The share button starts a chooser, and its EXTRA_INTENT must carry the media-store
            // URI built from the row's id as its stream.
            Intent send = Shadows.shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.getLong(1)),
                    send.getParcelableExtra(Intent.EXTRA_STREAM));
            File mp4 = new File(row.getString(0));
            Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type",
                    "-of", "csv=p=0", mp4.getAbsolutePath()).start();
            String streams = new String(probe.getInputStream().readAllBytes());
            assertTrue(streams, streams.contains("video") && streams.contains("audio"));
            // 60 frames at the code's whole frames a second (60 / 9 s = 6): about 9 to 10 s.
            assertEquals(9500, StartApp.durationMs(mp4), 600);
        }
    }

    /** An ffmpeg run that fails: the progress screen tells so and closes back to the creator; no share screen opens. */
    @Test
    public void aFailedExportEndsOnTheErrorMessage() throws Exception {
        VideoCreateActivity creator = creator();
        // The Unix false command exits with a failure status, so the export's ffmpeg run fails.
        System.setProperty("ffmpeg.binary", "false");
        creator.findViewById(R.id.btnSave).performClick();
        // The progress screen closes, so the creator is on top again and no share screen has
        // opened.
        assertEquals(creator, StartApp.settle(5));
        assertEquals(creator.getString(R.string.some_error), ShadowToast.getTextOfLatestToast());
    }
}
