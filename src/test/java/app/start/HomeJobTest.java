package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.facebook.appevents.h;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.MusicActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.settings.SettingsActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Home on a later run: the start leads to it, its cards open their screens, its music list reads the database. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    @After
    public void forgetPreferences() {
        h.a = null;
        // Home keeps the card last tapped in a static field, which would open its screen on the next start.
        MainActivity.Companion.setPendingAction(1);
    }

    @Test
    public void laterRunOpensHomeAndItsCreateCard() throws Exception {
        StartApp.returningUser();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA");
        Activity home = StartApp.start(12);
        assertEquals(MainActivity.class, home.getClass());

        home.findViewById(R.id.linearStart).performClick();
        StartApp.idle(30);
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(PickPhotoActivity.class.getName(), next.getComponent().getClassName());
        // The card waited on an interstitial: its loading view closed on the stand-in's "no fill".
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertFalse(loading.isShowing());
        Robolectric.buildActivity(PickPhotoActivity.class, next).setup();
    }

    /** The drawer's settings: the export resolution picked is saved and shown again when the screen reopens. */
    @Test
    public void settingsFromTheDrawerKeepTheResolution() throws Exception {
        StartApp.returningUser();
        Activity home = StartApp.start(12);
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        Intent open = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), open.getComponent().getClassName());

        Robolectric.buildActivity(SettingsActivity.class, open).setup().get().findViewById(R.id.rb720pView).performClick();
        RadioButton hd = Robolectric.buildActivity(SettingsActivity.class, open).setup().get().findViewById(R.id.rb720p);
        assertTrue(hd.isChecked());
    }

    /** A music category stored in the database is listed on Home, and its "more" opens the music screen. */
    @Test
    public void musicCategoryFromTheDatabaseOpensMusic() throws Exception {
        StartApp.returningUser();
        MusicGroup group = new MusicGroup();
        group.setAlbumId(7);
        group.setAlbumName("Chill beats");
        group.setListItem(new ArrayList<>());
        // Room refuses the main thread.
        Thread insert = new Thread(() -> VideoSlideShowDatabaseNew.getInstance().musicGroupDao().insertAdapter.insert(group));
        insert.start();
        insert.join();

        Activity home = StartApp.start(12);
        RecyclerView categories = home.findViewById(R.id.rv_category_music);
        assertEquals(1, categories.getAdapter().getItemCount());
        assertTrue(StartApp.visibleTexts(categories).contains("Chill beats"));
        categories.getChildAt(0).findViewById(R.id.tv_more).performClick();
        StartApp.idle(30);
        assertEquals(MusicActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
