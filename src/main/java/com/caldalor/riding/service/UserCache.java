/*
 * Process-wide static cache of users by object id. loadUsers fetches only the ids not yet cached
 * through queryUsers, then answers every requested id from the map in request order, so an id the
 * server did not return comes back as null. queryUsers skips the network for an empty list and
 * caches whatever it finds.
 */
package com.caldalor.riding.service;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.caldalor.riding.bean.RiderUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserCache {

  private static Map<String, RiderUser> usersById = new HashMap<String, RiderUser>();
  private static List<String> watchedIds = new ArrayList<String>();
  
  public static RiderUser getUser(String userId) {
    return usersById.get(userId);
  }
  
  public static void cacheUser(RiderUser user) {
    putUser(user.getObjectId(), user);
  }
  
  public static void putUser(String userId, RiderUser user) {
    usersById.put(userId, user);
  }
  
  public static void cacheUsers(List<RiderUser> userList) {
    for (RiderUser u : userList) {
      cacheUser(u);
    }
  }
  
  public static void setWatchedIds(List<String> ids) {
    watchedIds = Collections.unmodifiableList(ids);
  }
  
  public static List<RiderUser> loadUsers(List<String> userIds) throws AVException {
    // A set drops duplicates: [a, a, b] with nothing cached queries a and b once, yet the returned
    // list still has three entries.
    Set<String> needFetchIds = new HashSet<String>();
    for (String id : userIds) {
      if (getUser(id) == null) {
        needFetchIds.add(id);
      }
    }
    queryUsers(new ArrayList<String>(needFetchIds));
    List<RiderUser> users = new ArrayList<RiderUser>();
    for (String id : userIds) {
      users.add(getUser(id));
    }
    return users;
  }
  
  public static List<RiderUser> queryUsers(List<String> userIds) throws AVException {
    List<RiderUser> users;
    if (userIds.size() <= 0) {
      return new  ArrayList<RiderUser>();
    }
    AVQuery<RiderUser> query = AVUser.getQuery(RiderUser.class);
    query.whereContainedIn("objectId", userIds);
    // With NETWORK_ELSE_CACHE the SDK falls back to its query cache when the network request
    // fails.
    query.setCachePolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
    users = query.find();
    cacheUsers(users);
    return users;
  }
}
