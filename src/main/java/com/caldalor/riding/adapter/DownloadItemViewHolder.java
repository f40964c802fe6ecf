/*
 * Holds the city name, size and status TextViews of a download list row. DownloadListAdapter
 * creates it for view type 1, and each field is null if the inflated layout lacks its id.
 */
package com.caldalor.riding.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldalor.riding.R;

/**
 * as a simple ViewHolder
 */
public final class DownloadItemViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView subtitleView;
    public TextView statusView;

    /**
     * statusView is the TextView status in fragment_offline_map_all_item.
     */
    DownloadItemViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.city);
        subtitleView = (TextView) itemView.findViewById(R.id.size);
        statusView = (TextView) itemView.findViewById(R.id.status);
    }
}
