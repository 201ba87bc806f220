package device;

/** The device as the consent request describes it: 2 is Android; a null field is left out. */
public final class DeviceInfo {
    public int osType;
    public Object model;
    public Object apiLevel;
}
