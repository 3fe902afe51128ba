/*
 * Shows one homework task and the child's submission for it in a single RecyclerView. initOthers
 * reads the task passed under "homeTask" and asks a HomeworkApi presenter for its detail. The
 * showTask callback stores the result, and showTaskInfo then builds a header with the state icon,
 * title and text, a three-column grid of the task's video, audio and image cells, and a footer
 * with the submitter, the expiry date and a nested grid of the child's submission. Taps go through
 * openItem, which opens the media or starts the image browser with the matching URL list. The
 * toolbar delete icon asks for confirmation and calls deleteHomework, and onDelete finishes with
 * RESULT_OK.
 */
package com.lanretec.parent.activity.work;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanretec.bean.HomeTask;
import com.lanretec.bean.HomeTaskChild;
import com.lanretec.bean.HomeTaskDetailItem;
import com.lanretec.parent.R;
import com.lanretec.parent.activity.home.ImageBrowseActivity;
import com.lanretec.parent.adapter.HomeTaskDetailAdapter;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.parent.common.UserSession;
import com.lanretec.utils.ConfirmDialogUtil;
import com.lanretec.utils.ToastUtils;

import app.api.DeviceApi;
import app.api.impl.HomeworkApi;
import app.core.view.HomeTaskView;

import java.util.ArrayList;
import java.util.List;

public class HomeTaskDetailActivity extends BaseActivity implements HomeTaskView {

    /**
     * Filled by HomeTaskDetailActivity_ViewBinding. It holds the header, the task's media grid and
     * the footer as one scrolling list.
     */
    @BindView(R.id.rv_home_task)
    RecyclerView mRvHomeTask;

    /**
     * The task's image URLs in split order. openItem passes this list as "pic" and uses indexOf on
     * it for the start position.
     */
    ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Same as imageUrls, but for the child's submission. openItem reads it when isChild is true.
     */
    ArrayList<String> childImageUrls = new ArrayList<>();

    /**
     * Set first from the intent extra, then replaced by the fetched task in showTask. showTaskInfo
     * and the delete call both read it.
     */
    HomeTask task;
    /**
     * Created in initOthers only when the extra is present. The same instance serves both the
     * detail request and deleteHomework.
     */
    DeviceApi presenter;
    ConfirmDialogUtil confirmDialog;

