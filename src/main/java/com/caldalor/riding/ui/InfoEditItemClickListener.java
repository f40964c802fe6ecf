/*
 * Handles picks in the profile-edit popup. The popup is dismissed first, then row 0 starts
 * choosing an avatar and row 1 starts a password change.
 */
package com.caldalor.riding.ui;

import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;

class InfoEditItemClickListener implements AdapterView.OnItemClickListener {

    final InfoEditActivity activity;

    final ListPopupWindow popupWindow;

    InfoEditItemClickListener(InfoEditActivity activity, ListPopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        popupWindow.dismiss();

        // Any other row only closes the popup.
        switch (position) {
            case 0:
                activity.chooseAvatar();
                break;

            case 1:
                activity.changePassword();
                break;
        }

    }
}
