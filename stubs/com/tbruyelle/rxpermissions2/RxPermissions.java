// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: emits whether
// every requested runtime permission is granted to the app (no system dialog is shown here).
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Emits one Permission per requested name: its current grant state and rationale flag. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.fromArray(permissions).map(permission -> new Permission(permission, isGranted(permission),
                ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)));
    }
}
