// Stand-in for MLKit-barcode's ViewfinderView (com.king.mlkit, not served): the overlay of the scan
// screen. It draws the scan frame, or, after showResultPoints, a dot on each found code; tapping
// a dot reports its position in the list.
package com.king.mlkit.vision.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewfinderView extends View {
  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float density;
  private final List<Point> points = new ArrayList<>();
  private boolean showPoints;
  private OnItemClickListener onItemClickListener;

  public ViewfinderView(Context context) {
    this(context, null);
  }

  public ViewfinderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    density = context.getResources().getDisplayMetrics().density;
  }

  public boolean isShowPoints() {
    return showPoints;
  }

  public void showScanner() {
    showPoints = false;
    points.clear();
    invalidate();
  }

  public void showResultPoints(List<Point> resultPoints) {
    points.clear();
    points.addAll(resultPoints);
    showPoints = true;
    invalidate();
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.onItemClickListener = listener;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int width = getWidth();
    int height = getHeight();
    if (showPoints) {
      canvas.drawColor(0x66000000);
      for (Point point : points) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(point.x, point.y, 14 * density, paint);
        paint.setColor(0xFF1FA3FF);
        canvas.drawCircle(point.x, point.y, 10 * density, paint);
      }
      return;
    }
    // Only the dimmed surround and a plain outline of the frame are drawn here, with no animation.
    // The library's view also moves a scanning laser line inside the frame.
    float side = Math.min(width, height) * 0.625f;
    float left = (width - side) / 2;
    float top = (height - side) / 2;
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(0x60000000);
    canvas.drawRect(0, 0, width, top, paint);
    canvas.drawRect(0, top + side, width, height, paint);
    canvas.drawRect(0, top, left, top + side, paint);
    canvas.drawRect(left + side, top, width, top + side, paint);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(2 * density);
    paint.setColor(0xFF1FA3FF);
    canvas.drawRect(left, top, left + side, top + side, paint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!showPoints) {
      return super.onTouchEvent(event);
    }
    if (event.getAction() == MotionEvent.ACTION_UP && onItemClickListener != null) {
      float reach = 24 * density;
      for (int i = 0; i < points.size(); i++) {
        Point point = points.get(i);
        if (Math.hypot(event.getX() - point.x, event.getY() - point.y) <= reach) {
          onItemClickListener.onItemClick(i);
          break;
        }
      }
    }
    return true;
  }
}
