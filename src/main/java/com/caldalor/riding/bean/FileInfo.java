package com.caldalor.riding.bean;

/**
 * Plain holder for a ride's date, name, whether it is uploaded (1) or not (0), and track id.
 */
public class FileInfo {
    public String date;
    public String name;
    public int uploaded;
    public long trackId;
}
