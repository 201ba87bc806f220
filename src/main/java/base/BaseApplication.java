package base;

import android.app.Application;

/** The ads kit's application base. */
public class BaseApplication extends Application {
}
