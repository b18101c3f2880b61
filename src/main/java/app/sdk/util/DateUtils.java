/*
 * Reads the current date parts from a fresh Calendar on each call, pads numbers to two digits, and
 * builds month-end date strings. It also checks dates and shifts, splits and compares time
 * strings. The string methods build a new SimpleDateFormat per call with the default locale and
 * time zone.
 */
package app.sdk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times as the schedule screens use them: today's parts (months count from 1), two-digit
 * numbers, "HH:mm" times with minutes added, and "yyyy-MM-dd" dates.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 当前月份，1 到 12 */
    public static int getCurrentMonth() {
        // Calendar.MONTH counts January as 0, hence the +1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * 补零：7 gives "07", 12 stays "12".
     */
    public static String padZero(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * The last day of the month as "yyyy-MM-dd", e.g. (2024, 2) gives "2024-02-29".
     */
    public static String getDateOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() wipes the time fields Calendar.getInstance() filled from now, leaving only the
        // set date; month - 1 turns the 1-based month into Calendar's 0-based one. E.g. (2023, 4)
        // gives April's 30 days and so "2023-04-30".
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return year + "-" + padZero(month) + "-" + padZero(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * Whether the year, month (from 1) and day make a real date; the 31st of a 30-day month does not.
     */
    public static boolean isValidDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // A lenient calendar would roll the 31st of April into the 1st of May; non-lenient,
        // getTime() throws instead. E.g. (2023, 2, 29) fails since February 2023 has 28 days.
        calendar.setLenient(false);
        calendar.clear();
        calendar.set(year, month - 1, day);
        try {
            calendar.getTime();
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * The time a number of minutes after the given one, both in the pattern, e.g. ("09:30", 45,
     * "HH:mm") gives "10:15". A time that doesn't parse gives "".
     */
    public static String addMinutes(String time, int minutes, String pattern) {
        try {
            return plusMinutes(time, minutes, pattern);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * As addMinutes, but a time that doesn't parse throws.
     */
    public static String plusMinutes(String time, int minutes, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = format.parse(time);
        // minutes * 60_000L multiplies in long, so large counts don't overflow int. An "HH:mm"
        // pattern shows no date, so a sum past midnight wraps: ("23:30", 45, "HH:mm") gives
        // "00:15".
        return format.format(new Date(date.getTime() + minutes * 60_000L));
    }

    public static String formatMillis(long millis, String pattern) {
        // A new formatter on each call, since a SimpleDateFormat is not safe to share between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The hours of an "HH:mm" time, e.g. "09" of "09:30". */
    public static String getHour(String time) {
        return time.split(":")[0];
    }

    /** The minutes of an "HH:mm" time, e.g. "30" of "09:30". */
    public static String getMinute(String time) {
        // A time without a colon has no second part and throws ArrayIndexOutOfBoundsException.
        return time.split(":")[1];
    }

    /**
     * Whether the end "HH:mm" comes at least the given minutes after the start; false when either
     * doesn't parse.
     */
    public static boolean checkInterval(String start, String end, int minutes) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            // Both times parse onto the same day, so an end past midnight counts as earlier:
            // ("23:00", "00:30", 30) is false.
            return format.parse(end).getTime() - format.parse(start).getTime() >= minutes * 60_000L;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Whether a "yyyy-MM-dd" date comes before today; false when it doesn't parse.
     */
    public static boolean isBeforeToday(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // Today is formatted and parsed back to get its midnight, so today itself is not
            // before today; only earlier dates are.
            return format.parse(date).before(format.parse(format.format(new Date())));
        } catch (ParseException e) {
            return false;
        }
    }
}
