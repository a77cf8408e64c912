/*
 * Sends a crash report through the model when the network is reachable and otherwise has the model
 * save it locally; the network is checked once, at the moment of each report.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.bean.CrashInfoBean;
import com.cysaria.fetalmonitor.data.CrashReporter;
import com.cysaria.fetalmonitor.utils.NetworkUtils;
import com.cysaria.fetalmonitor.mvp.view.BaseView;

public class CrashPresenter extends BasePresenter<BaseView, CrashReporter> {

    protected CrashReporter createCrashModel() {
        return new CrashReporter();
    }

    @Override
    protected CrashReporter createModel() {
        return createCrashModel();
    }

    public void reportCrash(CrashInfoBean crashInfoBean) {
        if (NetworkUtils.isNetworkAvailable()) {
            model.reportCrash(crashInfoBean);
        } else {
            model.saveCrashLog(crashInfoBean);
        }
    }
}
