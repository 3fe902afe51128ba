/*
 * Shows a task's media items in three layouts chosen by item type: 1 video, 2 audio, 3 image.
 * Video rows load a thumbnail rounded at radius 20, audio rows show a duration from one
 * adapter-wide audioTime value, and other rows load a rounded image. The showActions flag given at
 * construction shows or hides the action area on every row.
 */
package com.lanretec.parent.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.HomeTaskDetailItem;
import com.lanretec.parent.R;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.ImageLoader;

import java.util.List;

public class HomeTaskDetailAdapter extends BaseMultiItemQuickAdapter<HomeTaskDetailItem, BaseViewHolder> {
    /**
     * Set once in the constructor; when false, convert hides layout_action on every row.
     */
    boolean showActions;

    public HomeTaskDetailAdapter(List<HomeTaskDetailItem> data, boolean showActions) {
        super(data);
        // Each item type is registered with its layout, and a type outside 1 to 3 has no layout
        // registered here.
        addItemType(1, R.layout.item_home_task_detail_video);
        addItemType(2, R.layout.item_home_task_detail_audio);
        addItemType(3, R.layout.item_home_task_detail_image);
        this.showActions = showActions;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTaskDetailItem item) {
        if (item.getItemType() == 1) {
            ImageLoader.loadRoundedWithRadius(getContext(), item.getUrl(), (ImageView) helper.getView(R.id.img_icon), 20);
        } else if (item.getItemType() == 2) {
            // Type 2 rows show a duration formatted from audioTime, which callers set through
            // setAudioTime.
            helper.setText(R.id.tv_duration, CommonUtils.formatDuration(getAudioTime()));
        } else {
            // Reached for type 3 and for any type other than 1 or 2.
            ImageLoader.loadRounded(getContext(), item.getUrl(), (ImageView) helper.getView(R.id.img_icon));
        }
        helper.setGone(R.id.layout_action, !showActions);
    }


    public int getAudioTime() {
        return audioTime;
    }

    public int getCount() {
        return count;
    }

    public void setAudioTime(int audioTime) {
        this.audioTime = audioTime;
    }

    int count = 0;
    /**
     * One value shared by all audio rows, so every audio row shows the same duration. A change
     * reaches rows only when they are bound again.
     */
    int audioTime = 0;
}
