/*
 * Adapts an ad callback so that both closing the ad and the next-action signal resume the splash
 * flow, by calling proceedAfterAd on the splash activity reached through owner.
 */
package app.ads;

import com.core.adslib.sdk.admob.AdCallback;
import com.google.android.gms.internal.ads.Pj;

public final class AdCloseCallback extends AdCallback {
    public final Pj owner;

    public AdCloseCallback(Pj owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        ((SplashBaseActivity) this.owner.q).proceedAfterAd();
    }

    @Override
    public final void onNextAction() {
        super.onNextAction();
        ((SplashBaseActivity) this.owner.q).proceedAfterAd();
    }

}
