/*
 * Dialog-style screen offering to install a downloaded upgrade package whose path arrives in the
 * Intent. Back presses are swallowed and outside touches do not close it, so the install button is
 * the only action it offers. A tap hands the path to UpgradeManager, or shows an error toast when
 * the path is null or empty.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.manager.UpgradeManager;
import info.hoang8f.widget.FButton;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;

public class InstallVersionDialogActivity extends Activity implements View.OnClickListener {

    private FButton installButton;

    private String apkPath;


    private void initViews() {
        this.installButton = (FButton) this.findViewById(R.id.btn_install_upgrade);
    }

    private void bindListeners() {
        this.installButton.setOnClickListener(this);
    }

    private void loadApkPath() {
        this.apkPath = this.getIntent().getStringExtra("intent_install_apk_path");
    }

    /**
     * Left empty so the back key cannot dismiss the prompt.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_install_upgrade:
                if (!TextUtils.isEmpty(this.apkPath)) {
                    UpgradeManager.getInstance().installApk(this.apkPath);
                } else {
                    ToastUtils.showError("安装包路径出错啦,请重新下载安装");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setFinishOnTouchOutside(false);
        // This must precede setContentView, because window features cannot be requested once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_install_version_dialog);
        this.initViews();
        this.bindListeners();
        this.loadApkPath();
    }
}
