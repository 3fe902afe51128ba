/*
 * Models one home task as serializable data: its id, title, relation, text content, media
 * references with their durations, an expiry date, a state code and a completion time. It can also
 * hold an optional nested HomeTaskChild record. Media references and dates are kept as raw strings
 * and durations as ints. Nothing here splits, parses or validates them, so any format rules live
 * with whoever fills or reads the object.
 */
package com.lanretec.bean;

import java.io.Serializable;

public class HomeTask implements Serializable {
    /**
     * Fixed serialization id; changing it makes HomeTask data written before the change fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -446326329244439978L;
    private int id;
    private String title;
    private String relation;
    private String content;
    private String images;
    private String video;
    private int audioTime;
    private int videoTime;
    private String expiredDate;
    private int state;
    /**
     * Must stay a Serializable type: serializing a HomeTask writes this object too, and a
     * non-serializable value here would raise NotSerializableException. It is null when no child
     * record was set.
     */
    private HomeTaskChild childHomework;
    private String audios;
    private String completeTime;

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public int getAudioTime() {
        return audioTime;
    }

    public String getAudios() {
        return audios;
    }

    public HomeTaskChild getChildHomework() {
        return childHomework;
    }

    public String getContent() {
        return content;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public String getRelation() {
        return relation;
    }

    /**
     * Raw int status code; any meaning is assigned by the code that reads it.
     */
    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setAudioTime(int audioTime) {
        this.audioTime = audioTime;
    }

    public void setAudios(String audios) {
        this.audios = audios;
    }

    public void setChildHomework(HomeTaskChild childHomework) {
        this.childHomework = childHomework;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }
}
