/*
 * Checks DateUtils on fixed inputs: time arithmetic in HH:mm, a minimum gap between two times,
 * calendar validity with months counted from 1, and the last day of a month.
 */
package app.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The date rules the schedule screens rest on.
 */
public class DateUtilsTest {

    @Test
    public void aSlotEndsItsMinutesAfterItsStart() {
        assertEquals("10:15", DateUtils.addMinutes("09:30", 45, "HH:mm"));
        assertEquals("07", DateUtils.padZero(7));
    }

    @Test
    public void anEndTimeNeedsFortyFiveMinutesAfterTheStart() {
        assertTrue(DateUtils.checkInterval("09:30", "10:15", 45));
        // The gap is inclusive: times 45 minutes apart pass and times 44 minutes apart fail.
        assertFalse(DateUtils.checkInterval("09:30", "10:14", 45));
    }

    @Test
    public void impossibleDatesAreNotValid() {
        assertFalse(DateUtils.isValidDate(2024, 4, 31));
        assertTrue(DateUtils.isValidDate(2024, 2, 29));
    }

    @Test
    public void aMonthIsMarkedAtItsLastDay() {
        // Leap years are handled, so February gives its 29th.
        assertEquals("2024-02-29", DateUtils.getDateOfMonth(2024, 2));
        assertEquals("2023-12-31", DateUtils.getDateOfMonth(2023, 12));
    }
}
