/*
 * Callback that receives the map bean whose download action button was tapped.
 */
package com.caldalor.riding.adapter;

import com.caldalor.riding.bean.DownloadMapBean;

public interface DownloadMapListener {

    void onMapSelected(DownloadMapBean map);

}
