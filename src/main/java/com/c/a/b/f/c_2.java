package com.c.a.b.f;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Listener-wrapper for {@link android.widget.AbsListView ListView or GridView} scrolling. During scrolling this
 * listener pause image loading tasks in {@linkplain g_2 image loader}. When scrolling stops
 * {@linkplain g_2 image loader} resumes its tasks. Using this listener you
 * can make scrolling smoother.
 * <br />
 * <b>NOTE:</b> Also you can use {@linkplain #c_2(g_2, boolean, boolean, OnScrollListener)
 * another constructor} to pass your own scroll listener.
 * <br/>
 * Below is the example of using this class:
 * <pre>
 * AbsListView listView = ...
 * boolean pauseOnScroll = false; // or true
 * boolean pauseOnFling = true; // or false
 * c_2 listener = new c_2(imageLoader, pauseOnScroll, pauseOnFling);
 * listView.setOnScrollListener(listener);
 * </pre>
 */
public class c_2 implements OnScrollListener {

	private ImageLoader a;

	private final boolean b;
	private final boolean c;
	private final OnScrollListener d;

	/**
	 * Constructor
	 * 
	 * @param imageLoader
	 *            Image loader to pause and resume
	 * @param pauseOnScroll
	 *            Whether {@linkplain g_2#b() pause image loader} during touch scrolling
	 * @param pauseOnFling
	 *            Whether {@linkplain g_2#b() pause image loader} during fling
	 */
	public c_2( ImageLoader imageLoader,boolean pauseOnScroll, boolean pauseOnFling) {
		// With no custom listener, scroll events are handled here and not passed on.
		this(imageLoader,pauseOnScroll, pauseOnFling, null);
	}

	/**
	 * Constructor
	 * 
	 * @param imageLoader
	 *            Image loader to pause and resume
	 * @param pauseOnScroll
	 *            Whether {@linkplain g_2#b() pause image loader} during touch scrolling
	 * @param pauseOnFling
	 *            Whether {@linkplain g_2#b() pause image loader} during fling
	 * @param customListener
	 *            Your custom {@link AbsListView.OnScrollListener} for {@link android.widget.ListView list view} which also will be get
	 *            scroll events
	 */
	public c_2(ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling, OnScrollListener customListener) {
		this.a=imageLoader;
		this.b = pauseOnScroll;
		this.c = pauseOnFling;
		this.d = customListener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Idle always resumes loading, even when both flags are false, so a resume can arrive
		// without a matching pause.
		switch (scrollState) {
			case OnScrollListener.SCROLL_STATE_IDLE:
				a.resume();
				break;
			case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				if (b) {
					a.pause();
				}
				break;
			case OnScrollListener.SCROLL_STATE_FLING:
				if (c) {
					a.pause();
				}
				break;
		}
		// The custom listener gets every state, including ones the switch ignores, and only after
		// pausing or resuming has been done.
		if (d != null) {
			d.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Scroll positions are only passed on; they never pause or resume loading.
		if (d != null) {
			d.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
