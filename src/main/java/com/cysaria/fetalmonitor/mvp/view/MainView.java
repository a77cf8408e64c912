/*
 * MainScreenPresenter's checkLogin shows loading, then either a network error, redirectToSplash
 * with gotoLogin, or auto-login progress that ends in a view refresh or showLoginFailed.
 */
package com.cysaria.fetalmonitor.mvp.view;

import com.cysaria.fetalmonitor.bean.UpgradeVersionBean;

public interface MainView extends BaseView {
    void redirectToSplash();

    void gotoLogin();

    void showAutoLoginProgress();

    void onLoggedIn();

    void showInstallDialog(String installPath);

    void showNewVersionDialog(UpgradeVersionBean upgradeVersionBean);

    void hideAutoLoginProgress();

    void showLoginFailed();

    void showLoading();

    void hideLoading();

    void showNetworkError();

    void startCacheService();
}
