/*
 * Caches the avatar, name, message and unread-count views of a conversation row so binding code
 * can set them without repeated lookups. Each field is null if the inflated layout lacks the
 * matching id.
 */
package com.caldalor.riding.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldalor.riding.R;

/**
 * as a simple ViewHoler
 */
public final class ConversationViewHolder extends RecyclerView.ViewHolder {

  public ImageView thumbView;
  public TextView titleView;
  public TextView subtitleView;
  public TextView countView;

  ConversationViewHolder(View itemView) {
    super(itemView);
    thumbView = (ImageView) itemView.findViewById(R.id.avatar);
    titleView = (TextView) itemView.findViewById(R.id.name);
    subtitleView = (TextView) itemView.findViewById(R.id.message);
    countView = (TextView) itemView.findViewById(R.id.unread_count);
  }
}
