/*
 * Binds a view to a CrashReporterStub model and adds nothing beyond the base presenter's
 * lifecycle.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.data.CrashReporterStub;
import com.cysaria.fetalmonitor.mvp.view.BaseView;

public class HomePresenter extends BasePresenter<BaseView, CrashReporterStub> {

    protected CrashReporterStub createMainModel() {
        return new CrashReporterStub();
    }

    @Override
    protected CrashReporterStub createModel() {
        return createMainModel();
    }

}
