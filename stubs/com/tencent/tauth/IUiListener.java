package com.tencent.tauth;

/**
 * Stand-in for the QQ Connect SDK's result callback (the QQ SDK is not served).
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();

    void onWarning(int code);
}
