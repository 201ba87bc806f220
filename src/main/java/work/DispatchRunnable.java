/*
 * Parses args into a JSON object and offers it, with action, to each entry of handlers in array
 * order, stopping at the first whose handleAction returns true; if none returns true, it logs the
 * action as not handled under the UserMessagingPlatform tag.
 */
package work;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import ump.consent.ColorViewHolder2;

/** Hands one action of the consent form page to the first of [handlers] that takes it. */
public final class DispatchRunnable implements Runnable {
    public final String action;
    public final String args;
    public final ColorViewHolder2[] handlers;
    public final int kind;

    public DispatchRunnable(String action, String args, ColorViewHolder2[] handlers, int kind) {
        this.action = action;
        this.args = args;
        this.handlers = handlers;
        this.kind = kind;
    }

    @Override
    public void run() {
        JSONObject json;
        try {
            // A null args becomes an empty object, and so does text that fails to parse, so every
            // handler gets a non-null JSONObject.
            json = args == null ? new JSONObject() : new JSONObject(args);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        // Order decides the outcome: when two handlers would both take an action, only the earlier
        // one in the array sees it.
        for (ColorViewHolder2 handler : handlers) {
            if (handler.handleAction(json, action)) {
                return;
            }
        }
        Log.d("UserMessagingPlatform", "Action[" + action + "] not handled.");
    }
}
