package support;

/** The app as the consent request describes it; a null field is left out of the request. */
public final class AppInfo {
    public Object packageName;
    public Object publisherName;
    public Object version;
}
