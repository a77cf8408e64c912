/*
 * Draws a list of strings as a vertical wheel centred on the selected index, shifted by the pixel
 * offset of any drag in progress. On release the offset is rounded to whole rows, the index moves
 * and is clamped, the offset resets, the scroll listener is told at once and the select listener
 * after a post. Rows are twice the text size high, and the view asks for room for visibleCount
 * rows. setItems and setCurrentPosition change the selection without telling either listener.
 */
package com.cysaria.fetalmonitor.widget.loopview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cysaria.fetalmonitor.StyleableAttributes;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items that the user drags up and down; it settles on the item nearest its
 * middle. The setters don't call back: only the user's scrolling does.
 */
public class LoopView extends View {
    private List<String> items = new ArrayList<>();
    /**
     * Index into items; setItems and the release clamp keep it within the list, or at 0 when it is
     * empty.
     */
    private int selected;
    /**
     * Pixels dragged in the current gesture, positive downwards; zero whenever no drag is active.
     */
    private float dragOffset;
    private float lastY;
    private final int visibleCount;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private WheelScrollListener scrollListener;
    private WheelSelectListener selectListener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.androidWheelView);
        // The default of 16 is scaled by scaledDensity, so it behaves as 16sp.
        float textSize = a.getDimension(StyleableAttributes.androidWheelView_awv_textsize, 16 * getResources().getDisplayMetrics().scaledDensity);
        centerPaint.setColor(a.getColor(StyleableAttributes.androidWheelView_awv_centerTextColor, Color.parseColor("#333333")));
        outerPaint.setColor(a.getColor(StyleableAttributes.androidWheelView_awv_outerTextColor, Color.parseColor("#afafaf")));
        dividerPaint.setColor(a.getColor(StyleableAttributes.androidWheelView_awv_dividerTextColor, Color.parseColor("#c5c5c5")));
        int count = a.getInt(StyleableAttributes.androidWheelView_awv_itemsVisibleCount, 5);
        // An even count is raised by one so a single row sits in the middle: 4 becomes 5.
        visibleCount = count % 2 == 0 ? count + 1 : count;
        a.recycle();
        centerPaint.setTextSize(textSize);
        outerPaint.setTextSize(textSize);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float itemHeight() {
        // Example: 16sp text at scaledDensity 2 is 32 px, giving 64 px rows.
        return centerPaint.getTextSize() * 2;
    }

    public void setItems(List<String> items) {
        this.items = items;
        // The list is kept by reference. Example: selected 7 with a new 3-item list clamps to 2;
        // an empty list gives max(0, -1), which is 0.
        selected = Math.max(0, Math.min(selected, items.size() - 1));
        invalidate();
    }

    public void setInitPosition(int position) {
        setCurrentPosition(position, false);
    }

    /** Moves the wheel to that item; the listener is not told. */
    public void setCurrentPosition(int position, boolean smooth) {
        // Out-of-range positions are ignored and leave the selection as it was.
        if (position >= 0 && position < items.size()) {
            selected = position;
            dragOffset = 0;
            invalidate();
        }
    }

    /** The wheel's first item. */
    public String getFristItem() {
        // An empty list yields an empty string rather than an exception.
        return items.isEmpty() ? "" : items.get(0);
    }

    public void setOnLoopListener(WheelScrollListener listener) {
        scrollListener = listener;
    }

    public void setListener(WheelSelectListener listener) {
        selectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 64 px rows times 5 visible rows asks for 320 px; resolveSize keeps the result
        // within the parent's limits.
        int height = (int) (itemHeight() * visibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops an enclosing scroll container from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Adds only the movement since the last event, so the offset builds up across the
                // whole drag.
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollListener != null) {
                    // This call comes before the new index is worked out.
                    scrollListener.onScrollFinished();
                }
                // Dragging down moves to earlier items. Example: 100 px down with 64 px rows is
                // 1.56, which rounds to 2, so selected drops by 2 and is then clamped to the list.
                int moved = Math.round(dragOffset / itemHeight());
                selected = Math.max(0, Math.min(items.size() - 1, selected - moved));
                dragOffset = 0;
                invalidate();
                // The index is captured now so the posted callback reports this settle even if the
                // selection changes again first.
                final int settled = selected;
                // Posting runs onItemSelected after this touch event has finished.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (selectListener != null) {
                            selectListener.onItemSelected(settled);
                        }
                    }
                });
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // Two divider lines frame the middle row, half a row above and below the centre.
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, dividerPaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, dividerPaint);
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + (i - selected) * h + dragOffset;
            // Items more than a row outside the view are skipped.
            if (y < -h || y > getHeight() + h) {
                continue;
            }
            // The row within half a row of the centre uses the centre colour; all others use the
            // outer colour.
            Paint paint = Math.abs(y - centerY) < h / 2 ? centerPaint : outerPaint;
            canvas.drawText(items.get(i), x, y + paint.getTextSize() / 3, paint);
        }
    }
}
