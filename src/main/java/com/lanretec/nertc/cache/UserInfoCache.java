/*
 * Maps usernames to UserProfile objects; each newInstance call creates a separate cache with its
 * own empty map.
 */
package com.lanretec.nertc.cache;

import com.lanretec.nertc.user.UserProfile;

import java.util.HashMap;
import java.util.Map;

public class UserInfoCache {

  public static UserInfoCache newInstance() {
    return new UserInfoCache();
  }

  private final Map<String, UserProfile> userInfoMap = new HashMap<>();

  private UserInfoCache() {

  }

  /**
   * Returns null when no profile is held for the name.
   */
  public UserProfile getUserProfile(String username) {
    return userInfoMap.get(username);
  }

}
