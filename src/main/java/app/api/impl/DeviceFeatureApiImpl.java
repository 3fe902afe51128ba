/*
 * Posts a device's feature switches to the server and reports the outcome to a DeviceView. The
 * flags travel as form values "true" or "false", keyed by the serial number and the feature name.
 * A response with code 1 carries the updated Device, which is parsed and passed to onDevice. Any
 * other code, a transport error or a parse exception goes to showError instead.
 */
package app.api.impl;

import android.content.Context;

import app.api.DeviceFeatureApi;
import app.view.DeviceView;
import com.lanretec.bean.Device;
import com.lanretec.bean.RequestResult;
import com.lanretec.parent.R;
import com.lanretec.utils.ApiClient;

import java.util.Map;
import java.util.TreeMap;

import static com.lanretec.parent.common.CommonUtils.parseRequestResult;
import static com.lanretec.utils.JsonUtil.fromJson;

public class DeviceFeatureApiImpl implements DeviceFeatureApi {

    private Context context;
    private DeviceView callback;

    public DeviceFeatureApiImpl(Context context, DeviceView callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void updateFeatures(String accessToken, String deviceSn, boolean posture, boolean eye, boolean screen, boolean light,
                               boolean pictureBook, boolean fm, boolean sjxl, boolean xsxl, boolean ydxl) {
        // A TreeMap iterates its keys alphabetically, so the parameters come out in a fixed order
        // whatever the insertion order.
        Map<String, String> params = new TreeMap<>();
        params.put("sn", deviceSn);
        params.put("enablePosture", posture + "");
        params.put("enableEye", eye + "");
        params.put("enableScreen", screen + "");
        params.put("enableLight", light + "");
        params.put("enablePictureBook", pictureBook + "");
        params.put("enableFm", fm + "");
        params.put("enableSjxl", sjxl + "");
        params.put("enableXsxl", xsxl + "");
        params.put("enableYdxl", ydxl + "");
        ApiClient.sendPostWithParams(context.getString(R.string.URL_DEVICE_FEATURE_UPDATE), params, accessToken, new ApiClient.ApiCallback() {
            @Override
            public void onError(Exception e) {
                callback.showError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    RequestResult result = parseRequestResult(response);
                    // Only code 1 counts as success. A code of 0, for example, shows the server's
                    // message and no device.
                    if (result.getCode() != 1) {
                        callback.showError(result.getMsg());
                    } else {
                        Device device = fromJson(result.getData(), Device.class);
                        callback.onDevice(device);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Malformed data, and exceptions thrown by onDevice itself, also reach the
                    // user through the exception's message.
                    callback.showError(ex.getMessage());
                }
            }
        });
    }
}
