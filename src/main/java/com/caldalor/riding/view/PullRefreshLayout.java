package com.caldalor.riding.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Holds a list that asks for more when pulled down at its top; the refresh indicator shows until
 * stopRefresh.
 */
public class PullRefreshLayout extends SwipeRefreshLayout {

	/**
	 * The two-argument constructor is the one used when the view is inflated from layout XML.
	 */
	public PullRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean getPullRefreshing() {
		return isRefreshing();
	}

	/**
	 * Hides the indicator that stays up after a pull.
	 */
	public void stopRefresh() {
		setRefreshing(false);
	}
}
