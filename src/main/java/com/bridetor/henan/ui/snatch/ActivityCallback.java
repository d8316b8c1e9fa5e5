package com.bridetor.henan.ui.snatch;

/**
 * What the lucky-draw fragments ask of the screen that holds them.
 */
public interface ActivityCallback {

	/**
	 * Drops the fragments of the page and of its neighbour, and shows the page again with data
	 * fetched anew (ActivitySnatch.PAGE_FIRST or PAGE_SECOND).
	 */
	void switchPage(int pageType);
}
