/*
 * Drives the music screen end to end under Robolectric with real media: ffmpeg writes a 12-second
 * tone, ImageIO writes photos, and StartApp.addMedia registers both. One test goes from the video
 * creator to the offline tab, plays and applies the tone, then drags and flings the trimmer while
 * reading the creator's start and end times. The other serves stubs/content from a ContentServer,
 * opens Home's second music category, views a license, downloads a track and applies it, ending on
 * the photo picker. CreateVideoState.holder carries the applied music between screens.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.appevents.h;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.MusicActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.MusicCutView;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity;

import contentserver.ContentServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import theme.CreateVideoState;

/** The music screen: a phone track from the creator, trimmed; an online track from Home, downloaded. */
@RunWith(RobolectricTestRunner.class)
public class MusicJobTest {
    /**
     * Nulls h.a and resets Home's pending card to 1, so neither static carries into the next test.
     */
    @After
    public void forget() {
        h.a = null;
        MainActivity.Companion.setPendingAction(1);
    }

    @Test
    public void aPhoneTrackFromTheCreatorPlaysAppliesAndTrims() throws Exception {
        File folder = Files.createTempDirectory("music").toFile();
        // Three photos are registered so the creator built by CreateVideoJobTest.creator has
        // images; they only need to decode, so each is a plain 64x64 JPEG.
        for (int i = 0; i < 3; i++) {
            File photo = new File(folder, "photo" + i + ".jpg");
            ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            StartApp.addMedia(photo, "Pictures/Trip");
        }
        File song = new File(folder, "song.mp3");
        // A 12-second mono sine tone; waitFor blocks until ffmpeg has written the file, so
        // addMedia below registers its full length.
        new ProcessBuilder("ffmpeg", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=300:duration=12",
                "-ac", "1", "-b:a", "24k", song.getPath()).inheritIO().start().waitFor();
        StartApp.addMedia(song, "Music");
        VideoCreateActivity creator = CreateVideoJobTest.creator();

        creator.findViewById(R.id.btnMusic).performClick();
        StartApp.idle(5);
        creator.addMusicView.btnChange.performClick();
        Activity music = StartApp.settle(3);
        assertEquals(MusicActivity.class, music.getClass());
        ((BottomNavigationView) music.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.itemOffline);
        StartApp.idle(10);
        RecyclerView tracks = music.findViewById(R.id.rv_music_offline);
        // The tone is listed by its file name with its length, 12 seconds, shown as 00:12.
        assertTrue(StartApp.visibleTexts(tracks).containsAll(java.util.List.of("song.mp3", "00:12")));
        View row = tracks.getChildAt(0);
        row.findViewById(R.id.view_music).performClick();
        StartApp.idle(10);
        ImageView icon = row.findViewById(R.id.iv_music);
        // Tapping the row starts playback, seen as the row icon switching to the playing drawable.
        assertEquals(R.drawable.ic_music_playing, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());

        row.findViewById(R.id.btn_use).performClick();
        // Use returns to the creator, and the holder's music is then the applied track.
        assertEquals(creator, StartApp.settle(3));
        Music applied = CreateVideoState.holder.get().music;
        assertEquals("song.mp3", applied.getNameMusic());
        // The trimmer spans the track: dragged from its right end to the middle, the 6 s window moves on.
        MusicCutView trimmer = creator.addMusicView.trimmerView;
        // All three events share one down time; x is in the trimmer's own coordinates, first 10 px
        // inside its right end, then its middle.
        long t = SystemClock.uptimeMillis();
        trimmer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, trimmer.getWidth() - 10, 5, 0));
        trimmer.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, trimmer.getWidth() / 2f, 5, 0));
        trimmer.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, trimmer.getWidth() / 2f, 5, 0));
        StartApp.idle(5);
        // Dragging from the right end to the middle moves the 6000 ms window past 4000 ms; the
        // message shows the actual start when it has not.
        assertTrue(String.valueOf(creator.getStartTimeMusic()), creator.getStartTimeMusic() > 4000);
        assertEquals(6000, creator.getEndTimeMusic() - creator.getStartTimeMusic());
        // A quick swipe back: the timeline flings on to the track's start, and the window follows it there.
        t = SystemClock.uptimeMillis();
        trimmer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, trimmer.getWidth() / 2f, 5, 0));
        trimmer.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, trimmer.getWidth() / 2f + 40, 5, 0));
        trimmer.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, trimmer.getWidth() / 2f + 80, 5, 0));
        // Right after the quick swipe the start has not reached 0; only after the looper runs on
        // does the window rest at 0, the track's start.
        assertTrue(String.valueOf(creator.getStartTimeMusic()), creator.getStartTimeMusic() > 0);
        StartApp.idle(5);
        assertEquals(0, creator.getStartTimeMusic());
    }

    @Test
    public void anOnlineTrackFromHomesCategoryDownloadsAndApplies() throws Exception {
        // Serves the files under stubs/content for the length of the test; the finally block stops
        // the server even when an assertion fails.
        ContentServer server = ContentServer.start(new File("stubs/content"), 0);
        try {
            StartApp.returningUser();
            // commit, unlike apply, writes before returning, so the server's base URL is stored
            // before Home starts.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("catalog_base_url", server.baseUrl()).commit();
            Activity home = StartApp.start(12);
            RecyclerView categories = home.findViewById(R.id.rv_category_music);
            // Categories arrive asynchronously, so the loop idles up to 100 times until at least
            // two are listed.
            for (int i = 0; i < 100 && categories.getAdapter().getItemCount() < 2; i++) {
                StartApp.idle(1);
            }
            // The second category's "more": the music screen opens on that category.
            categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_more).performClick();
            Activity music = StartApp.settle(5);
            // The online pager opens on page 1, the category whose "more" was tapped.
            assertEquals(1, ((ViewPager2) music.findViewById(R.id.vp_music_online)).getCurrentItem());
            RecyclerView tracks = (RecyclerView) StartApp.shown(music.getWindow().getDecorView(), R.id.rv_music_online);
            View row = tracks.getChildAt(0);
            assertTrue(StartApp.visibleTexts(row).contains("Sunny Day"));

            row.findViewById(R.id.btn_license).performClick();
            StartApp.idle(3);
            // The license dialog sits in a child fragment manager, so the search goes one level
            // down under each of the activity's fragments and takes the first DialogFragment.
            DialogFragment license = (DialogFragment) ((FragmentActivity) music).getSupportFragmentManager().getFragments().stream()
                    .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                    .filter(f -> f instanceof DialogFragment).findFirst().get();
            assertTrue(StartApp.visibleTexts(license.getDialog().getWindow().getDecorView()).contains("Sunny Day"));
            license.getDialog().findViewById(R.id.btnOkLicense).performClick();
            StartApp.idle(3);

            row.findViewById(R.id.iv_download_music).performClick();
            // Use is shown once the download ends; up to 100 idle steps wait for it.
            for (int i = 0; i < 100 && !row.findViewById(R.id.btn_use).isShown(); i++) {
                StartApp.idle(1);
            }
            File downloaded = new File(music.getFilesDir(), "music_download/Sunny Day_3.mp3");
            // The file saved under music_download has the same byte length as the file the server
            // holds.
            assertEquals(new File("stubs/content/catalog/music/sunny_day.mp3").length(), downloaded.length());
            row.findViewById(R.id.btn_use).performClick();
            // Applying an online track from Home leads to the photo picker, with the downloaded
            // file as the holder's music path.
            assertEquals(PickPhotoActivity.class, StartApp.settle(3).getClass());
            assertEquals(downloaded.getPath(), CreateVideoState.holder.get().music.getPathFileOrigin());
        } finally {
            server.stop();
        }
    }
}
