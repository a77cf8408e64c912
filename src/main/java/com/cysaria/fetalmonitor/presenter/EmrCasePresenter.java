/*
 * Drives a tabbed list screen: loadCaseTab reads the selected tab from the view, sets its title
 * and asks HospitalInfoRepository for that tab's data, passing a per-tab callback that holds this
 * presenter. The callbacks work through the presenter's view, and the collected-case callback also
 * writes emrList, which onMainInfoClick later indexes to open a case.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.adapter.MainInfoClickListener;
import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.mvp.data.BaseModel;
import com.cysaria.fetalmonitor.data.HospitalInfoRepository;
import com.cysaria.fetalmonitor.mvp.view.ListScreenView;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;

import java.util.List;

public class EmrCasePresenter extends BasePresenter<ListScreenView, HospitalInfoRepository>
        implements MainInfoClickListener {

    /**
     * Filled by CollectedCaseCallback.onLoaded; null until that tab has loaded, so a click before
     * then cannot be resolved.
     */
    List<EmrInstanceBO> emrList;

    protected HospitalInfoRepository newModel() {
        return new HospitalInfoRepository();
    }

    @Override
    protected HospitalInfoRepository createModel() {
        return newModel();
    }


    public void loadCaseTab() {
        int selectedTab = view.getInfoType();
        // A tab of -1, or no FEM info on the application (it is set by LoginPresenter.onSuccess),
        // sends the user back to the splash screen instead of loading.
        if (selectedTab == -1 || FetalMonitorApplication.getInstance().getFemInfos() == null) {
            view.redirectToSplashIfNeeded();
            return;
        }
        view.applyListStyle();
        // A tab outside 0 to 3 matches no case, so only the list style is applied and nothing is
        // loaded.
        switch (selectedTab) {
            case 0:
                view.setTitleText("我的签名");
                model.loadSignHospital(new SignHospitalCallback(this));
                break;
            case 1:
                view.setTitleText("本地医院");
                model.loadLocalHospital(new LocalHospitalCallback(this));
                break;
            case 2:
                view.setTitleText("远程医院");
                model.loadRemoteHospital(new RemoteHospitalCallback(this));
                break;
            case 3:
                view.setTitleText("病例收藏夹");
                view.showStateText("收藏夹里没有病例哦!");
                model.loadCollectedCase(new CollectedCaseCallback(this));
                break;
        }
    }

    @Override
    public void onMainInfoClick(int position) {
        EmrInstanceBO emr = emrList.get(position);
        view.openCase(emr);
    }
}
