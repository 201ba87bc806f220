package consent;

import ump.ConsentError;

/** Hears that no consent form could be loaded. */
public interface FormLoadFailureListener {
    void onConsentFormLoadFailure(ConsentError error);
}
