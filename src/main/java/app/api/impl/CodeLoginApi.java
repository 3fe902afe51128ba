/*
 * Sends phone-code requests and phone-code logins to the server through ApiClient, and reports
 * each outcome to a CodeLoginView. Each method puts string parameters into a sorted map and posts
 * them with the caller's token. Its callback parses the reply with CommonUtils.parseRequestResult,
 * and only result code 1 counts as success. Transport errors, other codes and exceptions thrown
 * while parsing or inside the view all end in view.showError.
 */
package app.api.impl;

import android.content.Context;

import app.api.MessageApi;

import com.lanretec.bean.RequestResult;
import com.lanretec.bean.User;
import com.lanretec.parent.R;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import app.core.view.CodeLoginView;

import java.util.Map;
import java.util.TreeMap;

/**
 * requestCode asks for a code for a phone number, and login logs in with that phone and
 * code.
 */
public class CodeLoginApi implements MessageApi {

    /**
     * Used to read the login endpoint from string resources and as the argument to putDeviceInfo;
     * requestCode does not use it.
     */
    private Context context;
    /**
     * Receives every result and error from both methods' ApiClient callbacks.
     */
    private CodeLoginView view;

    public CodeLoginApi(Context contextArg, CodeLoginView viewArg) {
        context = contextArg;
        view = viewArg;
    }

    @Override
    public void login(String token, String phone, String code) {
        // A TreeMap iterates its keys in sorted order, so code, isParent and phone come out in
        // that order whatever order they were put in.
        Map<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("isParent", "1");
        // Device info is written into the same map before sending; a map holds one value per key,
        // so any key it shares with the three above would replace that value.
        CommonUtils.putDeviceInfo(context, params);
        ApiClient.sendPostWithParams(context.getString(R.string.api_login_sms), params,
                token, new ApiClient.ApiCallback() {
                    @Override
                    public void onError(Exception e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            RequestResult requestResult = CommonUtils.parseRequestResult(response);
                            // Any code other than 1, for example 0, shows the server's msg and
                            // leaves data unparsed.
                            if (requestResult.getCode() != 1) {
                                view.showError(requestResult.getMsg());
                                return;
                            }
                            // data is parsed as one User object; an exception from parsing is
                            // caught below and its message shown.
                            User dto = JsonUtil.fromJson(requestResult.getData(), User.class);
                            view.onLoginSuccess(dto);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showError(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestCode(String token, String codeUrl, String phone) {
        Map<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        // Unlike login, the URL comes from the caller's codeUrl, and only phone is sent: no
        // isParent and no device info.
        ApiClient.sendPostWithParams(codeUrl, params, token,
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
                            // A successful code request carries no data to parse, so the view is
                            // only told that the code was sent.
                            view.onCodeSent();
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showError(e.getMessage());
                        }
                    }
                });
    }
}
