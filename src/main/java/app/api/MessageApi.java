package app.api;

public interface MessageApi {
    void sendMessage(String accessToken, String code, String content);

	void readMessage(String accessToken, String sendId, String by);
}
