/*
 * An ImageView drawn as a filled circle with a translucent ring that pulses outward and back, with
 * the image centered inside. initView reads the color and ring width from attributes, sets up both
 * paints and starts an endless ObjectAnimator. The animator drives animationProgress through its
 * setter, which triggers a redraw. onSizeChanged works out the center and radii that onDraw uses,
 * so nothing is placed correctly before the first layout. Pressing switches the fill to a slightly
 * brighter color. The animator is cancelled on detach and restarted on attach.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.cysaria.fetalmonitor.StyleableAttributes;

public class CircleButton extends ImageView {


  private Paint fillPaint;
  private Paint strokePaint;
  private ObjectAnimator animator;


  public CircleButton(Context context, AttributeSet attrs, int defStyleAttr) {

    super(context, attrs, defStyleAttr);
    initView(context,attrs);
  }

  public CircleButton(Context context, AttributeSet attrs) {

    super(context, attrs);
    initView(context,attrs);
  }

  public CircleButton(Context context) {

    super(context);
    initView(context,null);
  }

  private int centerX;
  private int centerY;
  private int outerRadius;
  private int baseRadius ;
  private int pressedColor ;
  private float animationProgress ;
  private int strokeWidth;
  private int color = Color.BLACK;

  /**
   * Adds amount to each RGB channel, capped at 255, and leaves alpha unchanged; brightening (200,
   * 250, 100) by 10 gives (210, 255, 110).
   */
  private int brighten(int color, int amount) {

    return Color.argb(
        Math.min(255, Color.alpha(color)),
        Math.min(255, + Color.red(color) + amount),
        Math.min(255, + Color.green(color) + amount),
        Math.min(255, + Color.blue(color) + amount));
  }

  private void onReleased() {
  }

  private void initView(Context context, AttributeSet attrs) {

    setFocusable(true);
    setScaleType(ScaleType.CENTER_INSIDE);
    setClickable(true);
    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    strokePaint =  new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setStyle(Paint.Style.STROKE);
    // The default ring width is 4 dip converted to pixels and truncated; the attributes below may
    // override it.
    strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,4, getResources().getDisplayMetrics());
    int mColor = Color.BLACK;
    if (attrs != null) {
      TypedArray attributeArray = context.obtainStyledAttributes(attrs, StyleableAttributes.CircleButton);
      mColor = attributeArray.getColor(StyleableAttributes.CircleButton_cb_color, Color.BLACK);
      strokeWidth = (int) attributeArray.getDimension(StyleableAttributes.CircleButton_cb_pressedRingWidth,strokeWidth);
      attributeArray.recycle();
    }

    setColor(mColor);
    strokePaint.setStrokeWidth(strokeWidth);
    // The property is found by name, so the animator calls setAnimationProgress by reflection, and
    // renaming that method would stop the animation.
    animator = ObjectAnimator.ofFloat(this, "animationProgress",0,0);
    animator.setDuration(2000);
    animator.setRepeatMode(ValueAnimator.REVERSE);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    // Starts at 0, the field's initial value, and runs 0 → strokeWidth → 0. Each 2s cycle then
    // plays in reverse, and this repeats while the view is in a window.
    animator.setFloatValues(animationProgress,strokeWidth,0);
    animator.start();
  }

  private void onPressed() {
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Started again when the view comes back after onDetachedFromWindow cancelled it
    if (!animator.isStarted()) {
      animator.start();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // The endless animator would otherwise keep running, holding the view and its screen
    animator.cancel();
    super.onDetachedFromWindow();
  }



  public float getAnimationProgress() {
    return animationProgress;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    // The ring is drawn before the fill. At progress 0 it lies wholly under the fill; at progress
    // strokeWidth it spans from the fill's edge out to the view's edge.
    canvas.drawCircle(centerX, centerY, baseRadius + animationProgress,strokePaint);
    canvas.drawCircle(centerX, centerY, outerRadius - strokeWidth , fillPaint);
    super.onDraw(canvas);

  }

  @Override
  protected void onSizeChanged( int w, int h, int oldw, int oldh) {

    super.onSizeChanged(w, h, oldw, oldh);
    centerX = w /2;
    centerY = h /2;
    outerRadius = Math.min(w, h)/2;
    // For example, a 100 by 80 view with an 8 px stroke gives center (50, 40), outerRadius 40,
    // baseRadius 40 - 8 - 4 = 28 and a fill radius of 32.
    baseRadius  = outerRadius - strokeWidth -strokeWidth/2;
  }

  public void setAnimationProgress(float animationProgress) {
    this.animationProgress = animationProgress;
    invalidate();
  }

  public void setColor(int newColor){
    this.color = newColor;
    this.pressedColor = brighten(this.color, 10);
    fillPaint.setColor(this.color);
    strokePaint.setColor(this.color);
    // Paint.setColor also sets alpha, so alpha is set afterwards to keep the ring translucent at
    // 75 of 255 while the fill keeps the color's own alpha.
    strokePaint.setAlpha(75);
    this.invalidate();
  }

  @Override
  public void setPressed(boolean pressed) {

    super.setPressed(pressed);
    // fillPaint is null until initView runs, so a call before then only updates the pressed state.
    if(fillPaint != null)
      fillPaint.setColor(pressed ? pressedColor : color);

    if(pressed){
      onPressed();
    }else{
      onReleased();
    }

  }
}
