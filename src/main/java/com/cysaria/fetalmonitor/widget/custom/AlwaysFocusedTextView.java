/*
 * A TextView that always reports itself focused, whatever the real focus state, so any TextView
 * behaviour that depends on focus, such as marquee scrolling, acts as if focused.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlwaysFocusedTextView extends TextView {

  public AlwaysFocusedTextView(Context context) {

    super(context);
  }

  public AlwaysFocusedTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AlwaysFocusedTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public boolean isFocused() {
    return true;
  }
}
