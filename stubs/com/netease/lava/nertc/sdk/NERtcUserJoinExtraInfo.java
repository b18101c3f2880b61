package com.netease.lava.nertc.sdk;

/**
 * Plain stand-in for the extra information NERtc gives when a user joins (the SDK is not served).
 */
public class NERtcUserJoinExtraInfo {
}
