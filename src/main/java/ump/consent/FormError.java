package ump.consent;

import ump.ConsentError;

/** A failed consent step: [code] 1 internal, 2 network, 3 no form, 4 timeout. */
public final class FormError extends RuntimeException {
    public final int code;

    public FormError(int code, String message) {
        super(message);
        this.code = code;
    }

    public FormError(int code, Throwable cause, String message) {
        super(message, cause);
        this.code = code;
    }

    public ConsentError toError() {
        return new ConsentError(code, getMessage());
    }
}
