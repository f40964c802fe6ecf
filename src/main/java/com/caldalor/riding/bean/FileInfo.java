package com.caldalor.riding.bean;

/**
 * Plain holder for a file's path, name, kind and byte length.
 */
public class FileInfo {
    public String path;
    public String name;
    public int kind;
    public long length;
}
