/*
 * Closes the fragment's netErrorDialog when clicked, with no other effect.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.view.View;

class MainCaseDismissClickListener implements View.OnClickListener {
    final MainCaseFragment fragment;
    MainCaseDismissClickListener(MainCaseFragment mainCaseFragment) {
        this.fragment = mainCaseFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.netErrorDialog.dismiss();
    }
}
