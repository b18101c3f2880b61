package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * Replacement for AndroidPicker's TimeEntity (not served): an hour (0-23) and a minute.
 */
public class TimeEntity {

    private int hour;
    private int minute;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
