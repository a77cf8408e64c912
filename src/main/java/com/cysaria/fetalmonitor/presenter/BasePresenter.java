/*
 * Base for presenters that pair a view with a model. The constructor builds the model through the
 * subclass's createModel, attachView stores the view, start and stop forward to the model, and
 * onDestroy drops both.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.mvp.data.BaseModel;
import com.cysaria.fetalmonitor.mvp.view.BaseView;

public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {
    //M 为 BaseModel的子类
    protected V view;
    protected M model;

    /**
     * createModel runs inside this superclass constructor, so subclass field initialisers have not
     * run yet when it is called.
     */
    public BasePresenter() {
        this.model = createModel();
        if (model != null) {
            model.initCompositeDisposable();
        }
    }

    protected abstract M createModel();

    public void attachView(V view) {
        // A null argument keeps any earlier view.
        if(view != null) {
            this.view = view;
        }
    }

    public void onViewStart() {
        if (model != null) {
            model.onStart();
        }
    }

    public void onViewStop() {
        if (model != null) {
            model.onStop();
        }
    }

    /**
     * After this, model is null, so onViewStart and onViewStop do nothing.
     */
    public void onDestroy() {
        this.view = null;
        if (model != null) {
            model.dispose();
            model = null;
        }
    }
}
