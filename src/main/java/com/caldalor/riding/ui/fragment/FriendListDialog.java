/*
 * Shows a list of RiderUser entries in a RecyclerView inside an alert titled like the nearby
 * screen. newInstance puts the list straight into the field, not into the arguments.
 */
package com.caldalor.riding.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.caldalor.riding.R;
import com.caldalor.riding.adapter.UserAdapter;
import com.caldalor.riding.bean.RiderUser;

import java.util.List;

/**
 * Lists the riders found nearby. The riders are held by the fragment only, so a recreated dialog
 * shows none.
 */
public class FriendListDialog extends DialogFragment {
    List<RiderUser> friends;

    public static FriendListDialog newInstance(List<RiderUser> friends) {
        FriendListDialog dialog = new FriendListDialog();
        dialog.friends = friends;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        RecyclerView list = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_friend_list, null);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each time the dialog is created, a fresh layout manager and adapter are built over the
        // same list.
        list.setAdapter(new UserAdapter(friends, null));
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.title_activity_friend_nearby).setView(list).create();
    }
}
