/*
 * Pages through a caller-supplied list of ImageBrowseFragment instances, one page per fragment, in
 * list order.
 */
package com.lanretec.parent.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanretec.parent.fragment.home.ImageBrowseFragment;

import java.util.List;

public class ImageBrowerAdapter extends FragmentPagerAdapter{

    /**
     * Kept as the same list that was passed in; getCount and getItem read it directly, so changes
     * to that list change the pages.
     */
    private List<ImageBrowseFragment> fragments;

    public ImageBrowerAdapter(FragmentManager fm, List<ImageBrowseFragment> list) {
        super(fm);
        fragments = list;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
