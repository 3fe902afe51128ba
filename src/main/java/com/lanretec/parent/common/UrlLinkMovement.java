package com.lanretec.parent.common;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/**
 * One shared link movement, so web links in chat text can be tapped.
 */
public class UrlLinkMovement extends LinkMovementMethod {

    private static UrlLinkMovement instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new UrlLinkMovement();
        }
        return instance;
    }
}
