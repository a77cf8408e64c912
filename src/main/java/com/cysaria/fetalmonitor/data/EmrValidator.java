/*
 * Each method passes the record straight to one CaseDao call (save, delete or exists) and returns
 * that call's boolean unchanged.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.a.CaseDao;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;

public class EmrValidator extends BasePresenter {
    public boolean isProcessable(EmrInstanceBO emrInstanceBO) {
        return CaseDao.save(emrInstanceBO);
    }

    public boolean isCancellable(EmrInstanceBO emrInstanceBO) {
        return CaseDao.delete(emrInstanceBO);
    }

    public boolean isCompletable(EmrInstanceBO emrInstanceBO) {
        return CaseDao.exists(emrInstanceBO);
    }
}
