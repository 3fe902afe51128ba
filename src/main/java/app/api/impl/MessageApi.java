/*
 * Wraps four chat-service calls: a poll for messages, text and image sends, and history pages.
 * Each one posts a TreeMap of string parameters with the caller's token and passes the parsed
 * ServerCenterMsg results to one MessageView. The three methods below the poll report every
 * failure through showError, but the poll never calls showError. The class stores no message ids
 * or page positions, so callers supply msgId, currentPage and pageSize on every call.
 */
package app.api.impl;

import android.content.Context;

import app.api.StudentApi;

import com.lanretec.bean.RequestResult;
import com.lanretec.bean.ServerCenterMsg;
import com.lanretec.parent.R;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import app.core.view.MessageView;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MessageApi implements StudentApi {

    /**
     * Used only to resolve the service endpoint strings.
     */
    private Context context;
    /**
     * Receives message lists, single sent messages and, except from the poll, errors.
     */
    private MessageView view;

    public MessageApi(Context contextArg, MessageView viewArg) {
        context = contextArg;
        view = viewArg;
    }

    @Override
    public void getNewMessages(String token, int userId, int msgId) {
        // Both ints become text by concatenation, so a msgId of 57 is sent as "57". A msgId of 0
        // is sent as "0", and what it selects is left to the server.
        Map<String, String> params = new TreeMap();
        params.put("userId", userId + "");
        params.put("msgId", msgId + "");
        ApiClient.sendPostWithParams(context.getString(R.string.api_service_new), params, token,
                new ApiClient.ApiCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            RequestResult rr = CommonUtils.parseRequestResult(response);
                            // A non-1 code ends the poll without any view call. A successful poll
                            // still calls showMessages even when the list is empty, so the view
                            // sees nothing at all only for failed polls.
                            if (rr.getCode() != 1) {
                                return;
                            }
                            List<ServerCenterMsg> dto = JsonUtil.fromJsonArray(rr.getData(),
                                    ServerCenterMsg.class);
                            view.showMessages(dto);
                        } catch (Exception e) {
                            // Parse and view exceptions of this poll are only printed; the three
                            // methods below show them.
                            e.printStackTrace();
                        }
                    }

                    // Transport errors of this poll are dropped, and the view is told nothing.
                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    @Override
    public void sendImageMessage(String token, int userId, String pic) {
        Map<String, String> params = new TreeMap();
        params.put("userId", userId + "");
        // pic is sent as the caller's string; this method does not upload, read or encode an
        // image.
        params.put("pic", pic);
        ApiClient.sendPostWithParams(context.getString(R.string.api_service_picture), params, token,
                new ApiClient.ApiCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            RequestResult rr = CommonUtils.parseRequestResult(response);
                            if (rr.getCode() != 1) {
                                view.showError(rr.getMsg());
                                return;
                            }
                            // Here data is a single object, while getNewMessages and getMessagePage
                            // expect an array.
                            ServerCenterMsg dto = JsonUtil.fromJson(rr.getData(), ServerCenterMsg.class);
                            view.showMessage(dto);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        view.showError(e.getMessage());
                    }
                });
    }

    @Override
    public void sendTextMessage(String token, int userId, String content) {
        Map<String, String> params = new TreeMap();
        params.put("userId", userId + "");
        // content is sent without trimming or a length check, so an empty string still makes a
        // request.
        params.put("content", content);
        ApiClient.sendPostWithParams(context.getString(R.string.api_service_text), params, token,
                new ApiClient.ApiCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            RequestResult rr = CommonUtils.parseRequestResult(response);
                            if (rr.getCode() != 1) {
                                view.showError(rr.getMsg());
                                return;
                            }
                            // Handled the same way as sendImageMessage: one ServerCenterMsg is passed
                            // to showMessage.
                            ServerCenterMsg dto = JsonUtil.fromJson(rr.getData(), ServerCenterMsg.class);
                            view.showMessage(dto);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        view.showError(e.getMessage());
                    }
                });
    }

    @Override
    public void getMessagePage(String token, int userId, int currentPage, int pageSize) {
        Map<String, String> params = new TreeMap();
        params.put("userId", userId + "");
        // The currentPage argument goes under the key pageIndex, the same key HomeworkApi uses for
        // its list paging.
        params.put("pageIndex", currentPage + "");
        params.put("pageSize", pageSize + "");
        ApiClient.sendPostWithParams(context.getString(R.string.api_service_history), params, token,
                new ApiClient.ApiCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            RequestResult rr = CommonUtils.parseRequestResult(response);
                            if (rr.getCode() != 1) {
                                view.showError(rr.getMsg());
                                return;
                            }

                            List<ServerCenterMsg> dto = JsonUtil.fromJsonArray(rr.getData(),
                                    ServerCenterMsg.class);
                            // Paged results go to showPagedMessages, while getNewMessages' list goes
                            // to showMessages.
                            view.showPagedMessages(dto);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        view.showError(e.getMessage());
                    }
                });
    }
}
