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
     * statusView is a TextView found by the id iv_thumb in view_item_download.
     */
    DownloadItemViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.tv_download_title);
        subtitleView = (TextView) itemView.findViewById(R.id.tv_download_subtitle);
        statusView = (TextView) itemView.findViewById(R.id.iv_thumb);
    }
}
