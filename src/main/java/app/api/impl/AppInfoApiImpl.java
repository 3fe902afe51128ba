/*
 * Fetches app information over HTTP and hands the parsed App to the view callback. When no network
 * is connected, the request is skipped silently. A transport error or a parse failure never
 * reaches the callback.
 */
package app.api.impl;

import android.content.Context;

import app.api.AppInfoApi;
import app.view.AppInfoView;
import com.lanretec.bean.App;
import com.lanretec.parent.R;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.ApiClient;

import static com.lanretec.utils.JsonUtil.fromJson;

public class AppInfoApiImpl implements AppInfoApi {

    private Context context;
    private AppInfoView callback;

    public AppInfoApiImpl(Context context, AppInfoView callback){
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void getAppInfo(String accessToken) {
        if (CommonUtils.isNetworkConnected(context) == false) {
            return;
        }
        // The current time in milliseconds goes into the query string, so every request URL is
        // different.
        ApiClient.sendGet(context.getString(R.string.URL_APP_INFO) + "?v=" + System.currentTimeMillis(), accessToken, new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    App result = fromJson(response, App.class);
                    callback.onAppInfo(result);
                } catch (Exception ex) {
                    // A failed parse is only printed, and onAppInfo is not called.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }
}
