/*
 * Callback for a tap on a map row in DownloadListAdapter; header rows never call it.
 */
package com.caldalor.riding.adapter;

import com.caldalor.riding.bean.DownloadMapBean;

public interface OnDownloadListClickListener {

    void onDownloadItemClick(DownloadMapBean map);

}
