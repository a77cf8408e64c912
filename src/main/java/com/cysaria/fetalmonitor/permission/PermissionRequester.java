package com.cysaria.fetalmonitor.permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks the user for runtime permissions on behalf of an activity, and answers through Rx.
 */
public class PermissionRequester {
    private static final String FRAGMENT_TAG = "PermissionRequester";
    private final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /** Always true before Android 6, which grants permissions at install. */
    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions; emits true when all of them were granted. The answer comes to a
     * platform fragment, so the activity's own (support) fragments stay as they are.
     */
    public Observable<Boolean> request(String... permissions) {
        FragmentManager manager = activity.getFragmentManager();
        PermissionRequestFragment fragment = (PermissionRequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionRequestFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commit();
            manager.executePendingTransactions();
        }
        PublishSubject<Boolean> result = PublishSubject.create();
        fragment.request(permissions, result);
        return result;
    }

    /**
     * Emits true when the user should be told why the permissions are needed, and false once the
     * user has chosen never to be asked again.
     */
    public Observable<Boolean> request(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return Observable.just(true);
            }
        }
        return Observable.just(false);
    }
}
