package com.caldalor.riding.ui;

import android.view.View;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FollowCallback;

/**
 * Finishes the follow step by removing the accepted request from the list.
 */
class FollowResultCallback extends FollowCallback{

    final FollowSaveCallback parent;

    FollowResultCallback(FollowSaveCallback parent) {
        this.parent = parent;
    }

    @Override
    public void done(AVObject object, AVException e) {

        // Progress is dismissed on success and on failure alike.
        parent.activity.dismissProgress();

        if(e == null){

            // Uses the index captured when the row was bound.
            parent.activity.requests.remove(parent.position);
            // Tells the adapter about the one removed row so it can animate it out, and rebinds the
            // rows after it, whose indexes moved up by one.
            parent.activity.adapter.notifyItemRemoved(parent.position);
            parent.activity.adapter.notifyItemRangeChanged(parent.position,
                    parent.activity.requests.size() - parent.position);

            // Shows the empty view once the last request is removed.
            if(parent.activity.requests.isEmpty()){
                parent.activity.emptyView.setVisibility(View.VISIBLE);
                parent.activity.recyclerView.setVisibility(View.GONE);
            } else {
                parent.activity.emptyView.setVisibility(View.GONE);
                parent.activity.recyclerView.setVisibility(View.VISIBLE);
            }

        } else {
            if(e.getCode() == 137){
            }
        }
    }
}
