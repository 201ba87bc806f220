/*
 * Runs the app's video tools end to end under Robolectric on a real clip made by ffmpeg. Home
 * opens the edit hub, and tool() takes one tile through the picker, the tool screen and its save
 * to the share screen. Each tool's choices come in as a Save lambda, which also names the prefix
 * the saved file must carry. Results are checked with durationMs and ffprobe, so ffmpeg and
 * ffprobe must be runnable from the path. The second test builds the crop, fast and slow screens
 * straight from an intent and recreates them to check that each keeps its state object.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoAlbumItem;
import com.facebook.appevents.h;
import com.google.android.material.appbar.MaterialToolbar;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.VideoShareActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.GroupEditVideoActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoCropActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoFastMotionActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoSlowMotionActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.viewcustom.VideoSliceSeekBar;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** The video tools: Home's edit-video card, a tile, the phone's video picked, the tool's save, the share screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsJobTest {
    /**
     * The clip as added to the phone's media by setup; durations, sizes and the second test's
     * intent are read from it.
     */
    private File input;

    /** A tool screen's choices and save; answers the prefix of the file name it saves under. */
    private interface Save {
        /**
         * Runs on the screen that settle finds after the picker row is clicked; any exception
         * fails the test.
         */
        String on(Activity screen) throws Exception;
    }

    /** A 4-second 160x120 video with a sine track, in the phone's camera folder. */
    @Before
    public void video() throws Exception {
        // A new temporary folder per test, so each test encodes its own clip.
        File made = new File(Files.createTempDirectory("video").toFile(), "clip.mp4");
        // testsrc draws a 160x120 pattern at 25 frames a second for 4 s, and sine adds an audio
        // track; -shortest ends the file with the shorter stream. waitFor blocks until ffmpeg
        // exits, so the file is complete before it is added.
        new ProcessBuilder("ffmpeg", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=4:size=160x120:rate=25",
                "-f", "lavfi", "-i", "sine=duration=4", "-pix_fmt", "yuv420p", "-shortest", made.getAbsolutePath())
                .start().waitFor();
        input = StartApp.addMedia(made, "DCIM/Camera");
        // Granted so the picker may list the phone's video.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO");
    }

    @After
    public void forgetPreferences() {
        // Clears h.a and restores MainActivity's static pending action to 1 so the next test does
        // not see this one's state.
        h.a = null;
        MainActivity.Companion.setPendingAction(1);
    }

    /**
     * From the edit hub: the tile, the picker's only row (the phone's video), the tool's screen, whose
     * choices and save the step makes (returning the prefix of its file name); the share screen's video,
     * which is then removed so that the picker lists the phone's video alone again.
     */
    private static File tool(Activity hub, int tile, Save save) throws Exception {
        hub.findViewById(tile).performClick();
        RecyclerView rows = StartApp.settle(2).findViewById(R.id.rvAllVideo);
        // Exactly one row is expected: each saved result is moved out of the media folder below,
        // so earlier tools' output does not show up here.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(StartApp.visibleTexts(rows).contains("clip.mp4"));
        rows.getChildAt(0).performClick();
        // The lambda makes its choices on the tool screen, and its save leads on to the share
        // screen.
        String prefix = save.on(StartApp.settle(2));
        Activity share = StartApp.settle(3);
        assertEquals(VideoShareActivity.class, share.getClass());
        // The share screen receives the saved video's Uri in the DATA_RESULT extra; its DATA
        // column gives the file path.
        Uri saved = share.getIntent().getParcelableExtra("DATA_RESULT");
        try (Cursor row = share.getContentResolver().query(saved, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            File video = new File(row.getString(0));
            assertTrue(video.getName(), video.getName().startsWith(prefix));
            // Moving the file to a fresh temporary folder takes it out of the media folder,
            // keeping the picker at one row for the next tool, while the test can still probe it.
            File kept = new File(Files.createTempDirectory("saved").toFile(), video.getName());
            Files.move(video.toPath(), kept.toPath());
            return kept;
        }
    }

    /** A tap at a fraction of a view's width (the speed bars take the step under the finger). */
    private static void tap(View view, float fraction) {
        // Down and up share one time and one point, so the view sees a tap, not a drag. y is fixed
        // at 1 and only x varies: a 400 px wide bar with fraction 0.45 is tapped at x = 180.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() * fraction;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /**
     * Fires the toolbar's save item as if it were chosen from the menu; the cutter and cropper
     * save this way.
     */
    private static void saveFromMenu(Activity screen) {
        ((MaterialToolbar) screen.findViewById(R.id.materialToolbar)).getMenu().performIdentifierAction(R.id.menu_tool_save, 0);
    }

    /** What ffprobe reads of a video: its streams' kinds and sizes (e.g. "video,160,120 audio"). */
    private static String streams(File file) throws Exception {
        // csv=p=0 prints one line per stream with values only, in the file's stream order.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height",
                "-of", "csv=p=0", file.getAbsolutePath()).start();
        // trim drops the last newline and the rest become spaces, so two streams read as one line
        // like "video,160,120 audio".
        return new String(p.getInputStream().readAllBytes()).trim().replace("\n", " ");
    }

    /**
     * Passes when actual lies within the given distance of expected on either side. With expected
     * 2000 and within 150, an actual of 2120 passes and 2200 fails.
     */
    private static void assertAbout(long expected, long actual, long within) {
        assertTrue("expected about " + expected + " but was " + actual, Math.abs(expected - actual) <= within);
    }

    @Test
    public void eachToolSavesWhatItsCommandMakes() throws Exception {
        // After returningUser, start is expected to reach Home, which holds the edit-video card.
        StartApp.returningUser();
        StartApp.start(12).findViewById(R.id.linearVideoEditor).performClick();
        Activity hub = StartApp.settle(3);
        assertEquals(GroupEditVideoActivity.class, hub.getClass());
        // The length of the source clip, about 4000 ms; each expected duration below is derived
        // from it.
        long length = StartApp.durationMs(input);

        File cut = tool(hub, R.id.llVideoCutter, screen -> {
            // The player prepared: the range spans the video, and play starts it from the left thumb.
            VideoSliceSeekBar range = screen.findViewById(R.id.videoSliceSeekBar);
            // A right progress equal to the length shows the range covers the whole clip once the
            // player is prepared.
            assertEquals(length, range.getRightProgress());
            screen.findViewById(R.id.btnPlay).performClick();
            StartApp.idle(2);
            assertTrue(((VideoView) screen.findViewById(R.id.videoView)).isPlaying());
            // Keeping 1000 to 3000 ms leaves 2 seconds, which the check after the tool expects
            // within 150 ms.
            range.setLeftProgress(1000);
            range.setRightProgress(3000);
            saveFromMenu(screen);
            return "Cutter_";
        });
        assertAbout(2000, StartApp.durationMs(cut), 150);

        // The last tool left the share screen in front, so a new hub is opened before each tool.
        hub = StartApp.open(new Intent(hub, GroupEditVideoActivity.class), 1);
        File crop = tool(hub, R.id.llVideoCropper, screen -> {
            screen.findViewById(R.id.videoPlay).performClick();
            assertTrue(((VideoView) screen.findViewById(R.id.videoViewCrop)).isPlaying());
            // The ratio strip's second chip: 1:1.
            ((RecyclerView) screen.findViewById(R.id.mRecyclerViewCropper)).getChildAt(1).performClick();
            saveFromMenu(screen);
            return "Crop_";
        });
        // A 1:1 crop of a 160x120 clip keeps a 120x120 square, limited by the height, and the
        // audio stream stays.
        assertEquals("video,120,120 audio", streams(crop));

        // Fast and slow at step 4, sound kept.
        hub = StartApp.open(new Intent(hub, GroupEditVideoActivity.class), 1);
        File fast = tool(hub, R.id.llVideoFastMotion, screen -> {
            tap(screen.findViewById(R.id.bubbleSeekBar), 0.45f);
            screen.findViewById(R.id.checkBox).performClick();
            screen.findViewById(R.id.btnSave).performClick();
            return "Fast_";
        });
        // Step 4 plays four times as fast, so a 4000 ms clip becomes about 1000 ms.
        assertAbout(length / 4, StartApp.durationMs(fast), 250);
        assertEquals("video,160,120 audio", streams(fast));

        hub = StartApp.open(new Intent(hub, GroupEditVideoActivity.class), 1);
        File slow = tool(hub, R.id.llVideoSlowMotion, screen -> {
            tap(screen.findViewById(R.id.bubbleSeekBar), 0.45f);
            screen.findViewById(R.id.cbVideoSlowMotion).performClick();
            screen.findViewById(R.id.btnSave).performClick();
            return "Slow_";
        });
        // Step 4 stretches the clip four times, so 4000 ms becomes about 16000 ms.
        assertAbout(length * 4, StartApp.durationMs(slow), 250);
        assertEquals("video,160,120 audio", streams(slow));

        hub = StartApp.open(new Intent(hub, GroupEditVideoActivity.class), 1);
        File reverse = tool(hub, R.id.llVideoReverse, screen -> {
            // The labels read the picked file: its size and format.
            assertEquals("Size :- " + input.length() / 1024 + "KB", ((TextView) screen.findViewById(R.id.tvSize)).getText().toString());
            assertEquals("Format :- mp4", ((TextView) screen.findViewById(R.id.tvFormat)).getText().toString());
            screen.findViewById(R.id.iv_reverse_none).performClick();
            screen.findViewById(R.id.btnSave).performClick();
            return "Rev_";
        });
        // Reversing keeps the length, so only 100 ms of difference is allowed.
        assertAbout(length, StartApp.durationMs(reverse), 100);
        assertEquals("video,160,120 audio", streams(reverse));

        hub = StartApp.open(new Intent(hub, GroupEditVideoActivity.class), 1);
        File rotate = tool(hub, R.id.llVideoRotate, screen -> {
            screen.findViewById(R.id.rotate90).performClick();
            screen.findViewById(R.id.btnSave).performClick();
            return "Rotate_";
        });
        assertAbout(length, StartApp.durationMs(rotate), 100);
        // A 90-degree turn swaps width and height, so 160x120 becomes 120x160.
        assertEquals("video,120,160 audio", streams(rotate));
    }

    /** A turned phone: the crop, fast and slow screens come back with the state they had. */
    @Test
    public void aTurnedPhoneKeepsTheToolsState() throws Exception {
        // The video goes straight to each screen in the EXTRA_VIDEO_DATA extra, bypassing the hub
        // and the picker.
        VideoAlbumItem video = new VideoAlbumItem();
        video.uri = Uri.fromFile(input);
        video.path = input.getAbsolutePath();
        video.displayName = input.getName();
        Intent intent = new Intent().putExtra("EXTRA_VIDEO_DATA", video);
        // What Android's metadata retriever reads of it: width, height, rotation.
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), video.uri);
        // These values are registered for the clip's Uri before any screen is built, so they are
        // in place when a screen reads them.
        ShadowMediaMetadataRetriever.addMetadata(source, 18, "160");
        ShadowMediaMetadataRetriever.addMetadata(source, 19, "120");
        ShadowMediaMetadataRetriever.addMetadata(source, 24, "0");
        // setup runs the screen up to resumed; recreate tears it down and builds a new instance,
        // as turning the phone does.
        ActivityController<VideoCropActivity> crop = Robolectric.buildActivity(VideoCropActivity.class, intent).setup();
        Object state = crop.get().getPlaybackState();
        // assertSame needs the very same object back, not an equal copy, so the state has to be
        // held outside the activity instance.
        assertSame(state, crop.recreate().get().getPlaybackState());

        ActivityController<VideoFastMotionActivity> fast = Robolectric.buildActivity(VideoFastMotionActivity.class, intent).setup();
        state = fast.get().getState();
        assertSame(state, fast.recreate().get().getState());

        ActivityController<VideoSlowMotionActivity> slow = Robolectric.buildActivity(VideoSlowMotionActivity.class, intent).setup();
        state = slow.get().slowMotionState;
        assertSame(state, slow.recreate().get().slowMotionState);
    }
}
