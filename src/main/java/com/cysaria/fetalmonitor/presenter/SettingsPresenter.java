/*
 * Settings presenter that supplies a SignaturePresenter as its model. Its one public method, noOp,
 * has an empty body.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.mvp.data.BaseModel;
import com.cysaria.fetalmonitor.data.SignaturePresenter;

public class SettingsPresenter extends BasePresenter {

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected SignaturePresenter newModel() {
        return new SignaturePresenter();
    }

    public void noOp() {

    }

}
