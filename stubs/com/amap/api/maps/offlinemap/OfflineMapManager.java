// Stand-in for the AMap SDK's offline maps (com.amap.api.maps.offlinemap), which is not served and needs native code.
package com.amap.api.maps.offlinemap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Stand-in for the AMap SDK's offline maps (com.amap.api.maps.offlinemap), whose SDK is not served
 * and needs native code. This is a plain stand-in for AMap's map server, not a downloader: the
 * server's offline maps are a small catalogue (name to adcode; provinces and cities), and a
 * download of a map it holds only writes one small file, named by adcode, under
 * getFilesDir()/amap-offline. Those files are the downloaded maps, so a new manager sees them too.
 * The listener (which may be null) is told on the main thread: progress as status 0 with
 * completeCode stepping up to 100, then status 4 with 100; a name the server does not hold is
 * status -1 with 0.
 */
public class OfflineMapManager {

    /** Status: downloading, completeCode is the percentage done. */
    static final int LOADING = 0;
    /** Status: downloaded. */
    static final int SUCCESS = 4;
    /** Status: failed. */
    static final int ERROR = -1;

    /** The percentages of progress reported for each download. */
    static final int[] STEPS = {20, 40, 60, 80, 100};

    /** Name of the folder under getFilesDir() that holds the downloaded maps. */
    static final String FOLDER = "amap-offline";

    /** The server's province maps: name, adcode. */
    static final String[][] PROVINCES = {
            {"河北省", "130000"},
            {"山西省", "140000"},
            {"内蒙古自治区", "150000"},
            {"辽宁省", "210000"},
            {"吉林省", "220000"},
            {"黑龙江省", "230000"},
            {"江苏省", "320000"},
            {"浙江省", "330000"},
            {"安徽省", "340000"},
            {"福建省", "350000"},
            {"江西省", "360000"},
            {"山东省", "370000"},
            {"河南省", "410000"},
            {"湖北省", "420000"},
            {"湖南省", "430000"},
            {"广东省", "440000"},
            {"广西壮族自治区", "450000"},
            {"海南省", "460000"},
            {"四川省", "510000"},
            {"贵州省", "520000"},
            {"云南省", "530000"},
            {"西藏自治区", "540000"},
            {"陕西省", "610000"},
            {"甘肃省", "620000"},
            {"青海省", "630000"},
            {"宁夏回族自治区", "640000"},
            {"新疆维吾尔自治区", "650000"},
    };

    /** The server's city maps (municipalities and the national overview are cities): name, adcode. */
    static final String[][] CITIES = {
            {"全国概要图", "1"},
            {"北京市", "110000"},
            {"天津市", "120000"},
            {"石家庄市", "130100"},
            {"太原市", "140100"},
            {"呼和浩特市", "150100"},
            {"沈阳市", "210100"},
            {"长春市", "220100"},
            {"哈尔滨市", "230100"},
            {"上海市", "310000"},
            {"南京市", "320100"},
            {"杭州市", "330100"},
            {"合肥市", "340100"},
            {"福州市", "350100"},
            {"南昌市", "360100"},
            {"济南市", "370100"},
            {"郑州市", "410100"},
            {"武汉市", "420100"},
            {"长沙市", "430100"},
            {"广州市", "440100"},
            {"南宁市", "450100"},
            {"海口市", "460100"},
            {"重庆市", "500000"},
            {"成都市", "510100"},
            {"贵阳市", "520100"},
            {"昆明市", "530100"},
            {"拉萨市", "540100"},
            {"西安市", "610100"},
            {"兰州市", "620100"},
            {"西宁市", "630100"},
            {"银川市", "640100"},
            {"乌鲁木齐市", "650100"},
            {"香港特别行政区", "810000"},
            {"澳门特别行政区", "820000"},
    };

    private final File folder;
    private final OfflineMapDownloadListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Told how downloads go, on the main thread. */
    public interface OfflineMapDownloadListener {
        void onDownload(int status, int completeCode, String downName);
    }

    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
        this.folder = new File(context.getFilesDir(), FOLDER);
        this.listener = listener;
    }

    public void downloadByCityName(String name) throws AMapException {
        download(name, adcodeOf(name, CITIES));
    }

    public void downloadByProvinceName(String name) throws AMapException {
        download(name, adcodeOf(name, PROVINCES));
    }

    /** Deletes the downloaded map of that name, if any. */
    public void remove(String name) {
        String adcode = adcodeOf(name, PROVINCES);
        if (adcode == null) {
            adcode = adcodeOf(name, CITIES);
        }
        if (adcode != null) {
            new File(folder, adcode).delete();
        }
    }

    /** The downloaded maps, provinces and cities, by adcode. */
    public ArrayList<OfflineMapCity> getDownloadOfflineMapCityList() {
        ArrayList<OfflineMapCity> result = new ArrayList<OfflineMapCity>();
        for (String[][] maps : new String[][][] {PROVINCES, CITIES}) {
            for (String[] map : maps) {
                if (new File(folder, map[1]).isFile()) {
                    result.add(new OfflineMapCity(map[0], map[1]));
                }
            }
        }
        Collections.sort(result, new Comparator<OfflineMapCity>() {
            @Override
            public int compare(OfflineMapCity a, OfflineMapCity b) {
                return Integer.valueOf(a.adcode).compareTo(Integer.valueOf(b.adcode));
            }
        });
        return result;
    }

    /** The adcode of the map of that name in maps, or null when the server has none. */
    static String adcodeOf(String name, String[][] maps) {
        for (String[] map : maps) {
            if (map[0].equals(name)) {
                return map[1];
            }
        }
        return null;
    }

    /** Posts the progress, then writes the map's file and posts completion; or posts the failure. */
    private void download(final String name, final String adcode) {
        if (adcode == null) {
            report(ERROR, 0, name);
            return;
        }
        for (int step : STEPS) {
            report(LOADING, step, name);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (write(adcode, name)) {
                    tell(SUCCESS, 100, name);
                } else {
                    tell(ERROR, 0, name);
                }
            }
        });
    }

    private void report(final int status, final int completeCode, final String name) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                tell(status, completeCode, name);
            }
        });
    }

    private void tell(int status, int completeCode, String name) {
        if (listener != null) {
            listener.onDownload(status, completeCode, name);
        }
    }

    /** Writes the downloaded map's file, which holds its name. */
    private boolean write(String adcode, String name) {
        folder.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(new File(folder, adcode));
            try {
                out.write(name.getBytes("UTF-8"));
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
