/*
 * Looks up a child view by id and caches it in a SparseArray kept as the parent's tag, so repeated
 * calls skip findViewById.
 */
package com.caldalor.riding.view;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {

	@SuppressWarnings("unchecked")
	public static <T extends View> T findCachedView(View parentView,
			int viewId) {

		// The parent's tag must be unset or already hold this cache; any other tag object makes
		// this cast fail.
		SparseArray<View> viewHolder = (SparseArray<View>) parentView.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			parentView.setTag(viewHolder);
		}

		View childView = viewHolder.get(viewId);
		// A lookup that found nothing stores null, so the next call for that id searches again.
		if (childView == null) {
			childView = parentView.findViewById(viewId);
			viewHolder.put(viewId, childView);
		}

		return (T) childView;

	}
}
