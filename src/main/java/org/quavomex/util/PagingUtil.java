/*
 * Works out, for a record count and a page size, how many pages there are and the inclusive start
 * and end list indexes of the page reached by a first, previous, next or last move. initialize
 * must run first, since calculateIndex reads recordQty, recordQtyPerPage and pageQty from the
 * fields it sets. calculateIndex moves only its own copy of the page number and never writes the
 * currentPageNum field, so callers track the page with setCurrentPageNum and read the result
 * through getStartIndex and getEndIndex.
 */
package org.quavomex.util;

public class PagingUtil {

	// Paging sign
	public static final String FIRST_PAGE = "firstPage";
	public static final String PREVIOUS_PAGE = "previousPage";
	public static final String NEXT_PAGE = "nextPage";
	public static final String LAST_PAGE = "lastPage";

	// Record quantity
	private int recordQty = 0;

	// Page quantity
	private int pageQty = 0;

	// Quantity of records per page
	private int recordQtyPerPage = 0;

	// Current page number
	private int currentPageNum = 1;

	// Index for get(index) in List
	private int startIndex = 0;
	private int endIndex = 0;

	/**
	 * Whatever currentPageNum holds, the indexes are reset to those of page 1.
	 */
	public void initialize(int recordQty, int recordQtyPerPage) {

		try {

			// Set record quantity
			this.recordQty = recordQty;

			// Set record quantity per page
			this.recordQtyPerPage = recordQtyPerPage;

			// Initialize the total pages quantity
			pageQty = calculatePageQty(recordQty, recordQtyPerPage);

			// Calculate the start index and end index
			calculateIndex(this.currentPageNum, PagingUtil.FIRST_PAGE);
		}
		catch (Exception ex) {

			ex.printStackTrace();
		}

	}

	// Calculate the total pages quantity
	public int calculatePageQty(int recordQty, int recordQtyPerPage) {

		int pageQty = 0;

		try {

			if (recordQty > 0 && recordQtyPerPage > 0) {

				// A partial last page adds one: 10 records at 3 per page give 10 / 3 + 1 = 4
				// pages, while 9 records give exactly 3. A zero or negative count or size leaves
				// 0.
				if (recordQty % recordQtyPerPage == 0) {

					pageQty = recordQty / recordQtyPerPage;
				}
				else {

					pageQty = recordQty / recordQtyPerPage + 1;
				}

				if (pageQty <= 0) {

					return pageQty;
				}

			}
		}
		catch (Exception ex) {

			ex.printStackTrace();
		}

		return pageQty;
	}

