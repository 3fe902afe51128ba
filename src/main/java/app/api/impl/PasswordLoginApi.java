/*
 * Logs a user in with phone and password, posting them with device info to the password-login
 * endpoint and turning the reply into PasswordLoginView calls. The callback checks codes in a
 * fixed order. Code 0 raises the shared static MyApplication.LOGIN_PWD_ERROR_COUNT and then shows
 * the message. Code 2 calls showAccountLocked, any other non-1 code shows the message, and code 1
 * parses a User for onLoginSuccess.
 */
package app.api.impl;

import android.content.Context;

import app.api.PasswordApi;

import com.lanretec.bean.RequestResult;
import com.lanretec.bean.User;
import com.lanretec.parent.R;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import app.core.view.PasswordLoginView;

import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike the other login calls, this one branches on result codes 0 and 2 before the usual
 * success code 1.
 */
public class PasswordLoginApi implements PasswordApi {

    /**
     * Used for the endpoint string and for putDeviceInfo.
     */
    private Context context;
    /**
     * Receives the login result, the locked-account signal or an error.
     */
    private PasswordLoginView view;

    public PasswordLoginApi(Context contextArg, PasswordLoginView viewArg) {
        context = contextArg;
        view = viewArg;
    }

    @Override
    public void login(String token, String phone, String pwd) {
        // No isParent entry is added, unlike CodeLoginApi and InviteLoginApi; only phone, pwd and
        // device info go out.
        Map<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        params.put("pwd", pwd);
        CommonUtils.putDeviceInfo(context, params);
        ApiClient.sendPostWithParams(context.getString(R.string.api_login_password), params,
                token, new ApiClient.ApiCallback() {
                    @Override
                    public void onError(Exception e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            RequestResult requestResult = CommonUtils.parseRequestResult(response);
                            if (requestResult.getCode() == 0) {// 代表操作失败
                                // The counter is raised only here and only for code 0. Code 2,
                                // other codes, transport errors and exceptions leave it as it was,
                                // and nothing in this class resets it.
                                MyApplication.LOGIN_PWD_ERROR_COUNT++;
                                view.showError(requestResult.getMsg());
                                return;
                            }
                            // Tested after code 0 and before the general non-1 check, so a code of
                            // 2 reaches showAccountLocked instead of showing the server's msg.
                            if(requestResult.getCode() == 2) {// 账号被锁定
                                view.showAccountLocked();
                                return;
                            }
                            if (requestResult.getCode() != 1) {
                                view.showError(requestResult.getMsg());
                                return;
                            }
                            // Only code 1 gets this far, so data is parsed as the logged-in User.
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
