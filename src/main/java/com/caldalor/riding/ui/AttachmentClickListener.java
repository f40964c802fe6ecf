/*
 * Opens the picture viewer for one feedback comment's attachment when its image is tapped.
 */
package com.caldalor.riding.ui;

import android.content.Intent;
import android.view.View;

import com.avos.avoscloud.feedback.Comment;

class AttachmentClickListener implements View.OnClickListener{

    final CommentAdapter adapter;

    final Comment comment;

    AttachmentClickListener(CommentAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {

        Intent i = new Intent(adapter.activity, ViewPictureActivity.class);
        // The single attachment URL goes in as a one-element string array under the "imgs" extra.
        i.putExtra("imgs", new String[]{comment.getAttachment().getUrl()});
        adapter.activity.startActivity(i);

    }
}
