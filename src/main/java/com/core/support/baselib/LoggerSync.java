/*
 * Answers the ads kit's config queries with fixed values and keeps one stored setting, the
 * purchase flag. Every getter except the purchase flag's ignores its Context and returns a
 * constant. Each unit-id getter builds a new one-element array per call, so a caller that edits
 * the array changes nothing else. e only records the application context.
 */
package com.core.support.baselib;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The ads kit's server config and the premium (in-app purchase) flag. The config server is not
 * part of this app: loadConfig reports an error, and every getter returns the value the ads kit
 * uses when no config has been synced (Google's sample ad units, the default delays and flags).
 */
public class LoggerSync {
    /**
     * The purchase flag's key: setInAppPurchase writes it and getInAppPurchase reads it back.
     */
    private static final String KEY_IN_APP_PURCHASE = "in_app_purchase";
    /**
     * Five unit ids; each banner, native, interstitial, app-open and rewarded getter returns one
     * of them.
     */
    private static final String BANNER = "ca-app-pub-3940256099942544/6300978111";
    private static final String NATIVE = "ca-app-pub-3940256099942544/2247696110";
    private static final String INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
    private static final String APP_OPEN = "ca-app-pub-3940256099942544/9257395921";
    private static final String REWARDED = "ca-app-pub-3940256099942544/5224354917";

    private static Context appContext;

    public static void e(Application application) {
        // Stores the application context, not the Application object itself.
        appContext = application.getApplicationContext();
    }

    /** No config server is reached: the listener hears an error, on the main thread. */
    public static void loadConfig(Context context, LoadConfigListener listener) {
        // Posted rather than called directly: onErrorMessage runs on a later turn of the main
        // loop, after loadConfig has returned, even when loadConfig is called from the main
        // thread.
        new Handler(Looper.getMainLooper()).post(listener::onErrorMessage);
    }

    public static boolean getInAppPurchase(Context context) {
        // The only getter that uses its Context.
        return sh.getInstance(context).getBooleanData(KEY_IN_APP_PURCHASE, false);
    }

    public static void setInAppPurchase(Context context, boolean purchased) {
        sh.getInstance(context).storeBoolean(KEY_IN_APP_PURCHASE, purchased);
    }

    public static String[] getAdmob_banner_home0(Context context) {
        // A new array on each call; the same id serves the home, other and exit banners.
        return new String[]{BANNER};
    }

    public static String[] getadmob_banner_other1(Context context) {
        return new String[]{BANNER};
    }

    public static String[] getAdmob_banner_exit2(Context context) {
        return new String[]{BANNER};
    }

    public static String[] getAdmob_native_tophome3(Context context) {
        // All four native slots, and the two native getters further down, share the one native id.
        return new String[]{NATIVE};
    }

    public static String[] getAdmob_native_bottomhome4(Context context) {
        return new String[]{NATIVE};
    }

    public static String[] getAdmob_native_setting5(Context context) {
        return new String[]{NATIVE};
    }

    public static String[] getAdmob_native_other6(Context context) {
        return new String[]{NATIVE};
    }

    public static String[] getAdmob_popup_openapp7(Context context) {
        // The open-app, in-app, exit and detail popups share the one interstitial id.
        return new String[]{INTERSTITIAL};
    }

    public static String[] getAdmob_popup_inapp8(Context context) {
        return new String[]{INTERSTITIAL};
    }

    public static String[] getAdmob_popup_exit9(Context context) {
        return new String[]{INTERSTITIAL};
    }

    public static String[] getAdmob_reward10(Context context) {
        return new String[]{REWARDED};
    }

    public static String[] getAdmob_popup_detail11(Context context) {
        return new String[]{INTERSTITIAL};
    }

    public static String[] getAdmob_new12(Context context) {
        return new String[]{NATIVE};
    }

    public static String[] getAdmob_page13(Context context) {
        return new String[]{NATIVE};
    }

    public static String[] getAdmobAppOpenBeta(Context context) {
        return new String[]{APP_OPEN};
    }

    public static int[] getFlag_ads_10(Context context) {
        // Fourteen entries, each 1, in a new array per call.
        return new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    }

    /**
     * These values are fixed; nothing in this class stores a synced config that could change them.
     */
    public static int getShowFullOpenType(Context context) {
        return 3;
    }

    public static int getCheck_appopen_resume(Context context) {
        return 1;
    }

    public static int getTimedelay_appopen_resume(Context context) {
        return 2;
    }

    public static int getTimedelay_app_open_ads(Context context) {
        return 240;
    }

    public static long getTimedelay_firebase(Context context) {
        return 3000;
    }

    public static long getTimedelay_myserver(Context context) {
        return 2000;
    }

    public static long getTimedelay_openbeta(Context context) {
        return 2000;
    }

    public static long getAdsshow_delay(Context context) {
        return 1000;
    }

    public static long getAdssplash_delay(Context context) {
        return 700;
    }

    public static int getAdstime_delay(Context context) {
        return 2;
    }

    public static long getTime_reload_api(Context context) {
        return 10;
    }

    public static long getTime_reset_click_ads(Context context) {
        return 10;
    }

    public static int getCount_click_ads(Context context) {
        return 5;
    }

    public static String getTime_server_current(Context context) {
        // A fixed string; no server time is read.
        return "20210225";
    }

    public static int getSplash_delay(Context context) {
        return 9;
    }

    public static boolean getIs_show_ui_update(Context context) {
        // The update UI and the forced update are off, while exit ads and the exit dialog are on.
        return false;
    }

    public static boolean getIs_show_exit_ads(Context context) {
        return true;
    }

    public static boolean getIs_show_exit_dlg(Context context) {
        return true;
    }

    public static boolean getIsforceupdate(Context context) {
        return false;
    }

    public static int getIsNormalPopinapp(Context context) {
        // These 0 or 1 switches are returned as ints, not booleans, unlike the is_show getters
        // above.
        return 0;
    }

    public static int getIs_showfirst_openbeta(Context context) {
        return 0;
    }

    public static int getCount_preview_camera(Context context) {
        return 1;
    }

    public static int getCount_discard(Context context) {
        return 1;
    }

    public static int getCount_preview_back(Context context) {
        return 2;
    }

    public static int getCount_editor(Context context) {
        return 2;
    }

    public static int getRm_count_show_popup_detail(Context context) {
        return 0;
    }

    public static int getRm_count_show_popup_search(Context context) {
        return 1;
    }

    public static int getRm_count_show_popup_radar(Context context) {
        return 0;
    }

    public static int getRm_type_data_source(Context context) {
        return 0;
    }
}
