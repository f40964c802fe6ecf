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
     * statusView is a TextView looked up by the id status; the layout must have a TextView under
     * that id.
     */
    DownloadViewHolder(View itemView) {
        super(itemView);
        actionButton = (ImageButton) itemView.findViewById(R.id.status_icon);
        titleView = (TextView) itemView.findViewById(R.id.city);
        subtitleView = (TextView) itemView.findViewById(R.id.size);
        statusView = (TextView) itemView.findViewById(R.id.status);
        progressView = (ProgressBar) itemView.findViewById(R.id.download_progress);
    }
}
