/*
 * Checks MainCaseFragment's case list against the harness's SOAP test server, reached through the
 * soap field. open logs in and takes the main screen's first fragment; the helpers drive
 * dropDownMenu's tabs by child index, pick dates, fill the more-conditions panel and wait with
 * loaded for an exact row count or for the empty state. The tests cover paging, the status, date,
 * sort, hospital and patient filters, reset, a failed load, the timed refresh and pull-to-refresh,
 * notifications of new cases, and opening a case.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cysaria.fetalmonitor.AppHarness;
import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.adapter.MainInfoAdapter;
import com.cysaria.fetalmonitor.ui.activity.CaseActivity;
import com.cysaria.fetalmonitor.ui.activity.MainActivity;
import com.cysaria.fetalmonitor.widget.dialog.CaseInfoFilterDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The case list of the main screen: paging, the filters, the notices and opening a case. */
@RunWith(RobolectricTestRunner.class)
public class CaseListTest extends AppHarness {
    /**
     * Both fields are set by open, which each test calls first.
     */
    private MainActivity main;
    private MainCaseFragment fragment;

    private ListView list() {
        return main.findViewById(R.id.lv_info_main);
    }

    private List<String> names() {
        // The list's adapter is a HeaderViewListAdapter, so the MainInfoAdapter is unwrapped from
        // it; names come from the adapter's items, not from the rows on screen.
        MainInfoAdapter adapter = (MainInfoAdapter) ((android.widget.HeaderViewListAdapter) list().getAdapter()).getWrappedAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getEmrInstance(i).getHumanRealName());
        }
        return names;
    }

    private void openTab(int index) {
        // The tab strip is dropDownMenu's first child, and its tabs sit at even child positions,
        // so tab 2 is child 4.
        ViewGroup tabs = (ViewGroup) fragment.dropDownMenu.getChildAt(0);
        tabs.getChildAt(2 * index).performClick();
        idleFor(100);
    }

    private void loaded(String what, int rows) {
        // && binds tighter than ||, so this holds either when the list is visible with exactly
        // rows names, or, for rows 0 only, when the state text is non-empty and the state layout
        // is visible.
        until(what, () -> fragment.mainListView.getVisibility() == View.VISIBLE && names().size() == rows
                || rows == 0 && ((TextView) main.findViewById(R.id.tv_info_main_state)).getText().length() > 0
                && main.findViewById(R.id.srl_state).getVisibility() == View.VISIBLE);
    }

    private void chooseStatus(int position) {
        openTab(2);
        // The status menu is child 2 of the popup container, itself child 2 of dropDownMenu; the
        // position is passed as both position and id.
        ListView statuses = (ListView) ((ViewGroup) ((ViewGroup) fragment.dropDownMenu.getChildAt(2)).getChildAt(2)).getChildAt(2);
        statuses.performItemClick(statuses.getChildAt(position), position, position);
    }

    private void startFrom(String date) {
        openTab(0);
        // The date is picked through the harness, then confirmed with the OK button beside the
        // date view.
        pickDate(fragment.startDateView, date);
        ((View) fragment.startDateView.getParent()).findViewById(R.id.btn_ok).performClick();
    }

    private void searchMore(String hospital, String patient) {
        // layout_right opens the more-conditions panel; each condition row has its own
        // et_add_condition field.
        main.findViewById(R.id.layout_right).performClick();
        ((EditText) main.findViewById(R.id.ci_search_hospital).findViewById(R.id.et_add_condition)).setText(hospital);
        ((EditText) main.findViewById(R.id.ci_search_patient).findViewById(R.id.et_add_condition)).setText(patient);
        ((View) main.findViewById(R.id.ci_search_hospital).getParent()).findViewById(R.id.btn_ok).performClick();
    }

    private void open() {
        main = loggedInMain();
        // The first fragment of the main screen is the case list.
        fragment = (MainCaseFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void theListPagesThroughTheServersCases() {
        open();
        // today's cases in progress
        loaded("the first list", 1);
        assertEquals(List.of("刘洋"), names());
        View row = list().getChildAt(0);
        assertEquals("姓名:刘洋", ((TextView) row.findViewById(R.id.tv_human_name)).getText().toString());
        assertEquals("申请医院:东城社区医院", ((TextView) row.findViewById(R.id.tv_hospital_name)).getText().toString());
        assertEquals("处理状态:进行中", ((TextView) row.findViewById(R.id.tv_process)).getText().toString());

        // Status 0 shows every state, which brings today's count to 2.
        chooseStatus(0);
        loaded("all of today's cases", 2);
        // the first page's end is on screen, so the next page is appended at once
        startFrom(day(-30));
        loaded("both pages", 12);
        assertEquals(List.of("刘洋", "陈静", "王丽", "赵敏", "孙悦", "周洁", "郑丽", "吴静", "何琳", "冯雪", "吕萍", "施雨"), names());
    }

    @Test
    public void eachFilterShowsTheMatchingCases() {
        open();
        loaded("the first list", 1);
        startFrom(day(-30));
        loaded("the month's cases in progress", 6);
        // Status 4 keeps the three finished cases.
        chooseStatus(4);
        loaded("the done cases", 3);
        assertEquals(List.of("王丽", "郑丽", "吕萍"), names());

        // sorted by the applying hospital
        chooseStatus(0);
        // All states give a first page of 10; scrolling to the top and swiping up loads the rest,
        // 12 in all.
        loaded("all cases", 10);
        list().setSelection(0);
        idleFor(100);
        swipeUp(list());
        loaded("the next page", 12);
        openTab(3);
        // The sort menu is child 3 of the same container as the status menu.
        ListView sorts = (ListView) ((ViewGroup) ((ViewGroup) fragment.dropDownMenu.getChildAt(2)).getChildAt(2)).getChildAt(3);
        sorts.performItemClick(sorts.getChildAt(2), 2, 2);
        // Choosing a sort reloads from the first page, so exactly ten names come back in hospital
        // order.
        until("the hospital order", () -> names().equals(List.of("刘洋", "赵敏", "吴静", "何琳", "施雨", "陈静", "孙悦", "郑丽", "吕萍", "王丽")));

        // the more-conditions panel: a hospital, then a hospital and a patient
        searchMore("东城社区医院", "");
        loaded("the hospital's cases", 5);
        // Each search adds one condition row, and a second search replaces it, so the count stays
        // at 1.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.ll_condition_container)).getChildCount());
        searchMore("东城社区医院", "赵");
        loaded("the hospital's patient", 1);
        assertEquals(List.of("赵敏"), names());

        // the end date before the start date: nothing matches
        openTab(1);
        // An end date 40 days back falls before the start date 30 days back, so no case can match.
        pickDate(fragment.endDateView, day(-40));
        ((View) fragment.endDateView.getParent()).findViewById(R.id.btn_ok).performClick();
        loaded("no case", 0);
        assertEquals("没有与筛选条件匹配的病例", ((TextView) main.findViewById(R.id.tv_info_main_state)).getText().toString());
        main.findViewById(R.id.tv_preview_current_condition_info).performClick();
        // Item 5 of the preview dialog lists the patient condition.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[5].toString().contains("赵"));

        // reset clears every filter
        main.findViewById(R.id.fab_reset).performClick();
        // Idling the main looper lets the reset's confirm dialog fragment be added before it is
        // looked up by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((CaseInfoFilterDialog) main.getSupportFragmentManager().findFragmentByTag("caseInfoFilterDialog")).getDialog().findViewById(R.id.tv_sure).performClick();
        loaded("today's cases in progress", 1);
        assertEquals(List.of("刘洋"), names());
        ViewGroup conditions = main.findViewById(R.id.ll_condition_container);
        // After the reset the list is back to today's cases in progress and no condition rows
        // remain; a new search adds exactly one.
        assertEquals(0, conditions.getChildCount());
        searchMore("东城社区医院", "");
        loaded("the hospital's case", 1);
        assertEquals(1, conditions.getChildCount());
    }

    @Test
    public void aFailedLoadShowsItsError() throws Exception {
        open();
        loaded("the first list", 1);
        // With the server stopped, the refresh fails and the state label shows the error message.
        soap.stop();
        fragment.refreshData();
        until("the error", () -> "请求数据失败了,下拉刷新重试".contentEquals(((TextView) main.findViewById(R.id.tv_info_main_state)).getText()));
    }

    @Test
    public void theListRefreshesEveryMinuteAndOnPull() {
        open();
        loaded("the first list", 1);
        soap.caseById("e1").state = "DONE";
        // After the case is marked DONE, 60 s of clock trigger the periodic refresh, which empties
        // the list.
        idleFor(60 * 1000);
        loaded("the refreshed list", 0);
        soap.caseById("e1").state = "RUNNING";
        // The empty list is pulled through srl_state and the filled one through srl_main; each
        // swipe layout reloads the list.
        pullDown(main.findViewById(R.id.srl_state));
        loaded("the list pulled on the empty state", 1);
        soap.caseById("e1").state = "DONE";
        pullDown(main.findViewById(R.id.srl_main));
        loaded("the list pulled again", 0);
    }

    @Test
    public void todaysNewCaseNotifiesOnce() {
        open();
        loaded("the first list", 1);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Today's new case raises one notification; refreshing again and idling 500 ms must not
        // add a second.
        until("the notice", () -> shadowOf(notifications).size() == 1);
        fragment.refreshData();
        loaded("the list again", 1);
        idleFor(500);
        assertEquals(1, shadowOf(notifications).size());

        // today's case pending transfer shows with all states: each notice opens its own case
        chooseStatus(0);
        until("the second notice", () -> shadowOf(notifications).size() == 2);
        List<String> opened = new ArrayList<>();
        for (android.app.Notification notice : shadowOf(notifications).getAllNotifications()) {
            Intent intent = shadowOf(notice.contentIntent).getSavedIntent();
            opened.add(((com.cysaria.ksoap.client.fem.entity.EmrInstanceBO) intent.getSerializableExtra("intent_object")).getId());
        }
        // Sorted so the check does not depend on the order the notices were posted.
        opened.sort(null);
        assertEquals(List.of("e1", "e2"), opened);
    }

    @Test
    public void tappingACaseOpensIt() {
        open();
        loaded("the first list", 1);
        // Tapping the row's ripple starts CaseActivity for a result, with the case's object in
        // intent_object.
        tapRipple(list().getChildAt(0).findViewById(R.id.rv_main_info_item));
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("e1", ((com.cysaria.ksoap.client.fem.entity.EmrInstanceBO) intent.getSerializableExtra("intent_object")).getId());
        // back with a refresh the list loads again
        soap.caseById("e1").state = "DONE";
        // A result with intent_is_refresh true reloads the list; e1 is now DONE, so the list
        // empties.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("intent_is_refresh", true));
        loaded("the list without it", 0);
    }
}
