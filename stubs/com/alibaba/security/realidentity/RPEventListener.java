package com.alibaba.security.realidentity;

/**
 * Stand-in for the real-person verification SDK's callback. Callers override one of the two
 * forms; the one with code and message also reaches the ErrorCode form.
 */
public abstract class RPEventListener {

    public void onFinish(RPResult result, String code, String message) {
        onFinish(result, new ErrorCode(code, message));
    }

    public void onFinish(RPResult result, ErrorCode errorCode) {
    }
}
