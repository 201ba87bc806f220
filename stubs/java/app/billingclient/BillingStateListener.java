/* Stand-in for Play Billing (not served here): the connection listener under the name the app's code uses. */
package app.billingclient;

public interface BillingStateListener {
    void onBillingSetupFinished(BillingResultInfo billingResult);

    void onBillingServiceDisconnected();
}
