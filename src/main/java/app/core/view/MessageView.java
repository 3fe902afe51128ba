package app.core.view;

import com.lanretec.parent.base.MessageListener;
import com.lanretec.bean.ServerCenterMsg;

import java.util.List;

/**
 * Callbacks of the service-chat MessageApi.
 */
public interface MessageView extends MessageListener {
    /** Messages newer than the last one shown. */
    void showMessages(List<ServerCenterMsg> messages);

    /** The message just sent, as the server stored it. */
    void showMessage(ServerCenterMsg message);

    /** One page of older messages. */
    void showPagedMessages(List<ServerCenterMsg> messages);
}
