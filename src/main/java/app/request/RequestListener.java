package app.request;

/** Follows one running request; an operation keeps it while the request runs. */
public interface RequestListener {
}
