/*
 * Holds a year, month and day with no checks; target builds one in a single call.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * Replacement for AndroidPicker's DateEntity (not served): a year, month (1-12) and day.
 */
public class DateEntity {

    private int year;
    private int month;
    private int day;

    public DateEntity() {
    }

    private DateEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static DateEntity target(int year, int month, int day) {
        return new DateEntity(year, month, day);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
