package ump.consent;

import ump.ConsentForm;

/** Hears that a consent form has loaded and can be shown. */
public interface FormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm form);
}
