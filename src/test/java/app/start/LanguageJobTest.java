/*
 * Drives the language screens through Robolectric: the first-run list, whose Done leads to the
 * intro and then Home; its back press; and the dialog opened from Home's drawer. Each test clicks
 * rows and buttons and lets the main looper run with StartApp.idle. It then reads the next started
 * activity, the value saved under KEY and the locale of the activity's resources. h.a is nulled
 * after each test so a saved choice does not reach the next one.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.appevents.h;
import com.google.android.material.navigation.NavigationView;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.language.LanguageActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.onboarding.IntroActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Language choice: on a first run, and later from Home's drawer. */
@RunWith(RobolectricTestRunner.class)
public class LanguageJobTest {
    /**
     * Preference key the tests read through h.a.getString to see the language code the screens
     * saved; both choice tests expect "es" under it.
     */
    private static final String KEY = "com.valrerex.videomaker.videofromphoto.videoeditorLANGUAGE_SELECTED";

    @After
    public void forgetPreferences() {
        h.a = null;
    }

    /** The second language, then Done: the intro shows in it, a tapped dot shows its page, and its pages end on Home. */
    @Test
    public void firstRunChoosesLanguageThenIntroLeadsHome() throws Exception {
        Activity languages = StartApp.start(12);
        ((RecyclerView) languages.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // Row 1 is the second language of the list; the looper runs so the selection lands before
        // Done is tapped.
        StartApp.idle(5);
        languages.findViewById(R.id.btnDone1).performClick();
        StartApp.idle(10);
        Intent open = Shadows.shadowOf(languages).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("es", h.a.getString(KEY, null));

        Activity intro = Robolectric.buildActivity(IntroActivity.class, open).setup().get();
        // The intro is built from the started intent, and its resources already carry the saved
        // language, so Spanish holds here without a restart.
        assertEquals("es", intro.getResources().getConfiguration().getLocales().get(0).getLanguage());
        ViewPager2 pages = intro.findViewById(R.id.viewPager);
        ((ViewGroup) intro.findViewById(R.id.dotsIndicator)).getChildAt(2).performClick();
        assertEquals(2, pages.getCurrentItem());
        // Back to the first page without animation, so the loop below walks every page from the
        // start after the dot tap moved it to page 2.
        pages.setCurrentItem(0, false);
        Intent home = null;
        // Next is tapped at most four times, stopping at the first activity started; if no tap
        // starts one, home stays null and the assertion below fails with a NullPointerException.
        for (int page = 0; page < 4 && home == null; page++) {
            intro.findViewById(R.id.btNext4).performClick();
            StartApp.idle(10);
            home = Shadows.shadowOf(intro).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    /** Back on the first-run language screen goes on to Home. */
    @Test
    public void backOnLanguageScreenGoesHome() {
        ComponentActivity languages = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Back goes through the dispatcher, where a ComponentActivity's back callbacks are
        // registered.
        languages.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(languages).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The drawer's language dialog saves the third language of its list (Spanish), Home is recreated,
     * and a restart shows Home in it.
     */
    @Test
    public void dialogFromHomeChangesLanguage() throws Exception {
        StartApp.returningUser();
        FragmentActivity home = (FragmentActivity) StartApp.start(12);
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_language, 0);
        StartApp.idle(5);
        // The dialog is found by its fragment tag "language" once the looper has run the commit
        // that shows it.
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("language");
        assertNotNull(dialog);
        View root = dialog.getDialog().getWindow().getDecorView();
        ((RecyclerView) root.findViewById(R.id.rv_change_language)).getChildAt(2).performClick();
        StartApp.idle(5);
        root.findViewById(R.id.tv_ok).performClick();
        StartApp.idle(20);
        assertEquals("es", h.a.getString(KEY, null));
        assertTrue(home.isDestroyed());

        // The default locale is set to US English before the restart, so Spanish on the restarted
        // Home can only come from the saved choice.
        Locale.setDefault(Locale.US);
        Activity restarted = StartApp.start(12);
        assertEquals(MainActivity.class, restarted.getClass());
        assertEquals("es", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
