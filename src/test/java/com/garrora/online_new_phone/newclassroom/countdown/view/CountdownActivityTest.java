package com.garrora.online_new_phone.newclassroom.countdown.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.signin.view.SignInActivity;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * The pre-class countdown page, opened as the dispatch page opens it for a class whose sign-in is not open yet
 * (sign-in opens 30 minutes before the start): it counts the time down to sign-in and then hands over to the
 * sign-in page.
 */
@RunWith(RobolectricTestRunner.class)
public class CountdownActivityTest {
    private ActivityController<CountdownActivity> countdown;

    @After
    public void tearDown() {
        if (countdown != null) {
            countdown.pause().stop().destroy();
        }
        AppGlobal.getInstance().setmLiveInfo(null);
        OnlineStart.restore();
    }

    @Test
    public void itCountsDownToSignInAndThenOpensTheSignInPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        LiveInfo live = new LiveInfo();
        live.liveName = "分数的初步认识";
        // Sign-in opens 3.5 s from now (by the synced server clock the page reads).
        live.liveStarttime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + 30 * 60 * 1000 + 3500;
        AppGlobal.getInstance().setmLiveInfo(live);

        countdown = Robolectric.buildActivity(CountdownActivity.class, new Intent(app, CountdownActivity.class)).setup();
        CountdownActivity page = countdown.get();
        assertEquals("分数的初步认识", ((TextView) page.findViewById(R.id.tv_class_name)).getText().toString());
        assertEquals("0", ((TextView) page.findViewById(R.id.tv_min2)).getText().toString());
        assertEquals("3", ((TextView) page.findViewById(R.id.tv_second2)).getText().toString());
        assertNull(shadowOf(page).getNextStartedActivity());

        // Three seconds later sign-in is open: the page hands over to the sign-in page and closes.
        ShadowLooper.idleMainLooper(Duration.ofSeconds(4).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
