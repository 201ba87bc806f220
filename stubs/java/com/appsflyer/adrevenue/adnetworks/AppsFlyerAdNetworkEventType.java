/* Stand-in for AppsFlyer's ad-revenue event types (not served here): the values the code names. */
package com.appsflyer.adrevenue.adnetworks;

public enum AppsFlyerAdNetworkEventType {
    BANNER, INTERSTITIAL, NATIVE, REWARDED
}
