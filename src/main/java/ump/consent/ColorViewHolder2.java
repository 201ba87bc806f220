package ump.consent;

import org.json.JSONObject;

import java.util.concurrent.Executor;

/**
 * A handler of the actions the consent form's page sends: handleAction answers whether it took
 * the action, and getExecutor is where it is run.
 */
public interface ColorViewHolder2 {
    boolean handleAction(JSONObject args, String message);

    Executor getExecutor();
}
