/*
 * Shows RecordInfo entries as rows with a title, content text and an upload-state icon. Row taps
 * go to RecordClickListener. Action-view taps go to RecordButtonListener, which passes the record
 * and the tapped view to onRecordButtonClick.
 */
package com.caldalor.riding.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldalor.riding.R;
import com.caldalor.riding.bean.RecordInfo;

import java.util.List;

/**
 * Same structure as NavRecordAdapter but over RecordInfo; it also inflates activity_record_item.
 */
public class RecordAdapter extends RecyclerView.Adapter {

  private List<RecordInfo> items;

  /**
   * RecordButtonListener reads this through the adapter at click time, so changing it also affects
   * rows already bound.
   */
  OnRecordActionListener listener;

  public RecordAdapter(List<RecordInfo> fileInfos,OnRecordActionListener listener){
    this.listener = listener;
    items = fileInfos;
  }

  public RecordViewHolder createHolder(ViewGroup parent, int viewType){
    View v = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.activity_record_item,parent,false);
    return new RecordViewHolder(v);
  }

  public void bindHolder(RecordViewHolder holder,int position){
    RecordInfo info = items.get(position);
    holder.titleView.setText(info.title);
    holder.subtitleView.setText(info.content);
    // Only uploaded exactly 1 uses the green icon; 0, negative or larger values use the
    // other icon.
    if(info.uploaded == 1){
      holder.thumbView.setImageResource(R.drawable.list_timer_green);
    }else{
      holder.thumbView.setImageResource(R.drawable.list_timer_gray);
    }
    // Listeners are rebuilt on each bind so a recycled holder reports the record it shows now.
    holder.itemView.setOnClickListener(new RecordClickListener(this,info));
    holder.actionView.setOnClickListener(new RecordButtonListener(this,info,holder));
  }

  @Override
  public int getItemCount() {
    // A null list gives no rows.
    return items == null? 0 : items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent,viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because createHolder is the only source of holders.
    bindHolder((RecordViewHolder)holder ,position);
  }
}
