/*
 * Carries one purchase's state, acknowledgement and renewal flags, order id, raw JSON with its
 * signature, token, sku and optional account identifiers.
 */
package app.billing.model

import app.billingclient.AccountIdentifiers

data class PurchaseInfo(
    val purchaseState: Int,
    val developerPayload: String,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean,
    val orderId: String?,
    val originalJson: String,
    val packageName: String,
    val purchaseTime: Long,
    val purchaseToken: String,
    val signature: String,
    val sku: String,
    val accountIdentifiers: AccountIdentifiers?
)
