/*
 * Handles the system back press for one of several host activities, with the mode given at
 * construction choosing the branch. Mode 0 calls the host's onReady. Mode 1 treats the host as a
 * LanguageActivity and either finishes it or starts MainActivity. Any other mode treats the host
 * as an IntroActivity and starts MainActivity.
 */
package app.network;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.language.LanguageActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.onboarding.IntroActivity;

public final class BackPressCallback extends OnBackPressedCallback {

    public final BaseNetworkActivity host;
    /**
     * Selects the branch in handleOnBackPressed; the host must be of the type that branch casts
     * to, or a ClassCastException is thrown.
     */
    public final int mode;

    public BackPressCallback(BaseNetworkActivity activity, int mode) {
        // Passing true makes the callback enabled as soon as it is registered.
        super(true);
        this.mode = mode;
        this.host = activity;
    }

    @Override
    public void handleOnBackPressed() {
        switch (mode) {
            case 0:
                BaseNetworkActivity baseNetworkActivity = this.host;
                baseNetworkActivity.onReady();
                return;

            case 1:
                LanguageActivity languageActivity = (LanguageActivity) this.host;
                // When isChangeLanguage is set, back only finishes this activity; otherwise
                // MainActivity is started with the same flags the intro branch uses.
                if (languageActivity.isChangeLanguage) {
                    languageActivity.finish();
                    return;
                }
                Intent intent = new Intent(languageActivity, MainActivity.class);
                intent.addFlags(268468224);
                languageActivity.startActivity(intent);
                return;

            default:

                Activity activity = (IntroActivity) this.host;
                Intent intent2 = new Intent(activity, MainActivity.class);
                intent2.addFlags(268468224);
                activity.startActivity(intent2);
                return;
        }
    }
}
