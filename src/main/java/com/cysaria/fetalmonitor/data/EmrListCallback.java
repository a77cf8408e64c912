/*
 * Receives the filtered list of today's pending cases from EmrListPresenter.filterTodayCases.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;

import java.util.List;

public interface EmrListCallback {
    void onCasesLoaded(List<EmrInstanceBO> cases);
}
