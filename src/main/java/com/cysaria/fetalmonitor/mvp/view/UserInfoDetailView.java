/*
 * Lets a presenter read the certificate number and the old, new and repeated passwords, and report
 * the start, end and success of saving.
 */
package com.cysaria.fetalmonitor.mvp.view;

public interface UserInfoDetailView extends BaseView {
    String redirectToSplashIfNeeded();

    void showToast(String msg);

    String getCertificateNumber();

    String getPasswordPre();

    String getPasswordNew();

    String getPasswordCheck();

    void onSaveStart();

    void onSaveEnd();

    void onSaveSuccess();
}
