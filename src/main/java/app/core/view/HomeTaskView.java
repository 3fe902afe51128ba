package app.core.view;

import com.lanretec.parent.base.MessageListener;
import com.lanretec.bean.HomeTask;

import java.util.List;

/**
 * Callbacks of HomeworkApi (homework list, detail, delete and publish).
 */
public interface HomeTaskView extends MessageListener {
    void showList(List<HomeTask> tasks);

    void showTask(HomeTask task);

    void onDelete();

    /** Only the publishing screen gets this. */
    default void onPublishSuccess() {
    }
}
