/*
 * Loading, content and error states of the settings screen.
 */
package com.cysaria.fetalmonitor.mvp.view;

public interface SettingView extends BaseView {
    void showLoading();

    void showContent();

    void showError();
}
