/*
 * Shows a swipeable full-screen gallery. Each URL in the launching intent's pic list becomes one
 * ImageBrowseFragment page in a ViewPager, which opens at the tapped position. The intent's
 * isDownload and isWhiteBg flags are passed unchanged to every page.
 */
package com.lanretec.parent.activity.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanretec.parent.R;
import com.lanretec.parent.adapter.ImageBrowerAdapter;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.fragment.home.ImageBrowseFragment;
import com.lanretec.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageBrowseActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    ViewPager mViewPager;


    private List<ImageBrowseFragment> imageFragments = new ArrayList<>();



    @Override
    public int getLayoutId() {
        return R.layout.activity_image_browse;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initOthers() {
        // The adapter is attached while the fragment list is still empty. Pages appear once the
        // list is filled and notifyDataSetChanged is called below.
        ImageBrowerAdapter adapter = new ImageBrowerAdapter(getSupportFragmentManager(), imageFragments);
        mViewPager.setAdapter(adapter);
        int position = getIntent().getIntExtra("position", 0);//开始点击的位置
        List<String> picture = getIntent().getStringArrayListExtra("pic");
        boolean isDownload = getIntent().getBooleanExtra("isDownload", false);
        boolean isWhiteBg = getIntent().getBooleanExtra("isWhiteBg", false);
        if (picture != null && picture.size() > 0) {
            for (int i = 0; i < picture.size(); i++) {
                ImageBrowseFragment fragment = ImageBrowseFragment.newInstance(picture.get(i), isDownload, isWhiteBg);
                imageFragments.add(fragment);
            }
            adapter.notifyDataSetChanged();
        }
        // Position 0 is already the pager's first page, so only later positions are set. With
        // three URLs and position 2, the third image opens first.
        if (position > 0) {
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onMessage(String content) {
        ToastUtils.showToast(this, content);
    }

    @Override
    public void onClick(View v) {

    }

}
