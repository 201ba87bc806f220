/*
 * Checks the photo picker and the arrange screen under Robolectric. Before each test four photos
 * of the album Trip go into the media store and the shared CreateVideoState.holder list is
 * emptied; openAlbum, pick and next then drive the picker as a user would, by album row, grid
 * position and Next. Results are read from the next started activity, the latest toast and the
 * holder's items, which carry picked and arranged photos to the next screen. One test calls the
 * diff callbacks directly, and the arrange test fills the holder itself from paths.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.IntentBuilder;
import app.pickphoto.PickMode;
import app.ui.template.ItemDiffCallback;
import com.facebook.appevents.h;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.img_arrange.ImageArrangeActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.adapter.PhotoAdapter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import javax.imageio.ImageIO;

import model.Album;
import model.PhotoItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import theme.CreateVideoState;

/** Pick photos from the phone's albums (media store stand-in) and arrange them. */
@RunWith(RobolectricTestRunner.class)
public class PickPhotoJobTest {
    /**
     * Used only by the arrange test, which compares these paths as strings.
     */
    private final List<String> paths = List.of("/photos/a.jpg", "/photos/b.jpg", "/photos/c.jpg");

    /** Four photos of the album "Trip" in the phone's media store. */
    @Before
    public void photos() throws Exception {
        File folder = Files.createTempDirectory("photos").toFile();
        // All four photos share the folder Pictures/Trip, so openAlbum finds exactly one album.
        for (int i = 0; i < 4; i++) {
            File photo = new File(folder, "photo" + i + ".jpg");
            ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            StartApp.addMedia(photo, "Pictures/Trip");
        }
        // The holder outlives a test, so picks left by an earlier test are cleared first.
        CreateVideoState.holder.get().items.clear();
    }

    @After
    public void forgetPreferences() {
        h.a = null;
        // Home keeps the card last tapped in a static field, which would open its screen on the next start.
        MainActivity.Companion.setPendingAction(1);
    }

    /** Opens the album "Trip" in a picker started with this intent; returns the picker. */
    private static PickPhotoActivity openAlbum(Intent intent) throws Exception {
        PickPhotoActivity picker = Robolectric.buildActivity(PickPhotoActivity.class, intent).setup().get();
        StartApp.idle(10);
        // Exactly one album row, named Trip, is expected before that row is tapped to show its
        // grid.
        RecyclerView albums = picker.findViewById(R.id.rv_gallery);
        assertEquals(1, albums.getAdapter().getItemCount());
        assertTrue(StartApp.visibleTexts(albums).contains("Trip"));
        albums.getChildAt(0).performClick();
        StartApp.idle(5);
        return picker;
    }

    private static void pick(PickPhotoActivity picker, int... positions) throws Exception {
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        for (int position : positions) {
            // Taps go by adapter position, with the looper idled after each so the count and pick
            // order update before the next tap.
            grid.findViewHolderForAdapterPosition(position).itemView.performClick();
            StartApp.idle(2);
        }
    }

    private static void next(PickPhotoActivity picker) throws Exception {
        picker.findViewById(R.id.btnNext).performClick();
        StartApp.idle(2);
    }

    @Test
    public void homeCreateCardPicksThreePhotosIntoTheCreator() throws Exception {
        StartApp.returningUser();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA");
        Activity home = StartApp.start(12);
        home.findViewById(R.id.linearStart).performClick();
        StartApp.idle(30);
        PickPhotoActivity picker = openAlbum(Shadows.shadowOf(home).getNextStartedActivity());

        // Photos are picked in the order 2, 0, 3; the label shows the count over the limit of 80,
        // and the holder keeps that tap order rather than the grid order.
        pick(picker, 2, 0, 3);
        assertEquals("3/80", ((TextView) picker.findViewById(R.id.tvNumberPick)).getText().toString());
        next(picker);
        Intent creator = Shadows.shadowOf(picker).getNextStartedActivity();
        assertEquals(VideoCreateActivity.class.getName(), creator.getComponent().getClassName());
        List<PhotoItem> items = CreateVideoState.holder.get().items;
        List<Object> grid = ((PhotoAdapter) ((RecyclerView) picker.findViewById(R.id.rv_photos)).getAdapter()).getCurrentList();
        assertEquals(List.of(grid.get(2), grid.get(0), grid.get(3)), items);
        // The first picked item points at a real, non-empty file from the media store.
        assertTrue(new File(items.get(0).path).length() > 0);
    }

