/*
 * Builds a non-cancelable exit-confirmation dialog on a caller's activity, with an optional title,
 * an allow button that closes the whole app and a deny button that only dismisses the dialog. The
 * constructor inflates the content view, lets initAds decide whether and how the embedded
 * native-ad container is filled, wires the buttons and then creates the dialog. showDialog must be
 * called afterwards to display it.
 */
package com.core.adslib.sdk.viewcustom;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.core.adslib.sdk.important.NativeAdsManager;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;

public class OneDialogExitAdsUtils {

    private AlertDialog.Builder mBuilder;
    /**
     * Built by initAds and built again at the end of the constructor; the instance left here is
     * the one that showDialog shows and dismissDialog closes.
     */
    private AlertDialog mAlertDialog;
    private AppCompatActivity mContext;
    private Lifecycle mLifecycle;
    private OneNativeContainer250 nativeContainer;
    private TextView textViewTitle, btnDeny, btnAllow;


    public OneDialogExitAdsUtils(AppCompatActivity context, Lifecycle lifecycle, String title) {
        this.mContext = context;
        this.mLifecycle = lifecycle;

        mBuilder = new AlertDialog.Builder(context, R.style.CustomAlertDialog);
        View view = context.getLayoutInflater().inflate(R.layout.layout_dialog_exit, null);

        nativeContainer = view.findViewById(R.id.viewCustom);
        textViewTitle = view.findViewById(R.id.textViewTitle);
        btnDeny = view.findViewById(R.id.btnDeny);
        btnAllow = view.findViewById(R.id.btnAllow);
        // A null or empty title leaves whatever text the layout gives the title view.
        if (title != null && !title.isEmpty()) textViewTitle.setText(title);

        mBuilder.setView(view);
        // Runs after setView, so any dialog that initAds creates already carries the inflated
        // content.
        initAds();

        btnAllow.setOnClickListener(v -> exitApp(context, v));
        btnDeny.setOnClickListener(v -> dismissDialog(this, v));

        mAlertDialog = mBuilder.create();
        // Not cancelable, so a back press or an outside touch does not close it; only the two
        // buttons do.
        mAlertDialog.setCancelable(false);
    }

    /**
     * Static, but it needs the owning instance to reach its dialog; the clicked view is ignored.
     */
    public static void dismissDialog(OneDialogExitAdsUtils context, View view) {
        context.mAlertDialog.dismiss();
    }

    /**
     * finishAffinity closes this activity and those below it in the task that share its affinity,
     * then System.exit(0) ends the process.
     */
    public static void exitApp(AppCompatActivity context, View view) {
        context.finishAffinity();
        System.exit(0);
    }

    private void initAds() {
        // After an in-app purchase the ad area is hidden and no native ad is requested.
        if (AdsTestUtils.isInAppPurchase(mContext)) {
            nativeContainer.setVisibility(View.GONE);
            mAlertDialog = mBuilder.create();
            mAlertDialog.setCancelable(false);
            return;
        }
        // The returned int picks the ad item layout. 0 hides the container. 1 to 6 show it and
        // pass it to a new NativeAdsManager with the matching item layout and the shared shimmer
        // layout. Any other value leaves the visibility as the layout set it.
        switch (AdsTestUtils.isShowChooseLanguage(mContext)) {
            case 0:
                nativeContainer.setVisibility(View.GONE);
                break;
            case 1:
                nativeContainer.setVisibility(View.VISIBLE);
                new NativeAdsManager(mContext).initNativeAds(nativeContainer, R.layout.ad_unified_one_item_250, R.layout.layout_shimmer_native_250);
                break;
            case 2:
                nativeContainer.setVisibility(View.VISIBLE);
                new NativeAdsManager(mContext).initNativeAds(nativeContainer, R.layout.ad_unified_two_item_250, R.layout.layout_shimmer_native_250);
                break;
            case 3:
                nativeContainer.setVisibility(View.VISIBLE);
                new NativeAdsManager(mContext).initNativeAds(nativeContainer, R.layout.ad_unified_three_item_250, R.layout.layout_shimmer_native_250);
                break;
            case 4:
                nativeContainer.setVisibility(View.VISIBLE);
                new NativeAdsManager(mContext).initNativeAds(nativeContainer, R.layout.ad_unified_four_item_250, R.layout.layout_shimmer_native_250);
                break;
            case 5:
                nativeContainer.setVisibility(View.VISIBLE);
                new NativeAdsManager(mContext).initNativeAds(nativeContainer, R.layout.ad_unified_five_item_250, R.layout.layout_shimmer_native_250);
                break;
            case 6:
                nativeContainer.setVisibility(View.VISIBLE);
                // Only case 6 gets 15 dp side margins; the cast assumes the container's parent is
                // a ConstraintLayout and throws ClassCastException otherwise.
                int value = dpToPx(15, mContext);
                ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) nativeContainer.getLayoutParams();
                params.setMargins(value, 0, value, 0);
                nativeContainer.setLayoutParams(params);
                new NativeAdsManager(mContext).initNativeAds(nativeContainer, R.layout.ad_unified_six_item_250, R.layout.layout_shimmer_native_250);
                break;
            default:
                break;
        }
        mAlertDialog = mBuilder.create();
        mAlertDialog.setCancelable(false);
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline and rounds. For example, 15 dp at 480 dpi
     * gives 15 * 3 = 45 px, and at 420 dpi 39.375 rounds to 39.
     */
    public int dpToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        return Math.round(dp * (density / 160f));
    }

    /**
     * Any exception from show() is printed and swallowed, so callers get no signal that the dialog
     * failed to appear.
     */
    public void showDialog() {
        try {
            if (mAlertDialog != null) {
                mAlertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
