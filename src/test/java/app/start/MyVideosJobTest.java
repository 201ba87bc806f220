/*
 * Runs the video album screen over two real videos made by ffmpeg and registered under
 * DCIM/VideoMakerSlideshow. The main test checks the newest-first order and the name sort, then
 * renames, shares, opens and deletes through each row's more sheet, checking both the list and the
 * files on disk. Deletion passes through the platform's intent-sender request, which
 * StartApp.media().allowRequest grants before the result is delivered by hand. Two shorter tests
 * cover deleting every video, which leaves the empty view, and Create new opening the photo
 * picker.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.VideoShareActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.videoalbum.VideoAlbumActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** My videos: the app's exported videos listed, sorted, renamed, shared, opened and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyVideosJobTest {
    /**
     * Files returned by addMedia in creation order; index 0 is a_older, whose folder the rename
     * and delete checks look in.
     */
    private final List<File> videos = new ArrayList<>();

    /** Two one-second videos in the app's output folder, "a_older" made before "b_newer". */
    @Before
    public void videos() throws Exception {
        File folder = Files.createTempDirectory("videos").toFile();
        for (String name : new String[]{"a_older", "b_newer"}) {
            File video = new File(folder, name + ".mp4");
            // Each video is one second of 64x64 blue, written before the next starts since waitFor
            // blocks.
            new ProcessBuilder("ffmpeg", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=blue:s=64x64:d=1",
                    "-pix_fmt", "yuv420p", video.getAbsolutePath()).start().waitFor();
            videos.add(StartApp.addMedia(video, "DCIM/VideoMakerSlideshow"));
            // A pause of over a second gives the two files different timestamps even at one-second
            // resolution, so b_newer sorts as the newer one.
            Thread.sleep(1100);
        }
    }

    /**
     * Reads the subtitle of each attached row in layout order; rows not laid out are not counted,
     * which is enough for two videos.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.text_subtitle)).getText().toString());
        }
        return out;
    }

    /**
     * Depth-first search for the first EditText under a view, returning null when there is none;
     * the rename dialog's field is found this way without an id.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The more button of a row, then an action of its sheet. */
    private static void more(VideoAlbumActivity album, int row, int action) throws Exception {
        // icon_phone is the row's more button; the sheet it opens is reached through
        // getMoreOptionsDialog.
        album.rvVideoAlbum.getChildAt(row).findViewById(R.id.icon_phone).performClick();
        StartApp.idle(3);
        album.getMoreOptionsDialog().getDialog().findViewById(action).performClick();
        StartApp.idle(3);
    }

    @Test
    public void listSortRenameShareOpenDelete() throws Exception {
        VideoAlbumActivity album = (VideoAlbumActivity) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), VideoAlbumActivity.class), 1);
        RecyclerView list = album.rvVideoAlbum;
        // By default the newest video comes first.
        assertEquals(List.of("b_newer.mp4", "a_older.mp4"), names(list));
        album.materialToolbar.getMenu().performIdentifierAction(R.id.action_sort_name, 0);
        StartApp.idle(2);
        assertEquals(List.of("a_older.mp4", "b_newer.mp4"), names(list));

        // After the name sort row 0 is a_older, renamed to holiday; the list stays sorted by name
        // as b_newer, holiday, and the file is renamed in the same folder.
        more(album, 0, R.id.rv_rename);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(rename.getWindow().getDecorView()).setText("holiday");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.idle(10);
        assertEquals(List.of("b_newer.mp4", "holiday.mp4"), names(list));
        assertTrue(new File(videos.get(0).getParentFile(), "holiday.mp4").exists());

        more(album, 1, R.id.rv_share);
        // Share starts a chooser whose EXTRA_INTENT is the send intent; its EXTRA_STREAM Uri is
        // kept to compare with what opening the row passes.
        Intent send = Shadows.shadowOf(album).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri holiday = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Row 1 is holiday; tapping its thumbnail opens VideoShareActivity with the same Uri under
        // DATA_RESULT.
        list.getChildAt(1).findViewById(R.id.image_thumbnail).performClick();
        Intent open = Shadows.shadowOf(album).getNextStartedActivity();
        assertEquals(VideoShareActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(holiday, open.getParcelableExtra("DATA_RESULT"));

        // Delete: Android asks the user first; once allowed, the video leaves the list and the phone.
        more(album, 1, R.id.rv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.idle(3);
        // Delete raised an intent-sender request under REQUEST_PICK_PHOTOS; granting it and
        // feeding RESULT_OK back under that code completes the deletion.
        assertEquals(album.getREQUEST_PICK_PHOTOS(), Shadows.shadowOf(album).getLastIntentSenderRequest().requestCode);
        StartApp.media().allowRequest();
        Shadows.shadowOf(album).callOnActivityResult(album.getREQUEST_PICK_PHOTOS(), Activity.RESULT_OK, null);
        StartApp.idle(10);
        assertEquals(List.of("b_newer.mp4"), names(list));
        assertFalse(new File(videos.get(0).getParentFile(), "holiday.mp4").exists());
    }

    /** The last video deleted: the empty view, and no row left of it. */
    @Test
    public void deletingTheLastVideoLeavesTheEmptyView() throws Exception {
        VideoAlbumActivity album = (VideoAlbumActivity) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), VideoAlbumActivity.class), 1);
        // Passes a copy of every adapter item to the view model's delete; the instanceof check
        // falls back to an empty list when items is not a List.
        album.getViewModel().deleteVideoAlbums(new ArrayList<>(album.videoAlbumAdapter.items instanceof List
                ? (List<?>) album.videoAlbumAdapter.items : List.of()));
        StartApp.media().allowRequest();
        Shadows.shadowOf(album).callOnActivityResult(album.getREQUEST_PICK_PHOTOS(), Activity.RESULT_OK, null);
        StartApp.idle(10);
        assertEquals(View.VISIBLE, album.llViewEmpty.getVisibility());
        assertEquals(0, album.rvVideoAlbum.getAdapter().getItemCount());
    }

    /** Create new, on Android 13 and later with the photos permission given: the photo picker opens. */
    @Test
    public void createNewOpensThePicker() throws Exception {
        // The permission is granted before the album opens, so the tap on Create new can start the
        // picker at once.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        VideoAlbumActivity album = (VideoAlbumActivity) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), VideoAlbumActivity.class), 1);
        album.createNew.performClick();
        assertEquals(PickPhotoActivity.class.getName(),
                Shadows.shadowOf(album).getNextStartedActivity().getComponent().getClassName());
    }
}
