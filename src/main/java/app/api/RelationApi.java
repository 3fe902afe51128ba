package app.api;

public interface RelationApi {
    void getRelation(String accessToken, int userId, int activeUserId);

	void removeRelation(String accessToken, int id, String relation);

	void addRelation(String accessToken, int parentId, String relationType);
}
