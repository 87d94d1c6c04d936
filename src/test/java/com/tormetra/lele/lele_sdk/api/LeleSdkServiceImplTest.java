/*
 * Looks up LeleSdkServiceApi by interface through ARouter's navigation and uses a Robolectric
 * activity. It checks that an unknown route is reported as unsupported. It also checks that the
 * playback route starts LelePlaybackActivity with the route's query values as string extras.
 */
package com.tormetra.lele.lele_sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormetra.lele.lele_sdk.splitscreens.ui.LelePlaybackActivity;
import com.tormetra.lele.sdk.api.LeleSdkServiceApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The class dispatch asks the lele SDK's service (through its ARouter provider) to open a class screen by route. */
@RunWith(RobolectricTestRunner.class)
public class LeleSdkServiceImplTest {

    @Test
    public void aClassRouteOpensItsScreenWithTheRouteParameters() {
        LeleSdkServiceApi api = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(api.isSupportedClassRouter("/lele/classroom/unknownRouterUrl"));
        api.routeToClass(activity, "/lele/classroom/playbackRouterUrl?planId=12&bizId=3");

        // Robolectric records started activities instead of launching them, and
        // getNextStartedActivity returns the earliest recorded intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LelePlaybackActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("12", started.getStringExtra("planId"));
        assertEquals("3", started.getStringExtra("bizId"));
    }
}
