/*
 * Publishes, fetches, lists and deletes homework tasks for a device user, and routes every reply
 * to one HomeTaskView. Each of the four methods builds a TreeMap of string parameters, posts it
 * with the caller's token to an endpoint read from string resources, and in the callback treats
 * result code 1 as success. Any other code, a transport error, or an exception while parsing or in
 * the view becomes a showError call. The calls need no order among themselves, and each success
 * goes to its own view method: onPublishSuccess, showTask, onDelete or showList.
 */
package app.api.impl;

import android.content.Context;

import app.api.DeviceApi;

import com.lanretec.bean.HomeTask;
import com.lanretec.bean.RequestResult;
import com.lanretec.parent.R;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;

import app.core.view.HomeTaskView;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Only context and view are stored, so no state links one request to another, and several requests
 * can be in flight at once.
 */
public class HomeworkApi implements DeviceApi {

    /**
     * Only used to resolve endpoint strings from resources.
     */
    private Context context;
    /**
     * Receives every outcome of all four methods.
     */
    private HomeTaskView view;

    public HomeworkApi(Context contextArg, HomeTaskView viewArg) {
        context = contextArg;
        view = viewArg;
    }

    @Override
    public void publishHomework(String token, int userId, int deviceUserId, String content, String expiredDate, String images,
                           String audios, int aDuration, String video, int vDuration) {
        // Every value is stored as a string. Ints go through String.valueOf, so a userId of 42
        // becomes "42". String arguments go in unchanged, and a null one stays a null value, which
        // TreeMap allows.
        Map<String, String> params = new TreeMap<>();
        params.put("userId", String.valueOf(userId));
        params.put("deviceUserId", String.valueOf(deviceUserId));
        params.put("content", content);
        params.put("expiredDate", expiredDate);
        // images, audios and video are sent exactly as the caller formatted them; nothing here
        // splits, checks or encodes them.
        params.put("images", images);
        params.put("audios", audios);
        // Each duration is sent as decimal text next to its media, so an aDuration of 15 becomes
        // "15". A duration of zero is still sent, as "0".
        params.put("aDuration", String.valueOf(aDuration));
        params.put("video", video);
        params.put("vDuration", String.valueOf(vDuration));
        ApiClient.sendPostWithParams(context.getString(R.string.api_homework_publish), params, token,
                new ApiClient.ApiCallback() {
                    @Override
                    public void onError(Exception e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            RequestResult requestResult = CommonUtils.parseRequestResult(response);
                            // Only code 1 counts as success. Any other code shows the server's
                            // message and skips onPublishSuccess.
                            if (requestResult.getCode() != 1) {
                                view.showError(requestResult.getMsg());
                                return;
                            }
                            // Success passes nothing from data to the view; onPublishSuccess takes
                            // no argument.
                            view.onPublishSuccess();
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showError(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getHomeworkDetail(String token, int homeworkId) {
        Map<String, String> params = new TreeMap<>();
        // Only the homework id is sent, with no userId, unlike deleteHomework.
        params.put("homeworkId", String.valueOf(homeworkId));
        ApiClient.sendPostWithParams(context.getString(R.string.api_homework_detail), params, token,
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
                            // On success, data holds a single HomeTask object, unlike
                            // getHomeworkList, which expects an array.
                            HomeTask dto = JsonUtil.fromJson(requestResult.getData(), HomeTask.class);
                            view.showTask(dto);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showError(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void deleteHomework(String token, int userId, int homeworkId) {
        // Deletion sends the acting userId along with the homeworkId.
        Map<String, String> params = new TreeMap<>();
        params.put("userId", String.valueOf(userId));
        params.put("homeworkId", String.valueOf(homeworkId));
        ApiClient.sendPostWithParams(context.getString(R.string.api_homework_delete), params, token,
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
                            // onDelete takes no argument, so the view is not told which homeworkId
                            // was removed; a caller with several deletes in flight has to track
                            // that itself.
                            view.onDelete();
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showError(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getHomeworkList(String token, int deviceUserId, int pageIndex, int pageSize) {
        Map<String, String> params = new TreeMap<>();
        params.put("deviceUserId", String.valueOf(deviceUserId));
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        ApiClient.sendPostWithParams(context.getString(R.string.api_homework_list), params, token,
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
                            // data is parsed as a list of HomeTask; an exception from parsing
                            // reaches showError through the catch below.
                            List<HomeTask> dto = JsonUtil.fromJsonArray(requestResult.getData(), HomeTask.class);
                            view.showList(dto);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showError(e.getMessage());
                        }
                    }
                });
    }
}
