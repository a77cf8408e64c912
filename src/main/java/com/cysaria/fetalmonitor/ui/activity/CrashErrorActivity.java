/*
 * Crash screen: when created, it passes the crash details from its Intent to a CrashPresenter for
 * reporting and sets up a CrashRestartHandler. Each onResume posts one message to that handler,
 * and onStop removes every pending message, so nothing queued runs while the screen is stopped.
 * startCrashReport restarts the application with the crash configuration read from the same
 * Intent, and setMessage updates the restart text.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.manager.AppStateManager;
import com.cysaria.fetalmonitor.manager.CrashManager;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.CrashPresenter;
import com.cysaria.fetalmonitor.view.CrashView;

public class CrashErrorActivity extends BaseActivity implements CrashView {

    private TextView restartText;
    private Handler restartHandler;

    /**
     * Ignored until onCreate has found the text view.
     */
    final void setMessage(String message) {
        if (this.restartText != null) {
            this.restartText.setText(message);
        }
    }

    final void startCrashReport() {
        CrashManager.restartApplication(this, CrashManager.getCrashConfig(this.getIntent()));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showContent() {
    }

    /**
     * Called by createPresenter; onCreate casts the CrashPresenter it returns in order to report
     * the crash.
     */
    protected CrashPresenter redirectToSplash() {
        return new CrashPresenter();
    }

    @Override
    public void showNetworkError() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The crash screen runs in the process started for it; it restarts the app through the
        // splash screen itself, so BaseActivity must not send it there first.
        AppStateManager.getInstance().setState(1);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_crash_error);
        ((CrashPresenter) this.presenter).reportCrash(CrashManager.getErrorDetails(this, this.getIntent()));
        // The handler is created before the text view is found, but no message is sent until
        // onResume, by which time restartText is set.
        this.restartHandler = new CrashRestartHandler(this);
        this.restartText = (TextView) this.findViewById(R.id.tv_auto_restart_app);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.restartHandler != null) {
            Message restart = Message.obtain();
            this.restartHandler.sendMessage(restart);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Passing null as the token removes all callbacks and messages queued on this handler.
        this.restartHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected BasePresenter createPresenter() {
        return this.redirectToSplash();
    }
}
