package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Replacement for AndroidPicker's OnTimePickedListener (not served): told the time a TimePicker's
 * OK hands over.
 */
public interface OnTimePickedListener {

    void onTimePicked(int hour, int minute, int second);
}
