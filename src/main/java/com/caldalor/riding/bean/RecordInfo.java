package com.caldalor.riding.bean;

/**
 * Plain holder for a record's title, content, track id and whether it is uploaded (1) or not (0).
 */
public class RecordInfo {
    public String title;
    public String content;
    public long trackId;
    public int uploaded;
}
