package app.core.view;

import com.lanretec.parent.base.MessageListener;
/**
 * Callbacks of UserProfileApi (avatar, nickname and sex updates).
 */
public interface UserProfileView extends MessageListener {
    /** The avatar was uploaded; the new image address. */
    void onAvatarUpdated(String headImg);

    void onNameUpdated(String name, String msg);

    /** Only screens that change the sex get this. */
    default void onSexUpdated(int sex, String msg) {
    }
}
