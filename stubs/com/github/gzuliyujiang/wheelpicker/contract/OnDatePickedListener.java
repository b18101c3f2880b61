package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Replacement for AndroidPicker's OnDatePickedListener (not served): told the date a DatePicker's
 * OK hands over.
 */
public interface OnDatePickedListener {

    void onDatePicked(int year, int month, int day);
}
