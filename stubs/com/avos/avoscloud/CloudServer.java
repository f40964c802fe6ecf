// Part of the stand-in for the AVOS Cloud SDK and its server (see AVOSCloud.java).
package com.avos.avoscloud;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The in-process server behind the AVOS Cloud stand-in (see AVOSCloud): one table of rows per
 * class name, the follow edges between users, and the saved files. Rows hold plain values,
 * pointers to other objects, geo points and files; every read hands out a copy.
 */
final class CloudServer {

    /** A saved reference to another object, kept by class name and id. */
    static final class Pointer {
        final String className;
        final String objectId;

        Pointer(String className, String objectId) {
            this.className = className;
            this.objectId = objectId;
        }
    }

    /**
     * Rows live only in this process's memory and are gone when it ends, unlike the hosted store.
     */
    private static final Map<String, Map<String, Map<String, Object>>> tables =
            new HashMap<String, Map<String, Map<String, Object>>>();
    private static final Set<String> follows = new HashSet<String>();

    private CloudServer() {
    }

    static synchronized void reset() {
        tables.clear();
        follows.clear();
    }

    private static Map<String, Map<String, Object>> table(String className) {
        Map<String, Map<String, Object>> table = tables.get(className);
        if (table == null) {
            table = new LinkedHashMap<String, Map<String, Object>>();
            tables.put(className, table);
        }
        return table;
    }

    /**
     * Creates the row when objectId is null, otherwise merges the fields into it. Returns a copy of
     * the whole stored row, objectId and dates included.
     */
    static synchronized Map<String, Object> save(String className, String objectId, Map<String, Object> fields)
            throws AVException {
        Map<String, Map<String, Object>> table = table(className);
        Map<String, Object> row;
        Date now = new Date();
        if (objectId == null) {
            objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            row = new HashMap<String, Object>();
            row.put("objectId", objectId);
            row.put("createdAt", now);
            table.put(objectId, row);
        } else {
            row = table.get(objectId);
            if (row == null) {
                throw new AVException(AVException.OBJECT_NOT_FOUND, "Could not find object " + objectId);
            }
        }
        row.putAll(fields);
        row.put("updatedAt", now);
        return new HashMap<String, Object>(row);
    }

    static synchronized Map<String, Object> fetch(String className, String objectId) {
        Map<String, Object> row = table(className).get(objectId);
        return row == null ? null : new HashMap<String, Object>(row);
    }

    static synchronized List<Map<String, Object>> rows(String className) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : table(className).values()) {
            rows.add(new HashMap<String, Object>(row));
        }
        return rows;
    }

    static synchronized void delete(String className, String objectId) {
        table(className).remove(objectId);
    }

    /** False when the edge was there already. */
    static synchronized boolean follow(String fromId, String toId) {
        return follows.add(fromId + "->" + toId);
    }

    /** Keeps a copy of the local file and answers the URL it is served under. */
    static String storeFile(String name, String localPath) throws AVException {
        File dir = new File(AVOSCloud.applicationContext.getFilesDir(), "avoscloud-files");
        File stored = new File(dir, UUID.randomUUID().toString() + "-" + name);
        try {
            dir.mkdirs();
            InputStream in = new FileInputStream(localPath);
            OutputStream out = new FileOutputStream(stored);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.close();
        } catch (IOException e) {
            throw new AVException(AVException.INVALID_FILE, e.getMessage());
        }
        return "file://" + stored.getAbsolutePath();
    }
}
