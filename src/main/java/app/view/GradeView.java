/*
 * Two results arrive here: a grade and semester set, each as an id and a text, and the list of
 * grades.
 */
package app.view;

import com.lanretec.parent.base.MessageListener;
import com.lanretec.bean.Grade;

import java.util.List;

/**
 * Callbacks of GradeApiImpl.
 */
public interface GradeView extends MessageListener {
    void onGradeSemesterSet(int gradeId, String gradeText, int semesterId, String semesterText);

    void onGradeList(List<Grade> grades);
}
