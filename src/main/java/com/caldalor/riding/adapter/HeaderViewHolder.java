package com.caldalor.riding.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldalor.riding.R;

/**
 * as a simple ViewHolder
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    /**
     * Header rows only show a title from title.
     */
    HeaderViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.title);

    }
}
