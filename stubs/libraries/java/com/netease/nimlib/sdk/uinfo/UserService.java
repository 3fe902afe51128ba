// Stand-in for NetEase IM's UserService (nim-basesdk, not served). No IM server exists here: the
// profiles live in this process. updateUserInfo changes the logged-in account's profile (1000, the
// real "local failure" code, when no account is logged in; only the name is kept, the one field
// the app reads back); fetchUserInfo answers the profiles known for the asked accounts.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserService {
  private final Map<String, NimUserInfo> profiles = new HashMap<>();

  public synchronized InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
    String account = AuthService.currentAccount();
    if (account == null) {
      return new InvocationFuture<>(1000, null);
    }
    if (fields.containsKey(UserInfoFieldEnum.Name)) {
      profiles.put(account, new NimUserInfo(String.valueOf(fields.get(UserInfoFieldEnum.Name))));
    }
    return new InvocationFuture<>(200, null);
  }

  public synchronized InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
    List<NimUserInfo> found = new ArrayList<>();
    for (String account : accounts) {
      NimUserInfo info = profiles.get(account);
      if (info != null) {
        found.add(info);
      }
    }
    return new InvocationFuture<>(200, found);
  }
}
