/*
 * Validates the account form in a fixed order: two required fields first, then the three password
 * fields. Each check shows a toast and returns at the first failure.
 */
package com.cysaria.fetalmonitor.presenter;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.data.ExportPresenter;
import com.cysaria.fetalmonitor.mvp.view.UserInfoDetailView;

public class ChangePasswordPresenter extends BasePresenter<UserInfoDetailView, ExportPresenter> {

    protected ExportPresenter createPasswordModel() {
        return new ExportPresenter();
    }

    @Override
    protected ExportPresenter createModel() {
        return createPasswordModel();
    }

    public void onResume() {

    }

    public void onSubmit() {
        if (TextUtils.isEmpty(view.redirectToSplashIfNeeded())) {
            view.showToast("用户名不能为空");
            return;
        }

        if (TextUtils.isEmpty(view.getCertificateNumber())) {
            view.showToast("证件号不能为空");
            return;
        }

        final String oldPassword = view.getPasswordPre();
        final String newPassword = view.getPasswordNew();
        final String newConfirmPassword = view.getPasswordCheck();

        final boolean isEmptyOld = TextUtils.isEmpty(oldPassword);
        final boolean isEmptyNew = TextUtils.isEmpty(newPassword);
        final boolean isEmptyConfirmNew = TextUtils.isEmpty(newConfirmPassword);

        if (isEmptyOld && isEmptyNew && isEmptyConfirmNew) {// 用户没有重置密码,这里不做密码的校验
            return;
        }

        // The password rules apply only when the old password is filled in, so with it empty,
        // filled new fields raise no toast. For old "a", new "b" and confirm "c", the first two
        // checks pass and the mismatch toast appears.
        if (!isEmptyOld) {
            if (isEmptyNew) {
                view.showToast("请输入您设置的新密码");
                return;
            }

            if (isEmptyConfirmNew) {
                view.showToast("请再次输入您设置的新密码");
                return;
            }

            // newPassword is non-null here because isEmptyNew was false.
            if (!(newPassword.equals(newConfirmPassword))) {
                view.showToast("您两次输入的新密码不一致,请重新输入");
                return;
            }
        }
    }
}
