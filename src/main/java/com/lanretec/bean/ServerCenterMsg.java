package com.lanretec.bean;

/**
 * One service-chat message. managerId above 0 marks a message from the service side; type 1 is a
 * picture, whose content is the picture address.
 */
public class ServerCenterMsg {

    private int id;
    private int userId;
    private int managerId;
    private int type;
    private String content;
    private String createDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getManagerId() {
        return managerId;
    }

    public void setManagerId(int managerId) {
        this.managerId = managerId;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
