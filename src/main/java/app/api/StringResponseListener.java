package app.api;

/** Receives a request's answer as text. */
public interface StringResponseListener {
    void onResponse(String code);
}
