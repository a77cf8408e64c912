/*
 * Gives hospital and case lists to callers through HospitalListCallback. Each load method makes
 * exactly one call, either onLoaded with a non-empty list or onEmpty. Hospital lists come from the
 * application's logged-in FEMInfos, and collected cases come from CaseDao. All calls are
 * synchronous on the caller's thread.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.a.CaseDao;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMHospitalInfo;
import com.cysaria.ksoap.client.fem.entity.FEMInfos;
import com.cysaria.ksoap.client.fem.entity.HospitalUserSign;

import java.util.List;

public class HospitalInfoRepository extends BasePresenter {
    /**
     * Captured once at construction and used only for the null check. The lists themselves are
     * read from the application's current FEMInfos.
     */
    private FEMInfos femInfos;

    public HospitalInfoRepository() {
        super();
        femInfos = FetalMonitorApplication.getInstance().getFemInfos();
    }

    private boolean hasFemInfos() {
        return (femInfos != null);
    }

    public void loadRemoteHospital(HospitalListCallback<FEMHospitalInfo> callback) {
        if (hasFemInfos()) {
            // Reads from the application's current FEMInfos rather than the cached field. The
            // field only decides whether this read happens.
            List<FEMHospitalInfo> hospitals = FetalMonitorApplication.getInstance().getFemInfos().getRemoteFEMHospitalInfos();
            // A null or empty list falls through to onEmpty. The early return makes sure onEmpty
            // is not also called after onLoaded.
            if (hospitals != null && hospitals.size() > 0) {
                callback.onLoaded(hospitals);
                return;
            }
        }

        callback.onEmpty();
    }

    public void loadCollectedCase(HospitalListCallback<EmrInstanceBO> callback) {
        // Does not depend on login data and reads the stored cases directly from CaseDao.
        List<EmrInstanceBO> cases = CaseDao.loadAll();
        if (cases != null && cases.size() > 0) {
            callback.onLoaded(cases);
        } else {
            callback.onEmpty();
        }
    }

    public void loadLocalHospital(HospitalListCallback<FEMHospitalInfo> callback) {
        if (hasFemInfos()) {
            List<FEMHospitalInfo> hospitals = FetalMonitorApplication.getInstance().getFemInfos().getLocalFEMHospitalInfos();
            if (hospitals != null && hospitals.size() > 0) {
                callback.onLoaded(hospitals);
                return;
            }
        }

        callback.onEmpty();
    }


    /**
     * Follows the same pattern as the other hospital loaders, but returns the user's signed
     * hospitals.
     */
    public void loadSignHospital(HospitalListCallback<HospitalUserSign> callback) {
        if (hasFemInfos()) {
            List<HospitalUserSign> hospitals = FetalMonitorApplication.getInstance().getFemInfos().getHospitalUserSigns();
            if (hospitals != null && hospitals.size() > 0) {
                callback.onLoaded(hospitals);
                return;
            }
        }

        callback.onEmpty();
    }

}
