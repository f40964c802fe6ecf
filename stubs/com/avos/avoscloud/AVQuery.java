// Part of the stand-in for the AVOS Cloud SDK and its server (see AVOSCloud.java).
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A query on one class of the backend (part of the AVOS Cloud stand-in, see AVOSCloud), run on the
 * in-process server. Results are objects of the class the query was made for.
 */
public class AVQuery<T extends AVObject> {

    /** There is no network between app and server here, so the cache policy changes nothing. */
    public enum CachePolicy {
        NETWORK_ELSE_CACHE, NETWORK_ONLY
    }

    private interface Condition {
        boolean matches(Object value);
    }

    private final Class<T> type;
    private final String className;
    private final List<String> keys = new ArrayList<String>();
    private final List<Condition> conditions = new ArrayList<Condition>();
    private final List<String> includes = new ArrayList<String>();
    private String nearKey;
    private AVGeoPoint nearPoint;
    /**
     * With no limit set, find returns every match, whereas the SDK's server returns at most 100
     * results by default.
     */
    private int limit = -1;
    private int skip;

    AVQuery(Class<T> type) {
        this.type = type;
        this.className = AVObject.classNameOf(type);
    }

    public static <T extends AVObject> AVQuery<T> getQuery(Class<T> type) {
        return new AVQuery<T>(type);
    }

    private AVQuery<T> where(String key, Condition condition) {
        keys.add(key);
        conditions.add(condition);
        return this;
    }

    /** Pointers match by id, numbers by value. */
    private static boolean same(Object stored, Object wanted) {
        if (stored instanceof CloudServer.Pointer && wanted instanceof AVObject) {
            return ((CloudServer.Pointer) stored).objectId.equals(((AVObject) wanted).getObjectId());
        }
        if (stored instanceof Number && wanted instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) wanted).doubleValue();
        }
        return stored != null && stored.equals(wanted);
    }

    public AVQuery<T> whereEqualTo(String key, final Object value) {
        return where(key, new Condition() {
            @Override
            public boolean matches(Object stored) {
                return same(stored, value);
            }
        });
    }

    public AVQuery<T> whereNotEqualTo(String key, final Object value) {
        return where(key, new Condition() {
            @Override
            public boolean matches(Object stored) {
                return !same(stored, value);
            }
        });
    }

    public AVQuery<T> whereExists(String key) {
        return where(key, new Condition() {
            @Override
            public boolean matches(Object stored) {
                return stored != null;
            }
        });
    }

    public AVQuery<T> whereContains(String key, final String substring) {
        return where(key, new Condition() {
            @Override
            public boolean matches(Object stored) {
                return stored instanceof String && ((String) stored).contains(substring);
            }
        });
    }

    public AVQuery<T> whereContainedIn(String key, final Collection<?> values) {
        return where(key, new Condition() {
            @Override
            public boolean matches(Object stored) {
                for (Object value : values) {
                    if (same(stored, value)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /** Objects that have a point under key, nearest first. */
    public AVQuery<T> whereNear(String key, AVGeoPoint point) {
        nearKey = key;
        nearPoint = point;
        return whereExists(key);
    }

    /** The pointer under key comes back as the whole object. */
    public AVQuery<T> include(String key) {
        includes.add(key);
        return this;
    }

    public AVQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public AVQuery<T> limit(int limit) {
        return setLimit(limit);
    }

    public AVQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    public AVQuery<T> setCachePolicy(CachePolicy policy) {
        return this;
    }

    public List<T> find() throws AVException {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : CloudServer.rows(className)) {
            boolean matches = true;
            for (int i = 0; i < conditions.size() && matches; i++) {
                matches = conditions.get(i).matches(row.get(keys.get(i)));
            }
            if (matches) {
                rows.add(row);
            }
        }
        if (nearKey != null) {
            Collections.sort(rows, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    return Double.compare(nearPoint.distanceInKilometersTo((AVGeoPoint) a.get(nearKey)),
                            nearPoint.distanceInKilometersTo((AVGeoPoint) b.get(nearKey)));
                }
            });
        }
        int end = limit < 0 ? rows.size() : Math.min(rows.size(), skip + limit);
        List<T> results = new ArrayList<T>();
        for (int i = skip; i < end; i++) {
            results.add(toResult(rows.get(i)));
        }
        return results;
    }

    private T toResult(Map<String, Object> row) {
        for (String key : includes) {
            Object value = row.get(key);
            if (value instanceof CloudServer.Pointer) {
                CloudServer.Pointer pointer = (CloudServer.Pointer) value;
                Map<String, Object> target = CloudServer.fetch(pointer.className, pointer.objectId);
                if (target != null) {
                    row.put(key, AVObject.fromRow(pointer.className, target));
                }
            }
        }
        return AVObject.fromRow(className, row).as(type);
    }

    public T get(String objectId) throws AVException {
        Map<String, Object> row = CloudServer.fetch(className, objectId);
        if (row == null) {
            throw new AVException(AVException.OBJECT_NOT_FOUND, "Could not find object " + objectId);
        }
        return toResult(row);
    }

    public void findInBackground(final FindCallback<T> callback) {
        List<T> found = null;
        AVException error = null;
        try {
            found = find();
        } catch (AVException e) {
            error = e;
        }
        final List<T> list = found;
        final AVException result = error;
        AVOSCloud.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.done(list, result);
            }
        });
    }

    /** The first match, or an OBJECT_NOT_FOUND error when nothing matches. */
    public void getFirstInBackground(final GetCallback<T> callback) {
        T first = null;
        AVException error = null;
        try {
            List<T> found = find();
            if (found.isEmpty()) {
                error = new AVException(AVException.OBJECT_NOT_FOUND, "no results found for query");
            } else {
                first = found.get(0);
            }
        } catch (AVException e) {
            error = e;
        }
        final T object = first;
        final AVException result = error;
        AVOSCloud.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.done(object, result);
            }
        });
    }
}
