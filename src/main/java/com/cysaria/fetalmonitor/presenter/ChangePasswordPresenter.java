package com.cysaria.fetalmonitor.presenter;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.data.ExportPresenter;
import com.cysaria.fetalmonitor.view.ChangePasswordView;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView, ExportPresenter> {

    protected ExportPresenter createPasswordModel() {
        return new ExportPresenter();
    }

    @Override
    protected ExportPresenter createModel() {
        return createPasswordModel();
    }

    public void onResume() {

    }

    /**
     * User name and ID number are required. Validation stops at the first failing field and shows
     * that field's message.
     */
    public void onSubmit() {
        if (TextUtils.isEmpty(view.getUserName())) {
            view.showError("用户名不能为空");
            return;
        }

        if (TextUtils.isEmpty(view.getIdNumber())) {
            view.showError("证件号不能为空");
            return;
        }

        final String oldPassword = view.getOldPassword();
        final String newPassword = view.getNewPassword();
        final String newConfirmPassword = view.getConfirmPassword();

        final boolean isEmptyOld = TextUtils.isEmpty(oldPassword);
        final boolean isEmptyNew = TextUtils.isEmpty(newPassword);
        final boolean isEmptyConfirmNew = TextUtils.isEmpty(newConfirmPassword);

        // All three fields empty means the password is not being changed, so this returns without
        // an error.
        if (isEmptyOld && isEmptyNew && isEmptyConfirmNew) {// 用户没有重置密码,这里不做密码的校验
            return;
        }

        // New and confirmation passwords are required and compared only when an old password is
        // given. With an empty old password, no password check is made.
        if (!isEmptyOld) {
            if (isEmptyNew) {
                view.showError("请输入您设置的新密码");
                return;
            }

            if (isEmptyConfirmNew) {
                view.showError("请再次输入您设置的新密码");
                return;
            }

            if (!(newPassword.equals(newConfirmPassword))) {
                view.showError("您两次输入的新密码不一致,请重新输入");
                return;
            }
        }
    }
}
