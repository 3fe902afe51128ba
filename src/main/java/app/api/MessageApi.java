/*
 * Contract for phone-code login and for requesting a code from a URL.
 */
package app.api;

public interface MessageApi {
    void login(String accessToken, String phone, String code);

	void requestCode(String accessToken, String codeUrl, String phone);
}
