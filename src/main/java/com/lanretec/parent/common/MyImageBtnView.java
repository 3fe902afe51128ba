/*
 * Hands each of the three standard view constructors straight to AppCompatImageView and adds
 * nothing of its own, so the view behaves exactly like its base class whether it is inflated from
 * a layout or built in code.
 */
package com.lanretec.parent.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image used as a button, such as the header's back arrow.
 */
public class MyImageBtnView extends AppCompatImageView {

    public MyImageBtnView(@NonNull Context context) {
        super(context);
    }

    public MyImageBtnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageBtnView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
