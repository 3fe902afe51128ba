/*
 * Contract for a parent's account actions: avatar upload, grade listing, device lookups by parent,
 * user or serial number, unbinding, relation updates, and adding a child with its device serial,
 * profile, grade and relation.
 */
package app.api;

public interface ParentApi {
    void uploadHeadImg(String accessToken, int userId, String headAvatarKey);

    void getGradeList(String accessToken);

    void unbindDevice(String accessToken, int userId, int activeUserId);

    void getParentDevices(String accessToken, int userId);

    void getDeviceBySn(String accessToken, String sn);

    void getDeviceList(String accessToken, int userId);

    void updateRelation(String accessToken, int userId, int activeUserId, String relation);

    void addChild(String accessToken, int userId, String sn, String headAvatar, String nickName, int grade, String gradeText, String sex, String relation);
}
