package com.lanretec.parent.base;

/**
 * BaseActivity declares this but leaves onMessage to each concrete screen.
 */
public interface MessageListener {
    void onMessage(String data);

    /** The API classes report errors here; they reach the screen's message handler. */
    default void showError(String message) {
        onMessage(message);
    }
}
