package com.cysaria.fetalmonitor.listener;

/**
 * Receives whether the keyboard is shown, and its height in pixels, from KeyboardHeightObserver.
 */
public interface KeyboardListener {
    void onKeyboardChanged(boolean isShow, int keyboardHeight);
}
