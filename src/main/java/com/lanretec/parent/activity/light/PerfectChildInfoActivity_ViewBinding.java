/*
 * Connects a PerfectChildInfoActivity to its inflated layout. The constructor looks up five views
 * by id and stores them in the activity's fields, then makes six views forward their clicks to
 * onClicks. The layout must already be in source when the constructor runs. unbind clears those
 * fields and the stored target, and any later call does nothing.
 */
package com.lanretec.parent.activity.light;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

/**
 * Binds the avatar and the four value labels, and sends the five rows' and the submit button's
 * clicks to onClicks.
 */
public class PerfectChildInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; once it is null, unbind returns at once.
   */
  private PerfectChildInfoActivity target;

  @UiThread
  public PerfectChildInfoActivity_ViewBinding(final PerfectChildInfoActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is not in source or the view is not of the given
    // type; the quoted text names the field in that error.
    target.mImageHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImageHead'", ImageView.class);
    target.mTextNickName = Utils.findRequiredViewAsType(source, R.id.text_nick_name, "field 'mTextNickName'", TextView.class);
    target.mTextGrade = Utils.findRequiredViewAsType(source, R.id.text_grade, "field 'mTextGrade'", TextView.class);
    target.mTextSex = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'mTextSex'", TextView.class);
    target.mTextRelation = Utils.findRequiredViewAsType(source, R.id.text_relation, "field 'mTextRelation'", TextView.class);
    // All six ids share one handler, so onClicks must tell them apart by v.getId().
    int[] ids = {R.id.rl_btn_head_img, R.id.rl_btn_nick_name, R.id.rl_btn_grade, R.id.rl_btn_sex, R.id.rl_btn_parent, R.id.text_btn_submit};
    for (int id : ids) {
      View view = Utils.findRequiredView(source, id, "method 'onClicks'");
      // The debouncing listener drops a click that arrives before the previous one has finished,
      // so a quick double tap runs onClicks once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClicks(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    if (target == null) {
      return;
    }
    // Only the bound fields are cleared; the six views keep their click listeners.
    target.mImageHead = null;
    target.mTextNickName = null;
    target.mTextGrade = null;
    target.mTextSex = null;
    target.mTextRelation = null;
    target = null;
  }
}
