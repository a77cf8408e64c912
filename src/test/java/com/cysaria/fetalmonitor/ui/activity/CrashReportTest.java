/*
 * Tests crash reporting: an uncaught exception opens the crash screen, which uploads a JSON report
 * to `soap.logs`, counts down and restarts at the splash screen. Without a network the report is
 * saved as a file in `CRASH_DIR` and uploaded after the next login, or when the manifest's
 * receiver hears connectivity return. `network` switches the connection, and `savedReport` writes
 * a report file directly.
 */
package com.cysaria.fetalmonitor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.cysaria.fetalmonitor.AppHarness;
import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.utils.FileUtils;
import com.cysaria.fetalmonitor.utils.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Crash reports: the crash screen, its report, and the saved reports sent later. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest extends AppHarness {

    /** An uncaught exception in the app, and the crash screen it opens. */
    private static CrashErrorActivity crash() {
        // Calls the app's default handler directly, on the test thread, with a known message the
        // report is checked for.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        // Skips any other started activities until the crash screen's intent; if none is found,
        // `next` becomes null and the loop fails the test.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!CrashErrorActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return launch(next);
    }

    private static void network(boolean on) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network, or null for no active network.
        shadowOf(connectivity).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private static File savedReport() throws Exception {
        // The saved file is named for the build version and a timestamp; its JSON body is expected
        // to be uploaded unchanged.
        File report = FileUtils.createFile(StoragePaths.CRASH_DIR + "1.0_20261216090000.json");
        try (FileOutputStream out = new FileOutputStream(report)) {
            out.write("{\"StackTrace\":\"saved\"}".getBytes("UTF-8"));
        }
        return report;
    }

    @Test
    public void aCrashIsReportedAndTheAppRestarts() throws Exception {
        startToMain();
        CrashErrorActivity screen = crash();
        // Exactly one report is uploaded for the one crash.
        until("the report", () -> soap.logs.size() == 1);
        JSONObject report = new JSONObject(soap.logs.get(0));
        assertTrue(report.getString("StackTrace").contains("IllegalStateException: boom"));
        assertTrue(report.getString("UserActions").contains("MainActivity"));
        assertEquals("1.0", report.getString("BuildVersion"));

        // After one second the countdown text is shown; six more seconds let it run out, after
        // which the screen finishes and starts `SplashActivity`.
        idleFor(1000);
        assertTrue(((TextView) screen.findViewById(R.id.tv_auto_restart_app)).getText().toString().contains("秒后"));
        idleFor(6000);
        assertTrue(screen.isFinishing());
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void offlineTheReportIsSavedAndSentAfterTheNextLogin() {
        startToMain();
        network(false);
        crash();
        File folder = new File(StoragePaths.CRASH_DIR);
        // Offline, the report lands as one file in the crash folder and nothing reaches
        // `soap.logs`.
        until("the saved report", () -> folder.list() != null && folder.list().length == 1);
        assertEquals(0, soap.logs.size());

        network(true);
        // The next login with the network back uploads the saved report and deletes its file.
        loggedInMain();
        until("the upload", () -> folder.list().length == 0);
        assertEquals(1, soap.logs.size());
    }

    @Test
    public void theReturningNetworkSendsTheSavedReports() throws Exception {
        File report = savedReport();
        network(true);
        // the system hands the connectivity change to the receiver the manifest declares
        ActivityInfo[] receivers = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_RECEIVERS).receivers;
        // Takes the first receiver the manifest declares and instantiates it by reflection, then
        // hands it the connectivity broadcast the system would send.
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(receivers[0].name).newInstance();
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A sent report's file is deleted, and its body arrives byte for byte as saved.
        until("the upload", () -> !report.exists());
        assertEquals("{\"StackTrace\":\"saved\"}", soap.logs.get(0));
    }
}
