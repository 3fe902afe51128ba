/*
 * Drives a two-step password reset: a code request for a phone, then a submission of phone, code
 * and new password. Both steps post through ApiClient with the caller's token to endpoints read
 * from string resources, and both report to the same PasswordResetView. Code 1 is the only
 * success; anything else, including exceptions while parsing or in the view, ends in showError.
 * Nothing is stored between the two steps, so matching the code to the phone is left to the caller
 * and the server.
 */
package app.api.impl;

import android.content.Context;

import app.api.LoginApi;

import com.lanretec.bean.RequestResult;
import com.lanretec.bean.User;
import com.lanretec.parent.R;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import app.core.view.PasswordResetView;

import java.util.Map;
import java.util.TreeMap;

/**
 * requestCode requests a code for a phone number. resetPassword submits phone, code and pwd and
 * returns a User.
 */
public class PasswordResetApi implements LoginApi {

    /**
     * Used only to resolve the two endpoint strings.
     */
    private Context context;
    /**
     * Receives onCodeSent, onResetSuccess and all errors from both steps.
     */
    private PasswordResetView view;

    public PasswordResetApi(Context contextArg, PasswordResetView viewArg) {
        context = contextArg;
        view = viewArg;
    }

    @Override
    public void requestCode(String token, String phone) {
        Map<String, String> params = new TreeMap<>();
        // Only phone is sent; unlike the login calls, no device info is added.
        params.put("phone", phone);
        ApiClient.sendPostWithParams(context.getString(R.string.api_password_code), params, token,
                new ApiClient.ApiCallback() {
                    @Override
                    public void onError(Exception e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            RequestResult requestResult = CommonUtils.parseRequestResult(response);
                            if(requestResult.getCode() != 1) {
                                view.showError(requestResult.getMsg());
                                return;
                            }
                            // onCodeSent takes no argument, so the view is not told which phone
                            // the code was sent to.
                            view.onCodeSent();
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showError(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void resetPassword(String token, String phone, String code, String pwd) {
        Map<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        params.put("code", code);
        // The new password goes under the key pwd, the same key PasswordLoginApi uses for logging
        // in.
        params.put("pwd", pwd);
        ApiClient.sendPostWithParams(context.getString(R.string.api_password_reset), params, token,
                new ApiClient.ApiCallback() {
                    @Override
                    public void onError(Exception e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            RequestResult requestResult = CommonUtils.parseRequestResult(response);
                            if(requestResult.getCode() != 1) {
                                view.showError(requestResult.getMsg());
                                return;
                            }
                            // A successful reset returns a User in data, so the view gets the
                            // account along with the confirmation.
                            User dto = JsonUtil.fromJson(requestResult.getData(), User.class);
                            view.onResetSuccess(dto);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showError(e.getMessage());
                        }
                    }
                });
    }
}
