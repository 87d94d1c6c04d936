package com.garrora.xes.xesapm.database;

import static org.junit.Assert.assertEquals;

import com.garrora.xes.xesapm.database.model.MKObject;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The APM's waiting packets: stored in batches of 64 per priority, counted, and removed a batch at a time. */
@RunWith(RobolectricTestRunner.class)
public class ApmDaoTest {

    @Test
    public void packetsAreBatchedBy64_andABatchIsDeletedWhole() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 65; i++) {
            ApmDao.INSTANCE.insertDbMessage("{\"n\":" + i + "}", 0, i);
        }
        assertEquals(65, ApmDao.INSTANCE.getMessageCount(0));
        assertEquals(0, ApmDao.INSTANCE.getMessageCount(2));

        List<MKObject> batches = ApmDao.INSTANCE.getDbMessage(0, 10);
        assertEquals(2, batches.size());
        assertEquals(64, batches.get(0).getList().size());
        assertEquals(1, batches.get(1).getList().size());

        ApmDao.INSTANCE.deleteDbMessages(Collections.singletonList(batches.get(0)));
        assertEquals(1, ApmDao.INSTANCE.getMessageCount(0));
        assertEquals("{\"n\":64}", ApmDao.INSTANCE.getDbMessage(0, 10).get(0).getList().get(0).getValue());
    }
}
