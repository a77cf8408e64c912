/*
 * Callbacks for the user info screen: name, hospital, logoff, and load or network errors.
 */
package com.cysaria.fetalmonitor.mvp.view;

public interface UserInfoView extends BaseView {
    void onLogoffSuccess();

    void showUserName(String name);

    void showHospital(String hospitalName);

    void showUserInfoError();

    void showLoading();

    void hideLoading();

    void showNetError();
}
