/*
 * Static helpers for sizing and styling: the display width in pixels, a dip-to-pixel conversion
 * rounded to the nearest whole pixel, and a color read from a theme attribute.
 */
package com.cysaria.fetalmonitor.widget.bottomnavigation.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.WindowManager;

public class BottomNavigationUtils {


  public static int getScreenWidth(Context context){
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Point size = new Point();
    wm.getDefaultDisplay().getSize(size);
    return size.x;
  }


  public static int dipToPx(Context context, float dip) {

    // applyDimension multiplies by the display density, so 48 dip at density 2.0 gives 96.0, which
    // rounds to 96.
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics()));
  }

  public static int getThemeColor(Context context, int attribute) {

    TypedValue typedvalueattr = new TypedValue();
    TypedArray arr = context.obtainStyledAttributes(typedvalueattr.data, new int[]{attribute});
    int color = arr.getColor(0, 0);
    arr.recycle();
    return color;
  }


}
