package com.pay.xes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AlipayPayActivityTest {

    @After
    public void tearDown() {
        PayTask.setAnswerForTest(null);
    }

    /** Starts the screen as PayManager does and waits for the pay thread's answer to finish it. */
    private AlipayPayActivity pay(String extra, String value) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlipayPayActivity.class).putExtra(extra, value);
        ActivityController<AlipayPayActivity> controller = Robolectric.buildActivity(AlipayPayActivity.class, intent).setup();
        AlipayPayActivity activity = controller.get();
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void payUrlWithoutAlipayEndsUnpaid() throws Exception {
        AlipayPayActivity activity = pay("payUrl", "partner=\"2088\"&out_trade_no=\"A1\"");
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("cancel", result.getStringExtra("payStatus"));
        assertEquals("6001", result.getStringExtra("payCode"));
        assertEquals("partner=\"2088\"&out_trade_no=\"A1\"", PayTask.lastOrderForTest());
    }

    @Test
    public void paidAnswerEndsWithSuccessAndConfigIsTurnedIntoAnOrder() throws Exception {
        PayTask.setAnswerForTest("resultStatus={9000};memo={};result={ok}");
        java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        String key = android.util.Base64.encodeToString(generator.generateKeyPair().getPrivate().getEncoded(), android.util.Base64.NO_WRAP);
        AlipayPayActivity activity = pay("payJson",
                "{\"partnerID\":\"2088\",\"sellerID\":\"s@x\",\"out_trade_no\":\"A2\",\"subject\":\"Course\",\"body\":\"b\","
                        + "\"total_fee\":9.9,\"notifyURL\":\"http://127.0.0.1/n\",\"expiredTime\":\"30m\",\"resPrivateKey\":\"" + key + "\"}");
        assertTrue(activity.isFinishing());
        assertEquals("success", shadowOf(activity).getResultIntent().getStringExtra("payStatus"));
        String order = PayTask.lastOrderForTest();
        assertTrue(order, order.startsWith("partner=2088&seller_id=s%40x&out_trade_no=A2&subject=Course"));
        assertTrue(order, order.endsWith("&sign_type=RSA"));
        assertTrue(order, order.contains("&sign=") && !order.contains("&sign=&"));
    }
}
