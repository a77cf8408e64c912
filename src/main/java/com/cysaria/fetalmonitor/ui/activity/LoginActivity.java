/*
 * Collects an account and a password, hands validation and login to a LoginPresenter, and reports
 * each outcome through the LoginView callbacks as toasts or a blocking progress dialog. onCreate
 * binds the views and attaches the listeners before it asks the presenter to restore saved login
 * details, so the restored values have views to land in. Two check boxes and an auto-login switch
 * hold states that the presenter can set through the setters and read through the is-checked
 * getters. On success the screen returns RESULT_OK and closes, which MainActivity, on its request
 * 1, treats as a completed login.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.mixiaoxiao.smoothcompoundbutton.SmoothCheckBox;
import com.mixiaoxiao.smoothcompoundbutton.SmoothSwitch;
import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.LoginPresenter;
import com.cysaria.fetalmonitor.mvp.view.LoginView;
import com.cysaria.fetalmonitor.widget.custom.NormalTitleBar;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;
import com.cysaria.fetalmonitor.utils.StatusBarUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginView {
    private ImageButton passwordEyeButton;
    private EditText accountInput;
    private EditText passwordInput;
    private Button loginButton;
    private NormalTitleBar titleBar;
    private ProgressDialog progressDialog;

    SmoothCheckBox accountCheckBox;
    SmoothCheckBox passwordCheckBox;
    SmoothSwitch autoLoginSwitch;

    /**
     * The cast relies on createPresenter returning the LoginPresenter built by
     * createLoginPresenter.
     */
    private void initPresenter() {
        ((LoginPresenter) presenter).restoreSavedLogin();
    }

    private void initViews() {
        accountInput = (EditText) findViewById(R.id.et_account);
        passwordInput = (EditText) findViewById(R.id.et_password);
        passwordEyeButton = (ImageButton) findViewById(R.id.btn_password_eye);
        loginButton = (Button) findViewById(R.id.btn_login);
        titleBar = (NormalTitleBar) findViewById(R.id.titleBar);

        //初始化三个checkBox
        accountCheckBox = (SmoothCheckBox) findViewById(R.id.scb_account);
        passwordCheckBox = (SmoothCheckBox) findViewById(R.id.scb_password);
        autoLoginSwitch = (SmoothSwitch) findViewById(R.id.switch_auto_login);
    }

    private void initListeners() {
        passwordEyeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        titleBar.setLeftLayoutClickListener(this);

        //监听checkBox并实现相应的功能
        accountCheckBox.setOnCheckedChangeListener(new LoginPasswordToggleListener(this));
        passwordCheckBox.setOnCheckedChangeListener(new LoginAutoLoginToggleListener(this));
        autoLoginSwitch.setOnCheckedChangeListener(new LoginCheckSyncListener(this));
    }

    private void togglePasswordVisibility() {
        // A non-null transformation method means the text is masked. Clearing it shows plain text
        // with the open eye icon; otherwise masking is restored with the closed eye icon.
        if (passwordInput.getTransformationMethod() != null) {
            passwordInput.setTransformationMethod(null);
            passwordEyeButton.setImageResource(R.drawable.ic_eye_open);
        } else {
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordEyeButton.setImageResource(R.drawable.ic_eye_close);
        }
        // Puts the cursor back at the end of the text after the display mode changes.
        passwordInput.setSelection(passwordInput.getText().length());
    }

    @Override
    public String getAccount() {
        // Surrounding whitespace is trimmed, so an input of only spaces reads as an empty string.
        return accountInput.getText().toString().trim();
    }

    @Override
    public void setAccount(String account) {
        if (accountInput != null) {
            accountInput.setText(account);
            // The account is read for its length, so it must not be null whenever the input
            // exists.
            accountInput.setSelection(account.length());
        }
    }

    @Override
    public void setAccountChecked(boolean isChecked) {
        if (accountCheckBox != null) {
            accountCheckBox.setChecked(isChecked);
        }
    }

    @Override
    public String getPassword() {
        // Trimmed like the account, so leading or trailing spaces never reach the returned
        // password.
        return passwordInput.getText().toString().trim();
    }

    @Override
    public void setPassword(String password) {
        if (passwordInput != null) {
            passwordInput.setText(password);
            // The same non-null rule as setAccount applies to password.
            passwordInput.setSelection(password.length());
        }
    }

    @Override
    public void setPasswordChecked(boolean isChecked) {
        if (passwordCheckBox != null) {
            passwordCheckBox.setChecked(isChecked);
        }
    }

    @Override
    public boolean isAccountChecked() {
        // Unlike the setters, this has no null check, so it is only valid after initViews has run.
        return accountCheckBox.isChecked();
    }

    @Override
    public boolean isPasswordChecked() {
        return passwordCheckBox.isChecked();
    }

    @Override
    public boolean isAutoLogin() {
        return autoLoginSwitch.isChecked();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetworkError() {
        ToastUtils.showWarning("未连接网络");
    }

    @Override
    public void showAccountEmpty() {
        ToastUtils.showWarning("用户名未填写");
    }

    @Override
    public void showPasswordEmpty() {
        ToastUtils.showWarning("密码未填写");
    }

    @Override
    public void showLoginProgress() {
        // Each call builds a new dialog that neither the back key nor an outside touch can
        // dismiss; only hideLoginProgress closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("登录中...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void hideLoginProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog.cancel();
            // Clearing the field makes a second hide a no-op.
            progressDialog = null;
        }
    }

    @Override
    public void onLoginSuccess() {
        ToastUtils.showSuccess("登录成功");
        // MainActivity checks for RESULT_OK on its login request before it calls onLoggedIn.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showServerError() {
        ToastUtils.showError("服务器失联了,请稍后再试");
    }

    @Override
    public void showNoPermission() {
        ToastUtils.showWarning("您暂时没有权限登录胎心监护室哦!");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_password_eye:
                togglePasswordVisibility();
                break;
            case R.id.btn_login:
                ((LoginPresenter) presenter).validateAndLogin();
                break;
            case R.id.layout_left:
                // Closing from the title bar sets no result, so MainActivity receives
                // RESULT_CANCELED and does not call onLoggedIn.
                finish();
                break;
        }
    }

    @Override
    protected int[] getTouchExcludeIds() {
        // Returns the two input ids, handed to the base class through this override.
        return new int[]{R.id.et_account, R.id.et_password};
    }

    protected LoginPresenter createLoginPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.orange_main));
        initViews();
        initListeners();
        // Runs last so the restored values land in bound views; the setters skip their views while
        // they are null.
        initPresenter();
    }
}
