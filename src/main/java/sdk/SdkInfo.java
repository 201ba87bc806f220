package sdk;

/** The consent code's own version, sent with each request. */
public final class SdkInfo {
    public String version;
}
