package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Replacement for AndroidPicker's OnDateSelectedListener (not served): told the date each time a
 * wheel of a DateWheelLayout settles.
 */
public interface OnDateSelectedListener {

    void onDateSelected(int year, int month, int day);
}
