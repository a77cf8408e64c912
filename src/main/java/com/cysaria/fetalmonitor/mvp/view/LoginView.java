/*
 * Lets a login presenter read the entered account, the password and the remember switches, and
 * restore saved values into them. It also reports empty fields, login progress, success and the
 * failure kinds.
 */
package com.cysaria.fetalmonitor.mvp.view;

public interface LoginView extends BaseView {
    boolean isAccountChecked();

    String getAccount();

    boolean isAutoLogin();

    void showLoading();

    void hideLoading();

    void showLoginProgress();

    void hideLoginProgress();

    void onLoginSuccess();

    void showNoPermission();

    void showServerError();

    void showNetworkError();

    void showAccountEmpty();

    String getPassword();

    void showPasswordEmpty();

    boolean isPasswordChecked();

    void setAccountChecked(boolean isChecked);

    void setAccount(String account);

    void setPasswordChecked(boolean isChecked);

    void setPassword(String password);
}
