/* Stand-in for Play Billing (not served here): a purchase's obfuscated account and profile ids. */
package app.billingclient;

public final class AccountIdentifiers {
    public final String obfuscatedAccountId;
    public final String obfuscatedProfileId;

    public AccountIdentifiers(String obfuscatedAccountId, String obfuscatedProfileId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
    }
}
