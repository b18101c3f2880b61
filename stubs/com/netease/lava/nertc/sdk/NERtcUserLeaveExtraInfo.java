package com.netease.lava.nertc.sdk;

/**
 * Plain stand-in for the extra information NERtc gives when a user leaves (the SDK is not served).
 */
public class NERtcUserLeaveExtraInfo {
}
