// Part of the AMap stand-in (see AMap.java and offlinemap/OfflineMapManager.java).
package com.amap.api.maps;

/**
 * A failed map call (part of the AMap stand-in, see AMap). The offline map downloads declare it;
 * the stand-in never throws it, it reports a failed download through the listener instead.
 */
public class AMapException extends Exception {
}
