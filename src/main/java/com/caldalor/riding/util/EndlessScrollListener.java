package com.caldalor.riding.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end. The next page is asked for only
 * once the last one has come in (the list got longer), so a list that stops growing asks no more.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

	/** Rows left below the last visible one when the next page is asked for. */
	private static final int THRESHOLD = 2;

	private final LinearLayoutManager layoutManager;
	private int currentPage = 1;
	private int previousTotal;
	/**
	 * This starts true, so nothing is asked for until the first page has arrived.
	 */
	private boolean loading = true;

	public EndlessScrollListener(LinearLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	/**
	 * Starts again at page 1, for a list that is loaded anew.
	 */
	public void reset() {
		// This is needed when the list is cleared; a stale previousTotal would block new pages
		// until the list outgrew it.
		currentPage = 1;
		previousTotal = 0;
		loading = true;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		int total = layoutManager.getItemCount();
		if (loading && total > previousTotal) {
			loading = false;
			previousTotal = total;
		}
		// With 20 rows and position 17 visible, 17 + 2 >= 19, so page 2 is asked for.
		if (!loading && layoutManager.findLastVisibleItemPosition() + THRESHOLD >= total - 1) {
			loading = true;
			currentPage++;
			onLoadMore(currentPage);
		}
	}

	public abstract void onLoadMore(int currentPage);
}
