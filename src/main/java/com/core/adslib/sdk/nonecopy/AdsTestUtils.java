/*
 * Central source of ad settings and ad-related counters for the app. Most getters share one
 * pattern: while the static test flag is set they return fixed test values, otherwise they read
 * values synced into LoggerSync or the `um` record held by `sh`, which is also the key-value store
 * for persisted counters and flags. Ad-click counting runs as a rate window: updateClickAds and
 * updateClickOpenBeta first call checkTimeResetIfNeed, which clears both counters when the window
 * has passed or the server time string has changed, and then count up to the configured cap.
 * isCheckCountClickAvaiable reads that result. The AdRequest builders add content-rating and
 * collapsible-banner extras and, in test mode, register this device as a test device.
 */
package com.core.adslib.sdk.nonecopy;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.core.adslib.sdk.openbeta.AppContext;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.core.adslib.sdk.openbeta.InterSplashManager;
import com.core.support.baselib.LoggerSync;
import com.core.support.baselib.lg;
import com.core.support.baselib.sh;
import com.core.support.baselib.um;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class AdsTestUtils {
    /**
     * In-memory time of the last accepted click, written only by checkTimeResetIfNeed. It is not
     * persisted, so after a process restart it is 0 and the next click always passes the 2500 ms
     * guard.
     */
    private static long timeClick = 0;
    /**
     * Starts true, so every getter that checks it returns test values until setIsAdsTest(false) is
     * called. It also switches the logs helpers on.
     */
    private static boolean isAdsTest = true;
    /**
     * 28 upper-case two-letter codes, including GB, matched against the upper-cased network
     * country in isNetworkCountryInEU.
     */
    private final static List<String> EU_COUNTRY_CODES = Arrays.asList(
            "AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR",
            "GR", "HR", "HU", "IE", "IT", "LT", "LU", "LV", "MT", "NL", "PL",
            "PT", "RO", "SE", "SI", "SK", "GB");

    /**
     * Test mode always forces consent. Otherwise the synced record must exist with a non-null pack
     * id, and only an isservices value of exactly 1 forces it.
     */
    public static boolean isForceShowConsent(Context context) {
        if (isIsAdsTest()) return true;
        um uapps = sh.getInstance(context).getUapps();
        if (uapps != null && uapps.getPackId() != null) {
            return uapps.getIsservices() == 1;
        } else {
            return false;
        }
    }

    /**
     * The isShow methods share one shape: with a synced record that has a pack id they return a
     * LoggerSync value, otherwise a fixed fallback, which is 0 here.
     */
    public static int isShowOnBoarding(Context context) {
        um uapps = sh.getInstance(context).getUapps();
        if (uapps != null && uapps.getPackId() != null) {
            return LoggerSync.getRm_count_show_popup_detail(context);
        } else {
            return 0;
        }
    }

    /**
     * The fallback is 1 when no synced record with a pack id exists, unlike the neighbouring
     * checks that fall back to 0.
     */
    public static int isShowChooseLanguage(Context context) {
        um uapps = sh.getInstance(context).getUapps();
        if (uapps != null && uapps.getPackId() != null) {
            return LoggerSync.getRm_count_show_popup_search(context);
        } else {
            return 1;
        }
    }

    public static int isShowInterLanguage(Context context) {
        um uapps = sh.getInstance(context).getUapps();
        if (uapps != null && uapps.getPackId() != null) {
            return LoggerSync.getRm_count_show_popup_radar(context);
        } else {
            return 0;
        }
    }

    public static int isShowBtnBackinLanguage(Context context) {
        um uapps = sh.getInstance(context).getUapps();
        if (uapps != null && uapps.getPackId() != null) {
            return LoggerSync.getRm_type_data_source(context);
        } else {
            return 0;
        }
    }

    /**
     * Returns isservices plus one, so isservices 1 gives 2. Without a synced record it returns 3.
     * The log line appends a literal "1" to the text rather than adding it.
     */
    public static int checkCountShowLanguageNews(Context context) {
        um uapps = sh.getInstance(context).getUapps();
        if (uapps != null && uapps.getPackId() != null) {
            Log.e("checkCountShowLanguageNews", "checkCountShowLanguageNews: " + uapps.getIsservices() + "1");
            return uapps.getIsservices() + 1;
        } else {
            return 3;
        }
    }

    /**
     * True while the persisted click count is below the cap. A null context returns false, so
     * callers treat the quota as used up. In test mode the cap is 5, so counts 0 to 4 still allow
     * clicks.
     */
    public static boolean isCheckCountClickAvaiable(Context context) {
        if (context == null) return false;
        return getCountClickLocal(context) < getCount_click_ads(context);
    }

    /**
     * A read exception, a missing record or a null value all give the default "T". Both AdRequest
     * builders pass the result on as the content rating.
     */
    public static String getAdmob_fil(Context context) {
        try {
            um uapps = sh.getInstance(context).getUapps();
            if (uapps != null && uapps.getAdmob_fil() != null) {
                return uapps.getAdmob_fil();
            }
        } catch (Exception e) {
        }
        return "T";
    }

    /**
     * Called before every counted click. It also stamps timeClick, which is the point the 2500 ms
     * guard in the update methods measures from.
     */
    public static void checkTimeResetIfNeed(Context context) {
        long currentTime = System.currentTimeMillis();
        timeClick = currentTime;
        // Minutes to milliseconds: in test mode, 10 minutes gives 600000 ms.
        long timeDeltaInMillis = getTime_reset_click_ads(context) * 60 * 1000L;
        // Positive once more than the window has passed since the stored reset time. Example:
        // reset stored at T, window 600000 ms, now T + 700000 gives 100000 > 0, so the counters
        // are cleared. With no stored reset time (0), the delta is positive at once.
        long timeDelta = currentTime - getTimeResetClickLocal(context) - timeDeltaInMillis;

        // A change in the server time string also forces a reset, even inside the window. The
        // stored copy starts as a fixed default, so on a fresh install any other server value
        // resets.
        boolean isTimeServerNew = getTime_server_current(context).contentEquals(getTimeLocalString(context));
        if (timeDelta > 0 || !isTimeServerNew) {
            // Both click counters are cleared together, and the current server string is saved so
            // the same value does not trigger another reset.
            setTimeResetClickLocal(context, System.currentTimeMillis());
            setCountClickLocal(context, 0);
            setCountClickOpenBeta(context, 0);
            setTimeLocalString(context, getTime_server_current(context));
            logs("checkTimeResetIfNeed");
        }
    }

    /**
     * Counts an ad click at most once per 2500 ms, measured from the previous accepted call. A
     * call inside that gap does nothing at all, not even the reset check.
     */
    public static void updateClickAds(Context context) {
        if (System.currentTimeMillis() - timeClick > 2500) {
            if (context == null) {
                return;
            }

            // Must run before the count is read, so a window that just expired starts from zero
            // instead of staying capped.
            checkTimeResetIfNeed(context);
            int currentCount = getCountClickLocal(context);
            logs("onAdClicked", " >> " + currentCount);
            // At or over the cap the count is not raised. Instead the reset time moves to now, so
            // the window restarts from each blocked click and the cap holds until clicks stop for
            // a full window. Example with cap 5: counts 0 to 4 become 1 to 5, and a sixth click
            // only restarts the window.
            if (currentCount >= getCount_click_ads(context)) {
                setTimeResetClickLocal(context, System.currentTimeMillis());
                setTimeLocalString(context, getTime_server_current(context));
            } else {
                currentCount++;
                setCountClickLocal(context, currentCount);
            }
        }
    }

    /**
     * Same flow as updateClickAds, but for the open-beta counter and its own cap. It shares the
     * reset time and the timeClick guard with the ad counter, so a click of one kind also blocks
     * counting of the other for 2500 ms.
     */
    public static void updateClickOpenBeta(Context context) {
        if (System.currentTimeMillis() - timeClick > 2500) {
            if (context == null) {
                return;
            }
            checkTimeResetIfNeed(context);
            int currentCount = getCountClickOpenBeta(context);
            logs("onAdOpenClicked", " >> " + currentCount);
            if (currentCount >= getCount_click_openbeta(context)) {
                setTimeResetClickLocal(context, System.currentTimeMillis());
                setTimeLocalString(context, getTime_server_current(context));
            } else {
                currentCount++;
                setCountClickOpenBeta(context, currentCount);
            }
        }
    }

    /**
     * The persisted counters below live in sh under fixed keys and read 0 when absent.
     */
    private static int getCountClickLocal(Context context) {
        return sh.getInstance(context).getIntData("count_click_local", 0);
    }

    private static int getCountClickOpenBeta(Context context) {
        return sh.getInstance(context).getIntData("count_click_openbeta", 0);
    }

    private static void setCountClickLocal(Context context, int position) {
        sh.getInstance(context).storeInt("count_click_local", position);
    }

    private static void setCountClickOpenBeta(Context context, int position) {
        sh.getInstance(context).storeInt("count_click_openbeta", position);
    }

    public static int getCountShowOpenBeta(Context context) {
        return sh.getInstance(context).getIntData("count_show_openbeta", 0);
    }

    /**
     * The open-beta show counter is persisted separately and is not cleared by the click resets in
     * checkTimeResetIfNeed.
     */
    public static void setCountShowOpenBeta(Context context, int count) {
        sh.getInstance(context).storeInt("count_show_openbeta", count);
    }

    private static long getTimeResetClickLocal(Context context) {
        return sh.getInstance(context).getLongData("time_reset_click_local", 0);
    }

    private static void setTimeResetClickLocal(Context context, long time) {
        sh.getInstance(context).storeLong("time_reset_click_local", time);
    }

    private static void setTimeLocalString(Context context, String time) {
        sh.getInstance(context).storeString("time_server_local", time);
    }

    /**
     * Default returned when no server string was ever saved; checkTimeResetIfNeed compares against
     * it.
     */
    private static String getTimeLocalString(Context context) {
        return sh.getInstance(context).getStringData("time_server_local", "20200101");
    }


    /**
     * The key getters below return arrays of ad unit ids: a single fixed test id in test mode,
     * otherwise the LoggerSync list for the named slot.
     */
    public static String[] getKeyInter1(Context context) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        }
        return LoggerSync.getAdmob_popup_inapp8(context);
    }

    public static String[] getKeyInter3(Context context) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        }
        return LoggerSync.getAdmob_popup_detail11(context);
    }

    public static String[] getKeyInter2(Context context) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        }
        return LoggerSync.getAdmob_popup_exit9(context);
    }

    /**
     * In test mode this returns two ids, the only key getter that returns more than one in that
     * mode.
     */
    public static String[] getAdmobAppOpenBeta(Context context) {
        return isIsAdsTest() ? new String[]{"ca-app-pub-3940256099942544/925739592121", "ca-app-pub-3940256099942544/9257395921"} : LoggerSync.getAdmobAppOpenBeta(context);
    }

    /**
     * Only positive values from the record are passed on. Zero, negatives, a missing record or an
     * exception all yield 0, as does test mode.
     */
    public static int getIsmyads(Context c) {
        if (isIsAdsTest()) {
            return 0;
        }
        try {
            um uapps = sh.getInstance(c).getUapps();
            if (uapps != null && uapps.getIsmyads() > 0) {
                return uapps.getIsmyads();
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * Reads the synced record. A missing record gives false.
     */
    public static boolean isUsingApplovinNetwork(Context ctx) {
        um uapps = sh.getInstance(ctx).getUapps();
        return uapps != null && uapps.getShortcut() > 0;
    }


    /**
     * Test mode always answers true. Otherwise a debug value above 0 on the synced record turns it
     * on, and read failures give false.
     */
    public static boolean isOnApplovinOpenSplash(Context c) {
        if (isIsAdsTest()) {
            return true;
        }
        try {
            um uapps = sh.getInstance(c).getUapps();
            return uapps != null && uapps.getDebug() > 0;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * The three rate messages wrap two localized strings in the "<n/>" and "<n>" markers. They
     * differ only in which resources they use and in the trailing punctuation.
     */
    public static String getMsgRateAppNotGood(Context context) {
        return "<n/>" + context.getString(R.string.rate_msg_not_good) + ". <n>" +
                "<n/>" + context.getString(R.string.rate_msg_alert3);
    }

    public static String getMsgRateAppNormal(Context context) {
        return "<n/>" + context.getString(R.string.rate_msg_normal) + ". <n>" +
                "<n/>" + context.getString(R.string.rate_msg_alert2) + "<n>";
    }

    public static String getMsgRateAppGood(Context context) {
        return "<n/>" + context.getString(R.string.rate_msg_good) + ". <n>" +
                "<n/>" + context.getString(R.string.rate_msg_alert1) + ".<n>";
    }

    /**
     * Show type 1 or 3 enables the splash interstitial and 2 or 3 the app-open ad, so 3 enables
     * both. Test mode always gives 3. The type is read again for each comparison.
     */
    public static boolean getAllCaseShowInterSplash() {
        Log.e("showInterSplashWhenFinishProcess", "getAllCaseShowInterSplash:" + getShowFullOpenType(AppContext.get().getContext()));
        return AdsTestUtils.getShowFullOpenType(AppContext.get().getContext()) == 1 || AdsTestUtils.getShowFullOpenType(AppContext.get().getContext()) == 3;
    }

    public static boolean getAllCaseShowOpenBeta() {
        return AdsTestUtils.getShowFullOpenType(AppContext.get().getContext()) == 2 || AdsTestUtils.getShowFullOpenType(AppContext.get().getContext()) == 3;
    }

    /**
     * True only for type 2, where the splash interstitial is off and only the app-open ad runs.
     */
    public static boolean getCaseShowOnlyOpenBeta() {
        return AdsTestUtils.getShowFullOpenType(AppContext.get().getContext()) == 2;
    }


    public static boolean isIsAdsTest() {
        return isAdsTest;
    }

    public static void setIsAdsTest(boolean isAdsTest) {
        AdsTestUtils.isAdsTest = isAdsTest;

    }

    /**
     * Feeds the reset check in checkTimeResetIfNeed. In test mode the fixed value never changes,
     * so only the time window resets the counters.
     */
    public static String getTime_server_current(Context context) {
        return isIsAdsTest() ? "20210225" : LoggerSync.getTime_server_current(context);
    }

    /**
     * Reads as forced (1) until setFoceShowOpenBetaByApp stores false.
     */
    public static boolean isFoceShowOpenBetaByApp(Context context) {
        return sh.getInstance(context).getIntData("FoceShowOpenBetaByApp", 1) == 1;
    }

    public static void setFoceShowOpenBetaByApp(Context context, boolean isForce) {
        sh.getInstance(context).storeInt("FoceShowOpenBetaByApp", isForce ? 1 : 0);
    }

    /**
     * Stores the install time in seconds only when nothing positive is saved yet, so later calls
     * keep the first value.
     */
    public static void initNewUserInstallApp(Context context) {
        long dateLong = sh.getInstance(context).getLongData("NewUserInstallApp", 0l);
        if (dateLong <= 0) {
            setNewUserInstallApp(context, System.currentTimeMillis() / 1000);
        }
    }

    public static void setNewUserInstallApp(Context context, long add) {
        sh.getInstance(context).storeLong("NewUserInstallApp", add);
    }

    /**
     * Returns whole minutes since the stored install time; for example, an install 650 s ago gives
     * 10. If initNewUserInstallApp never ran, the stored 0 makes this the minutes since the epoch.
     */
    public static long getNewUserInstallApp(Context context) {
        long dateInstall = sh.getInstance(context).getLongData("NewUserInstallApp", 0l);
        long checktime = (System.currentTimeMillis() / 1000 - dateInstall) / 60;
        logs("CheckTime: " + checktime + " timeInstall: " + dateInstall);
        return checktime;
    }

    /**
     * Returns 0 whenever a positive popup time is configured. Otherwise it compares minutes since
     * install with the after-install threshold (default 1): installed 5 minutes ago with threshold
     * 1 gives 2, installed 1 minute ago gives 1.
     */
    public static int getCheckCaseShowPopupCDO(Context context) {
        long dateClick = sh.getInstance(context).getLongData("NewUserInstallApp", 0l);
        long checktime = getNewUserInstallApp(context);
        long timeIcon = getTimeAfterInstall(context);
        logs("dateInstall: " + dateClick + " installApp: " + checktime + " timeInstall: " + timeIcon);
        if (getTimePopShow(context) == 0) {
            return checktime > timeIcon ? 2 : 1;
        } else {
            return 0;
        }
    }

    /**
     * Consent is stored as 1 or 0, and checkUserConsent treats a missing value as not given.
     */
    public static void setUserConsent(Context context, boolean userConsent) {
        sh.getInstance(context).storeInt("CheckUserConsent", userConsent ? 1 : 0);
    }

    public static boolean checkUserConsent(Context context) {
        return sh.getInstance(context).getIntData("CheckUserConsent", 0) == 1;
    }

    public static void setRateAppDisable(Context context, boolean userConsent) {
        sh.getInstance(context).storeInt("RateAppDisable", userConsent ? 1 : 0);
    }

    public static boolean isRateAppDisable(Context context) {
        return sh.getInstance(context).getIntData("RateAppDisable", 0) == 1;
    }

    /**
     * Source of the 1, 2 or 3 show type that the getAllCase methods compare.
     */
    public static int getShowFullOpenType(Context context) {
        return isIsAdsTest() ? 3 : LoggerSync.getShowFullOpenType(context);
    }

    public static int getTimedelay_appopen_resume(Context c) {
        if (isIsAdsTest()) {
            return 2;
        }
        return LoggerSync.getTimedelay_appopen_resume(c);
    }

    public static int getCheck_appopen_resume(Context c) {
        if (isIsAdsTest()) {
            return 1;
        }
        return LoggerSync.getCheck_appopen_resume(c);
    }

    public static int getCount_preview_camera(Context c) {
        if (isIsAdsTest()) {
            return 1;
        }
        return LoggerSync.getCount_preview_camera(c);
    }

    public static int getCount_discard(Context c) {
        if (isIsAdsTest()) {
            return 1;
        }
        return LoggerSync.getCount_discard(c);
    }

    public static int getCount_preview_back(Context c) {
        if (isIsAdsTest()) {
            return 2;
        }
        return LoggerSync.getCount_preview_back(c);
    }

    public static int getCount_editor(Context c) {
        if (isIsAdsTest()) {
            return 2;
        }
        return LoggerSync.getCount_editor(c);
    }

    public static int getSplash_delay(Context c) {
        if (isIsAdsTest()) {
            return 9;
        }
        return LoggerSync.getSplash_delay(c);
    }

    /**
     * All three logging helpers write only in test mode and are silent otherwise.
     */
    public static void logs(String s) {
        if (isIsAdsTest()) {
            Log.e("AdsUtils", s);
        }
    }

    public static void logs(String tag, String s) {
        if (isIsAdsTest()) {
            Log.e(tag, s);
        }
    }

    public static void logsi(String tag, String s) {
        if (isIsAdsTest()) {
            Log.i(tag, s);
        }
    }

    public static String[] getBannerHomeAds(Context c) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/6300978111"};
        }
        return LoggerSync.getAdmob_banner_home0(c);
    }

    public static String[] getBannerDetailTheme(Context c) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/6300978111"};
        }
        return LoggerSync.getAdmob_banner_exit2(c);
    }

    public static String[] getBannerSplash(Context c) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/6300978111"};
        }
        return LoggerSync.getadmob_banner_other1(c);
    }

    public static String[] getNativeOnboardingAds1(Context c) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/1044960115"};
        }
        return LoggerSync.getAdmob_native_setting5(c);
    }

    public static String[] getNativeOnboardingAds2(Context c) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/2247696110"};
        }
        return LoggerSync.getAdmob_native_other6(c);
    }

    public static String[] getNativeLanguageAds1(Context c) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/1044960115"};
        }
        return LoggerSync.getAdmob_native_tophome3(c);
    }

    public static String[] getNativeLanguageAds2(Context c) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/1044960115"};
        }
        return LoggerSync.getAdmob_native_bottomhome4(c);
    }

    public static String[] getNativeInstall(Context c) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/1044960115"};
        }
        return LoggerSync.getAdmob_native_tophome3(c);
    }

    public static String[] getNativeInApp1(Context c) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/1044960115"};
        }
        return LoggerSync.getAdmob_new12(c);
    }

    public static String[] getNativeInApp2(Context c) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/1044960115"};
        }
        return LoggerSync.getAdmob_page13(c);
    }

    public static String[] getNativeBottomHomeAds(Context c) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/2247696110"};
        }
        return LoggerSync.getAdmob_native_bottomhome4(c);
    }

    public static String[] getNativeExitAds(Context c) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/2247696110"};
        }
        return LoggerSync.getAdmob_native_setting5(c);
    }

    public static String[] getNativeOtherAds(Context c) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/2247696110"};
        }
        return LoggerSync.getAdmob_native_other6(c);
    }

    public static String[] getNativeRecyclerViewItem(Context c) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/2247696110"};
        }
        return LoggerSync.getAdmob_native_setting5(c);
    }

    public static String[] getPopOpenAds(Context c) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        }
        return LoggerSync.getAdmob_popup_openapp7(c);
    }

    public static String[] getPopInAppAds(Context c) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        }
        return LoggerSync.getAdmob_popup_inapp8(c);
    }

    public static String[] getPopInAppDetailAds(Context c) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        }
        return LoggerSync.getAdmob_popup_detail11(c);
    }

    public static String[] getPopInAppExitAds(Context c) {
        if (isIsAdsTest()) {
            return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        }
        return LoggerSync.getAdmob_popup_exit9(c);
    }

    /**
     * Outside test mode this takes the first id of the synced reward list.
     */
    public static String getRewardAdsId(Context c) {
        if (isIsAdsTest()) {
            return "ca-app-pub-3940256099942544/5224354917";
        }
        return LoggerSync.getAdmob_reward10(c)[0];
    }

    /**
     * Outside test mode this takes the first entry of getOther_reward10.
     */
    public static String getRewardInterstitialAdsId(Context c) {
        if (isIsAdsTest()) {
            return "ca-app-pub-3940256099942544/5354046379";
        }
        return getOther_reward10(c)[0];
    }

    /**
     * Uses the synced array only when the record exists and the array is non-null and non-empty;
     * otherwise it falls back to the lg default list. The record is fetched again for each check.
     */
    public static String[] getOther_reward10(Context c) {
        return sh.getInstance(c).getUapps() != null && sh.getInstance(c).getUapps().getOther_reward10() != null && sh.getInstance(c).getUapps().getOther_reward10().length > 0 ? sh.getInstance(c).getUapps().getOther_reward10() : lg.other_reward10;
    }

    /**
     * In test mode this first registers the device's hashed id as a test device with MobileAds.
     * That configuration is global, so it applies to every later request, not just this one.
     */
    public static AdRequest getDefaultAdRequest(Context ctx) {

        if (isAdsTest) {
            List<String> testDeviceIds = getTestDevice(ctx);
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
        }
        Bundle extras = new Bundle();

        String contentRating = getAdmob_fil(ctx);
        extras.putString("max_ad_content_rating", contentRating);
        // A rating containing "MA" is sent with a fresh empty extras bundle, so the request
        // carries no max_ad_content_rating. Any other rating, "T" by default, is sent as the cap.
        if (contentRating.contains("MA")) {
            extras = new Bundle();
            return new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            return new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }

    }

    /**
     * Builds a collapsible banner request anchored at the top when top is true, else at the
     * bottom.
     */
    public static AdRequest getCollapseBannerAdRequest(Context ctx, boolean top) {

        if (isAdsTest) {
            List<String> testDeviceIds = getTestDevice(ctx);
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
        }
        Bundle extras = new Bundle();
        String contentRating = getAdmob_fil(ctx);
        if (top) {
            extras.putString("collapsible", "top");
        } else {
            extras.putString("collapsible", "bottom");
        }
        // A new random id on every call, so each request counts as its own collapsible request.
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());

        // As in getDefaultAdRequest, a rating containing "MA" is left out and other ratings are
        // added as max_ad_content_rating.
        if (contentRating.contains("MA")) {
            return new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            extras.putString("max_ad_content_rating", contentRating);
            return new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }

    }

    /**
     * The test device id is the upper-case MD5 hex of the ANDROID_ID setting, wrapped in a
     * one-element list.
     */
    public static List<String> getTestDevice(Context ctx) {
        return Collections.singletonList(md5(
                android.provider.Settings.Secure.getString(ctx.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID))
                .toUpperCase());
    }

    public static long getTimedelay_firebase(Context context) {
        return isIsAdsTest() ? 3000 : LoggerSync.getTimedelay_firebase(context);
    }

    public static long getTimedelay_myserver(Context context) {
        return isIsAdsTest() ? 2000 : LoggerSync.getTimedelay_myserver(context);
    }

    public static long getTimedelay_openbeta(Context context) {
        return isIsAdsTest() ? 2000 : LoggerSync.getTimedelay_openbeta(context);
    }

    public static long getAdsshow_delay(Context context) {
        return isIsAdsTest() ? 1000 : LoggerSync.getAdsshow_delay(context);
    }

    public static long getAdssplash_delay(Context context) {
        return isIsAdsTest() ? 700 : LoggerSync.getAdssplash_delay(context);
    }

    public static int getAdstime_delay(Context context) {
        return isIsAdsTest() ? 2 : LoggerSync.getAdstime_delay(context);
    }

    public static long getTime_reload_api(Context context) {
        return isIsAdsTest() ? 10 : LoggerSync.getTime_reload_api(context);
    }

    /**
     * Minutes, converted to milliseconds in checkTimeResetIfNeed.
     */
    public static long getTime_reset_click_ads(Context context) {
        return isIsAdsTest() ? 10 : LoggerSync.getTime_reset_click_ads(context);
    }

    /**
     * Cap for updateClickAds and isCheckCountClickAvaiable; 5 in test mode.
     */
    public static int getCount_click_ads(Context context) {
        return isIsAdsTest() ? 5 : LoggerSync.getCount_click_ads(context);
    }

    /**
     * Cap for the open-beta counter. Outside test mode it reads the same LoggerSync value as
     * getCount_click_ads.
     */
    public static int getCount_click_openbeta(Context context) {
        return isIsAdsTest() ? 5 : LoggerSync.getCount_click_ads(context);
    }

    /**
     * Only positive synced values count. Anything else, including read failures, gives 0, the
     * value getCheckCaseShowPopupCDO treats as the case to evaluate.
     */
    public static int getTimePopShow(Context c) {
        try {
            um uapps = sh.getInstance(c).getUapps();
            if (uapps != null && uapps.getTimepopshow() > 0) {
                return uapps.getTimepopshow();
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * Minutes threshold after install. Non-positive, missing or unreadable values give 1.
     */
    public static int getTimeAfterInstall(Context c) {
        try {
            um uapps = sh.getInstance(c).getUapps();
            if (uapps != null && uapps.getTimeafterintall() > 0) {
                return uapps.getTimeafterintall();
            }
        } catch (Exception ignored) {
        }
        return 1;
    }

    public static int getTimedelay_app_open_ads(Context c) {
        return isIsAdsTest() ? 240 : LoggerSync.getTimedelay_app_open_ads(c);
    }

    public static boolean getIs_show_ui_update(Context c) {
        return isIsAdsTest() ? false : LoggerSync.getIs_show_ui_update(c);
    }

    public static boolean getIs_show_exit_ads(Context c) {
        return isIsAdsTest() ? true : LoggerSync.getIs_show_exit_ads(c);
    }

    public static boolean getIs_show_exit_dlg(Context c) {
        return isIsAdsTest() ? true : LoggerSync.getIs_show_exit_dlg(c);
    }

    /**
     * Test mode returns 14 ones, so every slot is enabled. The getOther methods index this array
     * by the number in their names.
     */
    public static int[] getFlagAds(Context c) {
        return isIsAdsTest() ? new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1} : LoggerSync.getFlag_ads_10(c);
    }

    public static int getIsNormalPopinapp(Context c) {
        return isIsAdsTest() ? 0 : LoggerSync.getIsNormalPopinapp(c);
    }

    public static int getIs_showfirst_openbeta(Context c) {
        return isIsAdsTest() ? 0 : LoggerSync.getIs_showfirst_openbeta(c);
    }

    /**
     * Each getOther method returns an array holding one empty id when its flag slot is 0, and a
     * fixed placeholder id otherwise.
     */
    public static String[] getOther_banner_home0(Context c) {

        if (AdsTestUtils.getFlagAds(c)[0] == 0) {
            return new String[]{""};
        }

        return new String[]{"OTHER_AD_UNIT_ID"};

    }

    public static String[] getOther_banner_other1(Context c) {
        if (AdsTestUtils.getFlagAds(c)[1] == 0) {
            return new String[]{""};
        }
        return new String[]{"OTHER_AD_UNIT_ID"};
    }

    public static String[] getOther_banner_exit2(Context c) {
        if (AdsTestUtils.getFlagAds(c)[2] == 0) {
            return new String[]{""};
        }
        return new String[]{"OTHER_AD_UNIT_ID"};
    }

    public static String[] getOther_native_tophome3(Context c) {
        if (AdsTestUtils.getFlagAds(c)[3] == 0) {
            return new String[]{""};
        }
        return new String[]{"OTHER_AD_UNIT_ID_TOPHOME"};
    }

    public static String[] getOther_native_bottomhome4(Context c) {
        if (AdsTestUtils.getFlagAds(c)[4] == 0) {
            return new String[]{""};
        }
        return new String[]{"OTHER_AD_UNIT_ID"};
    }

    public static String[] getOther_native_other6(Context c) {
        if (AdsTestUtils.getFlagAds(c)[6] == 0) {
            return new String[]{""};
        }
        return new String[]{"OTHER_AD_UNIT_ID"};
    }

    public static String[] getOther_popup_openapp7(Context c) {
        if (AdsTestUtils.getFlagAds(c)[7] == 0) {
            return new String[]{""};
        }
        return new String[]{"OTHER_AD_UNIT_ID"};
    }

    public static String[] getOther_popup_inapp8(Context c) {
        if (AdsTestUtils.getFlagAds(c)[8] == 0) {
            return new String[]{""};
        }
        return new String[]{"OTHER_AD_UNIT_ID"};
    }

    public static String[] getOther_popup_exit9(Context c) {
        if (AdsTestUtils.getFlagAds(c)[9] == 0) {
            return new String[]{""};
        }
        return new String[]{"OTHER_AD_UNIT_ID"};
    }


    public static String[] getOther_popup_detail11(Context c) {
        if (AdsTestUtils.getFlagAds(c)[11] == 0) {
            return new String[]{""};
        }
        return new String[]{"OTHER_AD_UNIT_ID"};
    }

    public static boolean getIsforceupdate(Context c) {
        return isIsAdsTest() ? false : LoggerSync.getIsforceupdate(c);
    }

    /**
     * Purchase state is kept by LoggerSync rather than in this class's own keys.
     */
    public static boolean isInAppPurchase(Context c) {
        return LoggerSync.getInAppPurchase(c);
    }

    public static void setInAppPurchase(Context c, boolean load) {
        LoggerSync.setInAppPurchase(c, load);
    }

    /**
     * Returns lower-case hex with two characters per byte, so the 16-byte digest gives 32
     * characters. If the algorithm is unavailable, this is logged and an empty string is returned.
     */
    public static String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance(MD5);
            // getBytes uses the platform default charset.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0 to 255; for example, byte -1
                // becomes ff and byte 10 becomes a.
                StringBuilder h = new StringBuilder(Integer.toHexString(0xFF & aMessageDigest));
                // Pads one-digit values, so a becomes 0a and every byte adds exactly two
                // characters.
                while (h.length() < 2)
                    h.insert(0, "0");
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            logs("NoSuchAlgorithmException", e.getMessage());
        }
        return "";
    }

    /**
     * True when called on the main Looper's thread.
     */
    public static boolean runningOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * True while an app-open ad is showing or the splash interstitial has been shown, as their
     * managers report.
     */
    public static boolean checkIsShowAppOpenorInterSplash() {
        return AppOpenManager.isIsShowingAds() || InterSplashManager.getInstance().getInterSplashShowed();
    }

    /**
     * getPackageGids throws NameNotFoundException for a package that is not installed, and that is
     * mapped to false.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageGids(packagename);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Checks four package names and returns true if any of them is installed. Each one found is
     * logged in test mode, and any other exception gives false.
     */
    public static boolean isFacebookAppInstalled(PackageManager packageManager) {
        try {
            boolean isFacebookApp = false;
            if (isPackageInstalled("com.facebook.katana", packageManager)) {
                isFacebookApp = true;
                logs("isFacebookApp", "com.facebook.katana");
            }

            if (isPackageInstalled("com.facebook.mlite", packageManager)) {
                isFacebookApp = true;
                logs("isFacebookApp", "com.facebook.mlite");
            }

            if (isPackageInstalled("com.facebook.orca", packageManager)) {
                isFacebookApp = true;
                logs("isFacebookApp", "com.facebook.orca");
            }

            if (isPackageInstalled("com.facebook.lite", packageManager)) {
                isFacebookApp = true;
                logs("isFacebookApp", "com.facebook.lite");
            }

            return isFacebookApp;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The network country code is upper-cased before matching the list, and an empty code matches
     * nothing.
     */
    public static boolean isNetworkCountryInEU(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = telephonyManager.getNetworkCountryIso();
        return EU_COUNTRY_CODES.contains(countryCode.toUpperCase());
    }
}
