package com.ixlatra.pushsdk.vender.emui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.ixlatra.pushsdk.model.ClickCallbackData;
import com.ixlatra.pushsdk.model.PushVendor;
import com.ixlatra.pushsdk.utils.ClickCallbackUtils;
import com.ixlatra.pushsdk.utils.PushLogUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Started only to process the click URI; it shows no UI and closes itself in onResume.
 */
public class NoDisplayActivity extends Activity {
    private static final String TAG = NoDisplayActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.ixlatra.pushsdk.vender.emui.NoDisplayActivity", "onCreate", true);
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Each early return first calls onTrace with false, so the trace opened at the top of
        // onCreate is closed on every exit path.
        if (intent == null) {
            PushLogUtils.e(TAG, "intent is null!");
            ActivityAgent.onTrace("com.ixlatra.pushsdk.vender.emui.NoDisplayActivity", "onCreate", false);
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            PushLogUtils.e(TAG, "intent uri is null!");
            ActivityAgent.onTrace("com.ixlatra.pushsdk.vender.emui.NoDisplayActivity", "onCreate", false);
            return;
        }
        String scheme = data.getScheme();
        String host = data.getHost();
        String path = data.getPath();
        if (!"pspush".equals(scheme) || !"com.ixlatra.push".equals(host) || !"/notify".equals(path)) {
            PushLogUtils.e(TAG, "protocol is invalid, scheme = " + scheme + "; host = " + host + "; path = " + path);
            ActivityAgent.onTrace("com.ixlatra.pushsdk.vender.emui.NoDisplayActivity", "onCreate", false);
            return;
        }
        String psurl = data.getQueryParameter("_psurl_");
        // The click report happens only when _psurl_ is non-empty; the payload broadcast below
        // runs either way.
        if (!TextUtils.isEmpty(psurl)) {
            Context context = getApplicationContext();
            //第三方模版没配置时，默认华为
            int psvid = PushVendor.EMUI.getIntValue();
            // A missing _psvid_ is logged and the default is kept. A non-numeric one such as "abc"
            // throws NumberFormatException, which is caught and logged, and psvid stays the EMUI
            // value.
            try {
                String psvidStr = data.getQueryParameter("_psvid_");
                if (psvidStr != null) {
                    psvid = Integer.parseInt(psvidStr);
                } else {
                    PushLogUtils.e(TAG, "获取第三方vendor id为null！");
                }
            } catch (Exception e) {
                PushLogUtils.e(TAG, "parse psvid error：" + e.getMessage());
            }

            ClickCallbackData.SingleClick singleClick = ClickCallbackUtils.buildSingleClick(context, psurl, psvid);
            // buildSingleClick can return null; the report is then skipped and the method
            // continues to the broadcast.
            if (singleClick != null) {
                // The request's outcome is only logged; neither branch affects the broadcast
                // below.
                ClickCallbackUtils.clickCallback(singleClick, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        PushLogUtils.e(TAG, "click callback failed!");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        PushLogUtils.i(TAG, "click callback success!");
                    }
                });
            }
        }

        // payload is null when the query has no payload parameter; the broadcast is still sent,
        // carrying a null extra.
        String payload = data.getQueryParameter("payload");
        //向应用层发送payload
        Intent callbackIntent = new Intent("com.ixlatra.push.NOTIFY_CLICKED");
        Bundle bundle = new Bundle();
        bundle.putString("com.ixlatra.push.MESSAGE_PAYLOAD", payload);
        callbackIntent.putExtras(bundle);
        // Restricting the Intent to this app's package keeps the payload from reaching receivers
        // in other apps.
        callbackIntent.setPackage(getPackageName());
        sendBroadcast(callbackIntent);
        ActivityAgent.onTrace("com.ixlatra.pushsdk.vender.emui.NoDisplayActivity", "onCreate", false);
    }

    /**
     * 不显示界面，直接结束
     */
    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.ixlatra.pushsdk.vender.emui.NoDisplayActivity", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        // All the work is done in onCreate, so the activity finishes as soon as it resumes and the
        // user never sees it.
        finish();
        ActivityAgent.onTrace("com.ixlatra.pushsdk.vender.emui.NoDisplayActivity", "onResume", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.ixlatra.pushsdk.vender.emui.NoDisplayActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.ixlatra.pushsdk.vender.emui.NoDisplayActivity", "onRestart", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.ixlatra.pushsdk.vender.emui.NoDisplayActivity", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.ixlatra.pushsdk.vender.emui.NoDisplayActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.ixlatra.pushsdk.vender.emui.NoDisplayActivity", "onWindowFocusChanged", true);
        // Reports focus changes with code 3 before passing them to the superclass.
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
