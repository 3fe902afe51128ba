package app.api;

public interface LoginApi {
    void register(String phoneNumber, String vcode, String password, String referrer);
    void login(String phoneNumber, String password);
}
