/*
 * A plain holder filled field by field. storedInfos and debugParams start as empty collections
 * rather than null, so callers can add to them directly.
 */
package ump.consent;

import com.google.android.gms.internal.ads.Rc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import device.DeviceInfo;
import sdk.SdkInfo;
import support.AppInfo;

/** What a consent request sends; null fields and empty collections are left out. */
public final class ConsentRequest {
    public String admobAppId;
    public String adId;
    public DeviceInfo deviceInfo;
    public String languageCode;
    /**
     * Boolean rather than boolean, so it can stay null and be left out of the request.
     */
    public Boolean underAgeOfConsent;
    public Map storedInfos = new HashMap<String, String>();
    public Rc screenInfo;
    public AppInfo appInfo;
    public SdkInfo sdkInfo;
    public List debugParams = new ArrayList<DebugParam>();
}
