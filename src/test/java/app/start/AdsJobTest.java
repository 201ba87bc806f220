package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.core.support.baselib.LoggerSync;
import com.facebook.appevents.h;
import com.google.android.gms.ads.AdActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.language.LanguageActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template.TemplateActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The ads kit on the ad stand-in: consent in the EU, the premium flag, the app-open ad on resume. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobTest {
    @After
    public void forgetPreferences() throws Exception {
        h.a = null;
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        freshProcessLifecycle();
    }

    /**
     * lifecycle-process's ProcessLifecycleOwner is one per process, and the tests share one: earlier
     * tests' applications left their AppOpenManagers observing it. A fresh registry gives this test's
     * application the process alone, and the next tests a process that is not in the foreground.
     */
    private static void freshProcessLifecycle() throws Exception {
        Field registry = ProcessLifecycleOwner.class.getDeclaredField("mRegistry");
        registry.setAccessible(true);
        registry.set(ProcessLifecycleOwner.get(), new LifecycleRegistry(ProcessLifecycleOwner.get()));
    }

    /** The analytics events logged so far, in order. */
    static List<String> events() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            out.add(item.msg.split(" ")[1]);
        }
        return out;
    }

    /** With an EU network country, the splash asks for consent; its failure is handled, then ads start. */
    @Test
    public void euStartAsksForConsentThenStartsAds() throws Exception {
        // The consent server is not reached from a test: HTTPS goes to a closed port of this machine.
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", "9");
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("de");
        assertEquals(LanguageActivity.class, StartApp.start(12).getClass());
        List<String> events = events();
        int consent = events.indexOf("ConsentUpdate_Fail_1");
        assertTrue(consent >= 0);
        assertTrue(events.lastIndexOf("APPOPEN_AdFailedToLoad_H") > consent);
    }

    /** Premium is cleared on every start; set by a test, a screen shows no banner, while a free run loads one. */
    @Test
    public void premiumIsClearedOnStartAndHidesAds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggerSync.setInAppPurchase(app, true);
        app.onCreate();
        assertFalse(AdsTestUtils.isInAppPurchase(app));
        Robolectric.buildActivity(TemplateActivity.class).setup();
        StartApp.idle(5);
        // The banner was requested: the stand-in's "no fill" reached the manager.
        assertEquals(1, ShadowLog.getLogsForTag("BannerAdsManager ").size());

        LoggerSync.setInAppPurchase(app, true);
        View paid = Robolectric.buildActivity(TemplateActivity.class).setup().get().findViewById(R.id.bannerContainer);
        assertEquals(View.GONE, paid.getVisibility());
    }

    /** Home coming back from the background asks for an app-open ad; the ad's own screen is left out. */
    @Test
    public void appOpenAdOnResumeButNotOnExcludedScreens() throws Exception {
        h.a.edit().putBoolean("KEY_IS_FIRST_APP", false).putInt("KEY_CHECK_COUNT_SHOW_LANGUAGE_NEWS", 3).commit();
        freshProcessLifecycle();
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
        // A phone creates the manifest's providers at start (lifecycle-process's among them); Robolectric on first use.
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".lifecycle-process").close();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.pause().stop();
        StartApp.idle(10);
        ShadowLog.clear();
        home.restart().resume();
        StartApp.idle(10);
        assertTrue(events().contains("APPOPEN_AdFailedToLoad_H"));

        home.pause().stop();
        StartApp.idle(10);
        ShadowLog.clear();
        Robolectric.buildActivity(AdActivity.class).setup();
        StartApp.idle(10);
        assertFalse(events().contains("APPOPEN_AdFailedToLoad_H"));
    }
}
