/*
 * Applies hospital and keyword search choices to the presenter. It keeps the fragment's flags and
 * the activity's title icons 101 and 102 in step with those choices. A selection sets both filters
 * at once. Each clear callback resets only one of them and sets sortSelected, so
 * MainCasePanelListener reloads when the menu closes.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.bean.LocalHospital;
import com.cysaria.fetalmonitor.presenter.HospitalListPresenter;
import com.cysaria.fetalmonitor.ui.activity.MainActivity;
import com.cysaria.fetalmonitor.widget.custom.ConditionSearchListener;

class MainCaseHospitalListener implements ConditionSearchListener {
    final MainCaseFragment fragment;
    MainCaseHospitalListener(MainCaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHospitalSelected(String hospitalId, String keyword) {
        LocalHospital dept;
        // An empty value maps to the presenter's none hospital. Otherwise the hospitalId value is
        // matched by name, and an unmatched value becomes a custom hospital built from it.
        if (TextUtils.isEmpty(hospitalId)) {
            dept = ((HospitalListPresenter) fragment.presenter).createNoneHospital();
        } else {
            dept = ((HospitalListPresenter) fragment.presenter).findLocalHospitalByName(hospitalId);
        }
        if (dept == null) {
            ((HospitalListPresenter) fragment.presenter).selectHospital(((HospitalListPresenter) fragment.presenter).buildCustomHospital(hospitalId));
        } else {
            ((HospitalListPresenter) fragment.presenter).selectHospital(dept);
        }
        ((HospitalListPresenter) fragment.presenter).setKeyword(keyword);
        // Clearing sortSelected means a later menu close does not reload because of earlier clear
        // callbacks.
        fragment.sortSelected = false;
        fragment.dropDownMenu.closeSearchMenu();
        // Icon 101 tracks whether a hospital value is present, and icon 102 tracks whether a
        // keyword is. Each icon is updated only when its flag changes, and the flag keeps the last
        // state sent. For example, a non-empty hospitalId with startTimeSelected false turns icon
        // 101 on and sets the flag.
        if (TextUtils.isEmpty(hospitalId) && fragment.startTimeSelected) {
            ((MainActivity) fragment.getActivity()).updateTitleIcon(101, false);
            fragment.startTimeSelected = false;
        } else if (!TextUtils.isEmpty(hospitalId) && !fragment.startTimeSelected) {
            ((MainActivity) fragment.getActivity()).updateTitleIcon(101, true);
            fragment.startTimeSelected = true;
        }
        if (TextUtils.isEmpty(keyword) && fragment.endTimeSelected) {
            ((MainActivity) fragment.getActivity()).updateTitleIcon(102, false);
            fragment.endTimeSelected = false;
        } else if (!TextUtils.isEmpty(keyword) && !fragment.endTimeSelected) {
            ((MainActivity) fragment.getActivity()).updateTitleIcon(102, true);
            fragment.endTimeSelected = true;
        }
        // Runs after every selection, whichever icon branches were taken.
        fragment.setLoading(false);
    }

    @Override
    public void onHospitalFilterChanged(String hospitalFilter) {

    }

    @Override
    public void onDeptCleared() {
        ((HospitalListPresenter) fragment.presenter).setKeyword("");
        ((MainActivity) fragment.getActivity()).updateTitleIcon(102, false);
        fragment.endTimeSelected = false;
        fragment.sortSelected = true;
    }

    @Override
    public void onDeptFilterChanged(String deptFilter) {

    }

    @Override
    public void onHospitalCleared() {
        // A custom hospital is removed with clearHospital; otherwise the selection is reset to an
        // empty hospital id.
        if (((HospitalListPresenter) fragment.presenter).getCustomHospital() != null) {
            ((HospitalListPresenter) fragment.presenter).clearHospital();
        } else {
            ((HospitalListPresenter) fragment.presenter).selectHospitalId("");
        }
        ((MainActivity) fragment.getActivity()).updateTitleIcon(101, false);
        fragment.startTimeSelected = false;
        fragment.sortSelected = true;
    }
}
