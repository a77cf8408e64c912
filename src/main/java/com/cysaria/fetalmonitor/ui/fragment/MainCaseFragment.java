/*
 * Shows the case list with a four-tab drop-down filter bar (start time, end time, process status,
 * sort order) plus a more-conditions panel, and renders the results pushed back by a
 * HospitalListPresenter. onViewCreated calls initDropDownMenu, which runs setupMenu; that builds
 * every popup view and the main list, then hands them to DropDownMenu. The presenter answers
 * through the CaseListView callbacks: showCases fills the adapter, while showEmptyResult and
 * showLoadError swap the list for a pull-to-retry state layout. The listener objects receive this
 * fragment and call back into its public methods. A filter reset clears the hospital choice,
 * rebuilds the menu with setupMenu and requests data again.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.adapter.DropDownAdapter;
import com.cysaria.fetalmonitor.adapter.MainInfoAdapter;
import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.mvp.view.CaseListView;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.HospitalListPresenter;
import com.cysaria.fetalmonitor.ui.activity.CaseActivity;
import com.cysaria.fetalmonitor.ui.activity.MainActivity;
import com.cysaria.fetalmonitor.utils.AppUtils;
import com.cysaria.fetalmonitor.widget.custom.DateChooseView;
import com.cysaria.fetalmonitor.widget.custom.DropDownMenu;
import com.cysaria.fetalmonitor.widget.custom.LoadMoreListView;
import com.cysaria.fetalmonitor.widget.custom.MoreConditionView;
import com.cysaria.fetalmonitor.widget.custom.MySwipeRefreshLayout;
import com.cysaria.fetalmonitor.widget.custom.ResetFloatingActionButton;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;
import com.cysaria.fetalmonitor.widget.dialog.OnFilterResetListener;
import com.cysaria.fetalmonitor.widget.materialdesign.widgets.DialogFragment;
import com.cysaria.ksoap.client.fem.entity.CondtionInfo;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class MainCaseFragment extends BaseFragment implements CaseListView, OnFilterResetListener {

    SwipeRefreshLayout mainRefreshLayout;
    MySwipeRefreshLayout stateRefreshLayout;
    LoadMoreListView mainListView;
    DropDownMenu dropDownMenu;
    /**
     * Built from the application singleton when the fragment is constructed, so the application
     * must exist by then. The order must match the popups list in setupMenu.
     */
    private String[] tabTitles = {FetalMonitorApplication.getInstance().getResources().getString(R.string.table_info_startTime),
            FetalMonitorApplication.getInstance().getResources().getString(R.string.table_info_endTime),
            FetalMonitorApplication.getInstance().getResources().getString(R.string.table_info_process),
            FetalMonitorApplication.getInstance().getResources().getString(R.string.table_info_order)};
    private MainInfoAdapter mainAdapter;
    private ListView sortListView;
    DropDownAdapter sortAdapter;
    private ListView processListView;
    DropDownAdapter processAdapter;
    private View endTimeView;
    private View startTimeView;
    ResetFloatingActionButton resetButton;
    private ProgressDialog loadingDialog;
    AlertDialog.Builder alertBuilder;
    DateChooseView startDateView;
    DateChooseView endDateView;
    private TextView stateText;
    private MoreConditionView moreConditionView;
    /**
     * Set true once onViewCreated has run. Nothing in this class sets it back to false.
     */
    public boolean viewCreated = false;

    boolean startTimeSelected = false, endTimeSelected = false, sortSelected = false, processSelected = false;

    boolean reloading = false;

    DialogFragment netErrorDialog;

    /**
     * Builds the start-time popup. It must run before setupMenu adds startTimeView to the menu,
     * otherwise a null view would be added.
     */
    private void initStartTimeView() {
        startTimeView = LayoutInflater.from(getContext()).inflate(R.layout.layout_choose_time, null);
        TextView timeChooseView = (TextView) startTimeView.findViewById(R.id.tv_time_type);
        timeChooseView.setText("开始时间");
        startDateView = (DateChooseView) startTimeView.findViewById(R.id.dcv_time);
        startDateView.setOnDatePickedListener(new MainCaseTimeFilterListener(this));
        Button startTodayButton = (Button) startTimeView.findViewById(R.id.btn_jump_to_today);
        startTodayButton.setOnClickListener(new MainCaseNextDateClickListener(this));
        View startTimePanelOKButton = startTimeView.findViewById(R.id.btn_ok);
        startTimePanelOKButton.setOnClickListener(new MainCaseEndPanelClickListener(this));
    }

    private void initDropDownMenu(View view) {
        dropDownMenu = (DropDownMenu) view.findViewById(R.id.dropDownMenu);
        setupMenu();
    }

    /**
     * Same call as setLoading. Used by onFilterReset after the menu has been rebuilt.
     */
    private void requestData(boolean showLoading) {
        ((HospitalListPresenter) presenter).loadEmrInstances(showLoading);
    }

    private void initMoreCondition() {
        moreConditionView = new MoreConditionView(getContext());
        moreConditionView.setConditionSearchListener(new MainCaseHospitalListener(this));
    }

    /**
     * Builds the content area that DropDownMenu shows under its tabs. It holds two refresh
     * layouts: the list and its refresher for results, and a state text with its own refresher for
     * empty and error states. Each gets its own refresh listener.
     */
    private View initMainView() {
        View main = LayoutInflater.from(getContext()).inflate(R.layout.layout_info_main, null);
        mainRefreshLayout = (SwipeRefreshLayout) main.findViewById(R.id.srl_main);
        mainRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        mainRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.orange_main);
        mainRefreshLayout.setOnRefreshListener(new MainCaseCaseRefreshListener(this));
        stateRefreshLayout = (MySwipeRefreshLayout) main.findViewById(R.id.srl_state);
        stateRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        stateRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.orange_main);
        stateRefreshLayout.setOnRefreshListener(new MainCaseReportRefreshListener(this));
        // Tapping this text inside the state layout opens a dialog showing the current conditions.
        TextView conditionDialog = (TextView) stateRefreshLayout.findViewById(R.id.tv_preview_current_condition_info);
        conditionDialog.setOnClickListener(new MainCaseConditionDialogListener(this));

        stateText = (TextView) stateRefreshLayout.findViewById(R.id.tv_info_main_state);
        mainListView = (LoadMoreListView) main.findViewById(R.id.lv_info_main);
        // A transparent selector removes the default press highlight on list rows.
        mainListView.setSelector(new ColorDrawable(0));
        mainAdapter = new MainInfoAdapter();
        mainAdapter.setOnMainInfoClickListener(new MainCaseItemSelectListener(this));
        mainListView.setAdapter(mainAdapter);
        mainListView.setOnLoadMoreListener(new MainCaseReloadListener(this));
        resetButton = (ResetFloatingActionButton) main.findViewById(R.id.fab_reset);
        resetButton.setOnClickListener(new CaseFilterClickListener(this));
        mainListView.setOnScrollListener(new CaseListScrollListener(this));
        return main;
    }

    private void initSortList() {
        sortListView = new ListView(getContext());
        sortListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        sortListView.setDividerHeight(0);
        sortAdapter = new DropDownAdapter();
        sortListView.setAdapter(sortAdapter);
        sortListView.setOnItemClickListener(new MainCaseTabClickListener(this));
    }

    private void initProcessList() {
        processListView = new ListView(getContext());
        processListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        processListView.setDividerHeight(0);
        processAdapter = new DropDownAdapter();
        processListView.setAdapter(processAdapter);
        processListView.setOnItemClickListener(new MainCaseSortClickListener(this));
    }

    private void initEndTimeView() {
        endTimeView = LayoutInflater.from(getContext()).inflate(R.layout.layout_choose_time, null);
        TextView timeChooseView = (TextView) endTimeView.findViewById(R.id.tv_time_type);
        timeChooseView.setText("结束时间");
        endDateView = (DateChooseView) endTimeView.findViewById(R.id.dcv_time);
        endDateView.setOnDatePickedListener(new MainCaseDateFilterListener(this));
        Button endTodayButton = (Button) endTimeView.findViewById(R.id.btn_jump_to_today);
        endTodayButton.setOnClickListener(new MainCasePrevDateClickListener(this));
        View endTimePanelOKButton = endTimeView.findViewById(R.id.btn_ok);
        endTimePanelOKButton.setOnClickListener(new MainCaseStartPanelClickListener(this));
    }

    /**
     * Each show* state method checks for null views because the presenter can call before
     * onViewCreated. Exactly one of the two refresh layouts is visible afterwards.
     */
    @Override
    public void showContent() {
        if (mainListView != null && stateText != null) {
            mainListView.setVisibility(View.VISIBLE);
            mainRefreshLayout.setVisibility(View.VISIBLE);
            stateText.setVisibility(View.INVISIBLE);
            stateRefreshLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens only while MainActivity.refreshFlag is true, and clears the flag first. Repeated taps
     * therefore start one CaseActivity until the activity sets the flag again. The host must be a
     * MainActivity.
     */
    public void openCase(int position) {
        if (((MainActivity) getActivity()).refreshFlag) {
            ((MainActivity) getActivity()).refreshFlag = false;
            Intent intent = new Intent(getContext(), CaseActivity.class);
            intent.putExtra("intent_object", mainAdapter.getEmrInstance(position));
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Started from the activity with request code 2, so the result is delivered to
            // MainActivity rather than to this fragment.
            getActivity().startActivityForResult(intent, 2);
        }
    }

    @Override
    public void showEmptyResult(CondtionInfo info) {
        // The state layout stays swipe-refreshable, so the user can pull down on the message to
        // request again.
        if (mainListView != null && stateText != null) {
            mainListView.setVisibility(View.INVISIBLE);
            mainRefreshLayout.setVisibility(View.INVISIBLE);
            stateText.setVisibility(View.VISIBLE);
            stateRefreshLayout.setVisibility(View.VISIBLE);
            stateText.setText("没有与筛选条件匹配的病例");
        }
    }

    @Override
    public void showLoadError(String error) {
        if (mainListView != null && stateText != null) {
            mainListView.setVisibility(View.INVISIBLE);
            mainRefreshLayout.setVisibility(View.INVISIBLE);
            stateText.setVisibility(View.VISIBLE);
            stateRefreshLayout.setVisibility(View.VISIBLE);
            stateText.setText("请求数据失败了,下拉刷新重试");
        }
    }

    @Override
    public void showCases(List<EmrInstanceBO> listCases) {
        // Cases can arrive before onViewCreated() has built the list
        if (mainAdapter != null) {
            mainAdapter.setEmrInstances(listCases);
        }
    }


    public void setLoading(boolean showLoading) {
        ((HospitalListPresenter) presenter).loadEmrInstances(showLoading);
    }

    @Override
    public void finishLoadMore() {
        // Has no null check, so it assumes onViewCreated has already built mainListView.
        mainListView.hideLoadingFooter();
    }

    @Override
    public void showStartTime(String time) {
        if (startDateView != null) {
            startDateView.setSelectedDate(time);
        }
        if (dropDownMenu != null) {
            dropDownMenu.setTabText(time, 0);
        }
    }

    @Override
    public void showNoMoreCases() {
        showToast("没有更多病例了");
    }

    @Override
    public void showProcessOptions(List<String> options) {
        if (processListView != null && options != null && options.size() > 0) {
            processAdapter.setItems(options);
            // indexOf returns -1 when the option is absent, and that -1 is passed straight to
            // setSelectedPosition.
            processAdapter.setSelectedPosition(options.indexOf("进行中"));
        }
    }

    @Override
    public void showEndTime(String time) {
        if (endDateView != null) {
            endDateView.setSelectedDate(time);
        }
        if (dropDownMenu != null) {
            dropDownMenu.setTabText(time, 2);
        }
    }

    @Override
    public void showSortOptions(List<String> options) {
        if (sortListView != null && options != null && options.size() > 0) {
            sortAdapter.setItems(options);
            // Same default-selection rule as the process list, using its own option string.
            sortAdapter.setSelectedPosition(options.indexOf("操作时间"));
        }
    }

    @Override
    public void showLoadMoreError() {
        ToastUtils.showError("加载更多数据失败");
    }

    @Override
    public void showNewCases(List<EmrInstanceBO> newCases) {
        // Posts one notification per new case, each carrying the case in an intent that opens
        // CaseActivity.
        for (EmrInstanceBO instance : newCases) {
            Intent intent = new Intent(getActivity(), CaseActivity.class);
            intent.putExtra("intent_object", instance);
            // The notification id is random in 0–9998 so that several new cases show as separate
            // notifications.
            AppUtils.showNotification(getActivity(), intent, "有一条新上传的病例", instance.getHumanRealName() + "\t上传时间:" + instance.getProcessUpdateTimeString(), new Random().nextInt(9999));
        }
    }

    @Override
    public void showSortError() {
        ToastUtils.showWarning("排序筛选条件异常");
    }

    @Override
    public void showLoading() {
        // A single dialog is created lazily and reused. Tapping outside or pressing back cancels
        // it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getContext());
            loadingDialog.setMessage("数据加载中...");
            loadingDialog.setCanceledOnTouchOutside(true);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showNetError() {
        // The dialog is built once. Later calls show it again only when it is not visible, so
        // repeated network errors do not stack copies.
        if (netErrorDialog == null) {
            netErrorDialog = new DialogFragment();
            netErrorDialog.setTitle("未连接网络");
            netErrorDialog.setMessage((CharSequence) "是否尝试开启无线网络?");
            netErrorDialog.setAcceptButtonColor(R.color.blue);
            netErrorDialog.setCancelButtonColor(R.color.tv_gray_deep);
            netErrorDialog.setOnAcceptButtonClickListener(new MainCaseWifiClickListener(this));
            netErrorDialog.setCancelButton("取消", new MainCaseDismissClickListener(this));
            netErrorDialog.show(getFragmentManager(), "NetErrorDialog");
        } else {
            if (!netErrorDialog.isVisible()) {
                netErrorDialog.show(getFragmentManager(), "NetErrorDialog");
            }
        }
    }

    @Override
    public void showStatusError() {
        ToastUtils.showWarning("处理状态筛选条件异常");
    }

    protected HospitalListPresenter newPresenter() {
        return new HospitalListPresenter();
    }


    /**
     * Reloads the local hospital set before the case request, so the request runs against the
     * refreshed hospitals.
     */
    public void refreshData() {
        ((HospitalListPresenter) presenter).reloadLocalHospitals();
        setLoading(true);
    }

    /**
     * Recreates every popup, the main view and its adapter each time it runs. A call from
     * resetFilter therefore discards date, process and sort selections and the listed cases until
     * the next showCases. dropDownMenu must already be assigned.
     */
    public void setupMenu() {
        List<View> popups = new ArrayList<>();

        initStartTimeView();

        initEndTimeView();

        initProcessList();

        initSortList();

        View main = initMainView();

        initMoreCondition();

        popups.add(startTimeView);
        popups.add(endTimeView);
        popups.add(processListView);
        popups.add(sortListView);
        dropDownMenu.setScrollContainer(true);
        // The popups list is indexed like tabTitles: start time, end time, process, sort.
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), popups, main);
        dropDownMenu.addConditionView(moreConditionView);
        dropDownMenu.setOnMenuStateChangeListener(new MainCasePanelListener(this));

    }

    public void loadMore() {
        ((HospitalListPresenter) presenter).reloadEmrInstances();
    }

    /**
     * Hides the title-bar filter button, resets the menu, then rebuilds it. Callers still need to
     * request data; onFilterReset does so right after.
     */
    public void resetFilter() {
        startTimeSelected = false;
        endTimeSelected = false;
        ((MainActivity) getActivity()).hideTitleRight();
        if (dropDownMenu != null) {
            dropDownMenu.reset();
        }
        setupMenu();
    }

    /**
     * The title bar's filter button opens and closes the more-conditions panel.
     */
    public void onTitleRightClick() {
        if (dropDownMenu != null) {
            dropDownMenu.switchConditionView();
        }
    }

    public boolean isMenuOpen() {
        // Reports closed before the menu has been built.
        return dropDownMenu != null ? dropDownMenu.isShowing() : false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_case, container, false);
    }

    @Override
    public void onDestroy() {
        // Dismisses and drops the dialog so it does not outlive the fragment's context.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        initDropDownMenu(view);
    }

    @Override
    protected String provideTitle() {
        return "病例列表";
    }

    public void closeMenu() {
        if (dropDownMenu != null) {
            dropDownMenu.closeMenu();
        }
    }

    @Override
    public void onFilterReset() {
        // Clears a custom hospital when one is set; otherwise it selects an empty hospital id.
        if (((HospitalListPresenter) presenter).getCustomHospital() != null) {
            ((HospitalListPresenter) presenter).clearHospital();
        } else {
            ((HospitalListPresenter) presenter).selectHospitalId("");
        }
        resetFilter();
        requestData(true);
    }

    public void hideMenu() {
        // No null check: it needs onViewCreated to have set dropDownMenu.
        dropDownMenu.hideMenu();
    }

    @Override
    protected BasePresenter providePresenter() {
        // The casts on presenter throughout this class expect the HospitalListPresenter type
        // created here.
        return newPresenter();
    }
}
