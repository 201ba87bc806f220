/*
 * Opens Home as a returning user, follows the upgrade button to IAPActivity, chooses the first
 * plan and presses purchase, then checks that the same screen is still in front, is not finishing,
 * and that AdsTestUtils reports no in-app purchase.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.facebook.appevents.h;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.iap_activity.IAPActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The subscription screen from Home's upgrade button, on the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobTest {
    @After
    public void reset() {
        // Clears h.a and puts MainActivity's static pending action back to 1, because companion
        // state outlives each test's activities.
        h.a = null;
        MainActivity.Companion.setPendingAction(1);
    }

    /** A plan and Buy: the stand-in sells nothing, so the app stays unpaid and the screen stays open. */
    @Test
    public void buyingAPlanLeavesTheAppUnpaid() throws Exception {
        StartApp.returningUser();
        Activity home = StartApp.start(12);
        home.findViewById(R.id.btnIap).performClick();
        Activity screen = StartApp.settle(5);
        assertEquals(IAPActivity.class, screen.getClass());
        screen.findViewById(R.id.cardFirstPlan).performClick();
        screen.findViewById(R.id.btnPurchase).performClick();
        // Idles so the purchase flow can answer before the checks; settle must still find
        // IAPActivity in front afterwards.
        StartApp.idle(5);
        assertEquals(IAPActivity.class, StartApp.settle(3).getClass());
        assertFalse(screen.isFinishing());
        assertFalse(AdsTestUtils.isInAppPurchase(screen));
    }
}
