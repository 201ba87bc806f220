/*
 * Stand-in for the Play Billing client (not served here; no store is rebuilt). It never connects:
 * startConnection, product and purchase queries and purchase flows all answer BILLING_UNAVAILABLE, so nothing is
 * ever bought and the app stays unpaid.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import app.billing.model.ProductDetails;
import app.billingclient.BillingResultInfo;
import app.billingclient.BillingStateListener;
import app.billingclient.PurchasesListener;

import java.util.Collections;

public final class BillingClient {
    public static final int BILLING_UNAVAILABLE = 3;

    private BillingClient() {
    }

    public static BillingClient newBuilder(Context context) {
        return new BillingClient();
    }

    public BillingClient enablePendingPurchases() {
        return this;
    }

    public BillingClient build() {
        return this;
    }

    public boolean isReady() {
        return false;
    }

    public void startConnection(BillingStateListener listener) {
        listener.onBillingSetupFinished(unavailable());
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(unavailable(), Collections.<ProductDetails>emptyList());
    }

    public void queryPurchasesAsync(String productType, PurchasesListener listener) {
        listener.onQueryPurchasesResponse(unavailable(), Collections.emptyList());
    }

    public BillingResultInfo launchBillingFlow(Activity activity, ProductDetails productDetails) {
        return unavailable();
    }

    private static BillingResultInfo unavailable() {
        return new BillingResultInfo(BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }
}
