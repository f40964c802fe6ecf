// Part of the stand-in for the AVOS Cloud SDK and its server (see AVOSCloud.java).
package com.avos.avoscloud;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * An object of the backend (part of the AVOS Cloud stand-in, see AVOSCloud): fields by key, saved
 * to and deleted from the in-process server. Subclasses are found by their @AVClassName; AVUser and
 * its subclasses are the class "_User".
 */
public class AVObject {

    private static final Map<String, Class<? extends AVObject>> subclasses =
            new HashMap<String, Class<? extends AVObject>>();

    final String className;
    String objectId;
    final Map<String, Object> data = new HashMap<String, Object>();
    private boolean fetchWhenSave;

    public AVObject() {
        className = classNameOf(getClass());
    }

    static String classNameOf(Class<?> type) {
        if (AVUser.class.isAssignableFrom(type)) {
            return "_User";
        }
        AVClassName name = type.getAnnotation(AVClassName.class);
        return name != null ? name.value() : type.getSimpleName();
    }

    public static void registerSubclass(Class<? extends AVObject> type) {
        subclasses.put(classNameOf(type), type);
    }

    static <T extends AVObject> T newInstance(Class<T> type) {
        try {
            return type.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + type, e);
        }
    }

    /** An object of the registered class for className, filled from a server row. */
    static AVObject fromRow(String className, Map<String, Object> row) {
        Class<? extends AVObject> type = subclasses.get(className);
        if (type == null) {
            type = "_User".equals(className) ? AVUser.class : AVObject.class;
        }
        AVObject object = newInstance(type);
        object.fill(row);
        return object;
    }

    void fill(Map<String, Object> row) {
        data.clear();
        for (Map.Entry<String, Object> entry : row.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof CloudServer.Pointer) {
                CloudServer.Pointer pointer = (CloudServer.Pointer) value;
                AVObject shell = fromRow(pointer.className, new HashMap<String, Object>());
                shell.objectId = pointer.objectId;
                value = shell;
            }
            data.put(entry.getKey(), value);
        }
        objectId = (String) data.remove("objectId");
        data.remove("password");
        data.remove("authData");
    }

    /** The object as another class of the same server class, as getAVUser and getCurrentUser need. */
    <T extends AVObject> T as(Class<T> type) {
        if (type.isInstance(this)) {
            return type.cast(this);
        }
        T copy = newInstance(type);
        copy.objectId = objectId;
        copy.data.putAll(data);
        return copy;
    }

    Map<String, Object> toRow() throws AVException {
        Map<String, Object> row = new HashMap<String, Object>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof AVObject) {
                AVObject target = (AVObject) value;
                if (target.objectId == null) {
                    target.save();
                }
                value = new CloudServer.Pointer(target.className, target.objectId);
            }
            row.put(entry.getKey(), value);
        }
        return row;
    }

    public static <T extends AVObject> AVQuery<T> getQuery(Class<T> type) {
        return new AVQuery<T>(type);
    }

    public static <T extends AVObject> T createWithoutData(Class<T> type, String objectId) throws AVException {
        T object = newInstance(type);
        object.objectId = objectId;
        return object;
    }

    public String getObjectId() {
        return objectId;
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public String getString(String key) {
        Object value = data.get(key);
        return value == null ? null : value.toString();
    }

    public int getInt(String key) {
        Object value = data.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public long getLong(String key) {
        Object value = data.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    public double getDouble(String key) {
        Object value = data.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public Date getDate(String key) {
        Object value = data.get(key);
        return value instanceof Date ? (Date) value : null;
    }

    public AVFile getAVFile(String key) {
        Object value = data.get(key);
        return value instanceof AVFile ? (AVFile) value : null;
    }

    public AVGeoPoint getAVGeoPoint(String key) {
        Object value = data.get(key);
        return value instanceof AVGeoPoint ? (AVGeoPoint) value : null;
    }

    public <T extends AVUser> T getAVUser(String key, Class<T> type) {
        Object value = data.get(key);
        return value instanceof AVUser ? ((AVUser) value).as(type) : null;
    }

    /** With fetch-when-save, a save also reads back the fields the server holds. */
    public void setFetchWhenSave(boolean fetchWhenSave) {
        this.fetchWhenSave = fetchWhenSave;
    }

    public void save() throws AVException {
        Map<String, Object> row = CloudServer.save(className, objectId, toRow());
        objectId = (String) row.get("objectId");
        if (fetchWhenSave) {
            fill(row);
        }
    }

    public void saveInBackground() {
        saveInBackground(null);
    }

    public void saveInBackground(SaveCallback callback) {
        AVException error = null;
        try {
            save();
        } catch (AVException e) {
            error = e;
        }
        if (callback != null) {
            AVOSCloud.answer(callback, error);
        }
    }

    /** Reads the fields the server holds into this object; an unknown id is OBJECT_NOT_FOUND. */
    public void fetchInBackground(final GetCallback<AVObject> callback) {
        Map<String, Object> row = CloudServer.fetch(className, objectId);
        final AVException error = row == null
                ? new AVException(AVException.OBJECT_NOT_FOUND, "Could not find object " + objectId)
                : null;
        if (row != null) {
            fill(row);
        }
        AVOSCloud.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.done(error == null ? AVObject.this : null, error);
            }
        });
    }

    public void deleteInBackground() {
        if (objectId != null) {
            CloudServer.delete(className, objectId);
        }
    }
}
