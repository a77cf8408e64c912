/*
 * Result callback given to LoginPresenter.loginInBackground, with one method for success and one
 * for failure.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.FEMInfos;

public interface BackgroundLoginCallback {
    void onLoginSuccess(FEMInfos femInfos);
    void onLoginError(Throwable error);
}
