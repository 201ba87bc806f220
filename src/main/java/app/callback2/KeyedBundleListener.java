/*
 * Callback receiving a Bundle result together with its request key.
 */
package app.callback2;

import android.os.Bundle;

public interface KeyedBundleListener {

    void onResult(String requestKey, Bundle result);
}
