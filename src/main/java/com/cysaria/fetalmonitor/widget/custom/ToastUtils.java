/*
 * Shows centered toasts with a color-tinted frame through one Toast object kept in a static field.
 * The public show methods choose a frame color and an optional icon, and all of them end in
 * showToast. showToast inflates a new toast_layout on each call and tints the frame through
 * getDrawableCompat, createTintedFrame and tintDrawable. It then applies the text style fields and
 * sets the view on the shared Toast before showing it. The Toast is created lazily from the
 * application instance, so every later call reuses it, and cancel hides it.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.support.annotation.CheckResult;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.application.FetalMonitorApplication;

/**
 * The lint suppression covers inflating the toast layout with a null parent, where no root view
 * exists to supply layout parameters.
 */
@SuppressLint("InflateParams")
public class ToastUtils {
    /**
     * Created on the first showToast call and kept for the life of the process; it stays null
     * until then, which is why cancel checks it.
     */
    private static Toast toast;
    /**
     * These style fields are private and assigned only at initialization in this class, so every
     * toast uses the same colors, typeface, size and icon tinting.
     */
    @ColorInt
    private static int textColor = Color.parseColor("#FFFFFF");
    @ColorInt private static int errorColor = Color.parseColor("#D50000");
    @ColorInt private static int infoColor = Color.parseColor("#3F51B5");
    @ColorInt private static int successColor = Color.parseColor("#388E3C");
    @ColorInt private static int warningColor = Color.parseColor("#FFA900");
    @ColorInt private static int neutralColor = Color.parseColor("#353A3E");

    private final static Typeface condensedTypeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    private static Typeface typeface = condensedTypeface;
    /**
     * Applied with COMPLEX_UNIT_SP, so the size follows the user's font scale setting.
     */
    private static int textSize = 16; // in SP
    private static boolean tintIcon = true;

    /**
     * The toast_frame resource must be a nine-patch, or the cast throws ClassCastException.
     */
    static Drawable createTintedFrame(@NonNull final Context context, @ColorInt int color) {
        return tintDrawable((NinePatchDrawable) getDrawableCompat(context, R.drawable
                .toast_frame), color);
    }
    /**
     * SRC_IN keeps the drawable's alpha shape and fills it with the given color; the drawable
     * passed in is changed in place and also returned.
     */
    static Drawable tintDrawable(@NonNull Drawable drawable, @ColorInt int color) {
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * Hides the current toast if one was ever created; before the first show it does nothing.
     */
    public static void cancel(){
        if(toast!=null){
            toast.cancel();
        }
    }

    /**
     * View.setBackground exists only from API 16, so older devices use the deprecated
     * setBackgroundDrawable, which does the same job.
     */
    @SuppressWarnings("deprecation")
    static void setBackgroundCompat(@NonNull final View view, final Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //noinspection NewApi
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Shows an error Toast with the given text.
     *
     * @param message to show in Toast.
     */
    @CheckResult
    public static void show(@NonNull final CharSequence message) {
        // Same result as showError(message): a short toast with the error color and the clear
        // icon.
        showError(message, Toast.LENGTH_SHORT, true);
    }

    public static void showError(@NonNull final CharSequence message) {
        showError(message, Toast.LENGTH_SHORT, true);
    }

    /**
     * The info, success, warning and message variants differ only in frame color; none shows an
     * icon, and all tint the frame.
     */
    public static void showInfo(@NonNull final CharSequence message) {
        showToast(message, null, infoColor, Toast.LENGTH_SHORT, false, true);
    }

    public static void showSuccess(@NonNull final CharSequence message) {
        showToast(message, null, successColor, Toast.LENGTH_SHORT, false, true);
    }

    public static void showWarning(@NonNull final CharSequence message) {
        showToast(message, null, warningColor, Toast.LENGTH_SHORT, false, true);
    }

    public static void showMessage(@NonNull final CharSequence message) {
        showToast(message, null, neutralColor, Toast.LENGTH_SHORT, false, true);
    }

    @CheckResult
    public static void showError(@NonNull final CharSequence message, final int duration, final boolean withIcon) {
        // The icon is loaded from the application context, so the error variants need
        // FetalMonitorApplication to be initialized.
        showToast(message, getDrawableCompat(FetalMonitorApplication.getInstance(), R.drawable.ic_clear_white_48dp), errorColor,
                duration, withIcon, true);
    }

    /**
     * If withIcon is true, icon must be non-null, or IllegalArgumentException is thrown; duration
     * is passed straight to Toast.setDuration.
     */
    @CheckResult
    public static void showToast(@NonNull final CharSequence message, final Drawable icon, @ColorInt int tintColor,
                                         final int duration, final boolean withIcon, final boolean shouldTint) {
        if (toast == null) {
            // The application context is used so that the long-lived static Toast holds no
            // activity.
            toast = new Toast(FetalMonitorApplication.getInstance());
            View layout = ((LayoutInflater) FetalMonitorApplication.getInstance().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_layout, null);
            ImageView toastIcon = (ImageView) layout.findViewById(R.id.toast_icon);
            TextView tv = (TextView) layout.findViewById(R.id.toast_text);

            Drawable drawableFrame;
            // With shouldTint false, the frame keeps its own colors and tintColor is ignored.
            if (shouldTint)
                drawableFrame = createTintedFrame(FetalMonitorApplication.getInstance(), tintColor);
            else
                drawableFrame = getDrawableCompat(FetalMonitorApplication.getInstance(), R.drawable.toast_frame);
            setBackgroundCompat(layout, drawableFrame);

            if (withIcon) {
                if (icon == null)
                    throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
                // The icon is drawn as the ImageView's background; with tintIcon set it is
                // recolored to textColor, so it matches the text.
                setBackgroundCompat(toastIcon, tintIcon ? tintDrawable(icon, textColor) : icon);
            } else {
                // Without an icon the ImageView is removed from layout with GONE, so the text
                // takes its space.
                toastIcon.setVisibility(View.GONE);
            }

            tv.setTextColor(textColor);
            tv.setText(message);
            tv.setTypeface(typeface);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

            toast.setView(layout);
            toast.setDuration(duration);
            // The toast is centered with no offset, whatever position the system would use by
            // default.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }else {
            // The existing Toast gets a freshly inflated view built the same way, so the new
            // message, colors and icon replace whatever it showed before.
            View layout = ((LayoutInflater) FetalMonitorApplication.getInstance().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_layout, null);
            ImageView toastIcon = (ImageView) layout.findViewById(R.id.toast_icon);
            TextView tv = (TextView) layout.findViewById(R.id.toast_text);

            Drawable drawableFrame;
            if (shouldTint)
                drawableFrame = createTintedFrame(FetalMonitorApplication.getInstance(), tintColor);
            else
                drawableFrame = getDrawableCompat(FetalMonitorApplication.getInstance(), R.drawable.toast_frame);
            setBackgroundCompat(layout, drawableFrame);

            if (withIcon) {
                if (icon == null)
                    throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
                setBackgroundCompat(toastIcon, tintIcon ? tintDrawable(icon, textColor) : icon);
            } else {
                toastIcon.setVisibility(View.GONE);
            }

            tv.setTextColor(textColor);
            tv.setText(message);
            tv.setTypeface(typeface);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

            toast.setView(layout);
            toast.setDuration(duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Context.getDrawable exists only from API 21, so older devices load the drawable through
     * Resources instead.
     */
    @SuppressWarnings("deprecation")
    static Drawable getDrawableCompat(@NonNull final Context context, @DrawableRes int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(id);
        } else {
            // noinspection deprecation
            return context.getResources().getDrawable(id);
        }
    }
}
