/*
 * Renders home tasks as rows with a state badge, title, content, relation text on the task button
 * and a completion time. Implementing LoadMoreModule lets the list append further pages of tasks.
 */
package com.lanretec.parent.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.HomeTask;
import com.lanretec.parent.R;

import java.util.List;

public class HomeTaskAdapter extends BaseQuickAdapter<HomeTask, BaseViewHolder> implements LoadMoreModule {

    public HomeTaskAdapter(int layoutResId, List<HomeTask> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTask item) {
        // State 1 picks the done badge and 2 the expired badge. Any other value, such as 0, picks
        // the none badge. Setting a badge on every bind stops a reused row from keeping an old
        // one.
        if (item.getState() == 1) {
            helper.getView(R.id.img_state).setBackgroundResource(R.drawable.home_task_sate_done);
        } else if (item.getState() == 2) {
            helper.getView(R.id.img_state).setBackgroundResource(R.drawable.home_task_sate_expired);
        } else {
            helper.getView(R.id.img_state).setBackgroundResource(R.drawable.home_task_sate_none);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.btn_task, item.getRelation());
        helper.setText(R.id.tv_time, item.getCompleteTime());
        // The time view is hidden when the completion time is null or empty, and shown otherwise.
        helper.setGone(R.id.tv_time, TextUtils.isEmpty(item.getCompleteTime()));
    }
}
