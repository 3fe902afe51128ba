package app.core.view;

import com.lanretec.parent.base.MessageListener;
import com.lanretec.bean.User;

/**
 * Callbacks of PasswordLoginApi (password login).
 */
public interface PasswordLoginView extends MessageListener {
    /** The server answered code 2: the account is locked. */
    void showAccountLocked();

    void onLoginSuccess(User user);
}
