/*
 * Shows the about screen: a version line, an agreement sentence with two tappable links, and three
 * image buttons that each open a popup of HTML text. All setup happens in initOthers. Tapping a
 * link packs a Plugin with a title and a URL into a Bundle and opens DiscoverWebViewActivity. The
 * image buttons go through onClicks to showInstructionWindow, which reuses one popup for all
 * three.
 */
package com.lanretec.parent.activity.me;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.bean.Plugin;
import com.lanretec.parent.R;
import com.lanretec.parent.activity.home.DiscoverWebViewActivity;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.SimpleInstructionWindowUtil;

public class AboutMeActivity extends BaseActivity {

    @BindView(R.id.text_btn_agreement)
    TextView mTextBtnAgreement;
    @BindView(R.id.text_version)
    TextView mTextVersion;
    /**
     * Created on the first popup request and kept for the activity's life, so later taps only swap
     * its title and HTML before showing it again.
     */
    private SimpleInstructionWindowUtil instructionWindow;

    private void showInstructionWindow(View view, String title, String contentHtml){
        if (instructionWindow == null){
            instructionWindow = new SimpleInstructionWindowUtil(this);
        }
        instructionWindow.setTitleText(title);
        instructionWindow.loadHtml(contentHtml);
        instructionWindow.showWithDim(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_me;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initOthers() {
        setDarkStatusBar();

        mTextBtnAgreement.setText(getString(R.string.describe_user_protocol_remark));
        // The about_version string is used as a format pattern, with the app's version name from
        // CommonUtils as its argument.
        mTextVersion.setText(String.format(getString(R.string.about_version), CommonUtils.getVersionName(this)));
        CommonUtils.setAgreementLinks(this, mTextBtnAgreement);

        String contentText = getString(R.string.main_agree_to_agreement);
        SpannableStringBuilder ssb = new SpannableStringBuilder(contentText);
        // Each span carries its own title and URL, and both open the same web screen with the
        // Plugin passed under the "plugin" key.
        ClickableSpan spanUserAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Plugin plugin = new Plugin();
                plugin.setName(getString(R.string.me_user_agreement));
                plugin.setUrl(getString(R.string.url_register_protocol));
                Bundle bundle = new Bundle();
                bundle.putSerializable("plugin", plugin);
                navigateToWithBundle(AboutMeActivity.this, DiscoverWebViewActivity.class, bundle);
            }

            // Draws the link in the accent colour without an underline; super runs first so the
            // other paint settings it applies are kept.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(AboutMeActivity.this, R.color.colorAccent));
                ds.setUnderlineText(false);

            }
        };
        ClickableSpan spanPlatformPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Plugin plugin = new Plugin();
                plugin.setName(getString(R.string.me_privacy_notice));
                plugin.setUrl(getString(R.string.url_privacy_policy));
                Bundle bundle = new Bundle();
                bundle.putSerializable("plugin", plugin);
                navigateToWithBundle(AboutMeActivity.this, DiscoverWebViewActivity.class, bundle);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(AboutMeActivity.this, R.color.colorAccent));
                ds.setUnderlineText(false);

            }
        };
        // The offsets mark characters 0 to 5 and 7 to 12 of the agreement string, leaving
        // character 6 unlinked. The string must be at least 13 characters long or setSpan throws,
        // and the links only cover the right words while the wording keeps those positions.
        ssb.setSpan(spanUserAgreement, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(spanPlatformPolicy, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight hides the colour LinkMovementMethod paints over a span while it
        // is pressed.
        mTextBtnAgreement.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        mTextBtnAgreement.setText(ssb);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        mTextBtnAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onMessage(String result) {

    }

    @OnClick
    void onClicks(View view) {
        // The popup text is stored with newline characters, which HTML rendering would collapse,
        // so each one becomes a <br> before loadHtml; ids with no case do nothing.
        switch (view.getId()) {
            case R.id.img_btn_share:
                showInstructionWindow(view,
                        getString(R.string.share_instruction_title),
                        getString(R.string.hash_me_about_page1).replaceAll("\n", "<br>"));
                break;
            case R.id.img_btn_score:
                showInstructionWindow(view,
                        getString(R.string.score_instruction_title),
                        getString(R.string.hash_me_about_page3).replaceAll("\n", "<br>"));
                break;
            case R.id.img_btn_refuse:
                showInstructionWindow(view,
                        getString(R.string.refuse_instruction_title),
                        getString(R.string.hash_me_about_page2).replaceAll("\n", "<br>"));
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }
}
