package app.core.view;

import com.lanretec.parent.base.MessageListener;
import com.lanretec.bean.User;

/**
 * Callbacks of PasswordResetApi (reset code request and password reset).
 */
public interface PasswordResetView extends MessageListener {
    void onCodeSent();

    void onResetSuccess(User user);
}
