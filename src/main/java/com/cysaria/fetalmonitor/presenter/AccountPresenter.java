/*
 * Presenter for the account screen, with a UserInfoPresenter as its model. It clears the stored
 * login state on logout and shows the stored user's name and hospital, or an error when there is
 * none.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.mvp.data.BaseModel;
import com.cysaria.fetalmonitor.data.UserInfoPresenter;
import com.cysaria.fetalmonitor.mvp.view.UserInfoView;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;
import com.cysaria.ksoap.client.fem.entity.FEMUserInfo;

public class AccountPresenter extends BasePresenter {

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected UserInfoPresenter newModel() {
        return new UserInfoPresenter();
    }

    /**
     * Keeps the account and password remembered, but turns auto-login off and clears the default
     * sign id. It then drops the application's FEM infos before telling the view.
     */
    public void logout() {
        UserInfoPrefs.putBoolean("key_is_remember_account", true);
        UserInfoPrefs.putBoolean("key_is_remember_password", true);
        UserInfoPrefs.putBoolean("key_is_auto_login", false);
        UserInfoPrefs.putString("key_default_sign_name_id", "");

        FetalMonitorApplication.getInstance().setFemInfos(null);
        ((UserInfoView) view).onLogoffSuccess();
    }

    public void showUserInfo() {
        FEMUserInfo userInfo = ((UserInfoPresenter) model).getUserInfo();

        // A null user info shows only the error, never partial fields.
        if (userInfo != null) {
            ((UserInfoView) view).showUserName(userInfo.getUserName());
            ((UserInfoView) view).showHospital(userInfo.getHospitalName());
        } else {
            ((UserInfoView) view).showUserInfoError();
        }
    }
}
