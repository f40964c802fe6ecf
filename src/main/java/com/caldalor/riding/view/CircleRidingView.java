/*
 * Round riding control inflated from circle_riding. It switches between an idle state, showing
 * only the start label, and a riding state, showing the pause, duration and distance labels.
 * setRiding stores the flag and swaps visibility, and setTimeText updates the duration label.
 */
package com.caldalor.riding.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldalor.riding.R;

public class CircleRidingView extends RelativeLayout {

	private TextView startView, timeView, pauseView, distanceView;
	/**
	 * Field initializers run before the constructor body, so this is still false when the
	 * constructor checks it.
	 */
	private boolean riding = false;

	public CircleRidingView(Context context) {
		this(context, null);
	}

	public CircleRidingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleRidingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// attachToRoot true makes the inflated children children of this layout, so the
		// findViewById calls below find them.
		LayoutInflater.from(context).inflate(R.layout.circle_riding, this,
				true);

		startView = (TextView) findViewById(R.id.riding_start);
		pauseView = (TextView) findViewById(R.id.riding_pause);
		timeView = (TextView) findViewById(R.id.riding_duration);
		distanceView = (TextView) findViewById(R.id.riding_distance);

		// update state
		if (riding) {
			showRidingViews();
		} else {
			showIdleViews();
		}

	}

	private void showRidingViews() {
		pauseView.setVisibility(View.VISIBLE);
		distanceView.setVisibility(View.VISIBLE);
		timeView.setVisibility(View.VISIBLE);
		startView.setVisibility(View.GONE);
	}

	private void showIdleViews() {
		pauseView.setVisibility(View.GONE);
		distanceView.setVisibility(View.GONE);
		timeView.setVisibility(View.GONE);
		startView.setVisibility(View.VISIBLE);
	}

	/**
	 * Only the duration label has a setter; this class never sets the distance label's text.
	 */
	public void setTimeText(String time) {
		timeView.setText(time);
	}

	public boolean getRiding() {
		return riding;
	}

	public void setRiding(boolean riding) {
		this.riding = riding;

		if (this.riding) {
			showRidingViews();
		} else {
			showIdleViews();
		}
	}

}