	public void calculateIndex(int currentPageNum, String pageSign) {

		if (pageSign != null) {

			// Switch to the first page
			if (pageSign.trim().equals(PagingUtil.FIRST_PAGE)) {

				currentPageNum = 1;
				// Page n starts at (n - 1) * recordQtyPerPage.
				this.startIndex = currentPageNum * this.recordQtyPerPage - this.recordQtyPerPage;

				// The end is the page's last slot unless that passes the last record: page 4 of 10
				// records at 3 per page gives 4 * 3 - 1 = 11, which is not below 9, so the end is
				// 9.
				if (currentPageNum * recordQtyPerPage - 1 < recordQty - 1) {

					this.endIndex = currentPageNum * recordQtyPerPage - 1;
				}
				else {

					this.endIndex = recordQty - 1;
				}
			}

			// Switch to previous page
			if (pageSign.trim().equals(PagingUtil.PREVIOUS_PAGE)) {

				// Previous from page 1 stays on page 1 instead of going to page 0.
				if (currentPageNum == 1) {

					this.startIndex = currentPageNum * this.recordQtyPerPage - this.recordQtyPerPage;

					if (currentPageNum * recordQtyPerPage - 1 < recordQty - 1) {

						this.endIndex = currentPageNum * recordQtyPerPage - 1;
					}
					else {

						this.endIndex = recordQty - 1;
					}
				}
				else {

					currentPageNum--;
					this.startIndex = currentPageNum * this.recordQtyPerPage - this.recordQtyPerPage;

					if (currentPageNum * recordQtyPerPage - 1 < recordQty - 1) {

						this.endIndex = currentPageNum * recordQtyPerPage - 1;
					}
					else {

						this.endIndex = recordQty - 1;
					}
				}
			}

			// Switch to Next page
			if (pageSign.trim().equals(PagingUtil.NEXT_PAGE)) {

				// Next from the last page stays on it, and its end is the last record.
				if (currentPageNum == pageQty) {

					this.startIndex = currentPageNum * this.recordQtyPerPage - this.recordQtyPerPage;
					this.endIndex = recordQty - 1;
				}
				else {

					currentPageNum++;
					this.startIndex = currentPageNum * this.recordQtyPerPage - this.recordQtyPerPage;

					if (currentPageNum * recordQtyPerPage - 1 < recordQty - 1) {

						this.endIndex = currentPageNum * recordQtyPerPage - 1;
					}
					else {

						this.endIndex = recordQty - 1;
					}
				}
			}

			// Switch to last page
			if (pageSign.trim().equals(PagingUtil.LAST_PAGE)) {

				// The last page starts at (pageQty - 1) * recordQtyPerPage; for 10 records at 3
				// per page that gives 9 to 9.
				currentPageNum = pageQty;
				this.startIndex = currentPageNum * this.recordQtyPerPage - this.recordQtyPerPage;
				this.endIndex = recordQty - 1;
			}

			// A blank sign acts like firstPage; any other unknown sign matches no branch and
			// leaves both indexes as they were.
			if (pageSign.trim().equals("")) {

				currentPageNum = 1;
				this.startIndex = currentPageNum * this.recordQtyPerPage - this.recordQtyPerPage;

				if (currentPageNum * recordQtyPerPage - 1 < recordQty - 1) {

					this.endIndex = currentPageNum * recordQtyPerPage - 1;
				}
				else {

					this.endIndex = recordQty - 1;
				}
			}
		}
		else {

			// A null sign also goes to page 1.
			currentPageNum = 1;
			this.startIndex = currentPageNum * this.recordQtyPerPage - this.recordQtyPerPage;

			if (currentPageNum * recordQtyPerPage - 1 < recordQty - 1) {

				this.endIndex = currentPageNum * recordQtyPerPage - 1;
			}
			else {

				this.endIndex = recordQty - 1;
			}
		}
	}

	public static void main(String[] args) {

		PagingUtil pagingUtil = new PagingUtil();

		// Original record quantity
		int recordQty = 10;

		// Quantity of records to show per page
		int recordQtyPerPage = 3;

		pagingUtil.initialize(recordQty, recordQtyPerPage);

		// Starting from page 2, the next move reaches page 3: start 3 * 3 - 3 = 6, and 3 * 3 - 1 =
		// 8 is below 9, so end 8, and it prints 6 and 8.
		pagingUtil.setCurrentPageNum(2);

		pagingUtil.calculateIndex(pagingUtil.getCurrentPageNum(), PagingUtil.NEXT_PAGE);

		// Print startIndex and endIndex
		System.out.println("StartIndex: " + pagingUtil.getStartIndex());
		System.out.println("EndIndex: " + pagingUtil.getEndIndex());
	}

	public int getRecordQty() {
		return recordQty;
	}

	public void setRecordQty(int recordQty) {
		this.recordQty = recordQty;
	}

	public int getPageQty() {
		return pageQty;
	}

	public void setPageQty(int pageQty) {
		this.pageQty = pageQty;
	}

	public int getRecordQtyPerPage() {
		return recordQtyPerPage;
	}

	public void setRecordQtyPerPage(int recordQtyPerPage) {
		this.recordQtyPerPage = recordQtyPerPage;
	}

	public int getCurrentPageNum() {
		return currentPageNum;
	}

	public void setCurrentPageNum(int currentPageNum) {
		this.currentPageNum = currentPageNum;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}

}
