/*
 * Lists FileInfo records as activity_record_item rows showing name, date and an upload-state icon.
 * A tap on the row and a tap on its "more" action view go separately to OnNavRecordActionListener,
 * the second together with the tapped view.
 */
package com.caldalor.riding.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldalor.riding.R;
import com.caldalor.riding.bean.FileInfo;

import java.util.List;

public class NavRecordAdapter extends RecyclerView.Adapter {

  private List<FileInfo> items;

  /**
   * Package-visible so NavRecordClickListener and NavRecordButtonListener can read it at click
   * time; when it is null, taps are ignored.
   */
  OnNavRecordActionListener listener;

  public NavRecordAdapter(List<FileInfo> fileInfos,OnNavRecordActionListener listener){
    this.listener = listener;
    items = fileInfos;
  }

  public NavRecordViewHolder createHolder(ViewGroup parent, int viewType){
    View v = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.activity_record_item,parent,false);
    return new NavRecordViewHolder(v);
  }

  public void bindHolder(NavRecordViewHolder holder,int position){
    FileInfo info = items.get(position);
    holder.titleView.setText(info.name);
    holder.subtitleView.setText(info.date);
    // Only uploaded 1 gets the orange icon; every other value, including unknown ones, shows the gray
    // icon.
    if(info.uploaded == 1){
      holder.thumbView.setImageResource(R.drawable.list_navigation_org);
    }else{
      holder.thumbView.setImageResource(R.drawable.list_navigation_gray);
    }
    // New listener objects are built on every bind, so a recycled holder always reports the record
    // it shows now.
    holder.itemView.setOnClickListener(new NavRecordClickListener(this,info));
    holder.actionView.setOnClickListener(new NavRecordButtonListener(this,info,holder));
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return items == null? 0 : items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent,viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever creates NavRecordViewHolder.
    bindHolder((NavRecordViewHolder)holder ,position);
  }
}
