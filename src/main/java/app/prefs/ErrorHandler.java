package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Builds the app's preferences that {@link com.facebook.appevents.h#a} holds. */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
