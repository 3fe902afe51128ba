package app.api;

public interface DeviceBindApi {
    void requestBindCode(String accessToken, int userId);
}
