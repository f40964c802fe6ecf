/*
 * Caches the title view of one share grid cell; ShareAdapter keeps it in the cell's tag.
 */
package com.caldalor.riding.ui.fragment;

import android.widget.TextView;

public class ShareItemViewHolder {
    TextView titleView;
}
