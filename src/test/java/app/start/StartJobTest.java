package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.h;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.language.LanguageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        // Outside the EU no consent is asked before the ads start.
        assertFalse(AdsJobTest.events().stream().anyMatch(event -> event.startsWith("Consent")));
        assertTrue(AdsJobTest.events().contains("APPOPEN_AdFailedToLoad_H"));
    }
}
