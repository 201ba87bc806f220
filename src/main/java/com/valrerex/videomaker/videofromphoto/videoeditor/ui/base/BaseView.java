/*
 * Declares a screen's feedback calls: loading indicators, errors and messages by text or resource
 * id, a network check and keyboard hiding.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.base;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void onError(String message);

    void onError(int resId);

    void showMessage(String message);

    void showMessage(int resId);

    boolean isNetworkConnected();

    void hideKeyboard();

    void showLoading(String content);
}
