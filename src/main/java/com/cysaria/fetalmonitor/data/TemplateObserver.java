/*
 * Passes each emitted template list unchanged to a TemplateCallback on the main thread and turns
 * any stream error into onFailure, dropping the Throwable.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.bean.TemplateBean;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

class TemplateObserver extends DisposableObserver<List<TemplateBean>> {
    final TemplatePresenter owner;
    final TemplateCallback callback;

    TemplateObserver(TemplatePresenter owner, TemplateCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNext(List<TemplateBean> templateBeans) {
        handleTemplates(templateBeans);
    }

    @Override
    public void onError(Throwable e) {
        callback.onFailure();
    }

    @Override
    public void onComplete() {

    }

    /**
     * An empty list is passed on as it is, so the callback sees it as a successful load.
     */
    public void handleTemplates(List<TemplateBean> templateBeans) {
        callback.onTemplatesLoaded(templateBeans);
    }
}
