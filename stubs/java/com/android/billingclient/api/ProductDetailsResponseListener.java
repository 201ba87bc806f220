/* Stand-in for Play Billing (not served here): receives a product query's details. */
package com.android.billingclient.api;

import app.billing.model.ProductDetails;
import app.billingclient.BillingResultInfo;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResultInfo billingResult, List<ProductDetails> productDetails);
}
