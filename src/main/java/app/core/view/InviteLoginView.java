package app.core.view;

import com.lanretec.parent.base.MessageListener;
import com.lanretec.bean.User;

/**
 * Callbacks of InviteLoginApi (one-tap login with the carrier's token).
 */
public interface InviteLoginView extends MessageListener {
    void onLoginSuccess(User user);
}
