/*
 * Pins PagingUtil's zero-based start and end indices for ten records at three per page (0..2,
 * 3..5, 6..8, 9..9) under each navigation sign, and its page counts.
 */
package org.quavomex.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class PagingUtilTest {

	/**
	 * The sign moves from the given page: PREVIOUS from 3 gives page 2 (3..5), and NEXT from 2
	 * gives page 3 (6..8). Moves past either end stay on the first or last page, and a null or
	 * blank sign gives page 1.
	 */
	private static String indices(int currentPageNum, String pageSign) {
		PagingUtil paging = new PagingUtil();
		paging.initialize(10, 3);
		paging.calculateIndex(currentPageNum, pageSign);
		return paging.getStartIndex() + ".." + paging.getEndIndex();
	}

	@Test
	public void pageIndicesAtBothEnds() {
		assertEquals("0..2", indices(3, PagingUtil.FIRST_PAGE));
		assertEquals("3..5", indices(3, PagingUtil.PREVIOUS_PAGE));
		assertEquals("0..2", indices(1, PagingUtil.PREVIOUS_PAGE));
		assertEquals("6..8", indices(2, PagingUtil.NEXT_PAGE));
		assertEquals("9..9", indices(3, PagingUtil.NEXT_PAGE));
		assertEquals("9..9", indices(4, PagingUtil.NEXT_PAGE));
		assertEquals("9..9", indices(1, PagingUtil.LAST_PAGE));
		assertEquals("0..2", indices(3, null));
		assertEquals("0..2", indices(3, " "));
	}

	@Test
	public void pageQuantityRoundsUp() {
		PagingUtil paging = new PagingUtil();
		// Ten records at three per page round up to 4 pages; 9 divides evenly into 3.
		assertEquals(4, paging.calculatePageQty(10, 3));
		assertEquals(3, paging.calculatePageQty(9, 3));
		assertEquals(0, paging.calculatePageQty(0, 3));
		// With no records the end index is one below the start, an empty range.
		paging.initialize(0, 3);
		assertEquals("0..-1", paging.getStartIndex() + ".." + paging.getEndIndex());
	}
}
