/*
 * Edit text that keeps the cursor at the end of its text and ignores a touch-down arriving within
 * 500 ms of the previous one.
 */
package com.lanretec.parent.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class MyEditCodeText extends AppCompatEditText {


    public MyEditCodeText(@NonNull Context context) {
        super(context);
    }

    public MyEditCodeText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        CharSequence text = getText();
        // Every selection change, including one made by a tap or drag, is moved to the end, so
        // editing only happens at the end of the text.
        setSelection(text.length());
    }

    private long lastTime = 0;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long now = System.currentTimeMillis();
            // Blocked taps also update lastTime. With taps at 0, 300 and 700 ms only the first
            // gets through, because 700 - 300 = 400 is still under 500.
            if (now - lastTime < 500) {//距上次按下不到500毫秒，记录这次时间并拦截本次事件
                lastTime = now;
                return true; //不执行任何事件
            } else {//距上次按下已超过500毫秒，更新最后一次按下的时间，执行后续代码
                lastTime = now;
            }
        }
        return super.onTouchEvent(event);
    }
}
