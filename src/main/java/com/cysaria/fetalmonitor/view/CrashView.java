/*
 * Screen states a crash view shows: loading, content or a network error.
 */
package com.cysaria.fetalmonitor.view;

import com.cysaria.fetalmonitor.mvp.view.BaseView;

public interface CrashView extends BaseView {
    void showLoading();

    void showContent();

    void showNetworkError();
}
