package com.lanretec.parent.common;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.lanretec.utils.LogUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Starts the outside SDKs. initAccs runs on every start and only pre-initialises the push
 * channel, which collects nothing; initSdks runs once the privacy policy is accepted. The Umeng
 * app key, channel and push secret are read from the manifest's UMENG_APPKEY, UMENG_CHANNEL and
 * UMENG_MESSAGE_SECRET meta-data, so null is passed for them here.
 */
public class SdkInitializer {

    public static void initAccs(Application application) {
        UMConfigure.preInit(application, null, null);
    }

    /**
     * Must run before the one-tap sign-in is used.
     */
    public static void initSdks(Context context) {
        UMConfigure.init(context, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i("SdkInitializer", "push device token " + deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                LogUtil.logError("push register failed: " + code + " " + message);
            }
        });
        JVerificationInterface.init(context);
    }
}
