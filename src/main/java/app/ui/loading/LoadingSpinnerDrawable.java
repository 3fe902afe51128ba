/*
 * Draws a twelve-spoke loading spinner that turns in 30-degree jumps. draw caches one spoke path,
 * rebuilds it only when the bounds change, then paints it twelve times at 30-degree intervals with
 * rising alpha. The animator supplies the angle that rotates the whole set. start registers this
 * drawable as the update listener and runs the animator, and stop removes the listeners and
 * cancels it.
 */
package app.ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class LoadingSpinnerDrawable extends BaseLoadingDrawable
        implements Animatable, ValueAnimator.AnimatorUpdateListener {

    protected ValueAnimator animator;

    protected int lastWidth = 0;
    protected int lastHeight = 0;
    protected int angle = 0;
    protected Path path = new Path();

    public LoadingSpinnerDrawable() {
        super();
        // Values run linearly from 30 to 3600, which is 120 steps of 30 degrees over 10 seconds,
        // or roughly 12 steps a second.
        animator = ValueAnimator.ofInt(30, 30 * 120);
        animator.setDuration(10 * 1000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect r = getBounds();
        int width = r.width();
        int height = r.height();
        // Spoke thickness scales with width. A 110 px wide drawable gets a 5 px radius, and
        // anything narrower than 22 px is held at 1.
        float circleWidth = Math.max(1.0f, width / 22.0f);
        if (lastWidth != width || lastHeight != height){
            // 尺寸变化时重建路径
            // 外端圆点
            path.reset();
            path.addCircle(width - circleWidth, height / 2.0f, circleWidth, Path.Direction.CW);
            // 连接两端圆点的矩形
            path.addRect(
                    width - 5.0f * circleWidth, height / 2.0f - circleWidth,
                    width - circleWidth, height / 2.0f + circleWidth,
                    Path.Direction.CW);
            // 内端圆点
            path.addCircle(width - 5.0f * circleWidth, height / 2.0f, circleWidth, Path.Direction.CW);

            lastWidth = width;
            lastHeight = height;
        }
        canvas.save();
        canvas.rotate((float) angle, width / 2.0f, height / 2.0f);
        for (int i=0; i<12; i+=1){
            // Each spoke sets the shared paint's alpha: 85 for the first, then 17 more for each
            // spoke after it.
            paint.setAlpha((i+5) * 255 / 15);
            // The rotation comes before drawing, so the first spoke sits 30 degrees past the
            // animated angle.
            canvas.rotate(30.0f, width / 2.0f, height / 2.0f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 角度按 30 度取整，逐格转动
        angle = ((Integer) animation.getAnimatedValue()) / 30 * 30;
        // For an animated value of 1000 the angle becomes 990, so draw only ever sees multiples of
        // 30.
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Removing the update listener here lets a later start add it again without
            // registering it twice.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
