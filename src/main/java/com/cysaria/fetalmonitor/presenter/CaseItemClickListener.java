/*
 * Forwards any tap on a list row to the owning EmrCasePresenter's view as a transfer hint,
 * ignoring which row, view or id was tapped.
 */
package com.cysaria.fetalmonitor.presenter;

import android.view.View;
import android.widget.AdapterView;

public class CaseItemClickListener implements AdapterView.OnItemClickListener {

    final EmrCasePresenter owner;

    public CaseItemClickListener(EmrCasePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        owner.view.showTransferHint();
    }
}
