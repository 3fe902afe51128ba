/*
 * A serializable user record with public fields. Two profiles are equal when their mobile values
 * match, two nulls counting as a match, whatever the other fields hold.
 */
package com.lanretec.nertc.user;

import android.text.TextUtils;

import java.io.Serializable;

public final class UserProfile implements Serializable {

  public String nickname;
  public String username;
  public String avatar;
  public String realName;
  public String mobile;

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    UserProfile that = (UserProfile) obj;
    return TextUtils.equals(mobile, that.mobile);
  }

}
