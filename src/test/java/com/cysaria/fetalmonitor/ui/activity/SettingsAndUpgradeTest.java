/*
 * Tests the settings screens. The cache screen stores its auto-clear switch and size limit in
 * `UserInfoPrefs`, deletes charts on demand, and restores its settings on the next visit.
 * `CacheClearService` deletes cached charts once they pass the limit. The upgrade screen, backed
 * by `versions`, checks the version, downloads and installs, and handles a failed check, a 404
 * package and a stopped server. After login, a newer version is offered, or on Wi-Fi fetched
 * first, and old packages are removed. The last test covers the user-details form's validation
 * order.
 */
package com.cysaria.fetalmonitor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cysaria.fetalmonitor.AppHarness;
import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.service.CacheClearService;
import com.cysaria.fetalmonitor.utils.FileUtils;
import com.cysaria.fetalmonitor.utils.StoragePaths;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The settings: cache cleaning, the upgrade screen, the upgrade after login, the user's details. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndUpgradeTest extends AppHarness {

    /** A cached chart of that many MB. */
    private static File chart(String name, int megabytes) throws Exception {
        // `setLength` makes a file of exactly `megabytes` MiB without writing data; 20 gives 20 ×
        // 1024 × 1024 = 20,971,520 bytes, with the arithmetic done in long.
        File file = FileUtils.createFile(StoragePaths.CHART_DIR + name + ".png");
        try (RandomAccessFile data = new RandomAccessFile(file, "rw")) {
            data.setLength(megabytes * 1024L * 1024L);
        }
        return file;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void cacheSettingsPersistAndClearingRemovesTheCharts() throws Exception {
        MainActivity main = loggedInMain();
        selectTab(main, 1);
        // On the main screen's second tab, the right-hand header button opens the settings.
        main.findViewById(R.id.layout_right).performClick();
        SettingActivity settings = next(SettingActivity.class);
        settings.findViewById(R.id.sci_cache_clean).performClick();
        CacheCleanActivity cache = next(CacheCleanActivity.class);

        // Tapping the switch turns auto-clear off from its default of on.
        cache.findViewById(R.id.ss_is_auto_clear_cache).performClick();
        assertFalse(UserInfoPrefs.getBoolean("key_is_auto_clear_cache", true));
        Spinner sizes = cache.findViewById(R.id.spinner_max_cache_size_choose);
        // Spinner position 3 stores "500" as the maximum cache size.
        sizes.setSelection(3);
        idleFor(100);
        assertEquals("500", UserInfoPrefs.getString("key_max_cache_size"));

        // A 1 MB chart, so the clear toast reports 1.00MB.
        File old = chart("old", 1);
        cache.findViewById(R.id.btn_clear_cache).performClick();
        assertFalse(old.exists());
        assertEquals("已清理缓存大小:1.00MB", latestToast());
        // A second clear finds no files and says so.
        cache.findViewById(R.id.btn_clear_cache).performClick();
        assertEquals("没有缓存文件", latestToast());

        // the settings are shown again on the next visit
        CacheCleanActivity again = launch(new Intent(settings, CacheCleanActivity.class));
        assertEquals(3, ((Spinner) again.findViewById(R.id.spinner_max_cache_size_choose)).getSelectedItemPosition());
        assertFalse(((android.widget.Checkable) again.findViewById(R.id.ss_is_auto_clear_cache)).isChecked());
    }

    @Test
    public void theCacheServiceClearsPastTheLimitOnly() throws Exception {
        // The limit is 50 MB, and 20 MB of charts stay under it, so starting the service deletes
        // nothing.
        UserInfoPrefs.putString("key_max_cache_size", "50");
        File small = chart("small", 20);
        ServiceController<CacheClearService> service = Robolectric.buildService(CacheClearService.class).create().startCommand(0, 1);
        assertTrue(small.exists());
        // the running service checks again at each minute's tick
        File big = chart("big", 40);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idleFor(100);
        assertFalse(small.exists());
        assertFalse(big.exists());
        service.destroy();
    }

    @Test
    public void theUpgradeScreenFindsDownloadsAndInstallsTheNewVersion() throws Exception {
        // The server reports 2.0 against the installed 1.0, so the upgrade section shows and the
        // up-to-date text is hidden.
        newestVersion("2.0");
        MainActivity main = loggedInMain();
        AppUpgradeActivity upgrade = launch(new Intent(main, AppUpgradeActivity.class));
        until("the new version", () -> upgrade.findViewById(R.id.rl_app_upgrade_main).getVisibility() == View.VISIBLE);
        assertEquals("1.0", text(upgrade, R.id.tv_current_version_name));
        assertEquals("2.0", text(upgrade, R.id.tv_new_version_name));
        assertTrue(upgrade.findViewById(R.id.btn_download_and_upgrade).isShown());
        assertFalse(upgrade.findViewById(R.id.tv_app_latest_version).isShown());

        upgrade.findViewById(R.id.btn_download_and_upgrade).performClick();
        File apk = new File(StoragePaths.UPGRADE_DIR + "upgrade2.0.apk");
        // The download is done once the file's length equals the package length the server serves.
        until("the download", () -> apk.length() == versions.apkLength());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!Intent.ACTION_VIEW.equals(install.getAction())) {
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("file://" + apk.getPath(), install.getData().toString());

        // The auto-download switch stores its value in the preferences, turning it off from its
        // default of on.
        upgrade.findViewById(R.id.ss_auto_download).performClick();
        assertFalse(UserInfoPrefs.getBoolean("key_auto_download_lastest_app_version", true));
    }

    @Test
    public void theUpgradeScreenSaysCurrentAndRetriesAfterAnError() throws Exception {
        MainActivity main = loggedInMain();
        AppUpgradeActivity upgrade = launch(new Intent(main, AppUpgradeActivity.class));
        until("the current version", () -> upgrade.findViewById(R.id.tv_app_latest_version).isShown());

        // With the version server stopped, the check shows its error view; tapping that view
        // checks again, and once the server offers 2.0 the upgrade section appears.
        versions.stop();
        AppUpgradeActivity failing = launch(new Intent(main, AppUpgradeActivity.class));
        until("the error", () -> failing.findViewById(R.id.tv_check_version_error).getVisibility() == View.VISIBLE);
        newestVersion("2.0");
        failing.findViewById(R.id.tv_check_version_error).performClick();
        until("the new version", () -> failing.findViewById(R.id.rl_app_upgrade_main).getVisibility() == View.VISIBLE);

        // the package taken off the server answers 404: no package is installed, the error shows
        versions.packageGone = true;
        failing.findViewById(R.id.btn_download_and_upgrade).performClick();
        until("the download error", () -> "下载出错了,请稍后重试".equals(latestToast()));
        // Drains every started activity, so an install intent anywhere in the queue fails the
        // test.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_VIEW.equals(started.getAction()));
        }
        // Clears the old toast so the next wait cannot match the earlier error.
        ShadowToast.reset();

        // the server gone before the download: the dialog closes and says so
        versions.stop();
        failing.findViewById(R.id.btn_download_and_upgrade).performClick();
        until("the download error", () -> "下载出错了,请稍后重试".equals(latestToast()));
        // When the server is gone before the download, the error toast shows and the download
        // dialog is removed.
        assertEquals(null, failing.getSupportFragmentManager().findFragmentByTag("appUpgradeDialog"));
    }

    @Test
    public void afterLoginANewerVersionIsOfferedOrFetchedOnWifi() throws Exception {
        newestVersion("2.0");
        MainActivity main = loggedInMain();
        until("the offer", () -> {
            // Peeks rather than takes, so `next` can still consume the offer's intent.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && NewVersionDialogActivity.class.getName().equals(next.getComponent().getClassName());
        });
        NewVersionDialogActivity offer = next(NewVersionDialogActivity.class);
        assertEquals("2.0", ((com.cysaria.fetalmonitor.bean.UpgradeVersionBean) offer.getIntent().getSerializableExtra("intent_data")).getLastVersion());

        // on Wi-Fi the new version is fetched first, then offered for install
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi makes the next login download the package before offering the install.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        loggedInMain();
        until("the install offer", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            // Any started intent other than the install offer is taken off the queue; an intent
            // with no component counts as another one.
            if (next != null && !InstallVersionDialogActivity.class.getName().equals(next.getComponent() == null ? "" : next.getComponent().getClassName())) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        // The package is downloaded exactly once.
        assertEquals(1, versions.downloads);
    }

    @Test
    public void aCurrentVersionDeletesTheOldPackages() throws Exception {
        // With no newer version, logging in deletes the 0.9 package left in the upgrade folder.
        File old = FileUtils.createFile(StoragePaths.UPGRADE_DIR + "upgrade0.9.apk");
        loggedInMain();
        until("the old package's deletion", () -> !old.exists());
    }

    @Test
    public void theUserDetailsFormRefusesBadEntries() {
        MainActivity main = loggedInMain();
        UserInfoDetailActivity details = launch(new Intent(main, UserInfoDetailActivity.class));
        // Each save shows the first rule broken, in this order: empty name, empty certificate
        // number, a new password missing while the old one is filled, then new passwords that
        // differ.
        details.findViewById(R.id.btn_save).performClick();
        assertEquals("用户名不能为空", latestToast());
        ((EditText) details.findViewById(R.id.et_user_real_name)).setText("张敏");
        details.findViewById(R.id.btn_save).performClick();
        assertEquals("证件号不能为空", latestToast());
        ((EditText) details.findViewById(R.id.et_certificate_number)).setText("110101199001011234");
        ((EditText) details.findViewById(R.id.et_user_password_pre)).setText("123456");
        details.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入您设置的新密码", latestToast());
        ((EditText) details.findViewById(R.id.et_user_password_new)).setText("654321");
        ((EditText) details.findViewById(R.id.et_user_password_check)).setText("654322");
        details.findViewById(R.id.btn_save).performClick();
        assertEquals("您两次输入的新密码不一致,请重新输入", latestToast());

        // The header button leads to the cache screen, and the hospital info screen only has to
        // launch without failing.
        details.findViewById(R.id.layout_right).performClick();
        assertEquals(CacheCleanActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        launch(new Intent(main, HospitalInfoActivity.class));
    }
}
