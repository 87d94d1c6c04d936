/*
 * Calls uploadFile with a null file and an empty second argument, and records the callbacks: a
 * failure message and no URL.
 */
package com.garrora.saas.corebusiness.net.oss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An upload with no file fails at once, before any upload config is asked for. */
@RunWith(RobolectricTestRunner.class)
public class OSSServiceTest {

    @Test
    public void uploadWithoutFile_failsWithoutUrl() {
        // Slot 0 holds the failure message and slot 1 the success URL. Each stays null unless its
        // callback runs.
        String[] result = new String[2];
        OSSService.uploadFile(null, "", new OSSService.Callback() {
            @Override
            public void onFail(String msg) {
                result[0] = msg;
            }

            @Override
            public void onSucc(String url) {
                result[1] = url;
            }
        });

        // The check runs right after the call, so the failure must be reported synchronously.
        assertEquals("文件不存在", result[0]);
        assertNull(result[1]);
    }
}
