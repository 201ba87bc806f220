/*
 * Holds one reference to the MyApplication instance, fixed at construction.
 */
package theme;

import com.valrerex.videomaker.videofromphoto.videoeditor.MyApplication;

public final class AppHolder {
    public final MyApplication app;

    public AppHolder(MyApplication myApplication) {
        this.app = myApplication;
    }
}
