package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Replacement for AndroidPicker's DateFormatter (not served): the text a date wheel shows for each
 * value.
 */
public interface DateFormatter {

    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
