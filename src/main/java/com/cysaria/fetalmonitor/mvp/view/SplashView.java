/*
 * Loading, content and error states of the splash screen.
 */
package com.cysaria.fetalmonitor.mvp.view;

public interface SplashView extends BaseView {
    void showLoading();

    void showContent();

    void showError();
}
