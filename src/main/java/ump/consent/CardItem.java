package ump.consent;

import android.app.Application;
import android.content.Intent;

/** Opens the links of the consent form's page, from the application. */
public final class CardItem {
    public final Application application;

    public CardItem(Application application) {
        this.application = application;
    }

    public void startActivity(Intent intent) {
        application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
