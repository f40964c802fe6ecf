/*
 * Takes one page of user search results. Page 1 replaces the held results, later pages are
 * appended, and then the adapter is refreshed. Errors are only logged.
 */
package com.caldalor.riding.ui;

import android.util.Log;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.FindCallback;
import com.caldalor.riding.bean.RiderUser;

import java.util.List;

class FriendSearchFindCallback extends FindCallback<RiderUser> {

    final FriendSearchActivity activity;

    FriendSearchFindCallback(FriendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<RiderUser> list, AVException e) {

        if(e == null){

            Log.d("成功", "查询到" + list.size() + " 条符合条件的数据");

            // A new keyword sets page back to 1, so old matches are dropped, while page 2 from
            // scrolling keeps them.
            if(activity.page == 1){
                activity.results.clear();
            }
            activity.results.addAll(list);

            activity.adapter.notifyDataSetChanged();

        }else {
            Log.d("失败", "查询错误: " + e.getMessage());
        }
    }
}
