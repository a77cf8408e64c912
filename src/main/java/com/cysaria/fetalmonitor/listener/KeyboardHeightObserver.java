/*
 * Detects the soft keyboard by watching the activity content view's height on every global layout
 * pass, and reports changes to a KeyboardListener. The first non-zero height becomes the baseline
 * with the keyboard hidden. Any later height below or above that baseline counts as shown, with
 * the difference as the keyboard height.
 */
package com.cysaria.fetalmonitor.listener;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    private View contentView;
    private KeyboardListener listener;
    /**
     * 0 means no non-zero height has been measured yet.
     */
    private int lastHeight;
    /**
     * Set once from the first non-zero height and never updated afterwards, so a rotation or
     * resize changes every later result.
     */
    private int initialHeight;

    /**
     * With a null activity or no content view, nothing is registered and onGlobalLayout is never
     * called.
     */
    public KeyboardHeightObserver(Activity activity) {
        if (activity != null) {
            contentView = findContentView(activity);
            if (contentView != null) {
                registerLayoutListener();
            }
        }
    }

    private View findContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private void registerLayoutListener() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        int currentHeight = contentView.getHeight();
        // A zero height before the first layout is ignored, so it can never become the baseline.
        if (currentHeight != 0) {
            boolean isHeightChanged = false;
            // The first measurement only records the baseline and does not notify the listener.
            if (lastHeight == 0) {
                lastHeight = currentHeight;
                initialHeight = lastHeight;
            } else if (lastHeight != currentHeight) {
                lastHeight = currentHeight;
                isHeightChanged = true;
            }

            if (isHeightChanged) {
                boolean isShow;
                int keyboardHeight;
                // Example: with a baseline of 1800, a height of 1100 reports shown with 700; going
                // back to 1800 reports hidden with 0. A height above 1800 reports shown with a
                // negative value.
                if (initialHeight == lastHeight) {
                    isShow = false;
                    keyboardHeight = 0;
                } else {
                    isShow = true;
                    keyboardHeight = initialHeight - lastHeight;
                }

                // A change that happens before a listener is set is lost, because lastHeight has
                // already been updated.
                if (listener != null) {
                    listener.onKeyboardChanged(isShow, keyboardHeight);
                }
            }
        }
    }
}
