/*
 * Wraps one media URL and derives its list item type from the URL suffix.
 */
package com.lanretec.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeTaskDetailItem implements MultiItemEntity {


    /*
    type : 1(视频) / 2(音频) / 3(图片)
     */

    private String url;

    @Override
    public int getItemType() {
        // Case-sensitive suffix check: "a.mp4" gives 1, but "a.MP4" falls through to 3. A null url
        // throws NullPointerException.
        if (getUrl().endsWith(".mp4")) {
            return 1;
        } else if (getUrl().endsWith(".mp3")) {
            return 2;
        }
        return 3;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
