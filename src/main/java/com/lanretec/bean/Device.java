/*
 * Describes one device record as a serializable holder of several kinds of values: identity values
 * (ids, a serial string, a type), display text (title, nick name, images, grade and semester
 * names), the user's relation and sex, a light level, online and activation state, and a set of
 * on/off feature flags. Each accessor reads or writes one field with no validation or side
 * effects. Callers get back exactly what was last set, or 0, false or null for anything never set.
 */
package com.lanretec.bean;

import java.io.Serializable;

public class Device implements Serializable {
        /**
         * Fixed serialization id; changing it makes Device data written before the change fail to
         * deserialize with InvalidClassException.
         */
        private static final long serialVersionUID = 5460810420620650382L;

        private int userId;
        private int id;
        private int gradeId;
        private String title;
        private int deviceType;
        private String gradeName;
        private int semesterId;
        private String semesterName;
        private String relation;
        private String nickName;
        private String image;
        /**
         * The field carries an "is" prefix, so its accessors are isOnline() and setOnline().
         * Bean-style tools therefore see a property named online rather than isOnline.
         */
        private boolean isOnline;
        private String sn;
        private String userHeadImg;
        private String sex;
        /**
         * Same naming pattern as isOnline: the accessors are isActivate() and setActivate(),
         * giving a property named activate.
         */
        private boolean isActivate;
        /**
         * Stored as a plain int; nothing here limits its range.
         */
        private  int lightLevel;
        /**
         * Start of the feature toggles. Each has a matching isEnableX()/setEnableX() pair and
         * stays false until set.
         */
        private boolean enableYdxl;
        private boolean enableXsxl;
        private boolean enableSjxl;
        private boolean enableFM;
        private boolean enablePictureBook;
        private boolean enableProtectEye;
        private boolean enablePosture;
        private boolean enableLight;
        private boolean enableScreenLock;

    public int getDeviceType() {
        return deviceType;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getLightLevel() {
        return lightLevel;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRelation() {
        return relation;
    }

    public int getSemesterId() {
        return semesterId;
    }

    public String getSemesterName() {
        return semesterName;
    }

    public String getSex() {
        return sex;
    }

    public String getSn() {
        return sn;
    }

    public String getTitle() {
        return title;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isActivate() {
        return isActivate;
    }

    public boolean isEnableFM() {
        return enableFM;
    }

    public boolean isEnableLight() {
        return enableLight;
    }

    public boolean isEnablePictureBook() {
        return enablePictureBook;
    }

    public boolean isEnablePosture() {
        return enablePosture;
    }

    public boolean isEnableProtectEye() {
        return enableProtectEye;
    }

    public boolean isEnableScreenLock() {
        return enableScreenLock;
    }

    public boolean isEnableSjxl() {
        return enableSjxl;
    }

    public boolean isEnableXsxl() {
        return enableXsxl;
    }

    public boolean isEnableYdxl() {
        return enableYdxl;
    }

    /**
     * Returns the isOnline field as last written by setOnline. Nothing here refreshes it, so it
     * reflects the value at the time the record was filled.
     */
    public boolean isOnline() {
        return isOnline;
    }

    /**
     * Writes the isActivate field; the parameter drops the prefix to match the property name
     * derived from isActivate().
     */
    public void setActivate(boolean activate) {
        isActivate = activate;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setEnableFM(boolean enableFM) {
        this.enableFM = enableFM;
    }

    public void setEnableLight(boolean enableLight) {
        this.enableLight = enableLight;
    }

    public void setEnablePictureBook(boolean enablePictureBook) {
        this.enablePictureBook = enablePictureBook;
    }

    public void setEnablePosture(boolean enablePosture) {
        this.enablePosture = enablePosture;
    }

    public void setEnableProtectEye(boolean enableProtectEye) {
        this.enableProtectEye = enableProtectEye;
    }

    public void setEnableScreenLock(boolean enableScreenLock) {
        this.enableScreenLock = enableScreenLock;
    }

    public void setEnableSjxl(boolean enableSjxl) {
        this.enableSjxl = enableSjxl;
    }

    public void setEnableXsxl(boolean enableXsxl) {
        this.enableXsxl = enableXsxl;
    }

    public void setEnableYdxl(boolean enableYdxl) {
        this.enableYdxl = enableYdxl;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Accepts any int, including negative values, and stores it unchanged.
     */
    public void setLightLevel(int lightLevel) {
        this.lightLevel = lightLevel;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Counterpart of isOnline(); the only method that changes the online flag on this object.
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setSemesterId(int semesterId) {
        this.semesterId = semesterId;
    }

    public void setSemesterName(String semesterName) {
        this.semesterName = semesterName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
