/*
 * Single callback through which UserInfoApi hands over the fetched User.
 */
package app.core.view;

import com.lanretec.parent.base.MessageListener;
import com.lanretec.bean.User;

/**
 * Callbacks of UserInfoApi.
 */
public interface UserInfoView extends MessageListener {
    void showUserInfo(User user);
}
