/*
 * Stand-in for the CGE image-filter engine's shared GL context (org.wysaid, native and not served
 * here). The engine is a GPU renderer and is not rebuilt: there is no context to make current, so
 * these calls only let the app's thumbnail and filter code run.
 */
package org.wysaid.common;

public class SharedContext {
    public static SharedContext create() {
        return new SharedContext();
    }

    public void makeCurrent() {
    }

    public void release() {
    }
}
