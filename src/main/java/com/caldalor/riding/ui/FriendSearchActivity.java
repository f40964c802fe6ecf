/*
 * Searches users by nickname substring from a toolbar SearchView, shows the matches in a
 * RecyclerView and opens a profile when one is tapped. search() reads keyword and page, skipping
 * earlier pages and fetching pageSize rows. The scroll, query-text and close listeners are each
 * given this activity. An initial query may come from the "query" intent extra; onCreate stores
 * it, and onCreateOptionsMenu puts it into the SearchView once that view exists. Screen transition
 * animations are turned off on entry and again when finishing.
 */
package com.caldalor.riding.ui;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.caldalor.riding.R;
import com.caldalor.riding.adapter.OnUserClickListener;
import com.caldalor.riding.adapter.UserAdapter;
import com.caldalor.riding.bean.RiderUser;

import java.util.ArrayList;
import java.util.List;

public class FriendSearchActivity extends BaseActivity implements OnUserClickListener {

    private RecyclerView recyclerView;
    String keyword;
    UserAdapter adapter;
    int page = 1;
    private int pageSize = 10;
    List<RiderUser> results = new ArrayList<RiderUser>();
    private String query;
    private SearchView searchView;
    FriendSearchScrollListener scrollListener;

    void search() {
        // A null or empty keyword sends no query at all.
        if (!TextUtils.isEmpty(keyword)) {
            AVQuery<RiderUser> query = AVObject.getQuery(RiderUser.class);
            query.whereContains("nickname", keyword);
            // 排除当前用户
            AVUser currentUser = AVUser.getCurrentUser();
            // The signed-in user is left out of the results; with no user signed in, nothing is
            // excluded.
            if (currentUser != null) {
                query.whereNotEqualTo("objectId", currentUser.getObjectId());
            }
            query.setLimit(pageSize);
            // The skip is (page - 1) * pageSize, so page 1 starts at row 0 and page 3 skips 20
            // rows and takes the next 10.
            query.setSkip((page - 1) * pageSize);
            query.findInBackground(new FriendSearchFindCallback(this));
        }
    }

    @Override
    public void onUserClick(final RiderUser data) {
        Intent intent = new Intent(this, UserInfoActivity.class);
        intent.putExtra("objectId", data.getObjectId());
        this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_search);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new UserAdapter(results, this);
        recyclerView.setAdapter(adapter);
        scrollListener = new FriendSearchScrollListener(this, manager);
        recyclerView.setOnScrollListener(scrollListener);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String query = getIntent().getStringExtra("query");
        // A missing extra becomes an empty string, so later checks always see a non-null query.
        if (query == null) {
            query = "";
        }
        this.query = query;
        // The SearchView is usually created later in onCreateOptionsMenu, which applies the stored
        // query itself; this branch covers a view that already exists.
        if (searchView != null) {
            searchView.setQuery(query, false);
        }
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.getMenuInflater().inflate(R.menu.search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        if (searchItem != null) {
            SearchManager searchManager =
                    (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);
            SearchView searchView =
                    (SearchView) MenuItemCompat.getActionView(searchItem);
            this.searchView = searchView;
            if (searchView != null) {
                // Tell the SearchView to use this activity's searchable config
                searchView.setSearchableInfo(
                        searchManager.getSearchableInfo(getComponentName()));
                // The SearchView starts expanded rather than as an icon. A non-empty stored query
                // is filled in without submitting it.
                searchView.setIconified(false);
                searchView.setOnQueryTextListener(new FriendSearchQueryListener(this, searchView));
                searchView.setOnCloseListener(new FriendSearchCloseListener(this));
                if (!TextUtils.isEmpty(query)) {
                    searchView.setQuery(query, false);
                }
            }
        }
        // Returning true makes the menu show.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The exit animation is turned off only when the activity is finishing, matching the entry
        // animation disabled in onCreate.
        if (this.isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }
}
