/* Stand-in for Play Billing (not served here): the purchases query listener under the name the app's code uses. */
package app.billingclient;

import java.util.List;

public interface PurchasesListener {
    void onQueryPurchasesResponse(BillingResultInfo billingResult, List<?> purchases);
}
