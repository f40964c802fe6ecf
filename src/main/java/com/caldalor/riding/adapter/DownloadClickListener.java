/*
 * Click handler for a download row's action button. When the adapter has a listener, it hides that
 * button at once and reports the bound map through onMapSelected; with no listener the click does
 * nothing.
 */
package com.caldalor.riding.adapter;

import android.view.View;

import com.caldalor.riding.bean.DownloadMapBean;

class DownloadClickListener implements View.OnClickListener {

    final DownloadMapAdapter adapter;
    final DownloadViewHolder holder;
    final DownloadMapBean bean;

    DownloadClickListener(DownloadMapAdapter adapter, DownloadViewHolder holder, DownloadMapBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null){
            holder.actionButton.setVisibility(View.GONE);
            adapter.listener.onMapSelected(bean);
        }
    }
}
