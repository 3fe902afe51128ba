/*
 * Contract for homework work on a device user: publishing with text, images, audio and video,
 * paged listing, deleting and fetching one item's detail.
 */
package app.api;

public interface DeviceApi {
    void publishHomework(String accessToken, int userId, int deviceUserId, String content, String expiredDate, String images, String audios, int aDuration, String video, int vDuration);
    void getHomeworkList(String accessToken, int deviceUserId, int pageIndex, int pageSize);
    void deleteHomework(String accessToken, int userId, int homeworkId);
    void getHomeworkDetail(String accessToken, int homeworkId);
}
