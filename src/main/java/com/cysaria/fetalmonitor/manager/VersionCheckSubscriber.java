/*
 * Forwards the parsed version to the UpgradeCallback on the main thread, and passes any fetch or
 * parse error to onVersionError.
 */
package com.cysaria.fetalmonitor.manager;

import com.cysaria.fetalmonitor.bean.UpgradeVersionBean;

import io.reactivex.observers.DisposableObserver;

class VersionCheckSubscriber extends DisposableObserver<UpgradeVersionBean> {
    final UpgradeManager manager;
    final UpgradeCallback listener;

    VersionCheckSubscriber(UpgradeManager manager, UpgradeCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    public void notifyVersionUpdate(UpgradeVersionBean bean) {
        listener.onVersionLoaded(bean);
    }

    @Override
    public void onNext(UpgradeVersionBean bean) {
        notifyVersionUpdate(bean);
    }

    @Override
    public void onError(Throwable t) {
        listener.onVersionError(t);
    }

    /**
     * There is nothing to report on completion, because the callback already received the bean in
     * onNext.
     */
    @Override
    public void onComplete() {
    }
}
