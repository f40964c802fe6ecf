// Part of the stand-in for the AVOS Cloud SDK and its server (see AVOSCloud.java).
package com.avos.avoscloud;

import java.util.List;

/**
 * Told on the main thread with the results of a query, or its error (part of the AVOS Cloud
 * stand-in, see AVOSCloud).
 */
public abstract class FindCallback<T extends AVObject> {
    public abstract void done(List<T> list, AVException e);
}
