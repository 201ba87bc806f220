/* Stand-in for Play Billing (not served here): a purchases query's result and purchases. */
package app.billingclient;

import java.util.List;

public final class PurchasesResult {
    public final BillingResultInfo billingResult;
    public final List<?> purchases;

    public PurchasesResult(BillingResultInfo billingResult, List<?> purchases) {
        this.billingResult = billingResult;
        this.purchases = purchases;
    }
}
