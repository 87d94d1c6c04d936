package com.garrora.xes.xesapm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.garrora.xes.xesapm.database.mmkv.MKApmDao;
import com.garrora.xes.xesapm.database.model.MKObject;
import com.garrora.xes.xesapm.service.ApmService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The APM: a business log reported after init goes through the bound ApmService into the store of
 * priority 2, waiting for the next report.
 */
@RunWith(RobolectricTestRunner.class)
public class TalApmTest {

    @Test
    public void reportBusinessLog_isStoredByTheApmService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device runs the bound service: bindService hands out what ApmService.onBind answers.
        ApmTestDevice.bind(app);

        TalApm.createBuilder().setClientId("test-client").setUserId("u1").setManualReport(true).build().init(app);
        TalApm.reportBusinessLog("{\"lesson\":\"opened\"}");

        for (int i = 0; i < 500 && MKApmDao.INSTANCE.getMessageCount(2) == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        List<MKObject> stored = MKApmDao.INSTANCE.getDbMessage(2, 10);
        assertEquals(1, MKApmDao.INSTANCE.getMessageCount(2));
        JSONObject packet = new JSONObject(stored.get(0).getList().get(0).getValue());
        assertEquals("opened", packet.getJSONObject("c").getJSONObject("userLogInfo").getString("lesson"));
    }
}
