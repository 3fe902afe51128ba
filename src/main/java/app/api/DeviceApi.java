package app.api;

public interface DeviceApi {
    void bindDevice(String accessToken, int userId, int grade, String gradeText, String sn, String nickName, String headAvatarKey, int sex, String relationType, int clearUnbindBack);
    void setDeviceTime(String accessToken, int startTime, int endTime, int userId);
    void setDeviceLimit(String accessToken, int weekMinutes, int weekendMinutes);
    void setDeviceStatus(String accessToken, int status);
}
