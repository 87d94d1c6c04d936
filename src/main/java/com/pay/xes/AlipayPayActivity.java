/*
 * Runs one Alipay payment for the activity that started it and returns the outcome as an activity
 * result. onCreate takes either a ready payment string (extra payUrl) or a JSON order (extra
 * payJson), which Gson turns into an AlipayConfig for AlipayUtil to sign. AlipayUtil then runs the
 * payment and answers through a listener whose three callbacks all end in finishActivity with a
 * status word.
 */
package com.pay.xes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.gson.Gson;
import com.pay.xes.alipay.AlipayConfig;
import com.pay.xes.alipay.AlipayUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class AlipayPayActivity extends Activity {

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.pay.xes.AlipayPayActivity", "onCreate", true);
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        mContext = this;
        String payUrl = getIntent().getStringExtra("payUrl");
        String payJson = getIntent().getStringExtra("payJson");
        AlipayUtil alipayUtil = new AlipayUtil(this);
        // payJson wins when both extras are present, and payUrl is read only when payJson is null.
        // With neither extra, onCreate returns without starting a payment or setting a result.
        if (payJson == null) {
            if (payUrl != null) {
                alipayUtil.addParamUrl(payUrl);
            } else {
                // onTrace is called with false here before the early return, as it is at the
                // normal end of onCreate.
                ActivityAgent.onTrace("com.pay.xes.AlipayPayActivity", "onCreate", false);
                return;
            }
        } else {
            Gson gson = new Gson();
            AlipayConfig bean = gson.fromJson(payJson, AlipayConfig.class);
            alipayUtil.addParamConfig(bean);
        }

        // The listener is attached after pay() has started its thread. The result still reaches it
        // because AlipayUtil sends it through a Handler on this main thread, which cannot run it
        // until onCreate returns.
        alipayUtil.pay()
                .setOnAliPayListener(new AlipayUtil.OnAliPayCallbackListener() {
                    @Override
                    public void paySuccess() {
                        finishActivity("success", "");
                    }

                    @Override
                    public void payError() {
                        finishActivity("fail", "");
                    }

                    @Override
                    public void payCancle(String resultStatus) {
                        finishActivity("cancel", resultStatus);
                    }
                });
        ActivityAgent.onTrace("com.pay.xes.AlipayPayActivity", "onCreate", false);
    }


    /**
     * Success and fail pass an empty payCode, so only the cancel path adds a payCode extra,
     * carrying the raw resultStatus.
     */
    private void finishActivity(String payStatus, String payCode) {
        Intent intent = new Intent();
        intent.putExtra("payStatus", payStatus);
        if (!TextUtils.isEmpty(payCode)) {
            intent.putExtra("payCode", payCode);
        }
        // Result code 0 is used for every outcome, so the caller must tell them apart by the
        // payStatus extra.
        setResult(0, intent);
        finish();
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.pay.xes.AlipayPayActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.pay.xes.AlipayPayActivity", "onRestart", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.pay.xes.AlipayPayActivity", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.pay.xes.AlipayPayActivity", "onResume", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.pay.xes.AlipayPayActivity", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.pay.xes.AlipayPayActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.pay.xes.AlipayPayActivity", "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }

}
