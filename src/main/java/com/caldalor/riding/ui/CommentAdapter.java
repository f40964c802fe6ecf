/*
 * List adapter for a feedback thread's comments. It reads them from the activity's thread on every
 * call, so it keeps no list of its own. User comments and all other comments get separate row
 * layouts through two view types. Recycled rows reuse the CommentViewHolder kept in the view's
 * tag. Each row shows either the attachment image, which opens the picture viewer when tapped, or
 * the text, plus a timestamp.
 */
package com.caldalor.riding.ui;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.feedback.Comment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.caldalor.riding.R;

public class CommentAdapter extends BaseAdapter{

    final FeedbackActivity activity;

    private LayoutInflater inflater;

    public CommentAdapter(FeedbackActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return activity.thread.getCommentsList().size();
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, 0 and 1, so that the list only hands
        // back a recycled view built for the same layout.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return activity.thread.getCommentsList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        Comment comment = (Comment) getItem(position);
        // USER comments map to type 0, the user reply layout, and every other comment type maps to
        // 1.
        return (comment.getCommentType().equals(Comment.CommentType.USER)) ? 0:1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CommentViewHolder holder;

        if(convertView == null){

            View view;
            if(getItemViewType(position)==0) {
                // Both layouts must use the same content, timestamp and image ids, because the
                // holder looks up the same ids for either type.
                view = inflater.inflate(R.layout.feedback_user_reply, parent, false);
            } else {
                view = inflater.inflate(R.layout.feedback_dev_reply, parent, false);
            }

            holder = new CommentViewHolder(activity);
            holder.titleView = (TextView) view.findViewById(R.id.avoscloud_feedback_content);
            holder.timeView = (TextView) view.findViewById(R.id.avoscloud_feedback_timestamp);
            holder.imageView = (ImageView) view.findViewById(R.id.avoscloud_feedback_image);

            view.setTag(holder);

            convertView = view;

        } else {

            // A convertView only comes back for the same view type, so its tag holds a holder
            // built for the matching layout.
            holder = (CommentViewHolder) convertView.getTag();
        }

        Comment comment = (Comment) getItem(position);
        if(comment.getAttachment() != null && comment.getAttachment().getUrl() != null){

            // Rows are recycled, so both branches set the visibility of the text and the image.
            // Without that, a reused row could keep the other branch's state.
            holder.titleView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);

            AttachmentClickListener listener = new AttachmentClickListener(this, comment);

            ImageLoader.getInstance().displayImage(comment.getAttachment().getUrl(), holder.imageView, activity.displayOptions);

            holder.imageView.setOnClickListener(listener);
        }else{
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(comment.getContent());
            holder.imageView.setVisibility(View.GONE);
        }

        // A comment created within 10 seconds either side of now, for example 4000 ms ago, shows
        // the "just now" string instead of a relative span.
        if(Math.abs(comment.getCreatedAt().getTime() - System.currentTimeMillis()) < 10000){

            holder.timeView.setText(R.string.avoscloud_feedback_just_now);

        } else {

            // Passes 0 as the minimum resolution, so the relative span can be expressed down to
            // seconds.
            holder.timeView.setText(DateUtils.getRelativeTimeSpanString(comment.getCreatedAt().getTime(), System.currentTimeMillis()-1, 0, DateUtils.FORMAT_ABBREV_ALL));
        }

        return convertView;
    }

}
