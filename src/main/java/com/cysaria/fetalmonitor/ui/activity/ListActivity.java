/*
 * Shows a list screen that an EmrCasePresenter fills. onCreate builds the views, hooks the title
 * bar's back button and then asks the presenter to load the case tab. The ListScreenView methods
 * switch between the list and a state text, set the title, style the list and attach the item
 * click listener, and each does nothing while its views are still null. Opening a case starts
 * CaseActivity for request 2; a result of RESULT_OK or 103 loads the data again. One transfer hint
 * dialog is kept across calls, together with a handler that schedules its follow-up task.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.adapter.MainInfoAdapter;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.EmrCasePresenter;
import com.cysaria.fetalmonitor.mvp.view.ListScreenView;
import com.cysaria.fetalmonitor.utils.DisplayUtils;
import com.cysaria.fetalmonitor.utils.StatusBarUtils;
import com.cysaria.fetalmonitor.widget.custom.NormalTitleBar;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;

public class ListActivity extends SwipeableBaseActivity implements View.OnClickListener, ListScreenView {

    private NormalTitleBar titleBar;
    private ListView listView;
    private TextView stateText;

    private void initViews() {
        titleBar = (NormalTitleBar) findViewById(R.id.titleBar);
        listView = (ListView) findViewById(R.id.lv_user_center_list);
        stateText = (TextView) findViewById(R.id.tv_state);
    }

    private void initListeners() {
        titleBar.setLeftLayoutClickListener(this);
    }

    /**
     * The cast relies on createPresenter returning the EmrCasePresenter built by
     * createListPresenter.
     */
    private void loadData() {
        ((EmrCasePresenter) presenter).loadCaseTab();
    }

    @Override
    public void redirectToSplashIfNeeded() {
        // This is the reverse of showList: the state text is shown and the list is hidden.
        // INVISIBLE keeps the list's space in the layout.
        if (stateText != null && listView != null) {
            stateText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
        }
    }

    protected EmrCasePresenter createListPresenter() {
        return new EmrCasePresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return createListPresenter();
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showList(BaseAdapter adapter) {
        // A null adapter changes nothing, so whichever view was visible stays visible.
        if (listView != null && stateText != null && adapter != null) {
            // A MainInfoAdapter gets no divider. This overrides the 10 dp set by applyListStyle if
            // that ran first; if applyListStyle runs afterwards, the 10 dp comes back.
            if (adapter instanceof MainInfoAdapter) {
                listView.setDividerHeight(0);
            }
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
            stateText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void openCase(EmrInstanceBO emrInstanceBO) {
        Intent intent = new Intent(ListActivity.this, CaseActivity.class);
        intent.putExtra("intent_object", emrInstanceBO);
        // Request code 2 is matched in onActivityResult to reload the list.
        startActivityForResult(intent, 2);
    }
    AlertDialog transferDialog;
    /**
     * Created along with the activity, on the thread that constructs it, so posted tasks run on
     * that thread's looper.
     */
    private Handler handler = new Handler();
    @Override
    public void showTransferHint() {
        if (transferDialog == null) {
            transferDialog = new AlertDialog.Builder(this)
                    .setMessage("您可以将病例转诊到该医院")
                    .show();
        } else {
            if (!transferDialog.isShowing())
                transferDialog.show();
        }
        // Dropping every pending callback first restarts the 2000 ms wait on each call. For
        // example, calls at 0 ms and 1500 ms leave a single task, which runs at 3500 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new DismissLoadingDialogTask(this), 2000);

    }

    @Override
    protected void onDestroy() {
        // The hint and its pending dismissal go with the screen
        handler.removeCallbacksAndMessages(null);
        new DismissLoadingDialogTask(this).run();
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setTitleText(String title) {
        if (titleBar != null && title != null) {
            titleBar.setTitle(title);
        }
    }

    @Override
    public int getInfoType() {
        // Returns -1 when the launching intent carries no "info_type" extra.
        return getIntent().getIntExtra("info_type", -1);
    }

    @Override
    public void showStateText(String stateTextStr) {
        // Null or empty text is ignored, and the previous text remains.
        if (stateText != null && !TextUtils.isEmpty(stateTextStr)) {
            stateText.setText(stateTextStr);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // Only RESULT_OK or the custom code 103 triggers a reload; any other result leaves the
            // list as it is.
            if (resultCode == 103 || resultCode == RESULT_OK) {
                loadData();
            }
        }
    }

    @Override
    public void applyListStyle() {
        if (listView != null) {
            listView.setBackgroundColor(getResources().getColor(R.color.gray_light));
            listView.setDivider(new ColorDrawable(getResources().getColor(R.color.gray_light)));
            // The dividers use the same colour as the background, so each 10 dp divider shows as a
            // plain gap between items.
            listView.setDividerHeight(DisplayUtils.dpToPx(10));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.orange_main));
        initViews();
        initListeners();
        // loadData runs last, after the views it may update are bound; before that point every
        // view callback here is a no-op.
        loadData();
    }

    @Override
    public void setListViewItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        if (listView != null && itemClickListener != null) {
            listView.setOnItemClickListener(itemClickListener);
        }
    }

}
