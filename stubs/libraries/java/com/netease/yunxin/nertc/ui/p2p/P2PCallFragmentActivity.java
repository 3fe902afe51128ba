// Stand-in for NetEase call kit's P2PCallFragmentActivity (call-ui, not served): the base of the
// app's one-to-one call screen. It reads the CallParam that CallKitUI.startSingleCall put in the
// intent, asks the subclass for its P2PUIConfig, lets the registered RTC extension configure the
// engine before joining, and shows the called account (named by the registered UserInfoHelper,
// else its account id), the kind of call and, for video, the local video settings, with a hang-up
// button that ends the call. No media flows: there is no RTC server here.
package com.netease.yunxin.nertc.ui.p2p;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;
import com.netease.yunxin.nertc.nertcvideocall.model.NERtcCallExtension;
import com.netease.yunxin.nertc.ui.CallKitUI;
import com.netease.yunxin.nertc.ui.CallKitUIOptions;
import com.netease.yunxin.nertc.ui.base.CallParam;
import com.netease.yunxin.nertc.ui.base.UserInfoHelper;

import kotlin.Unit;

public class P2PCallFragmentActivity extends AppCompatActivity {
  private TextView nameView;

  protected P2PUIConfig provideUIConfig(CallParam param) {
    return new P2PUIConfig.Builder().build();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CallParam param = (CallParam) getIntent().getSerializableExtra(CallKitUI.EXTRA_CALL_PARAM);
    if (param == null) {
      finish();
      return;
    }
    provideUIConfig(param);
    CallKitUIOptions options = CallKitUI.options();
    NERtcCallExtension extension = options != null && options.getRtcCallExtension() != null
        ? options.getRtcCallExtension() : new NERtcCallExtension();
    extension.beforeJoin();

    boolean video = param.getCallType() == 2;
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setGravity(Gravity.CENTER);
    root.setBackgroundColor(Color.rgb(0x22, 0x22, 0x22));

    nameView = text(param.getCalledAccId(), 24);
    root.addView(nameView);
    root.addView(text(video ? "视频呼叫中" : "语音呼叫中", 16));
    if (video) {
      NERtcVideoConfig config = NERtcEx.getInstance().getLocalVideoConfig();
      if (config.width > 0 && config.height > 0) {
        root.addView(text(config.width + "x" + config.height + " " + config.frameRate.fps + "fps", 14));
      }
    }
    Button hangUp = new Button(this);
    hangUp.setText("挂断");
    hangUp.setTextColor(Color.WHITE);
    hangUp.setBackgroundColor(Color.rgb(0xE5, 0x39, 0x35));
    hangUp.setOnClickListener(v -> finish());
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.topMargin = (int) (48 * getResources().getDisplayMetrics().density);
    root.addView(hangUp, params);
    setContentView(root);

    UserInfoHelper helper = options != null ? options.getUserInfoHelper() : null;
    if (helper != null) {
      helper.fetchNickname(param.getCalledAccId(), name -> {
        runOnUiThread(() -> nameView.setText(name));
        return Unit.INSTANCE;
      });
    }
  }

  private TextView text(String value, int sizeSp) {
    TextView view = new TextView(this);
    view.setText(value);
    view.setTextSize(sizeSp);
    view.setTextColor(Color.WHITE);
    view.setGravity(Gravity.CENTER);
    view.setPadding(0, 8, 0, 8);
    return view;
  }
}
