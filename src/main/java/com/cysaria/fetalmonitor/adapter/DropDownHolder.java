/*
 * Caches a drop-down row's text view so that recycled rows skip the view lookup.
 */
package com.cysaria.fetalmonitor.adapter;

import android.widget.TextView;

class DropDownHolder {
    TextView textView;
}
