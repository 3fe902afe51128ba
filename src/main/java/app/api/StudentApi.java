/*
 * Contract for a user's messages: paged history, sending text or an image, and fetching new
 * messages relative to a message id.
 */
package app.api;

public interface StudentApi {
    void getMessagePage(String accessToken, int userId, int currentPage, int pageSize);

    void sendImageMessage(String accessToken, int userId, String pic);
    void sendTextMessage(String accessToken, int userId, String content);

    void getNewMessages(String accessToken, int userId, int msgId);
}
