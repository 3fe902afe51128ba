/*
 * Carries out a parent's account and device requests for a ParentView. Each method builds form
 * parameters in a TreeMap and posts them with the access token to an endpoint taken from string
 * resources. The response is read with parseRequestResult. Code 1 is success and leads to a single
 * view callback, while any other code shows the server message. Transport errors and parse
 * exceptions show their own message. No state is kept between calls beyond the context and the
 * view, so the requests can be issued in any order.
 */
package app.api.impl;

import android.content.Context;

import app.api.ParentApi;
import app.view.ParentView;
import com.lanretec.bean.Device;
import com.lanretec.bean.DeviceParent;
import com.lanretec.bean.Grade;
import com.lanretec.bean.RequestResult;
import com.lanretec.parent.R;
import com.lanretec.utils.ApiClient;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.lanretec.parent.common.CommonUtils.parseRequestResult;
import static com.lanretec.utils.JsonUtil.fromJson;
import static com.lanretec.utils.JsonUtil.fromJsonArray;

public class ParentApiImpl implements ParentApi {

    /**
     * Read only to look up endpoint URLs in string resources.
     */
    private Context context;
    /**
     * Receives the outcome of every request this object sends; nothing is cached between calls.
     */
    private ParentView callback;

    public ParentApiImpl(Context context, ParentView callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void uploadHeadImg(String accessToken, int userId, String headAvatarKey) {
        // A TreeMap orders the parameters by key and accepts null values, so a null avatar key is
        // passed to ApiClient as it is.
        Map<String, String> params = new TreeMap<>();
        params.put("userId", userId + "");
        params.put("pic", headAvatarKey);
        ApiClient.sendPostWithParams(context.getString(R.string.URL_CHANGE_AVATAR), params, accessToken, new ApiClient.ApiCallback() {
            @Override
            public void onError(Exception e) {
                callback.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = parseRequestResult(response);
                    if (result.getCode() != 1) {
                        callback.showError(result.getMsg());
                    } else {
                        // The response data string is handed over unparsed, so the view decides
                        // what it holds.
                        callback.onHeadImgUploaded(result.getData());
                    }
                } catch (Exception ex) {
                    // Exceptions thrown by the view's own callback land here too, since that call
                    // sits inside the try, and they are reported again through showError.
                    ex.printStackTrace();
                    callback.showError(ex.getMessage());
                }
            }
        });
    }

    /**
     * Posts no parameters besides the token and expects the data to be a JSON array of Grade. A
     * payload that is not an array throws and is shown as an error.
     */
    @Override
    public void getGradeList(String accessToken) {
        ApiClient.sendPost(context.getString(R.string.URL_GRADE_LIST), accessToken, new ApiClient.ApiCallback() {
            @Override
            public void onError(Exception e) {
                callback.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = parseRequestResult(response);
                    if (result.getCode() != 1) {
                        callback.showError(result.getMsg());
                    } else {
                        List<Grade> grades = fromJsonArray(result.getData(), Grade.class);
                        callback.onGradeList(grades);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    callback.showError(ex.getMessage());
                }
            }
        });
    }

    @Override
    public void unbindDevice(String accessToken, int userId, int activeUserId) {
        Map<String, String> params = new TreeMap<>();
        // The first argument is the parent and travels as parentUserId. activeUserId names the
        // child's device user and travels as deviceUserId, so the order of the two arguments
        // matters.
        params.put("parentUserId", String.valueOf(userId));
        params.put("deviceUserId", String.valueOf(activeUserId));
        ApiClient.sendPostWithParams(context.getString(R.string.URL_UNBIND_DEVICE), params, accessToken, new ApiClient.ApiCallback() {
            @Override
            public void onError(Exception e) {
                callback.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = parseRequestResult(response);
                    if (result.getCode() != 1) {
                        callback.showError(result.getMsg());
                    } else {
                        // Nothing from the response is passed on; the view only learns that the
                        // server accepted the unbind.
                        callback.onDeviceUnbound();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    callback.showError(ex.getMessage());
                }
            }
        });
    }

