package com.caldalor.riding.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldalor.riding.R;

/**
 * as a simple ViewHolder
 */
public final class DownloadViewHolder extends RecyclerView.ViewHolder {

    public ImageButton actionButton;
    public TextView titleView;
    public TextView subtitleView;
    public TextView statusView;
    public ProgressBar progressView;

    /**
     * statusView is a TextView looked up by the id iv_thumb; the layout must have a TextView under
     * that id.
     */
    DownloadViewHolder(View itemView) {
        super(itemView);
        actionButton = (ImageButton) itemView.findViewById(R.id.ib_download);
        titleView = (TextView) itemView.findViewById(R.id.tv_download_title);
        subtitleView = (TextView) itemView.findViewById(R.id.tv_download_subtitle);
        statusView = (TextView) itemView.findViewById(R.id.iv_thumb);
        progressView = (ProgressBar) itemView.findViewById(R.id.pb_download);
    }
}
