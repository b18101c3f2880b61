package com.netease.lava.nertc.sdk;

/**
 * Plain stand-in for NERtc's engine options (the NERtc SDK is not served).
 */
public class NERtcOption {

    public int logLevel;
}
