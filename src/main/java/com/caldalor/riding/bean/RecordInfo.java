package com.caldalor.riding.bean;

/**
 * Plain holder for a record's title, content, timestamp and count.
 */
public class RecordInfo {
    public String title;
    public String content;
    public long timestamp;
    public int count;
}
