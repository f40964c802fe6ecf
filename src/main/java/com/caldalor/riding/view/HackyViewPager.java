/*
 * ViewPager whose swiping can be switched off with setLocked.
 */
package com.caldalor.riding.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

	private boolean locked =false;
	
	public HackyViewPager(Context context) {
		super(context);
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			
			// While locked the pager never intercepts, so child views get the touches and no
			// paging starts.
			if(locked){
				return false;
			}
				return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(locked){
			return false;
		}
		return super.onTouchEvent(ev);
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}
	

}
