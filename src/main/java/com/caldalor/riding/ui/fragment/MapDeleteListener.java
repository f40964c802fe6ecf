/*
 * Carries out a confirmed deletion of one downloaded map. It removes the map by name through the
 * fragment's OfflineMapManager, then sets download_state to 0 on every provider row with that
 * name. That takes those rows out of the fragment's download_state>0 query.
 */
package com.caldalor.riding.ui.fragment;

import com.caldalor.riding.bean.DownloadMapBean;
import com.caldalor.riding.provider.downloadmap.DownloadMapQuery;
import com.caldalor.riding.provider.downloadmap.DownloadStateUpdater;

class MapDeleteListener implements DeleteCallback{
    final DownloadedMapFragment fragment;
    final DownloadMapBean bean;

    MapDeleteListener(DownloadedMapFragment fragment, DownloadMapBean downloadMapBean) {
        this.fragment = fragment;
        this.bean = downloadMapBean;

    }

    @Override
    public void onConfirm()
    {
        fragment.offlineMapManager.remove(this.bean.name);
        DownloadStateUpdater stateUpdater = new DownloadStateUpdater();
        stateUpdater.setState(0);
        stateUpdater.update(fragment.getActivity().getContentResolver(), new DownloadMapQuery().whereName(this.bean.name));
    }
}
