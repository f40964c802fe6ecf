/*
 * Keeps the map in the fragment arguments under "city", where it survives recreation, and reads it
 * back each time the dialog is built. The message is the map's name; OK hands the map to
 * DownloadConfirmClickListener, and Cancel only closes the dialog.
 */
package com.caldalor.riding.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.caldalor.riding.R;
import com.caldalor.riding.bean.DownloadMapBean;

/**
 * Asks before downloading a map; the map travels in the arguments as "city".
 */
public class DownloadDialogFragment extends DialogFragment {

    public static DownloadDialogFragment newInstance(DownloadMapBean map) {
        DownloadDialogFragment fragment = new DownloadDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("city", map);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        DownloadMapBean map = getArguments().getParcelable("city");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_download_map_title);
        builder.setMessage(map.name).setPositiveButton(R.string.ok, new DownloadConfirmClickListener(this, map)).setNegativeButton(R.string.cancel, null);
        return builder.create();
    }
}
