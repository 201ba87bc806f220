/*
 * Single-constant enum marking completion; toString returns a fixed label.
 */
package app.rx;

public enum NotificationComplete {
    COMPLETE;

    @Override
    public final String toString() {
        return "NotificationLite.Complete";
    }
}
