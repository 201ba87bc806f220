/*
 * Told whether a config load failed or succeeded.
 */
package com.core.support.baselib;

public interface LoadConfigListener {
    void onErrorMessage();

    void onSuccessMessage();
}
