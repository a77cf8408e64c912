/*
 * Holds one pending permission request: request asks the platform and keeps the subject. The
 * platform's answer then emits whether every permission was granted and completes the subject.
 */
package com.cysaria.fetalmonitor.permission;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;

import io.reactivex.subjects.PublishSubject;

/**
 * A fragment without a view that receives the answer to PermissionRequester's request.
 */
public class PermissionRequestFragment extends Fragment {
    private static final int REQUEST_CODE = 42;
    /**
     * A second request made before the answer replaces this subject, and the earlier one never
     * emits.
     */
    private PublishSubject<Boolean> pending;

    @TargetApi(Build.VERSION_CODES.M)
    void request(String[] permissions, PublishSubject<Boolean> result) {
        pending = result;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        // An empty result array counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        PublishSubject<Boolean> result = pending;
        // Cleared before emitting, so a new request made from a subscriber keeps its own subject.
        pending = null;
        result.onNext(granted);
        result.onComplete();
    }
}
