package com.garrora.xes.xesapm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xes.xesapm.database.mmkv.MKApmDao;
import com.garrora.xes.xesapm.database.model.MKObject;
import com.garrora.xes.xesapm.service.ApmService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


/**
 * The APM as the app's start sets it up: a business log reported goes through the bound ApmService into the store of
 * priority 2, waiting for the next report.
 */
@RunWith(RobolectricTestRunner.class)
public class TalApmTest {

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    @Test
    public void reportBusinessLog_isStoredByTheApmService() throws Exception {
        OnlineStart.agreePolicy(); // the policy agreed starts the APM (the device's bound service: ApmTestDevice)
        TalApm.reportBusinessLog("{\"lesson\":\"opened\"}");

        // the store is the process's: the app's start and earlier tests may have stored logs of their own, so this
        // test's log is looked for among them
        int found = 0;
        for (int i = 0; i < 500 && (found = lessonsOpened()) == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(1, found);
    }

    private static int lessonsOpened() throws Exception {
        int found = 0;
        for (MKObject stored : MKApmDao.INSTANCE.getDbMessage(2, 1000)) {
            for (int i = 0; i < stored.getList().size(); i++) {
                JSONObject c = new JSONObject(stored.getList().get(i).getValue()).optJSONObject("c");
                JSONObject info = c == null ? null : c.optJSONObject("userLogInfo");
                if (info != null && "opened".equals(info.optString("lesson"))) {
                    found++;
                }
            }
        }
        return found;
    }
}
