package com.qq.e.comm.managers.setting;

import java.util.Map;

/**
 * Stand-in for the GDT SDK's global settings.
 */
public final class GlobalSetting {

    private GlobalSetting() {
    }

    /**
     * These setters keep nothing, unlike the SDK's.
     */
    public static void setChannel(int channel) {
    }

    public static void setEnableMediationTool(boolean enable) {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setExtraUserData(Map<String, String> extraUserData) {
    }
}
