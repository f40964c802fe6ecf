/*
 * Binds a list of RiderUser to fragment_friend_item rows showing nickname and avatar. A row tap
 * goes through UserClickListener to OnUserClickListener.onUserClick with that row's user.
 */
package com.caldalor.riding.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.caldalor.riding.R;
import com.caldalor.riding.bean.RiderUser;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter{

    private List<RiderUser> items;

    /**
     * Read at click time through the adapter; when it is null, taps do nothing.
     */
    OnUserClickListener listener;

    public UserAdapter(List<RiderUser> items,OnUserClickListener listener){
        this.listener = listener;
        this.items = items;
    }

    public  UserViewHolder createHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_friend_item,parent,false);
        return new UserViewHolder(v);
    }

    public void bindHolder(UserViewHolder holder,int position){
        RiderUser user = items.get(position);
        holder.nameView.setText(user.getNickname());
        // A null or empty profile URL shows the bundled default avatar; otherwise ImageLoader
        // loads the URL into the view. Every bind sets the avatar one way or the other.
        if(TextUtils.isEmpty(user.getProfileUrl())){
            holder.avatarView.setImageResource(R.drawable.avatar_default);
        }else{
            ImageLoader.getInstance().displayImage(user.getProfileUrl(),holder.avatarView);
        }
        // A new listener per bind ties each tap to the user currently shown in the row.
        holder.itemView.setOnClickListener(new UserClickListener(this,user));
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
        bindHolder((UserViewHolder)holder,position);
    }
}
