/*
 * On OK, starts DownloadMapService with an intent whose "city" extra is the map this listener was
 * built with. Both the intent and the start go through the dialog's getActivity, so the dialog
 * must still be attached when OK is tapped.
 */
package com.caldalor.riding.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.caldalor.riding.bean.DownloadMapBean;
import com.caldalor.riding.service.DownloadMapService;

/**
 * Starts the download of the confirmed map in DownloadMapService.
 */
class DownloadConfirmClickListener implements DialogInterface.OnClickListener {

    final DownloadDialogFragment dialog;
    final DownloadMapBean map;

    DownloadConfirmClickListener(DownloadDialogFragment dialog, DownloadMapBean map) {
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(dialog.getActivity(), DownloadMapService.class);
        intent.putExtra("city", map);
        dialog.getActivity().startService(intent);
    }
}
