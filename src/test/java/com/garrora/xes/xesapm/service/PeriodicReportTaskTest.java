package com.garrora.xes.xesapm.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.garrora.xes.xesapm.ApmTestDevice;
import com.garrora.xes.xesapm.TalApm;
import com.garrora.xes.xesapm.database.mmkv.MKApmDao;
import com.garrora.xes.xesapm.task.TaskHandler;
import com.garrora.xes.xesapm.task.TaskHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * The APM's periodic report: started by the host, it sends the stored urgent logs and takes them out of the store,
 * then comes back after the default interval for what was stored since.
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodicReportTaskTest {

    /** Before too: a report another test's start booked (the clock it was booked on is gone) would keep this one out. */
    @Before
    @After
    public void tearDown() {
        TaskHelper.INSTANCE.cancel("report_periodic_task");
    }

    private static void waitForNoUrgentLogs() throws InterruptedException {
        for (int i = 0; i < 500 && MKApmDao.INSTANCE.getMessageCount(0) > 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The finished report books the next one on the APM's handler thread; under load that may take a while. */
    private static void waitForNextReportBooked() throws Exception {
        Field field = TaskHandler.class.getDeclaredField("handler");
        field.setAccessible(true);
        Looper looper = ((Handler) field.get(TaskHandler.INSTANCE)).getLooper();
        Thread.sleep(300);
        for (int i = 0; i < 500 && shadowOf(looper).getNextScheduledTaskTime().isZero(); i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void storedUrgentLogsAreSentAndTheNextReportComesAfterTheDefaultInterval() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApmTestDevice.bind(app);
        TalApm.createBuilder().setClientId("test-client").setUserId("u1").setManualReport(true).build().init(app);
        Robolectric.buildActivity(Activity.class).setup();   // the app in front (an earlier test's may have left it behind)
        MKApmDao.INSTANCE.insertDbMessage("{\"crash\":\"first\"}", 0, System.currentTimeMillis());
        MKApmDao.INSTANCE.insertDbMessage("{\"crash\":\"second\"}", 0, System.currentTimeMillis());

        TalApm.startReport();
        waitForNoUrgentLogs();
        assertEquals(0, MKApmDao.INSTANCE.getMessageCount(0));

        waitForNextReportBooked();
        MKApmDao.INSTANCE.insertDbMessage("{\"crash\":\"third\"}", 0, System.currentTimeMillis());
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        Thread.sleep(300);
        assertEquals(1, MKApmDao.INSTANCE.getMessageCount(0));

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitForNoUrgentLogs();
        assertEquals(0, MKApmDao.INSTANCE.getMessageCount(0));
    }
}
