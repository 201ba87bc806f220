package androidx.lifecycle;

import ump.ConsentLoadCallback;
import ump.consent.ConsentInfo;

/**
 * Holds [o] for the task of [kind]. Kind 20: the answer to a retried consent update, which ends
 * the retry of the ConsentInfo [o].
 */
public final class S_2 implements ConsentLoadCallback {
    public final Object o;
    public final int kind;

    public S_2(Object o, int kind) {
        this.o = o;
        this.kind = kind;
    }

    @Override
    public void onLoaded() {
        if (kind == 20) {
            ConsentInfo info = (ConsentInfo) o;
            synchronized (info.retryLock) {
                info.retryInProgress = false;
            }
        }
    }
}
