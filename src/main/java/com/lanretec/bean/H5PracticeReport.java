/*
 * Carries the values shown in a practice report: the user's nick name and image, province and
 * city, the lesson title, and a book id and type. Unlike the other beans here it does not
 * implement Serializable. It can't be placed in a Serializable extra or written with object
 * streams as is.
 */
package com.lanretec.bean;

public class H5PracticeReport {

    private String nickName;
    private String userImg;
    private String province;
    private String city;
    private String lessonTitle;
    private int bookType;// 约读类型
    private int bookId;

    public int getBookId() {
        return bookId;
    }

    public int getBookType() {
        return bookType;
    }

    public String getCity() {
        return city;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProvince() {
        return province;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    /**
     * Stored as given, with no check against known types.
     */
    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
}
