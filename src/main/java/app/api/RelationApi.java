/*
 * Contract for updating a user's sex, nickname and avatar picture.
 */
package app.api;

public interface RelationApi {
    void updateSex(String accessToken, int userId, int sex);

	void updateNickname(String accessToken, int userId, String nickname);

	void updateAvatar(String accessToken, int userId, String pic);
}
