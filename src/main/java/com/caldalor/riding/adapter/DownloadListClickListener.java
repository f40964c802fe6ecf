/*
 * Row click handler for DownloadListAdapter. It keeps the adapter and the bound bean, and passes
 * the bean to onDownloadItemClick if the adapter's listener is set at click time.
 */
package com.caldalor.riding.adapter;

import android.view.View;

import com.caldalor.riding.bean.DownloadMapBean;

class DownloadListClickListener implements View.OnClickListener {

    final DownloadListAdapter adapter;
    final DownloadMapBean bean;

    DownloadListClickListener(DownloadListAdapter adapter, DownloadMapBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null){
            adapter.listener.onDownloadItemClick(bean);
        }
    }
}
