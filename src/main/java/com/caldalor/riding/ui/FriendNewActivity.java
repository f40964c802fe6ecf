/*
 * Lists pending friend requests sent to the current user in a RecyclerView, and lets the user
 * accept a request or open the requester's profile. requests is the list the adapter is built on.
 * Each time the screen resumes, it fetches again up to ten requests whose connected field is 0.
 * Accepting a request sets that field to 1 and saves it in the background.
 */
package com.caldalor.riding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.caldalor.riding.R;
import com.caldalor.riding.adapter.CommentListener;
import com.caldalor.riding.adapter.DividerItemDecoration;
import com.caldalor.riding.adapter.CommentAdapter;
import com.caldalor.riding.bean.FriendShip;
import com.caldalor.riding.bean.RiderUser;

import java.util.ArrayList;
import java.util.List;

public class FriendNewActivity extends BaseActivity implements CommentListener {

    RecyclerView recyclerView;
    View emptyView;
    CommentAdapter adapter;
    List<FriendShip> requests;

    @Override
    public void onAcceptRequest(final FriendShip data, final int pos) {
        // connected is changed locally before the save. FollowSaveCallback receives both the
        // request and its list position.
        showProgressDialog(R.string.follow_request_progress);
        data.setConnected(1);
        data.saveInBackground(new FollowSaveCallback(this, data, pos));
    }

    @Override
    public void onFriendClick(final RiderUser data) {
        Intent intent = new Intent(this, UserInfoActivity.class);
        intent.putExtra("objectId", data.getObjectId());
        this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_new);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        requests = new ArrayList<FriendShip>();
        adapter = new CommentAdapter(requests, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AVQuery<FriendShip> query = AVQuery.getQuery(FriendShip.class);
        // Matches requests that target the current user and whose connected field exists and
        // equals 0. include fetches requestUser in the same query, and the results go to
        // FriendListFindCallback.
        query.whereEqualTo("targetUser", AVUser.getCurrentUser());
        query.whereExists("connected");
        query.whereEqualTo("connected", 0);
        query.include("requestUser");
        query.setLimit(10);
        query.findInBackground(new FriendListFindCallback(this));
    }
}
