package com.netease.lava.nertc.sdk;

/**
 * Plain stand-in for NERtc's engine parameters (the NERtc SDK is not served).
 */
public class NERtcParameters {
}
