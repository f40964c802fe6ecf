package com.caldalor.riding.ui;

import android.view.View;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.FindCallback;
import com.caldalor.riding.bean.FriendShip;
import com.caldalor.riding.util.AppUtils;

import java.util.List;

/**
 * Replaces the held friend requests with the ones it loads, then shows either the list or the
 * empty view.
 */
class FriendListFindCallback extends FindCallback<FriendShip> {

    final FriendNewActivity activity;

    FriendListFindCallback(FriendNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<FriendShip> list, AVException e) {

        if(e == null){

            // Each resume loads the requests again, so they replace the ones held.
            activity.requests.clear();
            activity.requests.addAll(list);

            activity.adapter.notifyDataSetChanged();

            // Shows the empty view whenever no requests are held.
            if(activity.requests.isEmpty()){
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.recyclerView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.VISIBLE);
            }

        }else {
            AppUtils.showToast(activity, e.getMessage());
        }
    }
}
