/* Stand-in for Play Billing (not served here): its result type under the name the app's code uses. */
package app.billingclient;

public final class BillingResultInfo {
    private final int responseCode;
    private final String debugMessage;

    public BillingResultInfo(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
