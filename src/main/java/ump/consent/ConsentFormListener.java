package ump.consent;

import ump.ConsentError;

/** Hears how loading a consent form ended. */
public interface ConsentFormListener {
    void onConsentFormLoadSuccess(ConsentFormHolder form);

    void onConsentFormLoadFailure(ConsentError error);
}
