/*
 * Shows a flat list of DownloadMapBean entries, where each bean's itemType picks its row kind.
 * Type 0 is a header with only a title, and type 1 is a map row with name, formatted size and
 * status text. Only map rows get a click handler, which passes the bean to the
 * OnDownloadListClickListener when one is set.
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

public class DownloadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<DownloadMapBean> items;

    OnDownloadListClickListener listener;

    public DownloadListAdapter(List<DownloadMapBean> items,OnDownloadListClickListener listener){
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each bean decides its own row kind, and any itemType other than 0 or 1 makes
        // onCreateViewHolder throw.
        return items.get(position).itemType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadMapBean bean = items.get(position);
        // Dispatch here is by holder class, not viewType; both agree because onCreateViewHolder
        // maps type 0 to HeaderViewHolder and type 1 to DownloadItemViewHolder.
        if(holder instanceof HeaderViewHolder){
            ((HeaderViewHolder)holder).titleView.setText(bean.name);
        }else if(holder instanceof DownloadItemViewHolder){
            DownloadItemViewHolder h = (DownloadItemViewHolder)holder;
            h.titleView.setText(bean.name);
            h.subtitleView.setText(MemoryFormatter.formatMegabytes(bean.size));
            // Download rows always show their status text, unlike DownloadMapAdapter.
            h.statusView.setVisibility(View.VISIBLE);
            int status = bean.status;
            // Status 0 shows "download failed", 1 "downloading" and 2 "downloaded". Any other
            // status leaves whatever text this holder last showed.
            switch (status){
                case 0:
                    h.statusView.setText("下载失败");
                    break;
                case 1:
                    h.statusView.setText("下载中");
                    break;
                case 2:
                    h.statusView.setText("已下载");
                    break;
                default:
                    break;
            }
            // Header rows never get a click listener.
            holder.itemView.setOnClickListener(new DownloadListClickListener(this,bean));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if(viewType == 0){
            View v = inflater.inflate(R.layout.fragment_offline_map_downloaded_province,parent,false);
            holder = new HeaderViewHolder(v);
        }else if(viewType == 1){
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_offline_map_all_item,parent,false);
            holder = new DownloadItemViewHolder(v);
        }else {
            // An unknown type fails at creation rather than yielding a holder that binding would
            // skip.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
        return holder;
    }
}
