/*
 * Records recent activity lifecycle events, and on an uncaught exception starts the crash screen
 * with the stack trace, those events and the launcher component, then kills the process. init must
 * run first, since it both registers the recorder and installs the handler. The crash screen reads
 * the intent back: getErrorDetails builds a CrashInfoBean from it and from device and package
 * data, and getCrashConfig with restartApplication starts the app again in a cleared task.
 */
package com.cysaria.fetalmonitor.manager;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import com.cysaria.fetalmonitor.bean.CrashInfoBean;
import com.cysaria.fetalmonitor.utils.AppUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.Locale;

/**
 * Catches the app's uncaught exceptions: the crash opens the crash screen (ui.activity.CrashErrorActivity)
 * with the stack trace, the screens the user last went through and the launcher activity, which
 * restarts the app.
 */
public class CrashManager {
    /**
     * These keys are written in init and read by getCrashConfig and getErrorDetails, so both sides
     * must use the same values.
     */
    static final String EXTRA_STACK_TRACE = "crash_stack_trace";
    static final String EXTRA_USER_ACTIONS = "crash_user_actions";
    static final String EXTRA_RESTART_ACTIVITY = "crash_restart_activity";
    private static final int MAX_USER_ACTIONS = 50;
    /**
     * Holds at most MAX_USER_ACTIONS entries, oldest first. It is touched only inside the
     * synchronized methods, because lifecycle callbacks and the crashing thread may run on
     * different threads.
     */
    private static final Deque<String> userActions = new ArrayDeque<String>();

    public static void init(final Application application) {
        application.registerActivityLifecycleCallbacks(new UserActionRecorder());
        // Replaces any earlier default handler without calling it.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                StringWriter trace = new StringWriter();
                throwable.printStackTrace(new PrintWriter(trace));
                // The crash screen is named as a string under the app's package name, so that
                // class must exist at exactly this path.
                Intent intent = new Intent().setClassName(application, application.getPackageName() + ".ui.activity.CrashErrorActivity");
                intent.putExtra(EXTRA_STACK_TRACE, trace.toString());
                intent.putExtra(EXTRA_USER_ACTIONS, userActions());
                Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
                // getLaunchIntentForPackage gives null when the app has no launcher activity; the
                // extra is then null, and restartApplication looks the launch intent up again.
                intent.putExtra(EXTRA_RESTART_ACTIVITY, launcher == null ? null : launcher.getComponent());
                // NEW_TASK is needed to start an activity from the application context; CLEAR_TASK
                // drops the crashed task's activities.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                application.startActivity(intent);
                Process.killProcess(Process.myPid());
            }
        });
    }

    /** The activity that restarts the app. */
    public static ComponentName getCrashConfig(Intent intent) {
        return intent.getParcelableExtra(EXTRA_RESTART_ACTIVITY);
    }

    public static void restartApplication(Activity activity, ComponentName restartActivity) {
        Intent intent = restartActivity != null ? new Intent().setComponent(restartActivity)
                : activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
        Process.killProcess(Process.myPid());
    }

    public static CrashInfoBean getErrorDetails(Context context, Intent intent) {
        CrashInfoBean bean = new CrashInfoBean();
        String buildDate = "";
        try {
            // This is the package's last install or update time, not a time stored in the build.
            long updated = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
            buildDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(updated));
        } catch (Exception e) {
            // no package info: the date stays empty
        }
        bean.setBuildDate(buildDate);
        bean.setBuildVersion(AppUtils.getAppVersion());
        // Fourteen digits, year first and down to seconds, in the device's time zone.
        bean.setCurrentTime(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
        bean.setDeviceCode(Build.MANUFACTURER + " " + Build.MODEL);
        bean.setStackTrace(intent.getStringExtra(EXTRA_STACK_TRACE));
        bean.setUserActions(intent.getStringExtra(EXTRA_USER_ACTIONS));
        return bean;
    }

    /**
     * Each action is followed by a newline, oldest first; with no actions the result is an empty
     * string.
     */
    private static synchronized String userActions() {
        StringBuilder text = new StringBuilder();
        for (String action : userActions) {
            text.append(action).append('\n');
        }
        return text.toString();
    }

    private static synchronized void record(Activity activity, String what) {
        // With 50 entries stored, the next record removes the oldest first, so the size stays at
        // 50.
        if (userActions.size() == MAX_USER_ACTIONS) {
            userActions.removeFirst();
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        userActions.addLast(time + ": " + activity.getClass().getSimpleName() + " " + what);
    }

    /**
     * Records only created, resumed, paused and destroyed events, each as the time, the activity's
     * simple class name and the event.
     */
    private static class UserActionRecorder implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            record(activity, "created");
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            record(activity, "resumed");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            record(activity, "paused");
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            record(activity, "destroyed");
        }
    }
}
