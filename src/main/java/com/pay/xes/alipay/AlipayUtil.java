/*
 * Wraps the Alipay SDK's PayTask. The payment string is stored first, either by addParamConfig,
 * which builds and signs it from an AlipayConfig, or by addParamUrl, which takes it as given.
 * pay() then runs PayTask.pay on a new thread. The result string comes back in a Message to
 * mHandler, which parses it with PayResult and maps its resultStatus to one listener callback.
 * mHandler belongs to the thread that builds the object, so the callbacks and the Toast run there.
 */
package com.pay.xes.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;
import java.util.Objects;

public class AlipayUtil {
    private static final int SDK_PAY_FLAG = 1;

    private final Activity activity;

    /**
     * Whichever of addParamConfig or addParamUrl runs last wins. It must be set before pay(),
     * because the worker thread reads it.
     */
    private String alipayParam;

    public AlipayUtil(Activity activity) {
        this.activity = activity;
    }

    public AlipayUtil pay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(getPayString(), true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // PayTask.pay returns its result string only when it finishes, so the result is
                // handed to mHandler rather than handled on this worker thread.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        return this;
    }

    public AlipayUtil addParamConfig(AlipayConfig config) {
        Objects.requireNonNull(config, "AlipayConfig不能为空");
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(config);
        // orderParam
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        // sign
        String privateKey = config.getResPrivateKey();
        String sign = OrderInfoUtil2_0.getSign(params, privateKey, false);
        // The signature is made with rsa2 false, which matches the literal RSA sign_type. The
        // final string reads like partner=...&it_b_pay=...&sign=...&sign_type=RSA.
        this.alipayParam = orderParam + "&" + sign + "&" + OrderInfoUtil2_0.buildKeyValue("sign_type", "RSA", true);
        return this;
    }

    public AlipayUtil addParamUrl(String paramUrl) {
        Objects.requireNonNull(paramUrl, "alipayParamUrl不能为空");
        this.alipayParam = paramUrl;
        return this;
    }

    private String getPayString() {
        return alipayParam;
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签,建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // TextUtils.equals tolerates a null status. 9000 calls paySuccess, 8000 shows
                    // a toast and calls payError, and anything else, null included, goes to
                    // payCancle with that status.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (onAliPayListener != null) {
                            onAliPayListener.paySuccess();
                        }
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            if (onAliPayListener != null) {
                                onAliPayListener.payError();
                            }
                        } else {
                            if (onAliPayListener != null) {
                                onAliPayListener.payCancle(resultStatus);
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Without a listener, results are still parsed and the 8000 toast still shows, but nothing is
     * reported.
     */
    private OnAliPayCallbackListener onAliPayListener;

    public AlipayUtil setOnAliPayListener(OnAliPayCallbackListener onAliPayListener) {
        this.onAliPayListener = onAliPayListener;
        return this;
    }

    public interface OnAliPayCallbackListener {
        void paySuccess();

        void payError();

        void payCancle(String resultStatus);

    }
}
