/*
 * Shows the profile-edit popup menu anchored to whichever view was clicked. The anchor is set on
 * each click, just before showing.
 */
package com.caldalor.riding.ui;

import android.support.v7.widget.ListPopupWindow;
import android.view.View;

class InfoEditAnchorClickListener implements View.OnClickListener{

    final InfoEditActivity activity;

    final ListPopupWindow popupWindow;

    InfoEditAnchorClickListener(InfoEditActivity activity, ListPopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.setAnchorView(v);
        popupWindow.show();
    }
}
