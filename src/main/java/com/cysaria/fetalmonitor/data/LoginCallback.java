package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.FEMInfos;

/**
 * Receives the outcome of LoginRepository.login on the main thread.
 */
public interface LoginCallback {
    void onSuccess(FEMInfos femInfos);

    void onFailure(Throwable throwable);
}
