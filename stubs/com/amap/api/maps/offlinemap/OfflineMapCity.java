// Part of the AMap stand-in (see OfflineMapManager.java).
package com.amap.api.maps.offlinemap;

/**
 * A downloaded offline map, as OfflineMapManager.getDownloadOfflineMapCityList lists it (part of
 * the AMap stand-in, see OfflineMapManager): its name and its adcode.
 */
public class OfflineMapCity {

    final String name;
    final String adcode;

    OfflineMapCity(String name, String adcode) {
        this.name = name;
        this.adcode = adcode;
    }

    public String getAdcode() {
        return adcode;
    }
}
