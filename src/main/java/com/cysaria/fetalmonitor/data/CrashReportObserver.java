package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.bean.CrashInfoBean;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;

/**
 * Tells of a completed upload. An upload that throws produces no message, and the report is
 * saved to disk instead.
 */
class CrashReportObserver extends io.reactivex.observers.DisposableObserver<Object> {

    final CrashReporter owner;
    final CrashInfoBean crashInfo;

    CrashReportObserver(CrashReporter owner, CrashInfoBean crashInfo) {
        this.owner = owner;
        this.crashInfo = crashInfo;
    }

    @Override
    public void onNext(Object s) {

    }

    @Override
    public void onError(Throwable th) {
        owner.saveCrashLog(crashInfo);
    }

    @Override
    public void onComplete() {
        // Tells the user the crash log was submitted.
        ToastUtils.showMessage("错误日志已提交至相关人员,我们会尽快处理");
    }
}
