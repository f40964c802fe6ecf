/*
 * Binds a list of FriendShip entries to rows inflated from fragment_friend_new_item. Each row
 * shows the requesting user's nickname and avatar and the request message. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, which hand off to createHolder and bindHolder. Taps on
 * the row and on its action view go to per-row listener objects that hold this adapter and the
 * bound FriendShip.
 */
package com.caldalor.riding.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.caldalor.riding.R;
import com.caldalor.riding.bean.FriendShip;
import com.caldalor.riding.bean.RiderUser;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter{

    private List<FriendShip> items;

    CommentListener listener;

    public CommentAdapter(List<FriendShip> items,CommentListener listener){
        this.listener = listener;
        this.items = items;
    }

    public  CommentViewHolder createHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_friend_new_item,parent,false);
        return new CommentViewHolder(v);
    }

    public void bindHolder(CommentViewHolder holder,int position){
        FriendShip friendShip = items.get(position);
        // The row shows the user who sent the request, so getRequestUser must not return null or
        // binding throws.
        RiderUser user = friendShip.getRequestUser();
        holder.nameView.setText(user.getNickname());
        holder.messageView.setText(friendShip.getMessage());
        // TextUtils.isEmpty covers both a null and an empty URL, and either one shows the bundled
        // default avatar without calling ImageLoader.
        if(TextUtils.isEmpty(user.getProfileUrl())){
            holder.avatarView.setImageResource(R.drawable.avatar_default);
        }else{
            ImageLoader.getInstance().displayImage(user.getProfileUrl(),holder.avatarView);
        }
        // Visibility is set on every bind, so a recycled holder never keeps the action or badge
        // state of an earlier row.
        holder.actionView.setVisibility(View.VISIBLE);
        // The listener captures the position as it is at this bind.
        holder.actionView.setOnClickListener(new CommentItemClickListener(this,friendShip,position));
        holder.badgeView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new CommentUserClickListener(this,friendShip));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items==null?0:items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommentViewHolder)holder,position);
    }
}
