/*
 * Contract for logging in with a login token and an inviting user's id.
 */
package app.api;

public interface TimeApi {
    void login(String accessToken, String loginToken, int inviteUserId);
}
