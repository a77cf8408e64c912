/*
 * Presenter with no behaviour of its own. It only supplies a StubPresenter as its model through
 * createModel.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.mvp.data.BaseModel;
import com.cysaria.fetalmonitor.data.StubPresenter;

public class MainPresenter extends BasePresenter {

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected StubPresenter newModel() {
        return new StubPresenter();
    }
}
