/*
 * Contract for requesting a phone code and resetting a password.
 */
package app.api;

public interface LoginApi {
    void resetPassword(String accessToken, String phone, String code, String pwd);
    void requestCode(String accessToken, String phone);
}
