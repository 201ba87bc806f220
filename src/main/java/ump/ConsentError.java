/*
 * An error code and message, both fixed at construction; each getter returns its final field
 * unchanged.
 */
package ump;

/** Why a consent request or form failed. */
public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
