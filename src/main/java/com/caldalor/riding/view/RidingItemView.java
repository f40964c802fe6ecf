/*
 * Column of three children built in code: icon, title and value, each centered horizontally. The
 * constructor turns the sp and dp defaults into pixels, attaches margins and applies the
 * RidingInfoItem attributes. onMeasure fixes the width at a quarter of the screen and sums the
 * child heights. onLayout then stacks the children from the top padding down. The private helpers
 * assume MarginLayoutParams, and both generate methods supply them.
 */
package com.caldalor.riding.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldalor.riding.R;

public class RidingItemView extends ViewGroup {

	private ImageView iconView;
	private TextView titleView;
	private TextView valueView;

	/**
	 * Opaque grays, used when the iv_titleColor or iv_valueColor attribute is absent.
	 */
	private int titleColor = 0xff999999;
	private int valueColor = 0xff666666;
	/**
	 * These five sizes are sp or dp amounts until the constructor overwrites them with truncated
	 * pixel values. For example, 16 sp at a scaled density of 2.0 becomes 32 px.
	 */
	private int titleTextSize = 10;
	private int valueTextSize = 16;
	private int iconTopMargin = 10;
	private int titleTopMargin = 4;
	private int valueBottomMargin = 16;

	public RidingItemView(Context context) {
		this(context, null);
	}

	public RidingItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RidingItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		DisplayMetrics dm = getResources().getDisplayMetrics();

		titleTextSize = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, titleTextSize, dm);

		valueTextSize = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, valueTextSize, dm);
		iconTopMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, iconTopMargin, dm);
		titleTopMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, titleTopMargin, dm);

		valueBottomMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, valueBottomMargin, dm);

		// Margins are set on each child's params before addView; the order icon, title, value is
		// the stacking order onMeasure and onLayout rely on.
		iconView = new ImageView(context);
		MarginLayoutParams iconLp = new MarginLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		iconLp.topMargin = iconTopMargin;

		iconView.setLayoutParams(iconLp);

		addView(iconView);

		titleView = new TextView(context);
		MarginLayoutParams textLp = new MarginLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		textLp.topMargin = titleTopMargin;

		titleView.setLayoutParams(textLp);

		addView(titleView);

		valueView = new TextView(context);
		MarginLayoutParams valueLp = new MarginLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		valueLp.bottomMargin = valueBottomMargin;

		valueView.setLayoutParams(valueLp);

		addView(valueView);

		final TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.RidingInfoItem, 0, 0);

		Drawable drawable = a.getDrawable(R.styleable.RidingInfoItem_iv_icon);
		CharSequence title = a.getText(R.styleable.RidingInfoItem_iv_title);
		CharSequence value = a.getText(R.styleable.RidingInfoItem_iv_value);
		iconView.setImageDrawable(drawable);

		titleColor = a.getColor(R.styleable.RidingInfoItem_iv_titleColor,
				titleColor);
		titleView.setText(title);
		titleView.setTextColor(titleColor);
		// The size is already in pixels, so PX is used; passing SP here would scale it a second
		// time.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

		valueColor = a.getColor(R.styleable.RidingInfoItem_iv_valueColor,
				valueColor);
		valueView.setText(value);
		valueView.setTextColor(valueColor);
		valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);

		a.recycle();

	}

	@Override
	public boolean shouldDelayChildPressedState() {
		// The view does not scroll, so pressed state is shown on a child immediately rather than
		// after a delay.
		return false;
	}

	/**
	 * Measured height plus top and bottom margins. For example, a 48 px icon with a 20 px top
	 * margin spans 68 px.
	 */
	private int getOuterHeight(View child) {
		MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
		int height = child.getMeasuredHeight() + lp.topMargin;
		height += lp.bottomMargin;
		return height;
	}

	/**
	 * Offsets the origin by the margins, then turns width and height into right and bottom edges.
	 * For example, left 100, width 70 and no left margin give a right edge of 170.
	 */
	private void layoutChild(View child, int left, int top, int width,
			int height) {
		MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
		left += lp.leftMargin;
		top += lp.topMargin;
		width += left;
		height += top;
		child.layout(left, top, width, height);
	}

	/**
	 * Returns the same sum as getOuterHeight; onLayout uses it for the title.
	 */
	private int getVerticalSpan(View child) {
		MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
		int height = child.getMeasuredHeight() + lp.topMargin;
		height += lp.bottomMargin;
		return height;
	}

	/**
	 * measureChildWithMargins and the helpers above cast child params to MarginLayoutParams, so
	 * any default params must be that type.
	 */
	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT,
				MarginLayoutParams.WRAP_CONTENT);
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	/**
	 * Each child's left is (width - childWidth) / 2; for example, width 270 and child 70 give 100.
	 * top moves down by the full margined span of each earlier child.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		// center icon layout
		int top = getPaddingTop();
		int width = getWidth();
		int innerWidth = iconView.getMeasuredWidth();
		int itemLeft = (width - innerWidth) / 2;
		layoutChild(iconView, itemLeft, top, innerWidth,
				iconView.getMeasuredHeight());

		innerWidth = titleView.getMeasuredWidth();
		itemLeft = (width - innerWidth) / 2;
		top += getOuterHeight(iconView);
		layoutChild(titleView, itemLeft, top, innerWidth,
				titleView.getMeasuredHeight());
		innerWidth = valueView.getMeasuredWidth();
		itemLeft = (width - innerWidth) / 2;
		top += getVerticalSpan(titleView);
		layoutChild(valueView, itemLeft, top, innerWidth,
				valueView.getMeasuredHeight());
	}

	/**
	 * The width spec is passed to every child with widthUsed 0, while heightUsed grows by each
	 * earlier child's span, so later children are offered less height. The own width ignores the
	 * spec: a 1080 px wide screen gives 270. The height is the padding plus all three spans.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// measure children
		int widthSize = getResources().getDisplayMetrics().widthPixels / 4;

		int innerWidth = 0;
		int innerHeight = 0;

		measureChildWithMargins(iconView, widthMeasureSpec, innerWidth,
				heightMeasureSpec, innerHeight);

		innerHeight += getOuterHeight(iconView);
		measureChildWithMargins(titleView, widthMeasureSpec, innerWidth,
				heightMeasureSpec, innerHeight);
		innerHeight += getOuterHeight(titleView);

		measureChildWithMargins(valueView, widthMeasureSpec, innerWidth,
				heightMeasureSpec, innerHeight);
		innerHeight += getOuterHeight(valueView);

		int heightSize = getPaddingTop() + getPaddingBottom() + innerHeight;

		setMeasuredDimension(widthSize, heightSize);
	}

	/**
	 * Only the value label can be changed after construction.
	 */
	public void setValue(String value) {
		valueView.setText(value);

	}

}
