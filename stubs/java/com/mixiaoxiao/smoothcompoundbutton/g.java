/*
 * Stand-in for the SmoothCompoundButton library, which no registry serves: the listener told
 * which button of a SmoothRadioGroup is checked (the name the app's code uses).
 */
package com.mixiaoxiao.smoothcompoundbutton;

public interface g {
    void a(SmoothRadioGroup group, int checkedId);
}