    /** The album and photo lists rebind a row when its photo count or index changes, and only then. */
    @Test
    public void listRowsRebindWhenTheirContentChanges() {
        Album trip = new Album();
        trip.bucketName = "Trip";
        trip.photos.add(new PhotoItem());
        Album reloaded = new Album();
        reloaded.bucketName = "Trip";
        reloaded.photos.add(new PhotoItem());
        // Two albums with the same name and photo count have the same contents; one more photo in
        // either makes them differ.
        ItemDiffCallback albums = new ItemDiffCallback(1);
        assertTrue(albums.areContentsTheSame(trip, reloaded));
        reloaded.photos.add(new PhotoItem());
        assertFalse(albums.areContentsTheSame(trip, reloaded));

        PhotoItem photo = new PhotoItem();
        photo.uri = Uri.parse("file:///photos/a.jpg");
        photo.path = "/photos/a.jpg";
        assertTrue(PhotoAdapter.diffCallback.areContentsTheSame(photo, photo));
        PhotoItem moved = new PhotoItem();
        moved.uri = photo.uri;
        moved.path = photo.path;
        moved.index = 1;
        // Same uri and path, but index 1 against the default index, makes the photo rows differ,
        // so a changed index rebinds the row.
        assertFalse(PhotoAdapter.diffCallback.areContentsTheSame(photo, moved));
    }

    /** Fewer than three photos: the code's message, and the picker stays. */
    @Test
    public void twoPhotosAreTooFewForAVideo() throws Exception {
        // Collage mode allows 80, but two picks fall below the minimum of three.
        PickPhotoActivity picker = openAlbum(request(80, PickMode.COLLAGE));
        pick(picker, 0, 1);
        next(picker);
        assertEquals("Please choose at least 3 photos", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(picker).getNextStartedActivity());
    }

    /** A template takes its own count: one photo more is refused, and Next opens the template creator. */
    @Test
    public void templateModeStopsAtTheTemplatesCount() throws Exception {
        PickPhotoActivity picker = openAlbum(request(2, PickMode.TEMPLATE));
        // The template allows 2, so the third tap, at position 2, is refused with a toast and the
        // holder ends with two items.
        pick(picker, 0, 1, 2);
        assertEquals("You can pick at most 2 photos", ShadowToast.getTextOfLatestToast());
        next(picker);
        assertEquals(VideoCreateByTemplateActivity.class.getName(),
                Shadows.shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, CreateVideoState.holder.get().items.size());
    }

    private static Intent request(int max, PickMode mode) {
        IntentBuilder builder = IntentBuilder.builder();
        builder.setMaxPhoto(max);
        builder.setPickMode(mode);
        // The builder's intent gets PickPhotoActivity as its class, plus the builder's extras,
        // which carry the limit and the mode.
        return builder.getIntent().setClass(RuntimeEnvironment.getApplication(), PickPhotoActivity.class)
                .putExtras(builder.getExtras());
    }

    /** Arranging: a dragged photo moves, a photo edited comes back in its place, and Save keeps the order. */
    @Test
    public void arrangingReordersAndReplacesPhotos() throws Exception {
        for (String path : paths) {
            PhotoItem item = new PhotoItem();
            item.path = path;
            CreateVideoState.holder.get().items.add(item);
        }
        ImageArrangeActivity arrange = Robolectric.buildActivity(ImageArrangeActivity.class).setup().get();
        RecyclerView grid = arrange.findViewById(R.id.rv_images);
        // Moving position 0 to 2 takes a out and inserts it last, giving b, c, a; position 1 then
        // holds c, the path sent to the editor.
        arrange.getDragCallback().onMove(grid, grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(2));

        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_photo).performClick();
        Intent edit = Shadows.shadowOf(arrange).getNextStartedActivityForResult().intent;
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(paths.get(2), edit.getStringExtra("SELECTED_PHOTOS"));
        Uri edited = Uri.parse("file:///edited.jpg");
        // The edited Uri returned as PHOTO_URI replaces c at position 1, keeping the order b,
        // edited, a.
        Shadows.shadowOf(arrange).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("PHOTO_URI", edited));

        arrange.findViewById(R.id.im_info).performClick();
        assertEquals(View.GONE, arrange.findViewById(R.id.fr_move).getVisibility());
        ((androidx.appcompat.widget.Toolbar) arrange.findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.action_arrange_done, 0);
        List<PhotoItem> items = CreateVideoState.holder.get().items;
        // Done writes that order into the holder and finishes the screen.
        assertEquals(paths.get(1), items.get(0).path);
        assertEquals(edited, items.get(1).uri);
        assertEquals(paths.get(0), items.get(2).path);
        assertTrue(arrange.isFinishing());
    }
}
