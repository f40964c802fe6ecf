/*
 * Horizontal row inflated from me_item: a title with the i_icon drawable on its left and the
 * i_text text, plus a value label filled in later through setValue.
 */
package com.caldalor.riding.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldalor.riding.R;

public class MeItemView extends LinearLayout {

	private TextView valueView;

	public MeItemView(Context context) {
		this(context, null);
	}

	public MeItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MeItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater.from(context).inflate(R.layout.me_item, this, true);

		// With null attrs, as from the one-argument constructor, the icon and text both come back
		// null.
		final TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.MeItem, 0, 0);

		Drawable drawable = a.getDrawable(R.styleable.MeItem_i_icon);
		CharSequence text = a.getText(R.styleable.MeItem_i_text);

		a.recycle();

		TextView item = (TextView) findViewById(R.id.title);
		// The icon goes in the left compound-drawable slot, beside the title text.
		item.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		item.setText(text);

		// Kept in a field because setValue is the only later way to change the row.
		valueView = (TextView) findViewById(R.id.value);

	}

	public void setValue(String value) {
		valueView.setText(value);
	}

}
