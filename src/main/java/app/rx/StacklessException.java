/*
 * Message-only Throwable whose fillInStackTrace returns itself, so no stack trace is recorded.
 */
package app.rx;

public final class StacklessException extends Throwable {
    private static final long serialVersionUID = -4649703670690200604L;

    public StacklessException(String message) {
        super(message);
    }

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }
}
