/*
 * Fetches single users from the server and fills UserCache on demand. ensureCached queries only
 * when the id is missing from the cache and stores what it gets; fetchUser uses a network-only
 * policy, bypassing the SDK's query cache.
 */
package com.caldalor.riding.service;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.caldalor.riding.bean.RiderUser;

import java.util.ArrayList;
import java.util.List;

public class UserFetcher {

  public static ImageLoader imageLoader = ImageLoader.getInstance();

  public static RiderUser fetchUser(String userId) throws AVException {
    AVQuery<RiderUser> userQuery = AVUser.getQuery(RiderUser.class);
    userQuery.setCachePolicy(AVQuery.CachePolicy.NETWORK_ONLY);
    return userQuery.get(userId);
  }

  /**
   * Returns the object ids in the same order as the list.
   */
  public static List<String> extractIds(List<? extends AVObject> list) {
    List<String> idList = new ArrayList<String>();
    for (AVObject obj : list) {
      idList.add(obj.getObjectId());
    }
    return idList;
  }

  public static void ensureCached(String userId) throws AVException {
    if (UserCache.getUser(userId) == null) {
      RiderUser user = fetchUser(userId);
      UserCache.cacheUser(user);
    }
  }

}
