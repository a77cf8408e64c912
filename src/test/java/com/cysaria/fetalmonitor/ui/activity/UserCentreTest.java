/*
 * Checks the user centre tab of a logged-in MainActivity. Each ripple entry opens a ListActivity
 * whose title and adapter row count are compared with the test server's data. A reused sign row
 * must not change the stored default sign. Logging off clears the automatic login and the session,
 * and a second back press moves the task to the back.
 */
package com.cysaria.fetalmonitor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cysaria.fetalmonitor.AppHarness;
import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user centre: the doctor, the four lists, and logging off; leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest extends AppHarness {

    /**
     * Taps the entry, takes the ListActivity it starts, and waits until either the list or the
     * state text is visible, since an empty list shows only the state text.
     */
    private static ListActivity openList(MainActivity main, int rippleId) {
        tapRipple(main.findViewById(rippleId));
        ListActivity list = next(ListActivity.class);
        until("the list", () -> list.findViewById(R.id.lv_user_center_list).getVisibility() == View.VISIBLE
                || list.findViewById(R.id.tv_state).getVisibility() == View.VISIBLE);
        return list;
    }

    private static String title(ListActivity list) {
        return ((TextView) list.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Counts the adapter's items, not the rows laid out on screen.
     */
    private static int rows(ListActivity list) {
        return ((ListView) list.findViewById(R.id.lv_user_center_list)).getAdapter().getCount();
    }

    @Test
    public void theFourListsShowTheServersData() {
        MainActivity main = loggedInMain();
        // Tab 1 is the user centre.
        selectTab(main, 1);

        ListActivity signs = openList(main, R.id.rv_user_center_sign_list);
        assertEquals("我的签名", title(signs));
        // Two signs, three local hospitals and two remote hospitals come from the test server.
        assertEquals(2, rows(signs));

        ListActivity local = openList(main, R.id.rv_user_center_local_hospital_list);
        assertEquals("本地医院", title(local));
        assertEquals(3, rows(local));

        ListActivity remote = openList(main, R.id.rv_user_center_remote_hospital_list);
        assertEquals("远程医院", title(remote));
        assertEquals(2, rows(remote));

        ListActivity favourites = openList(main, R.id.rv_user_center_collection_folder);
        assertEquals("病例收藏夹", title(favourites));
        // The favourites folder is empty, so only its state message shows.
        assertEquals("收藏夹里没有病例哦!", ((TextView) favourites.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void aSignRowReusedForTheDefaultSignKeepsTheDefault() {
        MainActivity main = loggedInMain();
        selectTab(main, 1);
        ListView list = openList(main, R.id.rv_user_center_sign_list).findViewById(R.id.lv_user_center_list);
        // Opening the sign list leaves s1 stored as the default sign.
        assertEquals("s1", UserInfoPrefs.getString("key_default_sign_name_id"));
        // the second sign's row scrolled back onto the first, default, sign
        View row = list.getAdapter().getView(1, null, list);
        list.getAdapter().getView(0, row, list);
        assertEquals("s1", UserInfoPrefs.getString("key_default_sign_name_id"));
    }

    @Test
    public void logOffReturnsToTheLoggedOutPanel() {
        MainActivity main = loggedInMain();
        // Automatic login is set to true first, so its reset can be seen.
        UserInfoPrefs.putBoolean("key_is_auto_login", true);
        main.findViewById(R.id.btn_logoff).performClick();
        until("the logged-out panel", () -> main.findViewById(R.id.rl_main_unlogin_state).getVisibility() == View.VISIBLE);
        // The default given here is true, so reading false proves false was actually stored.
        assertFalse(UserInfoPrefs.getBoolean("key_is_auto_login", true));
        assertEquals(null, FetalMonitorApplication.getInstance().getFemInfos());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity main = loggedInMain();
        // The first back press only shows a toast and keeps the task; the second moves the task to
        // the back.
        main.onBackPressed();
        assertEquals("再按一次退出胎心监护", latestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }
}
