/*
 * Runs the user-center screen: it shows the user's name and hospital, and routes taps to list
 * screens or to logout. onViewCreated binds the views and then attaches listeners, in that order,
 * since the listeners need the bound views. The ripple rows each open ListActivity with a
 * different info_type code. The logoff button asks the AccountPresenter to log out, which answers
 * with onLogoffSuccess. loadUserInfo asks the presenter for the user's data, which comes back
 * through showUserName and showHospital.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.mvp.view.UserInfoView;
import com.cysaria.fetalmonitor.presenter.AccountPresenter;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.ui.activity.ListActivity;
import com.cysaria.fetalmonitor.ui.activity.MainActivity;
import info.hoang8f.widget.FButton;
import com.andexert.library.RippleView;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;

public class MainUserFragment extends BaseFragment implements View.OnClickListener, UserInfoView, RippleView.OnRippleCompleteListener {

    private FButton logoffButton;
    private RippleView remoteHospitalView;
    private RippleView sortListView;
    private RippleView collectionFolderView;
    private TextView hospitalText;
    private TextView nameText;
    private RippleView userInfoView;
    private RippleView localHospitalView;
    public boolean viewCreated = false;

    private void bindViews(View view) {
        userInfoView = (RippleView) view.findViewById(R.id.rv_user_main_info);
        // The header row is made non-clickable and gets no ripple listener.
        userInfoView.setClickable(false);
        nameText = (TextView) view.findViewById(R.id.tv_user_name);
        hospitalText = (TextView) view.findViewById(R.id.tv_user_hospital);
        collectionFolderView = (RippleView) view.findViewById(R.id.rv_user_center_collection_folder);
        sortListView = (RippleView) view.findViewById(R.id.rv_user_center_sign_list);
        localHospitalView = (RippleView) view.findViewById(R.id.rv_user_center_local_hospital_list);
        remoteHospitalView = (RippleView) view.findViewById(R.id.rv_user_center_remote_hospital_list);
        logoffButton = (FButton) view.findViewById(R.id.btn_logoff);
    }

    /**
     * Ripple rows fire onComplete once their ripple animation ends; the logoff button uses a plain
     * click.
     */
    private void setListeners() {
        logoffButton.setOnClickListener(this);
        collectionFolderView.setOnRippleCompleteListener(this);
        sortListView.setOnRippleCompleteListener(this);
        localHospitalView.setOnRippleCompleteListener(this);
        remoteHospitalView.setOnRippleCompleteListener(this);
    }

    private void openCollectionFolder() {
        Intent intent = new Intent(getContext(), ListActivity.class);
        // Each opener starts the same ListActivity, and only the info_type extra (0 to 3) tells it
        // which list to show.
        intent.putExtra("info_type", 3);
        getActivity().startActivity(intent);
    }

    private void openSignList() {
        Intent intent = new Intent(getContext(), ListActivity.class);
        intent.putExtra("info_type", 0);
        getActivity().startActivity(intent);
    }

    private void openLocalHospitalList() {
        Intent intent = new Intent(getContext(), ListActivity.class);
        intent.putExtra("info_type", 1);
        getActivity().startActivity(intent);
    }

    private void openRemoteHospitalList() {
        Intent intent = new Intent(getContext(), ListActivity.class);
        intent.putExtra("info_type", 2);
        getActivity().startActivity(intent);
    }


    /**
     * Resets the case screen through MainActivity before redirecting to the splash screen. The
     * host must be a MainActivity.
     */
    @Override
    public void onLogoffSuccess() {
        ((MainActivity) getActivity()).refreshCase();
        ToastUtils.showInfo("已退出登录");
        ((MainActivity) getActivity()).redirectToSplash();
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Dispatches on the view id. Ids not listed here, including the header row, do nothing.
        switch (rippleView.getId()) {
            case R.id.rv_user_center_collection_folder:

                openCollectionFolder();

                break;
            case R.id.rv_user_center_sign_list:
                openSignList();
                break;
            case R.id.rv_user_center_local_hospital_list:
                openLocalHospitalList();
                break;
            case R.id.rv_user_center_remote_hospital_list:
                openRemoteHospitalList();
                break;
        }
    }

    @Override
    public void showUserName(String name) {
        // Null checks cover presenter callbacks that arrive before onViewCreated has bound the
        // text views.
        if (nameText != null) {
            nameText.setText(name);
        }
    }

    @Override
    public void showUserInfoError() {
        ToastUtils.showError("用户数据获取失败");
    }


    @Override
    public void showHospital(String hospitalName) {
        if (hospitalText != null) {
            hospitalText.setText(hospitalName);
        }
    }

    protected AccountPresenter newPresenter() {
        return new AccountPresenter();
    }



    /**
     * This screen has no loading or network-error display, so these view callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Results come back through showUserName, showHospital or showUserInfoError.
     */
    public void loadUserInfo() {
        ((AccountPresenter) presenter).showUserInfo();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_logoff:
                ((AccountPresenter) presenter).logout();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_user, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;

        bindViews(view);
        setListeners();
    }

    @Override
    protected String provideTitle() {
        return "用户中心";
    }

    @Override
    protected BasePresenter providePresenter() {
        // The casts on presenter in this class expect the AccountPresenter type created by
        // newPresenter.
        return newPresenter();
    }
}
