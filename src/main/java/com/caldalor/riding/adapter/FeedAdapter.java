/*
 * ListView adapter over Feed items that picks one of two row layouts per item: pinned feeds use
 * fragment_message_item and the rest use activity_message_detail_item_friend. getView reuses
 * convertView when one is given and finds the avatar and message views through
 * ViewFinder.findCachedView. It loads the sender's profile image through UserCache and
 * ImageLoader, then sets the feed content as the message text.
 */
package com.caldalor.riding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.caldalor.riding.R;
import com.caldalor.riding.bean.Feed;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.service.UserCache;
import com.caldalor.riding.view.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class FeedAdapter extends BaseAdapter {

    private List<Feed> items = new ArrayList<>();

    private Context context;

    /**
     * Must match the two values getItemViewType returns, so ListView only hands back a convertView
     * of the same layout type.
     */
    private int viewTypeCount = 2;

    private LayoutInflater inflater;

    public FeedAdapter(Context context, List<Feed> feeds) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The constructor replaces the initial empty list with feeds, so getCount needs feeds to
        // be non-null.
        this.items = feeds;
    }

    /**
     * Only swaps the list reference; the ListView does not redraw until notifyDataSetChanged is
     * called.
     */
    public void setItems(List<Feed> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return position;
    }

    /**
     * if the current item is pinned then return type 0 else return type 1
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).isPinned() ? 0 : 1;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Feed feed = items.get(position);
        int type = getItemViewType(position);
        // A non-null convertView is reused as it is, without checking its layout.
        if (convertView == null) {
            if (type == 0) {
                convertView = inflater.inflate(R.layout.fragment_message_item, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.activity_message_detail_item_friend, parent, false);
            }
        }
        // bindViewHolder
        ImageView thumbView = (ImageView) ViewFinder.findCachedView(convertView, R.id.avatar);
        // Both layouts must contain avatar and message, because binding looks them up the
        // same way for either type.
        TextView messageView = (TextView) ViewFinder.findCachedView(convertView, R.id.message);
        RiderUser user = UserCache.getUser(feed.getFromPeerId());
        // A feed whose sender id is not in UserCache makes getView throw instead of showing a
        // placeholder.
        if (user == null) {
            throw new RuntimeException("cannot find user");
        } else {
            ImageLoader.getInstance().displayImage(RiderUser.getProfileUrlOf(user), thumbView);
        }
        messageView.setText(feed.getContent());
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }
}
