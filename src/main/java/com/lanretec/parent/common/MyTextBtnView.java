/*
 * Hands each of the three standard view constructors straight to AppCompatTextView and adds
 * nothing of its own, so the view behaves exactly like its base class in layouts and in code.
 */
package com.lanretec.parent.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text used as a button.
 */
public class MyTextBtnView extends AppCompatTextView {

    public MyTextBtnView(@NonNull Context context) {
        super(context);
    }

    public MyTextBtnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextBtnView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
