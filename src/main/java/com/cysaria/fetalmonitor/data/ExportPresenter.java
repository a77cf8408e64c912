/*
 * Presenter with no members beyond those inherited from BasePresenter.
 */
package com.cysaria.fetalmonitor.data;

public class ExportPresenter extends BasePresenter {

    public ExportPresenter() {
    }

}
