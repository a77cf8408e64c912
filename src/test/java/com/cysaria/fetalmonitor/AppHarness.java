package com.cysaria.fetalmonitor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.cysaria.fetalmonitor.a.CaseDao;
import com.cysaria.fetalmonitor.a.TemplateDao;
import com.cysaria.fetalmonitor.bean.TemplateBean;
import com.cysaria.fetalmonitor.ui.activity.LoginActivity;
import com.cysaria.fetalmonitor.ui.activity.MainActivity;
import com.cysaria.fetalmonitor.utils.StoragePaths;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;
import com.cysaria.fetalmonitor.widget.custom.DateChooseView;
import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.ksoap.client.fem.entity.CondtionInfo;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;
import com.cysaria.ksoap.client.fem.entity.SnapshotInfoWs;
import com.cysaria.ksoap.client.fem.util.SoapSession;

import java.io.File;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import standin.FemService;
import standin.VersionService;

/**
 * Runs the app as a user does: the stand-in servers, the launcher intent, the screens each
 * activity starts, and the main looper idled while the app's background work finishes.
 */
public abstract class AppHarness {
    protected FemService soap;
    protected VersionService versions;

    /** The web service, and a version server whose newest version is the app's own. */
    @Before
    public void startServers() throws Exception {
        // the app's folder and databases keep one path for the whole run: each test starts them empty
        deleteTree(new File(StoragePaths.ROOT_DIR));
        for (EmrInstanceBO favourite : CaseDao.loadAll()) {
            CaseDao.delete(favourite);
        }
        for (String table : new String[]{"diagnose_analysis", "diagnose_propose"}) {
            for (TemplateBean template : TemplateDao.loadTemplates(table)) {
                TemplateDao.delete(table, template);
            }
        }
        soap = FemService.start(0);
        UserInfoPrefs.putString("key_soap_url", soap.url() + "?wsdl");
        SoapSession.sessionCookie = null;
        newestVersion("1.0");
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Restarts the version server with that newest version. */
    protected void newestVersion(String version) throws Exception {
        if (versions != null) {
            versions.stop();
        }
        versions = VersionService.start(0, version);
        UserInfoPrefs.putString("key_version_server_url", versions.url());
    }

    @After
    public void stopServers() throws Exception {
        soap.stop();
        versions.stop();
        // a chart takes seconds to draw: none may land in the next test's folder
        until("the app's work on the io threads", AppHarness::ioThreadsIdle);
    }

    /** Whether no app code runs on RxJava's io threads. */
    public static boolean ioThreadsIdle() {
        return Thread.getAllStackTraces().entrySet().stream()
                .filter(thread -> thread.getKey().getName().startsWith("RxCachedThreadScheduler"))
                .flatMap(thread -> Arrays.stream(thread.getValue()))
                .noneMatch(frame -> frame.getClassName().startsWith("com.cysaria."));
    }

    /** Idles the main looper until the condition holds, while background threads work. */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity of that type that was started next. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("no " + type.getSimpleName() + " was started", intent != null);
        return launch(intent);
    }

