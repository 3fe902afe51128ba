/*
 * Updates three parts of a user's profile: avatar, nickname and sex. Each method posts userId plus
 * one value to its own endpoint and reports to a UserProfileView. Code 1 is the only success;
 * other codes, transport errors and exceptions call showError with the server message or the
 * exception text. On success, the nickname and sex callbacks pass back the value this client sent
 * along with the server's msg, while the avatar callback gets the reply's data. Nothing is stored
 * between calls, so several updates in flight report independently.
 */
package app.api.impl;

import android.content.Context;

import app.api.RelationApi;

import com.lanretec.bean.RequestResult;
import com.lanretec.parent.R;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.ApiClient;

import app.core.view.UserProfileView;

import java.util.Map;
import java.util.TreeMap;

public class UserProfileApi implements RelationApi {

    /**
     * Used only to resolve the three endpoint strings.
     */
    private Context context;
    /**
     * Receives every update result and error.
     */
    private UserProfileView view;

    public UserProfileApi(Context contextArg, UserProfileView viewArg) {
        context = contextArg;
        view = viewArg;
    }

    @Override
    public void updateAvatar(String token, int userId, String pic) {
        Map<String, String> params = new TreeMap();
        params.put("userId", userId + "");
        // pic is passed on unchanged, and on success the view gets the reply's data rather than
        // this pic.
        params.put("pic", pic);
        ApiClient.sendPostWithParams(context.getString(R.string.api_user_avatar), params, token,
                new ApiClient.ApiCallback() {
                    @Override
                    public void onError(Exception e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            RequestResult rr = CommonUtils.parseRequestResult(response);
                            if(rr.getCode() != 1) {
                                view.showError(rr.getMsg());
                                return;
                            }
                            // data is handed to onAvatarUpdated as a raw string, with no JSON parsing.
                            view.onAvatarUpdated(rr.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showError(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void updateNickname(String token, int userId, final String nickname) {
        Map<String, String> params = new TreeMap();
        params.put("userId", userId + "");
        params.put("nickname", nickname);
        ApiClient.sendPostWithParams(context.getString(R.string.api_user_nickname), params, token,
                new ApiClient.ApiCallback() {
                    @Override
                    public void onError(Exception e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            RequestResult rr = CommonUtils.parseRequestResult(response);
                            if(rr.getCode() != 1) {
                                view.showError(rr.getMsg());
                                return;
                            }
                            // The view gets the nickname that was sent, not one read back from the
                            // server. For example, updateNickname(t, 5, "Ann") with a code-1 reply
                            // calls onNameUpdated("Ann", msg).
                            view.onNameUpdated(nickname, rr.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showError(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void updateSex(String token, int userId, final int sex) {
        Map<String, String> params = new TreeMap();
        params.put("userId", userId + "");
        // sex is sent as its decimal text, so 1 becomes "1"; no range check is made on the value
        // here.
        params.put("sex", sex + "");
        ApiClient.sendPostWithParams(context.getString(R.string.api_user_sex), params, token,
                new ApiClient.ApiCallback() {
                    @Override
                    public void onError(Exception e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            RequestResult rr = CommonUtils.parseRequestResult(response);
                            if(rr.getCode() != 1) {
                                view.showError(rr.getMsg());
                                return;
                            }
                            // As in updateNickname, the captured sex argument is passed back with
                            // the server's msg, and nothing is read from data.
                            view.onSexUpdated(sex, rr.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showError(e.getMessage());
                        }
                    }
                });
    }
}
