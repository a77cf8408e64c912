/*
 * Lists EMR instances with a pull-to-refresh list that can load more pages, under a drop-down
 * filter menu with start-date, end-date and status panels. EmrListPresenter drives all loading and
 * calls back into the SearchView methods to switch between the loading, content and empty states
 * and to deliver results. The presenter reads the query from the intent extras "intent_type" and
 * "intent_data". Tapping a row opens CaseActivity with request code 2. A guard flag stops repeated
 * taps from opening it twice, and a result asking for a refresh reloads the list.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.adapter.DropDownAdapter;
import com.cysaria.fetalmonitor.adapter.MainInfoAdapter;
import com.cysaria.fetalmonitor.adapter.MainInfoClickListener;
import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.EmrListPresenter;
import com.cysaria.fetalmonitor.mvp.view.SearchView;
import com.cysaria.fetalmonitor.widget.custom.DateChooseView;
import com.cysaria.fetalmonitor.widget.custom.DropDownMenu;
import com.cysaria.fetalmonitor.widget.custom.LoadMoreListView;
import com.cysaria.fetalmonitor.widget.custom.NormalTitleBar;
import com.cysaria.fetalmonitor.widget.custom.OnLoadMoreListener;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends SwipeableBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, MainInfoClickListener, SearchView, OnLoadMoreListener {

    private NormalTitleBar titleBar;
    private ProgressBar progressBar;
    private TextView emptyView;
    private SwipeRefreshLayout swipeRefresh;
    private LoadMoreListView listView;

    /**
     * 病例点击保护,防止重复打开病例页面
     */
    private boolean canOpenCase = true;
    /**
     * 病例数据适配器
     */
    private MainInfoAdapter emrAdapter;
    /**
     * Its visibility is switched by showLoading, showContent and showEmptyView together with the
     * progress bar and the empty text.
     */
    DropDownMenu dropDownMenu;
    /**
     * Set while a date wheel is being turned (the menu is locked): the end-date panel's search
     * button and a tab tap then leave the menu open.
     */
    boolean hasMore;
    boolean pendingLoad;
    private View startTimePanel;
    DateChooseView startDateView;
    private View endTimePanel;
    DateChooseView endDateView;
    private ListView menuList;
    DropDownAdapter menuAdapter;

    /**
     * Read from the application's resources when the field is initialised. The order here must
     * match the order of the popup views in setupDropDownMenu: start time, end time, status.
     */
    private final String[] menuTitles = {FetalMonitorApplication.getInstance().getResources().getString(R.string.table_info_startTime),
            FetalMonitorApplication.getInstance().getResources().getString(R.string.table_info_endTime),
            FetalMonitorApplication.getInstance().getResources().getString(R.string.table_info_process)};
    /**
     * The positions in this array are the positions the status list reports to its item click
     * listener; index 0 is the first entry.
     */
    private final String[] statusNames = {
            "全部",
            "进行中",
            "转诊",
            "已转诊",
            "完成",
            "作废"
    };

    /**
     * dropDownMenu is assigned before setupDropDownMenu runs. The list layout built there also
     * creates swipeRefresh, listView and emrAdapter, so setListeners can run only after this
     * method.
     */
    private void initViews() {
        titleBar = (NormalTitleBar) findViewById(R.id.title_bar_search);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading_search);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
        setupDropDownMenu();
    }

    /**
     * popupViews must be filled in the same order as menuTitles, because DropDownMenu receives the
     * two lists side by side.
     */
    private void setupDropDownMenu() {
        List<View> popupViews = new ArrayList<>();
        initStartTimePanel();
        initEndTimePanel();
        initMenuList();
        View listLayout = createListLayout();

        popupViews.add(startTimePanel);
        popupViews.add(endTimePanel);
        popupViews.add(menuList);
        dropDownMenu.setScrollContainer(true);
        dropDownMenu.setDropDownMenu(Arrays.asList(menuTitles), popupViews, listLayout);
    }


    /**
     * Relies on createListLayout having already assigned emrAdapter, swipeRefresh and listView;
     * calling it before initViews would throw NullPointerException.
     */
    private void setListeners() {
        titleBar.setLeftLayoutClickListener(this);
        emrAdapter.setOnMainInfoClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
    }

    /**
     * The first load passes true, while pull-to-refresh and the refresh after returning from a
     * case pass false.
     */
    private void loadInitialData() {
        ((EmrListPresenter) presenter).refresh(true);
    }

    private void initStartTimePanel() {
        // The start and end panels inflate the same layout; only their listener objects differ.
        // The start panel's OK button uses SearchTabClickListener, while the end panel's uses
        // SearchClickListener.
        startTimePanel = getLayoutInflater().inflate(R.layout.layout_choose_time, null);
        startDateView = (DateChooseView) startTimePanel.findViewById(R.id.dcv_time);
        startDateView.setOnDatePickedListener(new SearchStartPickerCallback(this));
        // 今天
        Button startTodayText = (Button) startTimePanel.findViewById(R.id.btn_jump_to_today);
        startTodayText.setOnClickListener(new SearchStartDateClickListener(this));
        // 确定
        startTimePanel.findViewById(R.id.btn_ok).setOnClickListener(new SearchTabClickListener(this));
    }

    private void initEndTimePanel() {
        endTimePanel = getLayoutInflater().inflate(R.layout.layout_choose_time, null);
        endDateView = (DateChooseView) endTimePanel.findViewById(R.id.dcv_time);
        endDateView.setOnDatePickedListener(new SearchEndPickerCallback(this));
        // 今天
        Button endTodayText = (Button) endTimePanel.findViewById(R.id.btn_jump_to_today);
        endTodayText.setOnClickListener(new SearchEndDateClickListener(this));
        // 确定
        endTimePanel.findViewById(R.id.btn_ok).setOnClickListener(new SearchClickListener(this));
    }

    private void initMenuList() {
        menuList = new ListView(this);
        menuList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        menuList.setDividerHeight(0);
        menuAdapter = new DropDownAdapter();
        menuAdapter.setItems(Arrays.asList(statusNames));
        menuList.setAdapter(menuAdapter);
        menuList.setOnItemClickListener(new SearchItemClickListener(this));
    }

    /**
     * The list area below the menu is handed to DropDownMenu as its content view; this method also
     * creates the adapter that setListeners and showResults use.
     */
    private View createListLayout() {
        // 下拉菜单下方的列表布局
        View view = getLayoutInflater().inflate(R.layout.layout_search_list, null);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.srl_search);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.white));
        swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.orange_main);
        listView = (LoadMoreListView) view.findViewById(R.id.lv_search_list);
        emrAdapter = new MainInfoAdapter();
        listView.setAdapter(emrAdapter);
        return view;
    }


    @Override
    public void onRefresh() {
        ((EmrListPresenter) presenter).refresh(false);
    }

    @Override
    public int getIntentType() {
        // Returns -1 when the extra is absent.
        return getIntent().getIntExtra("intent_type", -1);
    }

    @Override
    public void onMainInfoClick(int position) {
        openCase(position);
    }

    @Override
    public void setTitleText(String text) {
        if (titleBar != null) {
            titleBar.setTitle(text);
        }
    }

    @Override
    public void showResults(List<EmrInstanceBO> data) {
        // Any running refresh spinner is stopped before the adapter data is replaced.
        if (swipeRefresh != null) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
        emrAdapter.setEmrInstances(data);
    }

    @Override
    public String getSearchKeyword() {
        return getIntent().getStringExtra("intent_data");
    }

    /**
     * canOpenCase is cleared before the activity starts, so a second tap made before the result
     * comes back opens nothing. Example: two quick taps start only one CaseActivity.
     */
    public void openCase(int position) {
        if (canOpenCase) {
            canOpenCase = false;
            Intent intent = new Intent(this, CaseActivity.class);
            intent.putExtra("intent_object", emrAdapter.getEmrInstance(position));
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 2 is the value onActivityResult checks to unlock canOpenCase again.
            startActivityForResult(intent, 2);
        }
    }

    /**
     * Only the start-date view is updated. The null checks let this run safely if the presenter
     * calls it before initViews has built the menu.
     */
    @Override
    public void setSelectedDate(String selectedDate) {
        if (dropDownMenu != null) {
            if (startDateView != null) {
                startDateView.setSelectedDate(selectedDate);
            }
        }
    }

    @Override
    public Serializable getSerializableData() {
        return getIntent().getSerializableExtra("intent_data");
    }

    @Override
    protected BasePresenter createPresenter() {
        return createSearchPresenter();
    }

    protected EmrListPresenter createSearchPresenter() {
        return new EmrListPresenter();
    }

    @Override
    public void showEmptyView() {
        // swipeRefresh is not null-checked, but initViews assigns it after dropDownMenu, so once
        // dropDownMenu is set, swipeRefresh is set as well.
        if (progressBar != null && emptyView != null && dropDownMenu != null) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            progressBar.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            dropDownMenu.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void finishLoadMore() {
        listView.hideLoadingFooter();
    }

    @Override
    public void showLoading() {
        if (progressBar != null && emptyView != null && dropDownMenu != null) {
            // While the pull-to-refresh spinner is already spinning, the central progress bar
            // stays hidden, so two loading indicators never show at once.
            if (!swipeRefresh.isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
            }
            emptyView.setVisibility(View.INVISIBLE);
            dropDownMenu.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showContent() {
        if (progressBar != null && emptyView != null && dropDownMenu != null) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            progressBar.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
            dropDownMenu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showNoMoreData() {
        ToastUtils.showInfo("没有更多数据了");
    }

    @Override
    public String getStartTime() {
        // Returns an empty string when the start-date view has not been built yet.
        return startDateView != null ? startDateView.getFristTime() : "";
    }

    @Override
    public void onLoadMore() {
        ((EmrListPresenter) presenter).onScrolledToEnd();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The guard is reset whatever the result code, so a cancelled or back-pressed case also
        // lets the next tap open a case.
        if (requestCode == 2) {
            // 2为打开病例页面的请求码
            canOpenCase = true;
        }
        // The list is refreshed only when CaseActivity returns RESULT_OK with data whose
        // "intent_is_refresh" extra is true.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getBooleanExtra("intent_is_refresh", false)) {
                // 刷新
                ((EmrListPresenter) presenter).refresh(false);
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initViews();
        // The first load is requested before the listeners are attached; this works because
        // emrAdapter and the views already exist after initViews.
        loadInitialData();
        setListeners();
    }

}