    @Override
    public void getParentDevices(String accessToken, int userId) {
        Map<String, String> params = new TreeMap<>();
        // String.valueOf gives the plain decimal form: 42 becomes "42", the same text that userId
        // + "" produces in the other API classes.
        params.put("userId", String.valueOf(userId));
        ApiClient.sendPostWithParams(context.getString(R.string.URL_PARENT_DEVICES), params, accessToken, new ApiClient.ApiCallback() {
            @Override
            public void onError(Exception e) {
                callback.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = parseRequestResult(response);
                    if (result.getCode() != 1) {
                        callback.showError(result.getMsg());
                    } else {
                        // Parsed as DeviceParent records, unlike getDeviceList below, which posts
                        // the same userId parameter to another endpoint and parses Device records.
                        List<DeviceParent> devices = fromJsonArray(result.getData(), DeviceParent.class);
                        callback.onParentDevices(devices);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    callback.showError(ex.getMessage());
                }
            }
        });
    }

    @Override
    public void getDeviceBySn(String accessToken, String sn) {
        Map<String, String> params = new TreeMap<>();
        // The serial number is sent as given, with no trimming or format check before the request.
        params.put("sn", sn);
        ApiClient.sendPostWithParams(context.getString(R.string.URL_DEVICE_BY_SN), params, accessToken, new ApiClient.ApiCallback() {
            @Override
            public void onError(Exception e) {
                callback.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = parseRequestResult(response);
                    if (result.getCode() != 1) {
                        callback.showError(result.getMsg());
                    } else {
                        // Here the data must be a single JSON object, not an array; an array fails
                        // to parse and reaches showError.
                        Device device = fromJson(result.getData(), Device.class);
                        callback.onDevice(device);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    callback.showError(ex.getMessage());
                }
            }
        });
    }

    @Override
    public void getDeviceList(String accessToken, int userId) {
        Map<String, String> params = new TreeMap<>();
        params.put("userId", String.valueOf(userId));
        ApiClient.sendPostWithParams(context.getString(R.string.URL_DEVICE_LIST), params, accessToken, new ApiClient.ApiCallback() {
            @Override
            public void onError(Exception e) {
                callback.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = parseRequestResult(response);
                    if (result.getCode() != 1) {
                        callback.showError(result.getMsg());
                    } else {
                        List<Device> devices = fromJsonArray(result.getData(), Device.class);
                        // Results go to onDeviceList, kept apart from the onDevice callback that
                        // getDeviceBySn uses for a single device.
                        callback.onDeviceList(devices);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    callback.showError(ex.getMessage());
                }
            }
        });
    }

    @Override
    public void updateRelation(String accessToken, int userId, int activeUserId, String relation) {
        Map<String, String> params = new TreeMap<>();
        params.put("parentUserId", String.valueOf(userId));
        params.put("deviceUserId", String.valueOf(activeUserId));
        // relation is free text checked only by the server; a rejection comes back as a code other
        // than 1 and is shown through showError.
        params.put("relation", relation);
        ApiClient.sendPostWithParams(context.getString(R.string.URL_RELATION_UPDATE), params, accessToken, new ApiClient.ApiCallback() {
            @Override
            public void onError(Exception e) {
                callback.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = parseRequestResult(response);
                    if (result.getCode() != 1) {
                        callback.showError(result.getMsg());
                    } else {
                        // updateRelation and addChild both end in onSaveSuccess, so a view that
                        // issues both cannot tell from this callback alone which save finished.
                        callback.onSaveSuccess();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    callback.showError(ex.getMessage());
                }
            }
        });
    }

    @Override
    public void addChild(String accessToken, int userId, String sn, String headAvatar, String nickName, int grade, String gradeText, String sex, String relation) {
        Map<String, String> params = new TreeMap<>();
        params.put("parentUserId", String.valueOf(userId));
        params.put("sn", sn);
        // headAvatar travels as userHeadImg, a different key from the pic used by uploadHeadImg.
        params.put("userHeadImg", headAvatar);
        params.put("nickName", nickName);
        // The grade goes out twice, its numeric id as gradeId and its display text as grade, so
        // callers pass a matching pair.
        params.put("gradeId", String.valueOf(grade));
        params.put("grade", gradeText);
        params.put("sex", sex);
        params.put("relation", relation);

        ApiClient.sendPostWithParams(context.getString(R.string.URL_STUDENT_ADD), params, accessToken, new ApiClient.ApiCallback() {
            @Override
            public void onError(Exception e) {
                callback.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = parseRequestResult(response);
                    if (result.getCode() != 1) {
                        callback.showError(result.getMsg());
                    } else {
                        callback.onSaveSuccess();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    callback.showError(ex.getMessage());
                }
            }
        });
    }
}
