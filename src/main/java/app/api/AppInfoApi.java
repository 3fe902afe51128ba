/*
 * Contract for requesting app information with an access token.
 */
package app.api;

public interface AppInfoApi {
    void getAppInfo(String accessToken);
}
