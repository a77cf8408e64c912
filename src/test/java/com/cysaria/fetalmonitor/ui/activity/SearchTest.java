/*
 * Tests the search screen, which reads "intent_type" and "intent_data" from its intent: type 0
 * with a `LocalHospital` lists that hospital's cases, and type 1 with a string lists cases whose
 * patient name matches it. `names` reads the listed patients in order, and `title` reads the
 * title, which shows the hospital name or the query. The tests also cover the empty view, a
 * pull-to-refresh with no results, and a search made after logging off.
 */
package com.cysaria.fetalmonitor.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cysaria.fetalmonitor.AppHarness;
import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.adapter.MainInfoAdapter;
import com.cysaria.fetalmonitor.bean.LocalHospital;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search screen, by hospital and by patient name. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppHarness {

    /**
     * The `ListView` wraps its adapter in a `HeaderViewListAdapter`, so the `MainInfoAdapter` is
     * unwrapped to read each case's patient name in list order.
     */
    private static List<String> names(SearchActivity search) {
        ListView list = search.findViewById(R.id.lv_search_list);
        MainInfoAdapter adapter = (MainInfoAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getEmrInstance(i).getHumanRealName());
        }
        return names;
    }

    private static String title(SearchActivity search) {
        return ((TextView) search.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void searchesByHospitalByNameOrShowsNothing() {
        MainActivity main = loggedInMain();
        LocalHospital hospital = new LocalHospital();
        hospital.setId("l3");
        hospital.setName("西城社区医院");
        SearchActivity byHospital = launch(new Intent(main, SearchActivity.class).putExtra("intent_type", 0).putExtra("intent_data", hospital));
        // Hospital l3 has three cases, listed in the order asserted below.
        until("the hospital's cases", () -> names(byHospital).size() == 3);
        assertEquals(List.of("王丽", "周洁", "冯雪"), names(byHospital));
        assertEquals("西城社区医院", title(byHospital));

        // "静" matches two patients, and the title shows the query itself.
        SearchActivity byName = launch(new Intent(main, SearchActivity.class).putExtra("intent_type", 1).putExtra("intent_data", "静"));
        until("the patients' cases", () -> names(byName).size() == 2);
        assertEquals(List.of("陈静", "吴静"), names(byName));
        assertEquals("静", title(byName));

        // With no type or data, the screen shows only its empty view.
        SearchActivity neither = launch(new Intent(main, SearchActivity.class));
        assertEquals(View.VISIBLE, neither.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void aSearchWithoutResultsIsPulledAgain() {
        MainActivity main = loggedInMain();
        SearchActivity byName = launch(new Intent(main, SearchActivity.class).putExtra("intent_type", 1).putExtra("intent_data", "无此人"));
        until("the empty result", () -> byName.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        // Pulling the refresh layout searches again and again ends with the empty view.
        pullDown(byName.findViewById(R.id.srl_search));
        until("the empty result again", () -> byName.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSearchAfterLoggingOffAsksTheServerNothing() {
        MainActivity main = loggedInMain();
        selectTab(main, 1);
        main.findViewById(R.id.btn_logoff).performClick();
        // The request count is taken after logging off; the wait for idle IO threads lets any late
        // request be counted before the comparison.
        int asked = soap.pageRequests;
        SearchActivity byName = launch(new Intent(main, SearchActivity.class).putExtra("intent_type", 1).putExtra("intent_data", "静"));
        until("the empty result", () -> byName.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        until("the search's work", AppHarness::ioThreadsIdle);
        assertEquals(asked, soap.pageRequests);
    }
}
