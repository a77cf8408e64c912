package com.cysaria.fetalmonitor.mvp.view;

/**
 * A screen that a presenter drives.
 */
public interface BaseView {
}
