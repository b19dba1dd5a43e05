/*
 * Checks that DateFormatter.format splits a value by its pattern into parts read by getters, and
 * throws ParseException when the value does not fit the pattern.
 */
package it.pf.dbaccess;

import static org.junit.jupiter.api.Assertions.*;

import java.text.ParseException;

import org.junit.jupiter.api.Test;

class DateFormatterTest {

	@Test
	void readsEveryPartOfATimestamp() throws Exception {
		DateFormatter f = new DateFormatter("YYYY-MM-DD hh:mm:ss.xxx");
		f.format("2024-02-29 13:05:09.250");
		assertEquals(2024, f.getYear());
		assertEquals(2, f.getMonth());
		assertEquals(29, f.getDay());
		assertEquals(13, f.getHours());
		assertEquals(5, f.getMinutes());
		assertEquals(9, f.getSeconds());
		// The three xxx digits are returned by getNanos as read, 250, with no scaling.
		assertEquals(250, f.getNanos());
	}

	@Test
	void shortSymbolsTakeOneOrTwoDigitsAndAbsentPartsAreMarked() throws Exception {
		DateFormatter f = new DateFormatter("D/M/YYYY");
		f.format("5/11/2023");
		assertEquals(5, f.getDay());
		assertEquals(11, f.getMonth());
		// Parts missing from the pattern read as -1, except nanos, which read as 0.
		assertEquals(-1, f.getHours());
		assertEquals(-1, f.getSeconds());
		assertEquals(0, f.getNanos());
	}

	@Test
	void valueNotFittingThePatternIsRefused() {
		DateFormatter f = new DateFormatter("DD/MM/YYYY");
		// Two-letter symbols need exactly two digits, separators must match, trailing text is
		// refused, and YYYY needs four digits.
		assertThrows(ParseException.class, () -> f.format("1/02/2024"));
		assertThrows(ParseException.class, () -> f.format("01-02-2024"));
		assertThrows(ParseException.class, () -> f.format("01/02/2024 10"));
		assertThrows(ParseException.class, () -> f.format("01/02/20"));
	}
}
