/*
 * Drives the app under Robolectric from the splash screen to the main screen and the login screen,
 * using AppHarness helpers such as launch, next, until, idleFor, answerPermission, clickText and
 * logIn. Most tests start with startToMain or launchApp, then poll with until for UI changes that
 * arrive asynchronously before asserting. openLogin takes the intent MainActivity started for a
 * result and launches it as its own activity, so the login result has to be handed back to main by
 * hand. The storage-permission tests set the shadow package manager's rationale flag before
 * refusing, which chooses between the explanation dialog and the settings dialog.
 */
package com.cysaria.fetalmonitor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cysaria.fetalmonitor.AppHarness;
import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.manager.AppStateManager;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;
import com.cysaria.fetalmonitor.widget.materialdesign.widgets.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's start, the login screen and the automatic login, as a user goes through them. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends AppHarness {

    /**
     * Reads the next intent MainActivity started for a result, checks that it targets
     * LoginActivity and launches it. Robolectric removes that intent from the queue, so a second
     * call on the same main screen reads a later start.
     */
    private static LoginActivity openLogin(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    @Test
    public void splashLeadsToTheLoggedOutMainScreen() {
        MainActivity main = startToMain();
        // The logged-out panel appears asynchronously, so until polls for it instead of asserting
        // at once.
        until("the logged-out panel", () -> main.findViewById(R.id.rl_main_unlogin_state).getVisibility() == View.VISIBLE);
        // The content panel is INVISIBLE rather than GONE while logged out; the later tests wait
        // for it to turn VISIBLE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.rl_main_content).getVisibility());
        // with no saved account the login screen opens by itself
        openLogin(main);
    }

    @Test
    public void aRefusedStoragePermissionIsExplainedAndAskedAgain() {
        Activity splash = launchApp();
        // Lets 3000 ms of clock run so the splash has started MainActivity, which next then
        // returns.
        idleFor(3000);
        MainActivity main = next(MainActivity.class);
        // With the rationale flag true, a refusal counts as one that may be asked again, so the
        // app explains the permission instead of pointing to settings.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        answerPermission(main, false);
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        // Confirming the explanation closes it; the request is then answered as granted, after
        // which the main screen builds its tabs.
        clickText(rationale.getWindow().getDecorView(), "确定");
        assertFalse(rationale.isShowing());
        answerPermission(main, true);
        until("the main screen's tabs", () -> main.findViewById(R.id.dropDownMenu) != null);

        // refused again on a later main screen: the explanation shows on that screen
        MainActivity later = startToMainRefusing(true);
        assertEquals(later, shownOn(ShadowDialog.getLatestDialog()));

        // refused for good: the settings dialog opens the app's settings
        MainActivity again = startToMainRefusing(false);
        assertEquals(again, shownOn(ShadowDialog.getLatestDialog()));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Every activity the app has started is queued on the same shadow application, so earlier
        // intents are skipped until the settings action comes up.
        Intent settings = shadowOf(again.getApplication()).getNextStartedActivity();
        while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) {
            settings = shadowOf(again.getApplication()).getNextStartedActivity();
        }
        // The settings screen is opened for this app's own package, passed as a package: URI.
        assertEquals("package:com.cysaria.fetalmonitor", settings.getData().toString());
    }

    /** The activity whose window the dialog was made for. */
    private static Context shownOn(Dialog dialog) {
        // A dialog's context is a wrapper around the activity it was built on; getBaseContext
        // unwraps one level, which is enough to compare it with the activity.
        return ((ContextWrapper) dialog.getContext()).getBaseContext();
    }

    /**
     * Denies the permission for the whole application, runs a new start to the main screen and
     * refuses the request there. askAgain sets the rationale flag: true takes the explanation
     * path, false the settings path.
     */
    private static MainActivity startToMainRefusing(boolean askAgain) {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = launchApp();
        idleFor(3000);
        MainActivity main = next(MainActivity.class);
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, askAgain);
        answerPermission(main, false);
        return main;
    }

    @Test
    public void aMainScreenClosedBeforeThePermissionIsAnsweredCloses() {
        // Passes as long as destroying a MainActivity whose permission request was never answered
        // throws nothing.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
    }

    @Test
    public void aScreenRestoredBeforeTheSplashHandsItsTaskToTheSplash() {
        // State 0 is set before LoginActivity is launched directly, as when a screen is restored
        // without the splash having run.
        AppStateManager.getInstance().setState(0);
        launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK, so the splash starts a fresh task and
        // the old screens are dropped.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.getFlags());
    }

    @Test
    public void withoutANetworkTheMainScreenOffersToTurnOnWifi() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Turning Wi-Fi off and clearing the active network leaves the app with no connection at
        // all.
        wifi.setWifiEnabled(false);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = startToMain();
        until("the offer", () -> main.getSupportFragmentManager().findFragmentByTag("WarningNetErrorDialog") != null);
        // The logged-out panel stays visible under the offer; the dialog does not replace the main
        // screen.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_main_unlogin_state).getVisibility());
        DialogFragment offer = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("WarningNetErrorDialog");
        clickText(offer.getDialog().getWindow().getDecorView(), "确定");
        // Confirming the offer turns Wi-Fi on through WifiManager.
        assertTrue(wifi.isWifiEnabled());
    }

    @Test
    public void loginRefusesBadEntriesAndLetsTheRemoteDoctorIn() {
        MainActivity main = startToMain();
        LoginActivity login = openLogin(main);

        // Each bad entry is tried in turn on the same login screen; empty fields are refused at
        // once with a toast.
        logIn(login, "", "123456");
        assertEquals("用户名未填写", latestToast());
        logIn(login, "zhang", "");
        assertEquals("密码未填写", latestToast());
        logIn(login, "zhang", "wrong");
        // A wrong password is refused only after the server answers, so the toast is polled for.
        until("the refusal", () -> "服务器失联了,请稍后再试".equals(latestToast()));
        logIn(login, "li", "111111");
        // The account li is known to the server but refused entry, with its own toast.
        until("the refusal", () -> "您暂时没有权限登录胎心监护室哦!".equals(latestToast()));
        // After all four refusals the login screen is still open.
        assertFalse(login.isFinishing());

        logIn(login, "zhang", "123456");
        // Correct credentials finish the screen with RESULT_OK, store the user name in the
        // preferences and put the doctor's real name in the application's FemInfos.
        until("the login", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("zhang", UserInfoPrefs.getString("key_username"));
        assertEquals("张敏", FetalMonitorApplication.getInstance().getFemInfos().getFemUserInfo().getRealName());

        // The login result is delivered to main by hand, with request code 1, because Robolectric
        // does not return it between activities.
        main.onActivityResult(1, Activity.RESULT_OK, null);
        until("the logged-in screen", () -> main.findViewById(R.id.rl_main_content).getVisibility() == View.VISIBLE);
        // only the case list shows, with the filter button on the title bar
        assertTrue(main.caseFragment.isVisible());
        assertTrue(main.userFragment.isHidden());
        assertTrue(main.findViewById(R.id.img_right).isShown());
        assertTrue(((android.widget.ImageView) main.findViewById(R.id.img_right)).getDrawable() != null);
        // The doctor's name is filled in asynchronously, so it is polled for; the hospital label
        // is already set by then.
        until("the doctor's name", () -> "zhang".contentEquals(((TextView) main.findViewById(R.id.tv_user_name)).getText()));
        assertEquals("市妇幼保健院", ((TextView) main.findViewById(R.id.tv_user_hospital)).getText().toString());
    }

    @Test
    public void aSecondStartRemembersTheDoctorAndLogsInByItself() {
        MainActivity main = startToMain();
        LoginActivity login = openLogin(main);
        // Turns on automatic login before logging in, so the account and password are remembered.
        login.findViewById(R.id.switch_auto_login).performClick();
        logIn(login, "zhang", "123456");
        until("the login", login::isFinishing);
        main.finish();

        // Clearing FemInfos removes the in-memory session, so the next start can only log in from
        // what was saved.
        FetalMonitorApplication.getInstance().setFemInfos(null);
        MainActivity again = startToMain();
        until("the automatic login", () -> again.findViewById(R.id.rl_main_content).getVisibility() == View.VISIBLE);
        assertEquals("张敏", FetalMonitorApplication.getInstance().getFemInfos().getFemUserInfo().getRealName());

        // the login screen shows the remembered account and password
        LoginActivity relogin = launch(new Intent(again, LoginActivity.class));
        // The login screen opened afterwards shows the remembered account and password already
        // filled in.
        assertEquals("zhang", ((EditText) relogin.findViewById(R.id.et_account)).getText().toString());
        assertEquals("123456", ((EditText) relogin.findViewById(R.id.et_password)).getText().toString());
    }
}
