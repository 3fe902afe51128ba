package app.api;

public interface PasswordApi {
    void changePassword(String accessToken, String currentPassword, String newPassword);
}
