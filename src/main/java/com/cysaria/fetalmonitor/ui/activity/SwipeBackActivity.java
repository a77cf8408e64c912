package com.cysaria.fetalmonitor.ui.activity;

import android.support.v4.app.FragmentActivity;

/**
 * The base of the screens that the user leaves with a swipe back.
 */
public class SwipeBackActivity extends FragmentActivity {
}
