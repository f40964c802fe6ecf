/*
 * Caches the text, timestamp and image views of one comment row, so CommentAdapter avoids repeated
 * view lookups.
 */
package com.caldalor.riding.ui;

import android.widget.ImageView;
import android.widget.TextView;

public class CommentViewHolder {

    TextView titleView;
    TextView timeView;
    ImageView imageView;

    final FeedbackActivity activity;

    public CommentViewHolder(FeedbackActivity activity) {
        this.activity = activity;
    }
}
