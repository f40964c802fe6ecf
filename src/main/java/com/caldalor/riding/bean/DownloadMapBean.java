package com.caldalor.riding.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An offline map, read from offline_map; in the downloaded list also a province header row.
 */
public class DownloadMapBean implements Parcelable {

    public static final Parcelable.Creator CREATOR = new DownloadMapBeanCreator();

    public long id;
    public String name;
    /**
     * The map's level: 0 a province, otherwise a city.
     */
    public int type;
    public String url;
    public long size;
    public int progress;
    /**
     * 0: not downloaded, 1: downloading, 2: downloaded.
     */
    public int status;
    public int adcode;
    public int code;
    /**
     * Row kind in the downloaded list: 0 a province header, 1 a map.
     */
    public int itemType;

    public DownloadMapBean() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field must change both methods together.
     */
    DownloadMapBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        type = in.readInt();
        url = in.readString();
        size = in.readLong();
        progress = in.readInt();
        status = in.readInt();
        adcode = in.readInt();
        code = in.readInt();
        itemType = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order must match the Parcel constructor read for read.
        out.writeLong(id);
        out.writeString(name);
        out.writeInt(type);
        out.writeString(url);
        out.writeLong(size);
        out.writeInt(progress);
        out.writeInt(status);
        out.writeInt(adcode);
        out.writeInt(code);
        out.writeInt(itemType);
    }
}
