/*
 * Lists the current device user's homework tasks, 12 per page, with pull-to-refresh and load-more.
 * pageIndex is the shared state that decides the request: refresh and returning results reset it
 * to 1, and load-more raises it. showList, the HomeTaskView callback, then replaces the list for
 * page 1 or appends later pages. Tapping a task opens HomeTaskDetailActivity, and the publish
 * button opens HomeTaskPublicActivity, both with request code 1, so a RESULT_OK from either
 * reloads the first page.
 */
package com.lanretec.parent.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lanretec.bean.HomeTask;
import com.lanretec.parent.R;
import com.lanretec.parent.adapter.HomeTaskAdapter;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.ApiClient;

import app.api.DeviceApi;
import app.api.impl.HomeworkApi;
import app.core.view.HomeTaskView;

import java.util.ArrayList;
import java.util.List;

public class HomeTaskListActivity extends BaseActivity implements HomeTaskView {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_work)
    RecyclerView mRvWork;

    HomeTaskAdapter adapter;

    /**
     * The 1-based page for the next or current request. showList reads it to decide between
     * replacing and appending.
     */
    int pageIndex = 1;

    /**
     * The same list instance backs the adapter, so it is changed in place and refreshed with
     * notifyDataSetChanged. Item clicks index into it.
     */
    List<HomeTask> tasks = new ArrayList<>();

    DeviceApi presenter;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_color);//修改圆圈的颜色
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, dropping a later page still on its way. The
                // spinner is hidden after a fixed 1000 ms, whether or not the load has finished.
                ApiClient.cancelRequests(logTag);
                pageIndex = 1;
                loadTasks();
                MyApplication.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, 1000L);
            }
        });
    }

    @Override
    public void initOthers() {
        // loadTasks reads Device's user id, so the screen closes when there is no device.
        if (MyApplication.Device == null) {
            finish();
            return;
        }
        setDarkStatusBar();
        setTitleText(getString(R.string.home_task_list_title));

        adapter = new HomeTaskAdapter(R.layout.item_home_work_list, tasks);

        mRvWork.setLayoutManager(new LinearLayoutManager(this));
        mRvWork.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The task is passed as a Serializable under "homeTask", the key the detail screen
                // reads.
                HomeTask entity = tasks.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("homeTask", entity);
                Intent intent = new Intent(HomeTaskListActivity.this, HomeTaskDetailActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number goes up before the request. Its tasks arrive in showList and are
                // appended there.
                pageIndex++;
                loadTasks();
            }
        });
        presenter = new HomeworkApi(this, this);
        loadTasks();
    }

    public void loadTasks() {
        // The page size is fixed at 12 tasks.
        presenter.getHomeworkList(logTag, MyApplication.Device.getUserId(), pageIndex, 12);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_task_list;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onMessage(String msg) {
    }

    public void showError() {

    }

    /**
     * Null or empty page: on page 1 the list is cleared and the empty view appears, and load-more
     * ends in either case. Otherwise page 1 replaces the list and later pages append. For example,
     * 12 tasks plus a second page of 5 gives 17.
     */
    @Override
    public void showList(List<HomeTask> tasks) {
        // The loading indicator is dismissed for both empty and non-empty results.
        dismissLoading();
        if (tasks == null || tasks.size() == 0) {
            if (pageIndex == 1) {
                this.tasks.clear();
                adapter.setEmptyView(CommonUtils.makeToastView(getString(R.string.home_task_list_empty)));
                adapter.notifyDataSetChanged();
            }
            adapter.getLoadMoreModule().loadMoreEnd();
            return;
        }
        if (pageIndex == 1) {
            this.tasks.clear();
        }
        this.tasks.addAll(tasks);
        adapter.notifyDataSetChanged();
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showTask(HomeTask homeTask) {
    }

    @Override
    public void onDelete() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload; a cancelled detail or publish screen leaves the list
        // untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            pageIndex = 1;
            loadTasks();
        }
    }

    @OnClick
    void onClicks() {
        // Bound to the ll_btn_public click by the view binding. It uses the same request code 1 as
        // the detail screen, so onActivityResult treats both alike.
        startActivityForResult(new Intent(this, HomeTaskPublicActivity.class), 1);
    }
}
