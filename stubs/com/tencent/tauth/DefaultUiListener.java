package com.tencent.tauth;

/**
 * Stand-in for the QQ Connect SDK's callback with empty bodies, for callers that override only
 * some of them.
 */
public class DefaultUiListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
