/*
 * Holds the nested record attached to a HomeTask: its own id, audio, image and video references as
 * raw strings, their durations as ints, and a creation time string. Accessors only get or set one
 * field, with no parsing.
 */
package com.lanretec.bean;

import java.io.Serializable;

public class HomeTaskChild implements Serializable {

    /**
     * Fixed serialization id; it must stay stable because HomeTask serializes this object as part
     * of its own state.
     */
    private static final long serialVersionUID = 1435138219562918893L;
    private int id;
    private int audioTime;
    private String audios;
    private String images;
    private String videos;
    private String createTime;
    private int videoTime;

    public int getAudioTime() {
        return audioTime;
    }

    public String getAudios() {
        return audios;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public String getVideos() {
        return videos;
    }

    public void setAudioTime(int audioTime) {
        this.audioTime = audioTime;
    }

    public void setAudios(String audios) {
        this.audios = audios;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }
}
