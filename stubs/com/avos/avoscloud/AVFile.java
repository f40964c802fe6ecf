// Part of the stand-in for the AVOS Cloud SDK and its server (see AVOSCloud.java).
package com.avos.avoscloud;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * A file kept by the backend (part of the AVOS Cloud stand-in, see AVOSCloud): save() copies the
 * local file to the in-process server, which serves it under a file:// URL.
 */
public class AVFile {

    private final String name;
    private final String localPath;
    private String url;

    private AVFile(String name, String localPath) {
        this.name = name;
        this.localPath = localPath;
    }

    public static AVFile withAbsoluteLocalPath(String name, String absolutePath) throws FileNotFoundException {
        if (absolutePath == null || !new File(absolutePath).isFile()) {
            throw new FileNotFoundException(absolutePath);
        }
        return new AVFile(name, absolutePath);
    }

    public void save() throws AVException {
        if (url == null) {
            url = CloudServer.storeFile(name, localPath);
        }
    }

    public void saveInBackground(SaveCallback callback) {
        AVException error = null;
        try {
            save();
        } catch (AVException e) {
            error = e;
        }
        AVOSCloud.answer(callback, error);
    }

    public String getUrl() {
        return url;
    }
}
