/*
 * Stand-in for the SmoothCompoundButton library, which no registry serves: the listener told
 * when a smooth compound button is checked or unchecked (the name the app's code uses).
 */
package com.mixiaoxiao.smoothcompoundbutton;

public interface a {
    void a(SmoothCompoundButton buttonView, boolean isChecked);
}
