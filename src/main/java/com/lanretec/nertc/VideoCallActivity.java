/*
 * Opens the peer-to-peer call screen with a configuration that enables blur, the floating window
 * and the foreground service. On Android 9 and above it also makes the status bar translucent and
 * lets content extend into display cutout areas.
 */
package com.lanretec.nertc;

import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.netease.yunxin.nertc.ui.base.CallParam;
import com.netease.yunxin.nertc.ui.p2p.P2PCallFragmentActivity;
import com.netease.yunxin.nertc.ui.p2p.P2PUIConfig;

public class VideoCallActivity extends P2PCallFragmentActivity {

    @Override
    @NonNull
    protected P2PUIConfig provideUIConfig(CallParam param) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //设置状态栏透明
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //使页面适配刘海屏等
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The cutout mode changed on the fetched parameters only takes effect once they are
            // set back on the window.
            getWindow().setAttributes(attributes);
        }
        return new P2PUIConfig.Builder()
                .enableVirtualBlur(true)
                .enableFloatingWindow(true)
                .enableVirtualBlur(true)
                .enableForegroundService(true)
                .showVideo2AudioSwitchOnTheCall(false)//关闭通话中切换至音频通话的功能
                .build();
    }

}
