/*
 * Checks DateUtil's field getters, day and minute comparisons, range test and CST recognition,
 * plus DateConverter formatting and parsing, all on dates in March 2011.
 */
package org.quavomex.util;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.quavomex.util.converter.DateConverter;

public class DateUtilTest {

	/**
	 * clear() zeroes every field first, milliseconds included, so dates built here compare equal
	 * to parsed ones.
	 */
	private static Date date(int day, int hour, int minute, int second) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(2011, Calendar.MARCH, day, hour, minute, second);
		return calendar.getTime();
	}

	@Test
	public void datePartsAndMondayFirstWeekDay() {
		Date sunday = date(13, 14, 5, 9);
		assertEquals(2011, DateUtil.getYear(sunday));
		// Months are 1-based: March gives 3.
		assertEquals(3, DateUtil.getMonth(sunday));
		assertEquals(13, DateUtil.getDay(sunday));
		assertEquals(14, DateUtil.getHour(sunday));
		assertEquals(5, DateUtil.getMinute(sunday));
		assertEquals(9, DateUtil.getSecond(sunday));
		// Weeks start on Monday: Sunday the 13th gives 7, Monday the 14th gives 1 and Saturday the
		// 12th gives 6.
		assertEquals(7, DateUtil.getWeekDay(sunday));
		assertEquals(1, DateUtil.getWeekDay(date(14, 0, 0, 0)));
		assertEquals(6, DateUtil.getWeekDay(date(12, 0, 0, 0)));
	}

	@Test
	public void comparisonsAndRange() {
		// By default only the day counts: 0 for the same day, 1 when the first is later, 2 when it
		// is earlier.
		assertEquals(0, DateUtil.compare(date(13, 1, 0, 0), date(13, 23, 59, 0)));
		assertEquals(1, DateUtil.compare(date(14, 0, 0, 0), date(13, 23, 0, 0)));
		assertEquals(2, DateUtil.compare(date(12, 0, 0, 0), date(13, 0, 0, 0)));
		// IMPERFECT_FORMAT compares down to the minute, so differing seconds still give 0.
		assertEquals(0, DateUtil.compare(date(13, 8, 30, 1), date(13, 8, 30, 59), DateConverter.IMPERFECT_FORMAT));
		assertEquals(2, DateUtil.compare(date(13, 8, 30, 0), date(13, 8, 31, 0), DateConverter.IMPERFECT_FORMAT));

		Date from = date(13, 9, 0, 0);
		Date to = date(13, 17, 0, 0);
		assertTrue(DateUtil.isWithinDateTimeRange(from, from, to));
		// Both ends are inclusive and seconds are ignored, so 17:00:30 is inside a range ending at
		// 17:00 while 17:01 is not.
		assertTrue(DateUtil.isWithinDateTimeRange(date(13, 17, 0, 30), from, to));
		assertFalse(DateUtil.isWithinDateTimeRange(date(13, 8, 59, 0), from, to));
		assertFalse(DateUtil.isWithinDateTimeRange(date(13, 17, 1, 0), from, to));
	}

	@Test
	public void cstStringsAndConversion() {
		assertTrue(DateUtil.isCSTDate("Sun Mar 13 14:05:09 CST 2011"));
		assertFalse(DateUtil.isCSTDate("Sun Mar 13 14:05:09 GMT 2011"));
		assertFalse(DateUtil.isCSTDate(null));

		assertEquals("2011-03-13 14:05:09", DateConverter.convert(date(13, 14, 5, 9), DateConverter.FULL_FORMAT));
		assertEquals(date(13, 14, 5, 0), DateConverter.convert("2011-03-13 14:05", DateConverter.IMPERFECT_FORMAT));
		// Text that does not match the pattern gives null.
		assertNull(DateConverter.convert("13/03/2011", DateConverter.SIMPLE_FORMAT));
	}
}
