package com.facebook.appevents;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import app.billing.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.iap_activity.IAPActivity;

/** Small view and logging helpers the screens share. */
public final class l_2 {
    private l_2() {
    }

    /** Gives each view the same click listener. */
    public static void x(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    /** Logs a failure under a tag. */
    public static void x(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }

    /** The border width of a selected card: 2dp in pixels. */
    public static int j() {
        return Math.round(2 * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Tints an icon with a colour resource: the highlight colour, or the idle grey. */
    public static void Q(ImageView view, int colorRes) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorRes)));
    }

    /**
     * Restores purchases: asks the store for the subscriptions this account owns and turns premium
     * on when it has any. While the store is not connected the request is only logged.
     */
    public static void B(IAPActivity activity) {
        BillingManager manager = activity.getBillingManager();
        BillingClient client = manager == null ? null : manager.getPricesHolder().getBillingClient();
        if (client == null || !client.isReady()) {
            Log.e("BillingManager", "restore. Google billing service is not ready yet.");
            return;
        }
        client.queryPurchasesAsync("subs", (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == 0 && !purchases.isEmpty()) {
                AdsTestUtils.setInAppPurchase(activity, true);
            }
        });
    }

    /** A grey copy of the bitmap. */
    public static Bitmap e(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(grey));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /** A blurred copy: the bitmap shrunk by radius and stretched back with filtering. */
    public static Bitmap n(Bitmap bitmap, int radius) {
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / radius),
                Math.max(1, bitmap.getHeight() / radius), true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /** A mosaic copy: blocks of a thirtieth of the longer side, each one colour. */
    public static Bitmap m(Bitmap bitmap) {
        int block = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 30);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / block),
                Math.max(1, bitmap.getHeight() / block), false);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), false);
    }
}
