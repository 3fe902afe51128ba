/*
 * Contract for fetching one user's information with an access token.
 */
package app.api;

public interface DeviceBindApi {
    void getUserInfo(String accessToken, int userId);
}
