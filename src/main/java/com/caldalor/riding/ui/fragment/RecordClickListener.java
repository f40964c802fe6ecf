/*
 * Starts RecordActivity through the fragment it was given whenever the clicked view is tapped.
 */
package com.caldalor.riding.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.caldalor.riding.ui.RecordActivity;

class RecordClickListener implements View.OnClickListener {

	final MeFragment fragment;

	RecordClickListener(MeFragment meFragment) {

		this.fragment = meFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intentRecord = new Intent(fragment.getActivity(),
				RecordActivity.class);

		fragment.startActivity(intentRecord);

	}

}
