/*
 * Times the splash screen. startTimer records the first start and stopTimer the end.
 * getRemainingDelay gives how much of a 3000 ms minimum is still left.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.data.TransferPresenter;
import com.cysaria.fetalmonitor.mvp.view.BaseView;

public class SplashPresenter extends BasePresenter<BaseView, TransferPresenter> {
    private long startTime;
    private long endTime;

    public SplashPresenter() {
        startTime = 0L;
        endTime = 0L;
    }

    protected TransferPresenter createSplashModel() {
        return new TransferPresenter();
    }

    @Override
    protected TransferPresenter createModel() {
        return createSplashModel();
    }

    /**
     * 开始关闭闪屏的计时
     */
    public void startTimer() {
        // Only the first call sets the start, because later calls see a non-zero value.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * 用于结束闪屏的计时
     */
    public void stopTimer() {
        endTime = System.currentTimeMillis();
    }

    /**
     * 还剩多少时长结束闪屏
     */
    public long getRemainingDelay() {
        // E.g. 1200 ms elapsed gives 1800, and 3500 ms elapsed clamps to 0.
        long delay = 3000 - (endTime - startTime);
        if (delay <= 0) {
            return 0;
        }
        return delay;
    }
}
