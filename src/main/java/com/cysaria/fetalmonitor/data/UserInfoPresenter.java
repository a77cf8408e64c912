/*
 * Returns the logged-in user's info from the application's in-memory login data, or null when no
 * one is logged in. It makes no server call.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.ksoap.client.fem.entity.FEMInfos;
import com.cysaria.ksoap.client.fem.entity.FEMUserInfo;

public class UserInfoPresenter extends BasePresenter {

    public FEMUserInfo getUserInfo() {
        FEMInfos femInfos = FetalMonitorApplication.getInstance().getFemInfos();
        if (femInfos != null) {
            return femInfos.getFemUserInfo();
        } else {
            return null;
        }
    }
}
