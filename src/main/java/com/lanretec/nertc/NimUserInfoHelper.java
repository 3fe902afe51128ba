/*
 * Supplies display names for the call UI. fetchNickname answers from a cached UserProfile when one
 * is found; otherwise it asks the NIM UserService asynchronously, so the callback may run at once
 * or later. fetchAvatar never invokes its callback and returns false.
 */
package com.lanretec.nertc;

import android.content.Context;

import androidx.annotation.NonNull;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.nertc.ui.base.UserInfoHelper;
import com.lanretec.nertc.cache.UserInfoCache;
import com.lanretec.nertc.user.UserProfile;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 获取用户信息，拥有userId之后可以获取用户头像，昵称，用于在界面上展示
 */
public class NimUserInfoHelper implements UserInfoHelper {

    @Override
    public boolean fetchNickname(String userId, final Function1<? super String, Unit> callback) {
        UserProfile userProfile = UserInfoCache.newInstance().getUserProfile(userId);
        if (null != userProfile) {
            // A missing nickname falls back to userId.
            callback.invoke(userProfile.nickname != null ? userProfile.nickname : userId);
        } else {
            // The request names only this userId, so only the first returned entry is read.
            // onResult invokes the callback whatever the result code, so a failed lookup or an
            // empty or null list still yields userId as the name.
            NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(userId))
                    .setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                        @Override
                        public void onResult(int code, List<NimUserInfo> users, Throwable exception) {
                            if (users != null && !users.isEmpty()) {
                                String name = users.get(0).getName();
                                callback.invoke(name != null ? name : userId);
                            } else {
                                callback.invoke(userId);
                            }
                        }
                    });
        }
        return true;
    }

    @Override
    public boolean fetchAvatar(@NonNull Context context, @NonNull String userId, @NonNull Function2<? super String, ? super Integer, Unit> callback) {
        //可以使用自定义加载头像
        return false;
    }
}
