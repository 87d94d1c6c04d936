package com.garrora.xes.app.common.ktx.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The storage guide: a denial is counted; once counted and refused for good, no system request is made again. */
@RunWith(RobolectricTestRunner.class)
public class XesRequestPermissionHelperTest {

    @Test
    public void aDeniedStorageRequestReportsAlwaysDeniedOnceRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String storage = XesRequestPermissionHelper.STORAGE;
        List<Boolean> denied = new ArrayList<>();

        // First time: the system request is made, answers denied, and the denial is counted.
        XesRequestPermissionHelper.INSTANCE.startPermissionGuide(activity, () -> denied.add(null), denied::add);
        assertEquals(List.of(false), denied);
        assertEquals(1, (int) PreferenceUtil.getInt(storage));

        // The user refuses in the app's own storage dialog; the next guide skips the system request.
        XesPermission.getCancelClickListener(activity, new PermissionBean(storage, "storage"), d -> { }).onClick(null);
        XesRequestPermissionHelper.INSTANCE.startPermissionGuide(activity, () -> denied.add(null), denied::add);
        assertEquals(List.of(false, true), denied);
        assertEquals(1, (int) PreferenceUtil.getInt(storage));
    }
}
