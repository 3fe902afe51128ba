// Stand-in for JVerification's JVerifyUIConfig (JiGuang carrier one-tap sign-in, not served):
// the look of the carrier's auth page. The stand-in draws no auth page (loginAuth answers at
// once), so the builder takes every setting LoadingActivity gives and keeps none of them.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

public class JVerifyUIConfig {
  private JVerifyUIConfig() {
  }

  public static class Builder {
    public Builder setStatusBarColorWithNav(boolean withNav) {
      return this;
    }

    public Builder setNavText(String text) {
      return this;
    }

    public Builder setNavColor(int color) {
      return this;
    }

    public Builder setNavReturnBtnHidden(boolean hidden) {
      return this;
    }

    public Builder setLogoHidden(boolean hidden) {
      return this;
    }

    public Builder setNumberColor(int color) {
      return this;
    }

    public Builder setLogBtnText(String text) {
      return this;
    }

    public Builder setLogBtnWidth(int width) {
      return this;
    }

    public Builder setLogBtnHeight(int height) {
      return this;
    }

    public Builder setLogBtnTextColor(int color) {
      return this;
    }

    public Builder setLogBtnImgPath(String imageName) {
      return this;
    }

    public Builder setLogBtnOffsetY(int offsetY) {
      return this;
    }

    public Builder setNumFieldOffsetX(int offsetX) {
      return this;
    }

    public Builder setNumFieldOffsetY(int offsetY) {
      return this;
    }

    public Builder setNumberSize(int size) {
      return this;
    }

    public Builder setNumberTextBold(boolean bold) {
      return this;
    }

    public Builder setSloganHidden(boolean hidden) {
      return this;
    }

    public Builder setSloganOffsetY(int offsetY) {
      return this;
    }

    public Builder setSloganTextColor(int color) {
      return this;
    }

    public Builder setCheckedImgPath(String imageName) {
      return this;
    }

    public Builder setUncheckedImgPath(String imageName) {
      return this;
    }

    public Builder setPrivacyText(String before, String after) {
      return this;
    }

    public Builder setAppPrivacyOne(String name, String url) {
      return this;
    }

    public Builder setAppPrivacyTwo(String name, String url) {
      return this;
    }

    public Builder setPrivacyTextSize(int size) {
      return this;
    }

    public Builder setAppPrivacyColor(int baseColor, int linkColor) {
      return this;
    }

    public Builder setPrivacyCheckboxSize(int size) {
      return this;
    }

    public Builder setPrivacyCheckboxHidden(boolean hidden) {
      return this;
    }

    public Builder setPrivacyWithBookTitleMark(boolean withMark) {
      return this;
    }

    public Builder setPrivacyState(boolean checked) {
      return this;
    }

    public Builder setNavTransparent(boolean transparent) {
      return this;
    }

    public Builder setPrivacyMarginL(int margin) {
      return this;
    }

    public Builder setPrivacyMarginT(int margin) {
      return this;
    }

    public Builder setPrivacyTextWidth(int width) {
      return this;
    }

    public Builder setPrivacyTextCenterGravity(boolean center) {
      return this;
    }

    public Builder setPrivacyNavColor(int color) {
      return this;
    }

    public Builder setPrivacyNavTitleTextColor(int color) {
      return this;
    }

    public Builder setPrivacyNavTitleTextSize(int size) {
      return this;
    }

    public Builder setPrivacyNavTitleTextBold(boolean bold) {
      return this;
    }

    public Builder setPrivacyStatusBarColorWithNav(boolean withNav) {
      return this;
    }

    public Builder setPrivacyStatusBarDarkMode(boolean dark) {
      return this;
    }

    public Builder setPrivacyNavReturnBtn(View button) {
      return this;
    }

    public Builder enableHintToast(boolean enable, Toast toast) {
      return this;
    }

    public Builder addCustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
      return this;
    }

    /**
     * The config built here holds none of the settings, so every config comes out the same; in
     * JVerification the built config carries these settings to the auth page it draws.
     */
    public JVerifyUIConfig build() {
      return new JVerifyUIConfig();
    }
  }
}
