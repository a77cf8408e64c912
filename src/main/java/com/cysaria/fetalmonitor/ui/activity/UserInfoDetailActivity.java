/*
 * Form screen for a user's profile fields and password change, backed by a
 * ChangePasswordPresenter. onCreate binds the views and attaches the title-bar, radio-group,
 * text-watcher and save listeners. It then calls the presenter's onResume. The getter overrides
 * each return the field's trimmed text, or an empty string if the view is not yet bound. A save
 * click hands control to the presenter's onSubmit.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mixiaoxiao.smoothcompoundbutton.SmoothRadioGroup;
import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.ChangePasswordPresenter;
import com.cysaria.fetalmonitor.mvp.view.UserInfoDetailView;
import com.cysaria.fetalmonitor.widget.custom.NormalTitleBar;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;

public class UserInfoDetailActivity extends SwipeableBaseActivity implements View.OnClickListener, SmoothRadioGroup.OnCheckedChangeListener, UserInfoDetailView {
    private NormalTitleBar titleBar;
    /**
     * There are eight inputs, and initListeners attaches a separate watcher class to each one.
     */
    private EditText realNameInput, certificateInput, mobileInput, emailInput, addressInput, passwordPreInput, passwordNewInput, passwordCheckInput;
    private SmoothRadioGroup sexGroup;
    private Button saveButton;

    /**
     * Must run before initListeners, which dereferences every field set here without null checks.
     */
    private void initViews() {
        titleBar = (NormalTitleBar) findViewById(R.id.title_bar_user_info_detail);

        realNameInput = (EditText) findViewById(R.id.et_user_real_name);
        certificateInput = (EditText) findViewById(R.id.et_certificate_number);
        mobileInput = (EditText) findViewById(R.id.et_user_mobile_phone);
        emailInput = (EditText) findViewById(R.id.et_user_email);
        addressInput = (EditText) findViewById(R.id.et_user_address);
        passwordPreInput = (EditText) findViewById(R.id.et_user_password_pre);
        passwordNewInput = (EditText) findViewById(R.id.et_user_password_new);
        passwordCheckInput = (EditText) findViewById(R.id.et_user_password_check);

        sexGroup = (SmoothRadioGroup) findViewById(R.id.srg_user_sex_choose);
        saveButton = (Button) findViewById(R.id.btn_save);
    }

    /**
     * Both title-bar sides and the save button route to onClick, which tells them apart by view
     * id.
     */
    private void initListeners() {
        titleBar.setLeftLayoutClickListener(this);
        titleBar.setRightLayoutClickListener(this);
        sexGroup.setOnCheckedChangeListener(this);
        realNameInput.addTextChangedListener(new RealNameWatcher(this));
        certificateInput.addTextChangedListener(new CertificateNumberWatcher(this));
        mobileInput.addTextChangedListener(new MobilePhoneWatcher(this));
        emailInput.addTextChangedListener(new EmailWatcher(this));
        addressInput.addTextChangedListener(new AddressWatcher(this));
        passwordPreInput.addTextChangedListener(new PasswordPreWatcher(this));
        passwordNewInput.addTextChangedListener(new PasswordNewWatcher(this));
        passwordCheckInput.addTextChangedListener(new PasswordCheckWatcher(this));
        saveButton.setOnClickListener(this);
    }

    /**
     * Loading starts by calling the presenter's onResume directly, once, from onCreate.
     */
    private void loadUserInfo() {
        ((ChangePasswordPresenter) presenter).onResume();
    }

    /**
     * Returns the trimmed real-name text, so "  abc " yields "abc". It returns an empty string
     * when the field is not yet bound.
     */
    @Override
    public String redirectToSplashIfNeeded() {
        return realNameInput != null ? realNameInput.getText().toString().trim() : "";
    }

    @Override
    public void onCheckedChanged(SmoothRadioGroup group, int checkedId) {
        if (group.getId() == R.id.srg_user_sex_choose) {
            switch (checkedId) {
                default:
                    break;
            }
        }
    }

    @Override
    public void onSaveStart() {

    }

    @Override
    public void onSaveEnd() {

    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public String getCertificateNumber() {
        // Trimmed so spaces around the number do not reach the presenter.
        return certificateInput != null ? certificateInput.getText().toString().trim() : "";
    }

    @Override
    public String getPasswordPre() {
        // The password getters also trim, so leading and trailing spaces are dropped before the
        // presenter reads the value.
        return passwordPreInput != null ? passwordPreInput.getText().toString().trim() : "";
    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to an overridable factory, so a subclass can supply a different
        // ChangePasswordPresenter.
        return createChangePasswordPresenter();
    }

    protected ChangePasswordPresenter createChangePasswordPresenter() {
        return new ChangePasswordPresenter();
    }

    @Override
    public String getPasswordNew() {
        return passwordNewInput != null ? passwordNewInput.getText().toString().trim() : "";
    }

    @Override
    public String getPasswordCheck() {
        return passwordCheckInput != null ? passwordCheckInput.getText().toString().trim() : "";
    }

    @Override
    public void onClick(View v) {
        // The left layout goes back, the right layout opens CacheCleanActivity, and the save
        // button submits through the presenter.
        switch (v.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.layout_right:
                startActivity(new Intent(this, CacheCleanActivity.class));
                break;
            case R.id.btn_save:
                ((ChangePasswordPresenter) presenter).onSubmit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_info_detail);

        // Views are bound before listeners are attached, and the presenter call comes last so it
        // finds bound fields.
        initViews();
        initListeners();
        loadUserInfo();
    }
}