    private void dismissDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    /**
     * Requires task to be non-null, so it is called only from showTask after the null check.
     * Header and footer views are inflated here and attached to the main adapter at the end.
     */
    private void showTaskInfo() {

        // Inflated with no parent, because addHeaderView below attaches it to the list.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_home_work_detail_header, null);
        ImageView iconStatus = headerView.findViewById(R.id.icon_status);
        TextView dataTitle = headerView.findViewById(R.id.data_title);
        TextView dataContent = headerView.findViewById(R.id.data_content);
        // state icon: 1, 2, or any other state
        if (task.getState() == 1) {
            iconStatus.setBackgroundResource(R.drawable.home_task_sate_done);
        } else if (task.getState() == 2) {
            iconStatus.setBackgroundResource(R.drawable.home_task_sate_expired);
        } else {
            iconStatus.setBackgroundResource(R.drawable.home_task_sate_none);
        }
        dataTitle.setText(task.getTitle());
        dataContent.setText(task.getContent());

        // Cells go in the order video, then audio, then images. The click handler reads this same
        // list by position, so the order must match the adapter's data.
        List<HomeTaskDetailItem> items = new ArrayList<>();
        // The video string becomes one cell as it is; only the images string is split.
        if (!TextUtils.isEmpty(task.getVideo())) {
            HomeTaskDetailItem item = new HomeTaskDetailItem();
            item.setUrl(task.getVideo());
            items.add(item);
        }
        if (!TextUtils.isEmpty(task.getAudios())) {
            HomeTaskDetailItem item = new HomeTaskDetailItem();
            item.setUrl(task.getAudios());
            items.add(item);
        }

        if (!TextUtils.isEmpty(task.getImages())) {
            // The pipe is escaped because split takes a regex, where a bare | would mean
            // alternation. For example, "a.jpg|b.jpg" gives two cells. Trailing empty pieces are
            // dropped, so "a.jpg|" gives one.
            String[] images = task.getImages().split("\\|");
            for (String url : images) {
                HomeTaskDetailItem item = new HomeTaskDetailItem();
                item.setUrl(url);
                items.add(item);
                imageUrls.add(url);
            }
        }
        // pad the grid to a full row of 3 with empty items
        int remainder = items.size() % 3;
        // For example, 4 items gives remainder = 1, so two blanks are added for 6 in all; a
        // multiple of 3 adds none. Blank items have an empty URL, and the task grid's click
        // handler skips them.
        if (remainder != 0) {
            // Adds 3 - remainder blanks, which is 1 or 2.
            for (int i = 0; i < (3 - remainder); i++) {
                HomeTaskDetailItem item = new HomeTaskDetailItem();
                item.setUrl("");
                items.add(item);
            }
        }


        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_home_work_detail_footer, null);
        TextView submitBy = footerView.findViewById(R.id.submit_by);
        TextView expiredDate = footerView.findViewById(R.id.text_expired_date);
        TextView submitTime = footerView.findViewById(R.id.submit_time);
        RecyclerView mRvChildHomeTask = footerView.findViewById(R.id.rv_child_home_task);
        // The outer RecyclerView does the scrolling, so this inner grid does not scroll on its own
        // inside the footer.
        mRvChildHomeTask.setNestedScrollingEnabled(false);
        submitBy.setText(task.getRelation());
        // The expiry date is inserted into a format string resource.
        expiredDate.setText(String.format(getString(R.string.home_task_expired_date), task.getExpiredDate()));
        // A submitted child homework gets a grid built the same way as the task's, but without
        // blank padding. Its taps call openItem with isChild true, so image positions come from
        // childImageUrls.
        if (task.getChildHomework() != null) {
            HomeTaskChild childHomework = task.getChildHomework();
            submitTime.setText(String.format(getString(R.string.home_task_commit_time), childHomework.getCreateTime()));
            List<HomeTaskDetailItem> childItems = new ArrayList<>();
            if (!TextUtils.isEmpty(childHomework.getVideos())) {
                HomeTaskDetailItem item = new HomeTaskDetailItem();
                item.setUrl(childHomework.getVideos());
                childItems.add(item);
            }
            if (!TextUtils.isEmpty(childHomework.getAudios())) {
                HomeTaskDetailItem item = new HomeTaskDetailItem();
                item.setUrl(childHomework.getAudios());
                childItems.add(item);
            }
            if (!TextUtils.isEmpty(childHomework.getImages())) {
                String[] images = childHomework.getImages().split("\\|");
                for (String url : images) {
                    HomeTaskDetailItem item = new HomeTaskDetailItem();
                    item.setUrl(url);
                    childItems.add(item);
                    childImageUrls.add(url);
                }
            }
            HomeTaskDetailAdapter adapter = new HomeTaskDetailAdapter(childItems, false);
            // The audio duration comes from the child's submission, not from the task.
            adapter.setAudioTime(childHomework.getAudioTime());
            mRvChildHomeTask.setLayoutManager(new GridLayoutManager(this, 3));
            mRvChildHomeTask.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // No empty-URL check is needed here, because childItems holds only real URLs.
                    HomeTaskDetailItem item = childItems.get(position);
                    openItem(item, true);
                }
            });
        } else {
            // With no submission, the adapter has no data and shows a message instead. State 2
            // gives the expired, can-no-longer-submit text; any other state gives the
            // not-yet-submitted text.
            HomeTaskDetailAdapter adapter = new HomeTaskDetailAdapter(null, false);
            if (task.getState() == 2) {
                adapter.setEmptyView(CommonUtils.makeToastView("作业已过期，不可再提交"));
            } else {
                adapter.setEmptyView(CommonUtils.makeToastView("孩子还没提交作业"));
            }
            mRvChildHomeTask.setLayoutManager(new LinearLayoutManager(this));
            mRvChildHomeTask.setAdapter(adapter);
        }

        // Main list: the header comes first, then the padded grid cells, then the footer.
        HomeTaskDetailAdapter adapter = new HomeTaskDetailAdapter(items, false);
        adapter.setAudioTime(task.getAudioTime());
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        mRvHomeTask.setLayoutManager(new GridLayoutManager(this, 3));
        mRvHomeTask.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Padding cells have an empty URL and are ignored.
                HomeTaskDetailItem item = items.get(position);
                if (TextUtils.isEmpty(item.getUrl())) {
                    return;
                }
                openItem(item, false);
            }
        });
    }

    /**
     * Picks the action from the item's type. isChild chooses which URL list the image browser
     * gets.
     */
    private void openItem(HomeTaskDetailItem item, boolean isChild) {
        Bundle bundle = new Bundle();
        // item type 1: video, 2: audio, otherwise image
        if (item.getItemType() == 1) {
            CommonUtils.openMediaFile(this, item.getUrl());
        } else if (item.getItemType() == 2) {
            // When g() returns true, j() runs first. Then c() runs and k() gets the item's URL.
            if (com.lzx.starrysky.e_2.d().g()) {
                com.lzx.starrysky.e_2.d().j();
            }
            com.lzx.starrysky.e_2.d().c();
            com.lzx.starrysky.e_2.d().k(item.getUrl());
        } else {
            if (isChild) {
                // indexOf returns the first match. With ["a","b","c"], tapping "b" gives position
                // 1; if a URL appears twice, the first index is used.
                bundle.putInt("position", childImageUrls.indexOf(item.getUrl()));
                bundle.putStringArrayList("pic", childImageUrls);
            } else {
                bundle.putInt("position", imageUrls.indexOf(item.getUrl()));
                bundle.putStringArrayList("pic", imageUrls);
            }
            CommonUtils.startActivityWithBundle(this, ImageBrowseActivity.class, bundle);
        }
    }

    /**
     * Built once and reused. The first listener only closes the dialog. The second also sends
     * deleteHomework with the current user's id and this task's id.
     */
    private void showDeleteDialog() {
        // Built on the first tap and reused afterwards.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialogUtil(this, SpannableString.valueOf(getString(R.string.home_task_delete_confirm)), getString(R.string.dialog_btn_cancel), getString(R.string.dialog_btn_delete));
            confirmDialog.setYesNoListeners(new ConfirmDialogUtil.ConfirmClickListener() {
                @Override
                public void onConfirm() {
                    dismissDialog();
                }
            }, new ConfirmDialogUtil.ConfirmClickListener() {
                @Override
                public void onConfirm() {
                    dismissDialog();
                    // The dialog closes before the request. Success comes back through onDelete.
                    presenter.deleteHomework(logTag, UserSession.getCurrentUser().getId(), task.getId());
                }
            });
        }
        confirmDialog.show();
    }

    @Override
    public void initData() {
        // The delete icon on the right of the toolbar opens the confirmation dialog.
        setRightImage(R.drawable.tool_bar_btn_black_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    public void showError() {

    }

    @Override
    public void showList(List<HomeTask> tasks) {

    }

    @Override
    public void showTask(HomeTask task) {
        // A null result keeps the screen as it is and does not overwrite the task from the extra.
        if (task == null) {
            return;
        }
        this.task = task;
        showTaskInfo();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initOthers() {
        setDarkStatusBar();
        setTitleText(getString(R.string.home_task_info_title));
        // The key matches the one HomeTaskListActivity uses when it opens this screen.
        task = (HomeTask) getIntent().getSerializableExtra("homeTask");
        // Without the extra, no presenter is made and nothing is requested.
        if (task == null) {
            return;
        }
        presenter = new HomeworkApi(this, this);
        // The passed task is used only for its id; the full detail comes back through showTask.
        presenter.getHomeworkDetail(logTag, task.getId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_task_detail;
    }

    @Override
    public void onMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onDelete() {
        ToastUtils.showToast(this, getString(R.string.home_task_delete_success));
        // HomeTaskListActivity sees RESULT_OK for request 1 and reloads from page 1.
        setResult(RESULT_OK);
        finish();
    }

}
