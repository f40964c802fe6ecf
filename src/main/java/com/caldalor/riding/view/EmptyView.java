/*
 * Placeholder view inflated from empty_view whose title shows the e_icon drawable above the e_text
 * text, both read from XML attributes.
 */
package com.caldalor.riding.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldalor.riding.R;

public class EmptyView extends RelativeLayout {

	public EmptyView(Context context) {
		this(context, null);
	}

	public EmptyView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EmptyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.empty_view, this, true);

		// From the one-argument constructor attrs is null, so both reads return null and the title
		// stays blank with no icon.
		final TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.EmptyView, 0, 0);

		Drawable drawable = a.getDrawable(R.styleable.EmptyView_e_icon);
		CharSequence text = a.getText(R.styleable.EmptyView_e_text);
		// The TypedArray is recycled only after both values are read, because it must not be used
		// after recycle.
		a.recycle();
		TextView textView = (TextView) findViewById(R.id.title);
		// The drawable goes in the top slot, so it sits above the text; a null drawable shows
		// nothing.
		textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null,
				null);
		textView.setText(text);
	}

}
