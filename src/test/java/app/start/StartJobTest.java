package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.core.adslib.sdk.openbeta.BaseOpenApplication;
import com.facebook.appevents.h;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.language.LanguageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start job: a fresh install goes from the launcher (SplashActivity) to the language list. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    /** The preferences holder is static and would carry one test's launches into the next. */
    @After
    public void forgetPreferences() {
        h.a = null;
    }

    @Test
    public void freshInstallReachesLanguageList() throws Exception {
        Activity activity = StartApp.start(12);
        assertEquals(LanguageActivity.class, activity.getClass());
        RecyclerView languages = activity.findViewById(R.id.recyclerView);
        assertTrue(languages.getAdapter().getItemCount() > 0);
    }

    /** After the first run, once the language screen has been shown often enough, the splash leads home. */
    @Test
    public void returningUserGoesHome() {
        h.a.edit().putBoolean("KEY_IS_FIRST_APP", false).putInt("KEY_CHECK_COUNT_SHOW_LANGUAGE_NEWS", 3).commit();
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(MainActivity.class, BaseOpenApplication.getAppOpenManager().getMainActivitySkip());
    }
}
