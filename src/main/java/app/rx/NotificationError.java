/*
 * Wraps a Throwable as a serializable value whose equality depends on the wrapped throwable.
 */
package app.rx;

import java.io.Serializable;
import java.util.Objects;

public final class NotificationError implements Serializable  {
    private static final long serialVersionUID = -8759979445933046293L;
    public final Throwable throwable;

    public NotificationError(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof NotificationError) {
            NotificationError error = (NotificationError) other;
            // Objects.equals also matches two null throwables, and otherwise uses the throwable's
            // equals, which Throwable leaves as identity.
            return Objects.equals(this.throwable, error.throwable);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Delegates to the throwable, so a null throwable throws NullPointerException here.
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "NotificationLite.Error[" + this.throwable + "]";
    }
}
