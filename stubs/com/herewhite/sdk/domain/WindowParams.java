package com.herewhite.sdk.domain;

/**
 * Plain stand-in for the Netless whiteboard SDK's window parameters (not served): the container's
 * height to width ratio.
 */
public class WindowParams {

    private Float containerSizeRatio;

    public Float getContainerSizeRatio() {
        return containerSizeRatio;
    }

    public WindowParams setContainerSizeRatio(Float containerSizeRatio) {
        this.containerSizeRatio = containerSizeRatio;
        return this;
    }
}
