package ump.consent;

import java.util.concurrent.atomic.AtomicReference;

import ump.ConsentForm;

/** The consent form loaded last, kept until it is shown. */
public final class FormCache {
    public final AtomicReference<ConsentForm> form = new AtomicReference<>();
}
