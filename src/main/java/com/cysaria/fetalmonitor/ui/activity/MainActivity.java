/*
 * Hosts the main screen: a two-tab bottom bar over a case fragment and a user fragment that share
 * one container. A logged-out panel and a content panel are swapped by MainView callbacks from a
 * MainScreenPresenter. onCreate sets only the layout and the storage permission check; initHandler
 * later binds the views and listeners, creates the MainHandler and posts a CheckReadyRunnable.
 * Login goes through LoginActivity on request 1, and onLoggedIn shows the content, refreshes both
 * fragments and calls the presenter's version, cache and ready steps. While logged in, message 200
 * is queued 60 seconds ahead and pushed back by every touch, resume and stop. The first back press
 * sets an exit flag and queues message 300; a second press while the flag is set leaves the
 * screen.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.bean.UpgradeVersionBean;
import com.cysaria.fetalmonitor.manager.PermissionManager;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.MainScreenPresenter;
import com.cysaria.fetalmonitor.mvp.view.MainView;
import com.cysaria.fetalmonitor.service.CacheClearService;
import com.cysaria.fetalmonitor.ui.fragment.MainCaseFragment;
import com.cysaria.fetalmonitor.ui.fragment.MainUserFragment;
import com.cysaria.fetalmonitor.utils.StatusBarUtils;
import com.cysaria.fetalmonitor.widget.bottomnavigation.BottomNavigationBar;
import com.cysaria.fetalmonitor.widget.bottomnavigation.BottomNavigationItem;
import com.cysaria.fetalmonitor.widget.custom.MainTitleBar;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;
import com.cysaria.fetalmonitor.widget.materialdesign.widgets.DialogFragment;

import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener, MainView {
    private BottomNavigationBar bottomNavigationBar;
    private RelativeLayout unloginLayout;
    private RelativeLayout contentLayout;
    private Button loginButton;
    private ProgressDialog progressDialog;
    MainTitleBar titleBar;
    private ImageView hospitalIcon;
    private ImageView patientIcon;
    MainCaseFragment caseFragment;
    MainUserFragment userFragment;
    DialogFragment netErrorDialog;
    /**
     * Public, and set to true for every request-2 result; nothing in this file sets it back to
     * false.
     */
    public boolean refreshFlag = true;
    /**
     * Set only by onLoggedIn; it gates the timer restarts in onResume and onStop.
     */
    private boolean loggedIn = false;
    /**
     * Set by the first back press and cleared only through resetExitFlag.
     */
    private boolean exitPending = false;
    Handler handler;

    private void initViews() {
        titleBar = (MainTitleBar) findViewById(R.id.tb_main);
        // Both sides of the title bar start hidden; onLoggedIn later makes the right side visible.
        titleBar.setLeftLayoutVisibility(View.GONE);
        titleBar.setRightLayoutVisibility(View.INVISIBLE);
        unloginLayout = (RelativeLayout) findViewById(R.id.rl_main_unlogin_state);
        loginButton = (Button) findViewById(R.id.btn_goto_login);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_main_content);
        initBottomBar();
        // Order matters here: initFragments calls selectTab on the bar, so initBottomBar must run
        // first.
        initFragments();
    }

    private void initListeners() {
        titleBar.setRightLayoutClickListener(this);
        bottomNavigationBar.setTabSelectedListener(new MainTabSwitchListener(this));
        loginButton.setOnClickListener(this);
    }

    /**
     * The cast relies on createPresenter returning the MainScreenPresenter built by
     * createMainPresenter.
     */
    final void initData() {
        ((MainScreenPresenter) presenter).checkLogin();
    }

    private void initBottomBar() {
        bottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bnb_main);
        bottomNavigationBar.setMode(0);
        bottomNavigationBar.setBackgroundStyle(1);
        bottomNavigationBar.setBarBackgroundColor(R.color.white);
        bottomNavigationBar.setActiveColor(R.color.orange_main);
        // Position 0 is the case tab and position 1 is the personal centre. onClick uses these
        // positions to route the title bar's right button.
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_navigation_case, "病例"))
                .addItem(new BottomNavigationItem(R.drawable.ic_navigation_doctor, "个人中心"))
                .setFirstSelectedPosition(0)
                .initialise();
    }

    private void initFragments() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // After recreation the fragment manager already holds both fragments, so they are picked
        // up again rather than added a second time.
        if (fragmentList != null && fragmentList.size() > 0) {
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof MainCaseFragment) {
                    caseFragment = (MainCaseFragment) fragment;
                } else if (fragment instanceof MainUserFragment) {
                    userFragment = (MainUserFragment) fragment;
                }
            }
        } else {
            caseFragment = new MainCaseFragment();
            userFragment = new MainUserFragment();
            // Both fragments go into the same container, and the case fragment is shown first.
            // commitAllowingStateLoss lets the commit go ahead even after the state has been
            // saved.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main, caseFragment)
                    .add(R.id.fl_main, userFragment)
                    .show(caseFragment)
                    .commitAllowingStateLoss();
        }
        // This runs from initViews before initListeners, so MainTabSwitchListener is not yet
        // attached when this call is made.
        bottomNavigationBar.selectTab(0, true);
    }

    private void showLoggedInState() {
        if (contentLayout != null && unloginLayout != null) {
            contentLayout.setVisibility(View.VISIBLE);
            unloginLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return createMainPresenter();
    }

    protected MainScreenPresenter createMainPresenter() {
        return new MainScreenPresenter();
    }

    /**
     * Until this runs, views and handler are null. onBackPressed, onLoggedIn, onResume and onStop
     * use handler without a check and expect it to have run.
     */
    public void initHandler() {
        initViews();
        initListeners();
        handler = new MainHandler(this);
        // The runnable goes through the handler queue, so it runs only after initHandler has
        // returned.
        handler.post(new CheckReadyRunnable(this));
    }

    final void refreshCaseFragment() {
        // The isAdded check skips the refresh while the fragment is not attached.
        if (caseFragment != null && caseFragment.isAdded()) {
            caseFragment.refreshData();
        }
    }

    @Override
    public void redirectToSplash() {
        if (unloginLayout != null && contentLayout != null) {
            unloginLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.INVISIBLE);
        }
    }

    final void resetExitFlag() {
        exitPending = false;
    }

    /**
     * Condition 101 is the hospital icon and 102 is the patient icon; any other value does
     * nothing. Each show builds a new ImageView and overwrites the field, so after two shows of
     * 101 a hide removes only the second icon.
     */
    public void updateTitleIcon(int condition, boolean isToShow) {
        switch (condition) {
            case 101:
                if (isToShow && titleBar != null) {
                    hospitalIcon = new ImageView(this);
                    hospitalIcon.setImageDrawable(FetalMonitorApplication.getInstance().getResources().getDrawable(R.drawable.ic_condition_hospital_title_bar));
                    titleBar.addCondition(hospitalIcon);
                } else if (titleBar != null) {
                    titleBar.removeCondition(hospitalIcon);
                }
                break;
            case 102:
                if (isToShow && titleBar != null) {
                    patientIcon = new ImageView(this);
                    patientIcon.setImageDrawable(FetalMonitorApplication.getInstance().getResources().getDrawable(R.drawable.ic_condition_patient_title_bar));
                    titleBar.addCondition(patientIcon);
                } else if (titleBar != null) {
                    titleBar.removeCondition(patientIcon);
                }
                break;
        }
    }

    @Override
    public void showNewVersionDialog(UpgradeVersionBean upgradeVersionBean) {
        Intent intent = new Intent(this, NewVersionDialogActivity.class);
        intent.putExtra("intent_data", upgradeVersionBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void showInstallDialog(String installPath) {
        Intent intent = new Intent(this, InstallVersionDialogActivity.class);
        intent.putExtra("intent_install_apk_path", installPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // refreshFlag is set to true for any result of request 2, even a cancel, before the result
        // code is checked.
        if (requestCode == 2) {
            refreshFlag = true;
        }
        // Request 1 is the LoginActivity started by gotoLogin, which returns RESULT_OK on success.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            onLoggedIn();
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            // Both extras default to false. With intent_is_refresh true and
            // intent_is_load_default_data missing, this calls setLoading(false); without
            // intent_is_refresh, nothing happens.
            boolean isCreated = data.getBooleanExtra("intent_is_refresh", false);
            boolean isOpenedDefault = data.getBooleanExtra("intent_is_load_default_data", false);
            if (isCreated && caseFragment != null) {
                caseFragment.setLoading(isOpenedDefault);
            }
        }
    }

    @Override
    public void onLoggedIn() {
        loggedIn = true;
        titleBar.setRightLayoutVisibility(View.VISIBLE);
        // Clears every pending message, including any queued 200 or 300, before message 200 is
        // queued again below.
        handler.removeCallbacksAndMessages(null);
        showLoggedInState();
        if (caseFragment != null) {
            caseFragment.refreshData();
        }
        if (userFragment != null) {
            userFragment.loadUserInfo();
        }
        bottomNavigationBar.selectTab(0, true);
        ((MainScreenPresenter) presenter).checkCurrentVersion();
        ((MainScreenPresenter) presenter).startCacheClear();
        ((MainScreenPresenter) presenter).onActivityReady();
        // The 60-second message 200 starts here; touches, resume and stop restart it.
        handler.sendEmptyMessageDelayed(200, 60 * 1000);
    }

    @Override
    public void startCacheService() {
        startService(new Intent(this, CacheClearService.class));
    }

    @Override
    public void showAutoLoginProgress() {
        // One dialog is built on first use and then reused. hideAutoLoginProgress only dismisses
        // it, and onDestroy releases it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在自动登录中...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The handler is null until initHandler runs, so earlier touches restart nothing. After
        // that, every touch, logged in or not, moves message 200 to 60 seconds from now: a touch
        // 30 s after it was queued makes it fire at 90 s instead of 60 s.
        if (handler != null) {
            handler.removeMessages(200);
            handler.sendEmptyMessageDelayed(200, 60 * 1000);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void hideAutoLoginProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetworkError() {
        // The logged-out panel is shown as well, and the content stays hidden until onLoggedIn
        // shows it again.
        if (unloginLayout != null && contentLayout != null) {
            unloginLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.INVISIBLE);
        }
        // One dialog is created and kept. Later calls show it again only when it is not visible,
        // so repeated errors do not add a second copy while it is on screen.
        if (netErrorDialog == null) {
            netErrorDialog = new DialogFragment();
            netErrorDialog.setTitle("未连接网络");
            netErrorDialog.setMessage((CharSequence) "是否尝试开启无线网络?");
            netErrorDialog.setAcceptButtonColor(R.color.blue);
            netErrorDialog.setCancelButtonColor(R.color.tv_gray_deep);
            netErrorDialog.setCancelButton("取消", new MainPopupDismissListener(this));
            netErrorDialog.setOnAcceptButtonClickListener(new WifiEnableClickListener(this));
            netErrorDialog.show(getSupportFragmentManager(), "WarningNetErrorDialog");
        } else {
            if (!netErrorDialog.isVisible()) {
                netErrorDialog.show(getSupportFragmentManager(), "WarningNetErrorDialog");
            }
        }
    }

    @Override
    public void showLoginFailed() {
        if (unloginLayout != null && contentLayout != null) {
            unloginLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.INVISIBLE);
        }
        ToastUtils.showError("登录失败");
    }

    @Override
    public void gotoLogin() {
        startActivityForResult(new Intent(this, LoginActivity.class), 1);
    }

    @Override
    public void onBackPressed() {
        // An open case menu takes the back press first, and neither exit step happens.
        if (caseFragment != null && caseFragment.isMenuOpen()) {
            caseFragment.closeMenu();
        } else if (exitPending) {
            ToastUtils.cancel();
            super.onBackPressed();
        } else {
            // The first press sets the flag, shows the hint and queues message 300 two seconds
            // ahead for MainHandler.
            exitPending = true;
            ToastUtils.showInfo("再按一次退出胎心监护");
            handler.sendEmptyMessageDelayed(300, 2000);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_goto_login:
                gotoLogin();
                break;
            case R.id.layout_right:
                // Position 0 hands the click to the case fragment; position 1 opens
                // SettingActivity.
                if (bottomNavigationBar != null && bottomNavigationBar.getCurrentSelectedPosition() == 0) {
                    if (caseFragment != null) {
                        caseFragment.onTitleRightClick();
                    }
                } else if (bottomNavigationBar != null && bottomNavigationBar.getCurrentSelectedPosition() == 1) {
                    startActivity(new Intent(this, SettingActivity.class));
                }
                break;
        }
    }

    public void refreshCase() {
        if (caseFragment != null) {
            // Unlike refreshCaseFragment, this calls loadMore rather than refreshData.
            caseFragment.loadMore();
        }
    }

    public void hideTitleRight() {
        // Conditions are cleared only when the title bar holds some.
        if (titleBar != null && titleBar.hasConditions()) {
            titleBar.clearConditions();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.orange_main));
        // Only the layout and the status bar colour are set here, before the storage permission
        // check; views and the handler are not bound in this method.
        PermissionManager.getInstance().checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", new MainRefreshCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Released here because showAutoLoginProgress keeps the dialog between uses.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog.cancel();
            progressDialog = null;
        }
        super.onDestroy();
        // Null when the screen closes before the storage permission was answered
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void refreshBottomBar() {
        if (bottomNavigationBar != null) {
            bottomNavigationBar.refresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While logged in, message 200 is queued again on each resume, in place of one already
        // pending.
        if (loggedIn) {
            handler.removeMessages(200);
            handler.sendEmptyMessageDelayed(200, 60 * 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loggedIn) {
            // On stop, message 200 is restarted in the same way rather than removed, so it stays
            // queued while the screen is in the background.
            handler.removeMessages(200);
            handler.sendEmptyMessageDelayed(200, 60 * 1000);
        }
    }

}
