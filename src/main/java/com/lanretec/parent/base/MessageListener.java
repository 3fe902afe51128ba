package com.lanretec.parent.base;

/**
 * BaseActivity declares this but leaves onMessage to each concrete screen.
 */
public interface MessageListener {
    void onMessage(String data);
}
