/*
 * Fetches one user's profile. getUserInfo posts the user id with the caller's token, and the
 * callback turns a code-1 reply into a User for UserInfoView.showUserInfo. Transport errors, other
 * codes, and exceptions while parsing or in the view all go to showError.
 */
package app.api.impl;

import android.content.Context;

import app.api.DeviceBindApi;

import com.lanretec.bean.RequestResult;
import com.lanretec.bean.User;
import com.lanretec.parent.R;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import app.core.view.UserInfoView;

import java.util.Map;
import java.util.TreeMap;

public class UserInfoApi implements DeviceBindApi {

    /**
     * Used only to resolve the user-info endpoint.
     */
    private Context context;
    /**
     * Receives the parsed user or an error.
     */
    private UserInfoView view;

    public UserInfoApi(Context contextArg, UserInfoView viewArg) {
        context = contextArg;
        view = viewArg;
    }

    @Override
    public void getUserInfo(String token, int loginUserId) {
        Map<String, String> params = new TreeMap();
        // The loginUserId argument is sent under the key userId, so 7 goes out as "7".
        params.put("userId", loginUserId + "");
        ApiClient.sendPostWithParams(context.getString(R.string.api_user_info), params, token,
                new ApiClient.ApiCallback() {
                    @Override
                    public void onError(Exception e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            RequestResult requestResult = CommonUtils.parseRequestResult(response);
                            if (requestResult.getCode() != 1) {
                                view.showError(requestResult.getMsg());
                                return;
                            }
                            User dto = JsonUtil.fromJson(requestResult.getData(), User.class);
                            // If showUserInfo itself throws, the catch below also calls showError,
                            // so the view can receive both calls for one request.
                            view.showUserInfo(dto);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showError(e.getMessage());
                        }
                    }
                });
    }
}
