/*
 * Declares, with no bodies, two non-null View getters, two boolean queries, an
 * AnimatorUpdateListener factory taking an offset, and setup, offset, touch and enable hooks using
 * j_2 and e_2.
 */
package com.scwang.smart.refresh.layout.a;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.c.j_2;

/**
 * 包装视图接口，提供视图本身、可滚动视图以及触摸与偏移处理
 */
public interface b {

    ValueAnimator.AnimatorUpdateListener e(int offset);

    boolean g();

    @NonNull
    View f();

    @NonNull
    View getView();

    void a(j_2 config);

    void c(e_2 refreshKernel, View initialContentView, View fixedHeader);

    boolean i();

    void h(int offsetX, int minOffset, int maxOffset);

    void b(MotionEvent e);

    void d(boolean enabled);

}
