package app.core.view;

import com.lanretec.parent.base.MessageListener;
import com.lanretec.bean.User;

/**
 * Callbacks of CodeLoginApi (SMS code request and SMS-code login).
 */
public interface CodeLoginView extends MessageListener {
    void onCodeSent();

    void onLoginSuccess(User user);
}
