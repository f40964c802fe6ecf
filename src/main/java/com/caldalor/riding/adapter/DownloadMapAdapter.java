/*
 * Lists downloadable maps in rows from fragment_offline_map_all_item. Each bean's status chooses
 * which of three widgets shows: an action button, a progress bar, or a status label. Tapping the
 * action button goes through DownloadClickListener, which hides the button and calls
 * DownloadMapListener.onMapSelected with that row's bean.
 */
package com.caldalor.riding.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldalor.riding.R;
import com.caldalor.riding.bean.DownloadMapBean;
import com.caldalor.riding.util.MemoryFormatter;

import java.util.List;

public class DownloadMapAdapter extends RecyclerView.Adapter{

    private List<DownloadMapBean> items;

    DownloadMapListener listener;

    public DownloadMapAdapter(List<DownloadMapBean> items,DownloadMapListener listener){
        this.listener = listener;
        this.items = items;
    }

    public  DownloadViewHolder createHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_offline_map_all_item,parent,false);
        return new DownloadViewHolder(v);
    }

    public void bindHolder(DownloadViewHolder holder,int position){
        DownloadMapBean info = items.get(position);
        holder.titleView.setText(info.name);
        holder.subtitleView.setText(MemoryFormatter.formatMegabytes(info.size));
        int status = info.status;
        // Progress is read as a percentage, since the bar below gets a maximum of 100; for
        // example, progress 40 fills 40 of 100.
        int progress = info.progress;
        // Each case sets the visibility of all three widgets so a recycled holder shows only the
        // widget for its current status. Values other than 0, 1 and 2 change no visibility.
        switch (status){
            case 0:
                holder.statusView.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.progressView.setVisibility(View.GONE);
                break;
            case 1:
                holder.statusView.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.GONE);
                holder.progressView.setVisibility(View.VISIBLE);
                holder.progressView.setMax(100);
                holder.progressView.setProgress(progress);
                break;
            case 2:
                holder.statusView.setText("已下载");
                holder.statusView.setVisibility(View.VISIBLE);
                holder.actionButton.setVisibility(View.GONE);
                holder.progressView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The listener is attached for every status, but the button is visible only in status 0.
        holder.actionButton.setOnClickListener(new DownloadClickListener(this,holder,info));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items==null?0:items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because there is only one row kind.
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((DownloadViewHolder)holder,position);
    }
}
