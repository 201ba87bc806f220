/*
 * Callback that receives a result delivered as a Bundle.
 */
package app.callback2;

import android.os.Bundle;

public interface BundleResultListener {

    void onResult(Bundle resultData);
}
