package ump;

/** Hears that a consent form was closed, with the error that closed it or null. */
public interface ConsentDismissListener {
    void onDismissed(ConsentError error);
}
