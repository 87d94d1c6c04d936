/*
 * Checks XesPermission's request flow on Robolectric activities. A permission already granted must
 * run the granted callback at once. Declining the app's explanation dialog must make
 * isExceedRegulationsTime turn true, so that a later request within 48 hours reports denied
 * without adding the request fragment. The last test checks the flag passed on cancel is false for
 * a permission never requested.
 */
package com.garrora.xes.app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** Permission requests: granted at once, and the 48-hour rule after a denial. */
@RunWith(RobolectricTestRunner.class)
public class XesPermissionTest {

    @Test
    public void aGrantedPermissionCallsGrantedWithoutAsking() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting through the application's shadow makes the permission check pass, so no request
        // is needed.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger granted = new AtomicInteger();
        XesPermission.requestPermission(activity, new PermissionBean(Manifest.permission.CAMERA, "camera"),
                granted::incrementAndGet, p -> { }, false, false);
        assertEquals(1, granted.get());
    }

    @Test
    public void aPermissionDeniedByTheUserIsNotAskedAgainWithin48Hours() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] mic = {Manifest.permission.RECORD_AUDIO};
        // Before any denial the time check reports false.
        assertFalse(XesPermission.isExceedRegulationsTime(activity, mic));
        PermissionBean bean = new PermissionBean(Manifest.permission.RECORD_AUDIO, "mic");
        AtomicReference<Boolean> denied = new AtomicReference<>();
        // The user declines in the app's explanation dialog.
        XesPermission.getCancelClickListener(activity, bean, denied::set).onClick(null);
        // Only the callback's arrival matters here; its value is checked in the last test.
        assertNotNull(denied.get());
        assertTrue(XesPermission.isExceedRegulationsTime(activity, mic));

        // A new request within the 48 hours reports denied at once; no request fragment is added.
        AtomicReference<Boolean> deniedAgain = new AtomicReference<>();
        XesPermission.requestPermission(activity, bean, () -> { }, deniedAgain::set, false, false);
        // FALSE is delivered at once, the same value the last test gets for a permission never
        // asked.
        assertEquals(Boolean.FALSE, deniedAgain.get());
        assertEquals(null, activity.getFragmentManager().findFragmentByTag(XesPermission.FRAGMENT_TAG));
    }

    @Test
    public void decliningTheExplanationOfANeverAskedPermissionIsNotAPermanentDenial() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Boolean> neverAsk = new AtomicReference<>();
        XesPermission.getCancelClickListener(activity, new PermissionBean(Manifest.permission.READ_CONTACTS, "contacts"),
                neverAsk::set).onClick(null);
        // FALSE here is the never-ask flag for a permission the system has never prompted for.
        assertEquals(Boolean.FALSE, neverAsk.get());
    }
}
