/*
 * Splash screen with a countdown that can be skipped. SplashPresenter keeps track of how much of
 * the delay is left. Each onResume reads that remaining time, restarts the presenter's timer and
 * posts a delayed message to SplashHandler, and each onPause stops the timer and removes the
 * message, so after an interruption only the rest of the delay is waited out. The skip button
 * cancels everything and goes straight to MainActivity.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.manager.AppStateManager;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.SplashPresenter;
import com.cysaria.fetalmonitor.mvp.view.SplashView;
import com.cysaria.fetalmonitor.widget.custom.RoundProgressBarCompat;

public class SplashActivity extends BaseActivity implements View.OnClickListener, SplashView {

    private RoundProgressBarCompat skipProgressBar;
    /**
     * Set to null once the user skips, which makes the guards in onPause, onResume and onDestroy
     * skip all timer work from then on.
     */
    private Handler timerHandler = new SplashHandler(this);
    /**
     * Used as a sendMessageDelayed delay, so it is in milliseconds.
     */
    private long remainingTime;

    private void findViews() {
        skipProgressBar = (RoundProgressBarCompat) findViewById(R.id.rpb_skip_splash);
    }

    private void setListeners() {
        skipProgressBar.setOnClickListener(this);
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rpb_skip_splash:
                if (timerHandler != null) {
                    // Passing null removes every pending message and callback, so the delayed
                    // message cannot arrive after the skip.
                    timerHandler.removeCallbacksAndMessages(null);
                    timerHandler = null;
                }
                if (skipProgressBar != null) {
                    skipProgressBar.stopProgress();
                }
                // 跳过闪屏,进入主界面
                navigateToMain();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The state is set before super.onCreate. SwipeableBaseActivity sends the user back to
        // this screen whenever the state is 0, so this lets the activities that follow open
        // normally.
        AppStateManager.getInstance().setState(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViews();
        setListeners();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerHandler != null && skipProgressBar != null) {
            skipProgressBar.stopProgress();
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timerHandler != null && skipProgressBar != null) {
            ((SplashPresenter) presenter).stopTimer();
            skipProgressBar.stopProgress();
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (timerHandler != null && skipProgressBar != null) {
            // The remaining delay is read before startTimer restarts the presenter's timer.
            remainingTime = ((SplashPresenter) presenter).getRemainingDelay();
            ((SplashPresenter) presenter).startTimer();
            // When no time is left, for example after the activity was paused past the deadline,
            // the message is sent at once and the progress ring is not started.
            if (remainingTime <= 0) {
                timerHandler.sendMessage(Message.obtain());
            } else {
                timerHandler.sendMessageDelayed(Message.obtain(), remainingTime);
                skipProgressBar.setProgressingTime(remainingTime);
                skipProgressBar.startProgress();
            }
        }
    }

    protected SplashPresenter createSplashPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return createSplashPresenter();
    }

    public void navigateToMain() {
        // finish() is called before starting MainActivity so the splash leaves the back stack;
        // overridePendingTransition must follow startActivity for the fade to apply to this
        // switch.
        finish();
        startActivity(new Intent(this, MainActivity.class));
        // 淡入淡出切换
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError() {

    }

}
