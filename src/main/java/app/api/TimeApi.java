package app.api;

public interface TimeApi {
    void setSchedule(String accessToken, String sn, int schedule);
}
