package com.alibaba.security.realidentity;

/**
 * Stand-in for the real-person verification SDK's result code and message.
 */
public final class ErrorCode {

    private final String code;
    private final String message;

    public ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
