/*
 * Shows the logged-in rider's avatar, nickname (or the app name), total distance and duration,
 * plus how many track rows the track content URI holds. onCreateView binds the views before
 * onActivityCreated reads the current AVUser and paints them. The user is re-read whenever a
 * UserInfoChangedEvent arrives on the default EventBus, which is registered in onCreate and
 * unregistered in onDestroy. Loader 1 queries the tracks and onLoadFinished passes the cursor on
 * for counting. The edit menu item opens profile editing when a user exists, and login when none
 * does.
 */
package com.caldalor.riding.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.caldalor.riding.R;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.event.UserInfoChangedEvent;
import com.caldalor.riding.provider.track.TrackColumns;
import com.caldalor.riding.ui.InfoEditActivity;
import com.caldalor.riding.ui.LoginActivity;
import com.caldalor.riding.util.TrackCalculator;
import com.caldalor.riding.view.MeItemView;
import de.greenrobot.event.EventBus;

/**
 * LoaderCallbacks is used as a raw type, so onLoadFinished receives an Object and must cast it to
 * Cursor.
 */
public class MeFragment extends Fragment implements LoaderManager.LoaderCallbacks {

	private ImageView avatarView;
	private TextView nameText, recordCountText, recordTitleText;
	private MeItemView distanceItem, durationItem;

	/**
	 * Null when nobody is logged in; onOptionsItemSelected uses this to choose between editing and
	 * logging in.
	 */
	private RiderUser currentUser;

	/**
	 * currentUser is read in onActivityCreated and again on each user-info event.
	 */
	private void updateUserInfo() {

		if (currentUser != null) {
			// update avatar
			String profileUrl = currentUser.getProfileUrl();
			// An empty URL leaves whatever image the avatar view already shows.
			if (!TextUtils.isEmpty(profileUrl)) {
				ImageLoader.getInstance().displayImage(profileUrl, avatarView);
			}
			// update name
			String name = currentUser.getNickname();
			if (!TextUtils.isEmpty(name)) {
				nameText.setText(name);
			} else {
				nameText.setText(getString(R.string.app_name));
			}
			// update distance
			double meter = currentUser.getDistance();
			distanceItem.setValue(TrackCalculator.formatDistance(meter));

			long time = currentUser.getTime();
			durationItem.setValue(TrackCalculator.formatDuration(time));

		} else {
			// With no user, the avatar is not touched and both totals are formatted from zero.
			nameText.setText(getString(R.string.app_name));
			distanceItem.setValue(TrackCalculator.formatDistance(0.0));
			durationItem.setValue(TrackCalculator.formatDuration(0L));
		}

	}

	public void updateRecordCount(Loader<Cursor> loader, Cursor data) {

		// A load can finish while the fragment is detached, and getString needs an attached
		// activity.
		if (getActivity() == null) {
			return;
		}

		// One count per row returned by the unfiltered track query.
		int count = data.getCount();
		if (count == 0) {
			recordCountText.setText(getString(R.string.me_record_num_zero));
		} else {
			// The count fills the format argument, so 3 rows are passed as 3 into
			// me_record_num_other.
			recordCountText.setText(getString(R.string.me_record_num_other, count));
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Null here when nobody is logged in; updateUserInfo handles that case.
		currentUser = AVUser.getCurrentUser(RiderUser.class);
		updateUserInfo();
		recordTitleText.setText(getString(R.string.title_activity_record));

		// Uses the activity's loader manager, not the fragment's; initLoader reuses an existing
		// loader with id 1 and delivers its last cursor again.
		getActivity().getSupportLoaderManager().initLoader(1, null, this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu is never called for the fragment.
		setHasOptionsMenu(true);

		EventBus.getDefault().register(this);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Null projection, selection and sort order return every column of every track row;
		// CursorLoader reloads when that URI reports a change.
		return new CursorLoader(getActivity(), TrackColumns.contentUri, null,
				null, null, null);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.info_edit, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container.
		View view = inflater.inflate(R.layout.fragment_me, container, false);

		avatarView = (ImageView) view.findViewById(R.id.me_avatar);
		nameText = (TextView) view.findViewById(R.id.me_username);
		recordCountText = (TextView) view.findViewById(R.id.record_num);
		recordTitleText = (TextView) view.findViewById(R.id.record);

		distanceItem = (MeItemView) view.findViewById(R.id.mileage_layout);
		durationItem = (MeItemView) view.findViewById(R.id.total_layout);

		// Each listener keeps this fragment so it can start its activity from the fragment.
		view.findViewById(R.id.record_layout).setOnClickListener(
				new RecordClickListener(this));
		view.findViewById(R.id.nav_layout).setOnClickListener(
				new NavClickListener(this));

		return view;
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Re-reads the logged-in user, who may have logged in or changed since, and repaints.
	 */
	public void onEvent(UserInfoChangedEvent event) {
		currentUser = AVUser.getCurrentUser(RiderUser.class);
		updateUserInfo();
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}

	@Override
	public void onLoadFinished(Loader loader, Object cursor) {
		updateRecordCount(loader, (Cursor) cursor);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.action_edit) {

			if (currentUser != null) {
				Intent intentInfo = new Intent(getActivity(),
						InfoEditActivity.class);
				startActivity(intentInfo);
			} else {
				Intent intentInfo = new Intent(getActivity(),
						LoginActivity.class);
				startActivity(intentInfo);
			}

		}
		// Runs for every item, including action_edit, so the super result is what gets returned.
		return super.onOptionsItemSelected(item);
	}

}
