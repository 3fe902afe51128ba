/*
 * Logs a user in with a one-tap loginToken and an inviting user's id, and reports the result to an
 * InviteLoginView. The request carries loginToken, inviteUserId, a fixed isParent value and device
 * info. A code-1 reply is parsed into a User for onLoginSuccess; any other code, a transport error
 * or an exception goes to showError.
 */
package app.api.impl;

import android.content.Context;

import app.api.TimeApi;

import com.lanretec.bean.RequestResult;
import com.lanretec.bean.User;
import com.lanretec.parent.R;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import app.core.view.InviteLoginView;

import java.util.Map;
import java.util.TreeMap;

public class InviteLoginApi implements TimeApi {

    /**
     * Used here only to resolve the endpoint string; device info is read through
     * MyApplication.getInstance() instead.
     */
    private Context context;
    /**
     * Receives the login result or any error.
     */
    private InviteLoginView view;

    public InviteLoginApi(Context contextArg, InviteLoginView viewArg) {
        context = contextArg;
        view = viewArg;
    }

    @Override
    public void login(String token, String loginToken, int inviteUserId) {
        Map<String,String> params = new TreeMap<>();
        params.put("loginToken", loginToken);
        // String concatenation turns the int into decimal text, so an inviteUserId of 12 is sent
        // as "12", and 0 as "0".
        params.put("inviteUserId", inviteUserId + "");
        params.put("isParent","1");
        // Unlike CodeLoginApi and PasswordLoginApi, device info is gathered from the application
        // instance rather than from the stored context.
        CommonUtils.putDeviceInfo(MyApplication.getInstance(), params);
        ApiClient.sendPostWithParams(context.getString(R.string.api_login_onetap), params,
                token, new ApiClient.ApiCallback() {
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
                            // On code 1, data is parsed as a single User, the same result shape as
                            // the code and password logins.
                            User dto = JsonUtil.fromJson(requestResult.getData(), User.class);
                            view.onLoginSuccess(dto);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showError(e.getMessage());
                        }
                    }
                });
    }
}
