/*
 * Talks to the grade endpoints for a GradeView: loading the grade list and saving a user's grade
 * and semester choice. Each method posts to a URL from string resources and treats response code 1
 * as success. Any other code's message, transport errors and parse exceptions go to showError. On
 * success the list call parses the data as an array of Grade, while the save call echoes the
 * caller's own ids and texts back.
 */
package app.api.impl;

import android.content.Context;

import app.api.GradeApi;
import app.view.GradeView;
import com.lanretec.bean.Grade;
import com.lanretec.bean.RequestResult;
import com.lanretec.parent.R;
import com.lanretec.utils.ApiClient;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.lanretec.parent.common.CommonUtils.parseRequestResult;
import static com.lanretec.utils.JsonUtil.fromJsonArray;

public class GradeApiImpl implements GradeApi {

    private Context context;
    private GradeView callback;

    public GradeApiImpl(Context context, GradeView callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void addGradeSemester(String accessToken, int userId, int gradeId, String gradeText, int semesterId, String semesterText) {
        // Only the three ids are sent. gradeText and semesterText stay local and are returned
        // through onGradeSemesterSet when the save succeeds.
        Map<String, String> params = new TreeMap<>();
        params.put("userId", userId + "");
        params.put("gradeId", gradeId + "");
        params.put("semesterId", semesterId + "");
        ApiClient.sendPostWithParams(context.getString(R.string.URL_GRADE_SEMESTER_ADD), params, accessToken, new ApiClient.ApiCallback() {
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
                        // The view gets the values it submitted rather than anything read from the
                        // response, because this branch ignores the result data.
                        callback.onGradeSemesterSet(gradeId, gradeText, semesterId, semesterText);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    callback.showError(ex.getMessage());
                }
            }
        });
    }

    @Override
    public void getGradeList(String accessToken) {
        // No form parameters are posted; only the access token goes with the request.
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
                        // The data field must hold a JSON array of Grade objects; otherwise the
                        // parse throws and the catch block reports it through showError.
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
}
