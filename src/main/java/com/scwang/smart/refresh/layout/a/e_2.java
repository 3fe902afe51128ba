/*
 * Declares calls where d, f, a, c and g return e_2, e() returns a non-null f_2, and b(int) returns
 * a ValueAnimator for a target spinner value.
 */
package com.scwang.smart.refresh.layout.a;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

/**
 * 内核接口，多数设置方法返回自身以便链式调用
 */
public interface e_2 {

    @NonNull
    f_2 e();

    ValueAnimator b(int endSpinner);

    e_2 d(@NonNull a state);

    e_2 f(@NonNull a state, int delay);

    e_2 a();

    e_2 c(int spinner, boolean attempt);

    e_2 g(@NonNull com.scwang.smart.refresh.layout.b.b listener);

}
