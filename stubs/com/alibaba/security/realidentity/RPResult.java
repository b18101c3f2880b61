package com.alibaba.security.realidentity;

/**
 * Stand-in for the real-person verification SDK's outcome: passed, failed, or not done.
 */
public enum RPResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT
}
