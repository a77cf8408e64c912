/*
 * Base presenter with a lazily created CompositeDisposable that subclasses add their subscriptions
 * to. Calling dispose cancels all of them and drops the container.
 */
package com.cysaria.fetalmonitor.data;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter implements com.cysaria.fetalmonitor.mvp.data.BaseModel {
    protected CompositeDisposable compositeDisposable;
    /**
     * Must run before any subclass method calls compositeDisposable.add, or that call hits a null
     * field. Calling it again does no harm.
     */
    public void initCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
    }
    public void onStart() {
    }
    public void onStop() {
    }
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            // Set to null so a later initCompositeDisposable builds a fresh container, because a
            // disposed CompositeDisposable disposes anything added to it.
            compositeDisposable = null;
        }
    }
}
