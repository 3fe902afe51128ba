/*
 * Contract for listing grades and saving a user's grade and semester.
 */
package app.api;

public interface GradeApi {
    void getGradeList(String accessToken);
    void addGradeSemester(String accessToken, int userId, int gradeId, String gradeText, int semesterId, String semesterText);
}
