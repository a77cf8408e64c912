/*
 * Handles the login screen: validateAndLogin checks network, account and password on the view,
 * saves the remember-password choice and hands the credentials to LoginRepository, which reports
 * back through onSuccess or onFailure. A successful response is accepted only for users with the
 * remote-doctor flag; then the FEM info is stored on the application and the remember-account and
 * auto-login choices are written to UserInfoPrefs. restoreSavedLogin reads those preferences back
 * to prefill the form, including a stored encrypted password.
 */
package com.cysaria.fetalmonitor.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.mvp.data.BaseModel;
import com.cysaria.fetalmonitor.data.LoginCallback;
import com.cysaria.fetalmonitor.data.LoginRepository;
import com.cysaria.fetalmonitor.mvp.view.LoginView;
import com.cysaria.fetalmonitor.utils.AesCipher;
import com.cysaria.fetalmonitor.utils.AppUtils;
import com.cysaria.fetalmonitor.utils.ByteXorUtil;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;
import com.cysaria.ksoap.client.fem.entity.FEMInfos;

public class LoginPresenter extends BasePresenter<LoginView, LoginRepository>
        implements LoginCallback {
    /**
     * Results come back to this presenter's onSuccess or onFailure.
     */
    private void doLogin(String username, String password, boolean isRememberPassword) {
        model.login(username, password, isRememberPassword, this);
    }

    protected LoginRepository newModel() {
        return new LoginRepository();
    }

    @Override
    public void onSuccess(FEMInfos femInfos) {
        //判断是否有远程签名医生权限
        Boolean remoteDoctor = femInfos.getFemUserInfo().getRemoteDoctor();
        // A null flag counts as no permission, which also avoids unboxing a null Boolean.
        if (remoteDoctor != null && remoteDoctor) {
            // Stored before the view is notified, since EmrCasePresenter.loadCaseTab redirects to
            // the splash screen while this is null.
            FetalMonitorApplication.getInstance().setFemInfos(femInfos);
            //如果勾选了记住账号，则保存用户名,否则清空
            if (view.isAccountChecked()) {
                UserInfoPrefs.putString("key_username", view.getAccount());//保存用户名
                UserInfoPrefs.putBoolean("key_is_remember_account", true);//保存复选框状态
            } else {
                UserInfoPrefs.putString("key_username", "");//清空用户名
                UserInfoPrefs.putBoolean("key_is_remember_account", false);//保存复选框状态
            }
            if (view.isAutoLogin()) {
                UserInfoPrefs.putBoolean("key_is_auto_login", true);//保存复选框状态
            } else {
                UserInfoPrefs.putBoolean("key_is_auto_login", false);//保存复选框状态
            }

            view.hideLoginProgress();
            view.onLoginSuccess();
        } else {
            // Without the flag the FEM info is not stored and no preferences change.
            view.hideLoginProgress();
            view.showNoPermission();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        view.hideLoginProgress();
        view.showServerError();
    }

    @Override
    protected LoginRepository createModel() {
        return newModel();
    }


    /**
     * Checks run in order and stop at the first failure; the view is cast to Context for the
     * network check, so the LoginView must be a Context such as an Activity.
     */
    public void validateAndLogin() {
        //检查网络是否可用
        if (!AppUtils.isNetworkAvailable((Context) view)) {
            view.showNetworkError();
            return;
        }
        //检查用户名是否为空
        String username = view.getAccount();
        if (TextUtils.isEmpty(username)) {
            view.showAccountEmpty();
            return;
        }
        //检查密码是否为空
        String password = view.getPassword();
        if (TextUtils.isEmpty(password)) {
            view.showPasswordEmpty();
            return;
        }

        // The remember-password choice is saved before the request, so it persists even if login
        // fails.
        view.showLoginProgress();
        boolean isRememberPassword = view.isPasswordChecked();
        UserInfoPrefs.putBoolean("key_is_remember_password", isRememberPassword);
        doLogin(username, password, isRememberPassword);
    }


    public void restoreSavedLogin() {
        // Both remember options default to true when never saved, so a first run shows them
        // checked.
        boolean rememberAccount = UserInfoPrefs.getBoolean("key_is_remember_account", true);
        view.setAccountChecked(rememberAccount);
        if (rememberAccount) {
            String username = UserInfoPrefs.getString("key_username");
            // An empty saved name leaves the account field unchanged.
            if (!TextUtils.isEmpty(username)) {
                view.setAccount(username);
            }
        }
        boolean isRememberPassword = UserInfoPrefs.getBoolean("key_is_remember_password", true);
        view.setPasswordChecked(isRememberPassword);
        if (isRememberPassword) {
            String encrypted = UserInfoPrefs.getString("key_password");
            if (!TextUtils.isEmpty(encrypted)) {
                // The saved value is decrypted with AesCipher, turned into bytes with the platform
                // default charset, passed through ByteXorUtil.xorBytes and decoded back into a
                // string.
                try {
                    byte[] input = AesCipher.decrypt(encrypted).getBytes();
                    byte[] xor = ByteXorUtil.xorBytes(input);
                    String password = new String(xor);
                    view.setPassword(password);
                } catch (Exception e) {
                    // Any failure clears the saved password and the field and tells the user to
                    // enter it again.
                    e.printStackTrace();
                    UserInfoPrefs.putString("key_password", "");
                    view.setPassword("");
                    ToastUtils.show("密码已过时,请重新输入");
                }
            }
        }
    }

}
