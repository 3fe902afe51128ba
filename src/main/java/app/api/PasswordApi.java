/*
 * Contract for logging in with a phone number and password.
 */
package app.api;

public interface PasswordApi {
    void login(String accessToken, String phone, String pwd);
}
