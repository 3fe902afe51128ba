package app.api;

public interface StudentApi {
    void setStudentGrade(String accessToken, int userId, int activeUserId, int gradeId);

    void updateStudent(String accessToken, int userId, String nickname);
    void deleteStudent(String accessToken, int userId, String jobNumber);

    void getStudent(String accessToken, int id, int studentId);
}