    /** The launcher's activity, started as the launcher starts it. */
    public static Activity launchApp() {
        Application app = RuntimeEnvironment.getApplication();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Answers the permission request the activity made last, as the system's dialog does. */
    public static void answerPermission(Activity activity, boolean allow) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(request.getAction())) {
            request = shadowOf(activity).getNextStartedActivityForResult().intent;
        }
        String[] permissions = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        }
        int[] results = new int[permissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
    }

    /** Starts the app, lets the splash screen count down, and allows the storage permission. */
    public static MainActivity startToMain() {
        Activity splash = launchApp();
        idleFor(3000);
        MainActivity main = next(MainActivity.class);
        if (main.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            answerPermission(main, true);
        }
        until("the main screen's tabs", () -> main.findViewById(R.id.dropDownMenu) != null
                && main.findViewById(R.id.btn_logoff) != null);
        return main;
    }

    /** Logs in on the login screen that the main screen opened, as the user does. */
    public static void logIn(MainActivity main, String account, String password) {
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        while (!LoginActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(main).getNextStartedActivityForResult().intent;
        }
        LoginActivity login = launch(intent);
        logIn(login, account, password);
        until("the login", login::isFinishing);
        shadowOf(main).receiveResult(intent, shadowOf(login).getResultCode(), null);
        until("the logged-in screen", () -> main.findViewById(R.id.rl_main_content).getVisibility() == View.VISIBLE);
    }

    /** Opens the title bar's menu and taps the item, which must be offered. */
    public static void menu(Activity screen, int item) {
        screen.findViewById(R.id.layout_right).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue("the menu offers the action", popup.getMenu().findItem(item).isVisible());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        popup.dismiss(); // a tapped item closes the menu, which must not outlive the test
        idleFor(100);
    }

    /** Fills the login form and taps the login button. */
    public static void logIn(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** The case as the server's case list hands it to the app. */
    public static EmrInstanceBO caseOf(String id) {
        CondtionInfo condition = new CondtionInfo();
        condition.setPage(1);
        condition.setRows(100);
        for (EmrInstanceBO bo : FetalMonitorApplication.getInstance().getSoapClient()
                .getPageEmrInstanceVO("d1", condition).getData()) {
            if (bo.getId().equals(id)) {
                return bo;
            }
        }
        throw new AssertionError("no case " + id);
    }

    /** The case's update info as the server hands it to the app. */
    public static FEMUpdInfo loadUpdateInfo(String emrInstanceId, String processId) {
        SnapshotInfoWs query = new SnapshotInfoWs();
        query.setEmrInstanceId(emrInstanceId);
        query.setProcessId(processId);
        return FetalMonitorApplication.getInstance().getSoapClient().loadUpdateInfo(query);
    }

    /** Taps the bottom bar's tab at that position. */
    public static void selectTab(Activity main, int position) {
        ViewGroup bar = main.findViewById(R.id.bnb_main);
        ((ViewGroup) bar.getChildAt(0)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen, started and logged in as the doctor zhang. */
    public static MainActivity loggedInMain() {
        MainActivity main = startToMain();
        logIn(main, "zhang", "123456");
        return main;
    }

    /** Taps a ripple view and lets its ripple run to the end, where it tells its listener. */
    public static void tapRipple(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 200; i++) {
            view.draw(canvas);
            idleFor(20);
        }
    }

    /** Swipes up across the view, as a finger scrolls a list towards its end. */
    public static void swipeUp(View view) {
        drag(view, view.getHeight() - 5, 5);
    }

    /**
     * Pulls a refresh layout down from its top, as a user pulls to refresh. The host runs the
     * spinner's animation but, unlike the platform's drawing, never tells the spinner that it
     * ended, which is what starts the refresh: that is told here.
     */
    public static void pullDown(ViewGroup layout) {
        drag(layout, 5, layout.getHeight() - 5);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                ReflectionHelpers.callInstanceMethod(layout.getChildAt(i), "onAnimationEnd");
            }
        }
        idleFor(500);
    }

    private static void drag(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x, fromY + i * (toY - fromY) / 10, 0));
            idleFor(10);
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, toY, 0));
        idleFor(500);
    }

    /** Drags a date wheel by that many items; positive goes to earlier items. */
    public static void dragWheel(View wheel, int items) {
        float itemHeight = wheel.getHeight() / 5f;
        float y = wheel.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10, y + items * itemHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 10, y + items * itemHeight, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns a date panel's wheels (year, month, day) to the date, yyyy-MM-dd. */
    public static void pickDate(DateChooseView panel, String date) {
        String[] current = panel.getCurrentDateString().split("-");
        String[] target = date.split("-");
        int[] wheels = {R.id.loop_year, R.id.loop_month, R.id.loop_day};
        for (int i = 0; i < 3; i++) {
            int delta = Integer.parseInt(current[i]) - Integer.parseInt(target[i]);
            if (delta != 0) {
                dragWheel(panel.findViewById(wheels[i]), delta);
            }
        }
    }

    /** yyyy-MM-dd of the day that many days from today. */
    public static String day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /** Taps the view under the root that shows that text. */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        assertTrue("nothing shows " + text, view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the toast shown last, or null. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** The texts the screen shows, one per line, for a reader. */
    public static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
