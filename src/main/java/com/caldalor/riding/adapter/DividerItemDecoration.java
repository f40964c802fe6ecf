package com.caldalor.riding.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Default divider will be used
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

  /**
   * The theme attribute whose drawable is used as the divider.
   */
  private static final int[] ATTRS = new int[]{
    android.R.attr.listDivider
  };

  private Drawable divider;

  /**
   * Current orientation. Either 0 (horizontal) or 1 (vertical).
   */
  private int orientation;


  /**
   * Reads the theme's listDivider drawable and recycles the TypedArray right away so it can be
   * reused.
   */
  public DividerItemDecoration(Context context, int orientation) {

    TypedArray array = context.obtainStyledAttributes(ATTRS);

    divider = array.getDrawable(0);

    array.recycle();

    setOrientation(orientation);
  }

  /**
   * Set the orientation to a custom one provide by the user.
   *
   * @param orient either 0 (horizontal) or 1 (vertical)
   */
  public void setOrientation(int orient) {
    // Only 0 and 1 are accepted; any other value throws, so onDraw and getItemOffsets see just
    // these two.
    if(orient != LinearLayoutManager.HORIZONTAL && orient != LinearLayoutManager.VERTICAL){
      throw new IllegalArgumentException("invalid orientation");
    }
    this.orientation = orient;
  }

  /**
   * Draws a divider below each child.
   */
  public void drawVertical(Canvas c,RecyclerView parent){
    // Dividers span the parent's width inside its padding.
    final int left = parent.getPaddingLeft();

    final int right = parent.getWidth() - parent.getPaddingRight();
    // get the children count of current view group
    final int childCount = parent.getChildCount();

    for(int i = 0 ; i < childCount ; i++){
      // get child view
      final View child = parent.getChildAt(i);
      // get child layout params
      final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();

      // The divider starts right below the child's bottom margin, inside the gap that
      // getItemOffsets reserved.
      final int top = child.getBottom() + params.bottomMargin;

      final int bottom = top + divider.getIntrinsicHeight();

      divider.setBounds(left,top,right,bottom);

      divider.draw(c);
    }

  }

  public void drawHorizontal(Canvas c, RecyclerView parent) {
    final int top = parent.getPaddingTop();
    final int bottom = parent.getHeight() - parent.getPaddingBottom();

    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
        child.getLayoutParams();

      final int left = child.getRight() + params.rightMargin;
      // As wide as the gap that getItemOffsets reserved.
      final int right = left + divider.getIntrinsicWidth();

      divider.setBounds(left, top, right, bottom);
      divider.draw(c);
    }
  }

  /**
   * since it is a decoration
   * we will set the offset for all the sub view items
   */
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                             RecyclerView.State state) {
    // Reserves room below each item for vertical lists and to the right for horizontal ones; every
    // item, including the last, gets the gap.
    if (orientation == LinearLayoutManager.VERTICAL) {
      outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    } else {
      outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
    }
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    // Drawn under the items, into the offsets reserved above.
    if (orientation == LinearLayoutManager.VERTICAL) {
      drawVertical(c, parent);
    } else {
      drawHorizontal(c, parent);
    }
  }
}
