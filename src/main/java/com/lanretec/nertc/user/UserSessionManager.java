/*
 * Holds the one app-wide user session: NIM AuthService login and logout, plus the current
 * UserProfile kept in memory and mirrored as JSON under one key in the per_profile_manager
 * preferences. The stored profile is read lazily on first access. login does not mark the session
 * as logged in, so a caller must call setLoggedIn(true), or logout does nothing. logout clears
 * both the in-memory and the stored profile.
 */
package com.lanretec.nertc.user;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.yunxin.nertc.nertcvideocall.utils.GsonUtils;
import com.lanretec.nertc.prefs.SharedPrefsManager;

import java.util.HashMap;
import java.util.Map;

public final class UserSessionManager {
  private static final String KEY_USER_MODEL = "per_user_model";
  private static final UserSessionManager instance = new UserSessionManager();

  public static UserSessionManager getInstance() {
    return instance;
  }

  private AbortableFuture<LoginInfo> loginFuture;
  private UserProfile userProfile;

  private boolean loggedIn = false;

  private UserSessionManager() {
  }

  public UserProfile getUserProfile() {
    // While the profile is null, every call tries the reload again, until a profile is set or one
    // can be parsed.
    if (userProfile == null) {
      loadProfile();
    }
    return userProfile;
  }

  private void loadProfile() { //读取缓存的 userProfile
    try {
      String json = SharedPrefsManager.get("per_profile_manager").getString(KEY_USER_MODEL);
      // Any exception while reading or parsing is swallowed, so userProfile keeps its earlier
      // value.
      userProfile = GsonUtils.fromJson(json, UserProfile.class);
    } catch (Exception ignored) {
    }
  }

  /**
   * A null profile is stored as an empty string, the same value logout writes.
   */
  private void saveProfile() { //保存 userProfile 到缓存
    try {
      if (userProfile != null) {
        String json = GsonUtils.toJson(userProfile);
        SharedPrefsManager.get("per_profile_manager").putString(KEY_USER_MODEL, json);
      } else {
        SharedPrefsManager.get("per_profile_manager").putString(KEY_USER_MODEL, "");
      }
    } catch (Exception ignored) {
    }
  }

  public void login(final LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
    loginFuture = NIMClient.getService(AuthService.class).login(loginInfo);
    loginFuture.setCallback(callback);
  }

  public void logout() {
    if (!loggedIn) {
      return;
    }
    loggedIn = false;
    userProfile = null;
    NIMClient.getService(AuthService.class).logout();
    SharedPrefsManager.get("per_profile_manager").putString(KEY_USER_MODEL, "");
  }

  public void setLoggedIn(boolean loggedIn) {
    this.loggedIn = loggedIn;
  }

  public void setUserProfile(UserProfile userProfile) {
    this.userProfile = userProfile;
    saveProfile();
  }

  public void updateUserInfo(UserProfile profile) {
    Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
    fields.put(UserInfoFieldEnum.AVATAR, profile.avatar);
    fields.put(UserInfoFieldEnum.MOBILE, profile.mobile);
    // Only the avatar and mobile fields are sent. The call's result is not observed, and the
    // locally stored profile is left unchanged.
    NIMClient.getService(UserService.class).updateUserInfo(fields);
  }

}
