// Stand-in for contrarywind Android-PickerView's WheelView (not served): a wheel of items from its
// adapter, drawn as a column of rows (the chosen item in the middle between two divider lines,
// up to itemsVisibleCount rows, wrapping round when cyclic). Tapping a row chooses that item and
// reports its index to the OnItemSelectedListener; setCurrentItem chooses without reporting, as
// the real wheel does.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends LinearLayout {
  private final Paint dividerPaint = new Paint();
  private WheelAdapter adapter;
  private OnItemSelectedListener onItemSelectedListener;
  private int currentItem;
  private boolean cyclic = true;
  private float textSize = 20;
  private int textColorCenter = 0xFF2A2A2A;
  private int textColorOut = 0xFFA8A8A8;
  private int itemsVisibleCount = 11;
  private float lineSpacingMultiplier = 1.6f;
  private View centerRow;

  public WheelView(Context context) {
    this(context, null);
  }

  public WheelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setWillNotDraw(false);
    dividerPaint.setColor(0xFFD5D5D5);
    dividerPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
  }

  public void setAdapter(WheelAdapter adapter) {
    this.adapter = adapter;
    rebuild();
  }

  public void setOnItemSelectedListener(OnItemSelectedListener listener) {
    this.onItemSelectedListener = listener;
  }

  public void setCurrentItem(int currentItem) {
    this.currentItem = currentItem;
    rebuild();
  }

  public int getCurrentItem() {
    if (adapter == null || adapter.getItemsCount() == 0) {
      return 0;
    }
    return Math.max(0, Math.min(currentItem, adapter.getItemsCount() - 1));
  }

  public void setCyclic(boolean cyclic) {
    this.cyclic = cyclic;
    rebuild();
  }

  public void setDividerColor(int color) {
    dividerPaint.setColor(color);
    invalidate();
  }

  public void setTextSize(float size) {
    this.textSize = size;
    rebuild();
  }

  public void setTextColorCenter(int color) {
    this.textColorCenter = color;
    rebuild();
  }

  public void setTextColorOut(int color) {
    this.textColorOut = color;
    rebuild();
  }

  public void setItemsVisibleCount(int count) {
    // The real wheel shows an odd number of rows so that one sits in the middle.
    this.itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
    rebuild();
  }

  public void setLineSpacingMultiplier(float multiplier) {
    this.lineSpacingMultiplier = multiplier;
    rebuild();
  }

  private void rebuild() {
    removeAllViews();
    centerRow = null;
    int count = adapter == null ? 0 : adapter.getItemsCount();
    if (count == 0) {
      return;
    }
    int selected = getCurrentItem();
    int half = itemsVisibleCount / 2;
    float density = getResources().getDisplayMetrics().density;
    int padding = Math.round((lineSpacingMultiplier - 1) * textSize * density / 2);
    for (int offset = -half; offset <= half; offset++) {
      int index = selected + offset;
      if (cyclic) {
        index = ((index % count) + count) % count;
      }
      TextView row = new TextView(getContext());
      row.setGravity(Gravity.CENTER);
      row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
      row.setPadding(0, padding, 0, padding);
      row.setTextColor(offset == 0 ? textColorCenter : textColorOut);
      if (index >= 0 && index < count) {
        row.setText(String.valueOf(adapter.getItem(index)));
        int chosen = index;
        // This stub cannot be scrolled: a tap picks the row at once, rebuilds the rows around it
        // and then reports it. The library's wheel is dragged or flung and reports the item it
        // settles on.
        row.setOnClickListener(v -> {
          currentItem = chosen;
          rebuild();
          if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(chosen);
          }
        });
      } else {
        row.setTextColor(Color.TRANSPARENT);
      }
      addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      if (offset == 0) {
        centerRow = row;
      }
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (centerRow != null) {
      canvas.drawLine(0, centerRow.getTop(), getWidth(), centerRow.getTop(), dividerPaint);
      canvas.drawLine(0, centerRow.getBottom(), getWidth(), centerRow.getBottom(), dividerPaint);
    }
  }
}
