package app.actions;

/** kind 23: the listener a text layer being edited again keeps, tied to the holder that opened it. */
public final class ActionCallback {
    public final Object owner;
    public final int kind;

    public ActionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
