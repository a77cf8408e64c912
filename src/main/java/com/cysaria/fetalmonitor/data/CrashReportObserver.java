package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.widget.custom.ToastUtils;

/**
 * Acts only on a completed upload; errors produce no message.
 */
class CrashReportObserver extends io.reactivex.observers.DisposableObserver<Object> {

    final CrashReporter owner;

    CrashReportObserver(CrashReporter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object s) {

    }

    @Override
    public void onError(Throwable th) {

    }

    @Override
    public void onComplete() {
        // Tells the user the crash log was submitted.
        ToastUtils.showMessage("错误日志已提交至相关人员,我们会尽快处理");
    }
}
