package app.api;

import com.android.volley.Response;

/** Receives a request's answer as text. */
public interface StringResponseListener extends Response.Listener<String> {
    @Override
    void onResponse(String code);
}
