/*
 * Presenter whose only role here is to supply an ExpressPresenter as the model that createModel
 * returns.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.mvp.data.BaseModel;
import com.cysaria.fetalmonitor.data.ExpressPresenter;

public class HospitalPresenter extends BasePresenter {

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected ExpressPresenter newModel() {
        return new ExpressPresenter();
    }

}
