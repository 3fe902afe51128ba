/*
 * Before joining an RTC call, runs the base configuration and then sets the local video to 640x360
 * at 15 fps through the NERtcEx singleton.
 */
package com.lanretec.parent.activity.home;

import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.video.NERtcEncodeConfig;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;
import com.netease.yunxin.nertc.nertcvideocall.model.NERtcCallExtension;

/**
 * RTC Extension对象, 用于在RTC流程中扩展RTC调用，比如设置RTC高级参数
 */
class VideoConfigExtension extends NERtcCallExtension {

    VideoConfigExtension(MainActivity activity) {
    }


    @Override
    protected void configVideoConfigBeforeJoin() {
        super.configVideoConfigBeforeJoin();
        // A new config object is filled with only these three fields, and every other field keeps
        // its default before it is applied.
        NERtcVideoConfig ntVideoConfig = new NERtcVideoConfig();
        ntVideoConfig.frameRate = NERtcEncodeConfig.NERtcVideoFrameRate.FRAME_RATE_FPS_15;
        ntVideoConfig.width = 640;
        ntVideoConfig.height = 360;

        NERtcEx.getInstance().setLocalVideoConfig(ntVideoConfig);
    }
}
