/*
 * Holds the find tab: two entries of its layout open the nearby and new-friend screens through
 * FindClickListener, and its menu item opens the rider search. setHasOptionsMenu in onCreate is
 * what makes the host ask this fragment for menu items at all.
 */
package com.caldalor.riding.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.caldalor.riding.R;
import com.caldalor.riding.ui.FriendNearbyActivity;
import com.caldalor.riding.ui.FriendNewActivity;
import com.caldalor.riding.ui.FriendSearchActivity;

/**
 * 找骑友: opens the nearby riders and the friend requests; its menu searches riders.
 */
public class FindFragment extends Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_find, container, false);
		view.findViewById(R.id.find_friend_nearby).setOnClickListener(new FindClickListener(this, FriendNearbyActivity.class));
		view.findViewById(R.id.find_friend_new).setOnClickListener(new FindClickListener(this, FriendNewActivity.class));
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.find, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Items other than the search one go to the default handling, which returns false.
		if (item.getItemId() == R.id.action_find) {
			startActivity(new Intent(getActivity(), FriendSearchActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
