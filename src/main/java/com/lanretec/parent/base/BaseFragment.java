/*
 * Inflates getLayoutId, binds ButterKnife to that view and then runs initViews, initListeners and
 * initData in that order on each onCreateView. Requests tagged with the class name are cancelled
 * in onDestroy. Analytics page tracking starts on resume and ends on pause.
 */
package com.lanretec.parent.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.lanretec.utils.ApiClient;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected final String logTag = getClass().getSimpleName();

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike BaseActivity there is no zero check, so getLayoutId must return a real layout.
        // attachToRoot is false because the fragment manager adds the view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initViews(view);
        initListeners();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs in onDestroy, not onDestroyView, so requests survive while only the fragment's view
        // is recreated.
        ApiClient.cancelRequests(logTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name is the fixed string "BaseFragment" for every subclass.
        MobclickAgent.onPageEnd("BaseFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BaseFragment");
    }


    public abstract void initListeners();

    public abstract void initViews(View view);

    public abstract void initData();

    public abstract int getLayoutId();
}
