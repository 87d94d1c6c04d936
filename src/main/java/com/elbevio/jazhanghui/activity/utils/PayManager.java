/*
 * Launches Alipay payments and turns the activity results that come back into calls on
 * OnPayManagerListener. A Builder carries the payment parameters. alipay either opens
 * AlipayPayActivity with a JSON config or a pay URL, or fires a VIEW intent for a code-pay URL,
 * and records the Builder in alipayBuild. The host activity must pass its onActivityResult here,
 * which routes on the request code. The code either reports the returned payStatus directly or
 * queries the server with the recorded order number, showing a loading dialog on an MvpActivity
 * while the query runs.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pay.xes.AlipayPayActivity;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.order.model.AliPayStateBean;
import com.pay.xes.alipay.AlipayConfig;
import com.elbevio.jazhanghui.activity.mvp.order.model.AlipayUrlConfig;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PayManager {
  /**
   * 支付方式
   */
  public final static int ALIPAY_CHANNEL_CHECK_STATUS = 111;
  /**
   * Request code whose result is reported straight from the returned payStatus, with no server
   * query.
   */
  public final static int ALIPAY_CHANNEL_NOT_CHECK_STATUS = 113;
  /**
   * Handled in onActivityResult through visaBuild, which is read there but never assigned in this
   * class.
   */
  public final static int VISAPAY_CHANNEL = 112;

  /**
   * 支付方式-参数类型
   */
  public final static int alipayUrlParam = 0;
  /**
   * Values for Builder.paramType: 0 opens a pay URL or a code-pay URL, 1 serializes an
   * AlipayConfig to JSON.
   */
  public final static int alipayConfigParam = 1;
  /**
   * Kept at launch so onActivityResult can read the order or flow number of the payment that just
   * returned.
   */
  private Builder alipayBuild;
  private Builder visaBuild;

  /**
   * Static, so every PayManager shares one API, reassigned by each constructor.
   */
  private static API API;

  private final Activity activity;

  private OnPayManagerListener onPayManagerListener;


  public PayManager(Activity activity) {
    this.activity = activity;
    API = XesAPPComponent.appComponent.retrofitHelper();
  }

  public PayManager alipay(Activity context, Builder param) {
    Intent intent = null;
    // The config path always uses the check-status request code and ignores isCheckPayStatus.
    if (param.paramType == alipayConfigParam) {
      String json = GsonUtil.gson().toJson(param.alipayConfig);
      intent = new Intent(context, AlipayPayActivity.class);
      intent.putExtra("payJson", json);
      context.startActivityForResult(intent, ALIPAY_CHANNEL_CHECK_STATUS);
      alipayBuild = param;
    } else if (param.paramType == alipayUrlParam) {
      String alipay = param.aliCodePayUrl;
      // With no code-pay URL set, the in-app activity loads pay_url; otherwise the alipays URL
      // built by setCodePayUrl is handed to whatever app handles VIEW for it.
      if (TextUtils.isEmpty(alipay)) {
        intent = new Intent(context, AlipayPayActivity.class);
        intent.putExtra("payUrl", param.alipayUrlConfig.pay_url);
      } else {
        intent = new Intent("android.intent.action.VIEW");
        Uri payUri = Uri
            .parse(alipay);
        intent.setData(payUri);
      }
      if (param.isCheckPayStatus) {
        context.startActivityForResult(intent, ALIPAY_CHANNEL_CHECK_STATUS);
      } else {
        context.startActivityForResult(intent, ALIPAY_CHANNEL_NOT_CHECK_STATUS);
      }
      alipayBuild = param;
    }
    return this;
  }

  public PayManager visapay(Activity context, Builder param) {
    return this;
  }

  /**
   * cancelCode is forwarded as the cancelPay argument of the server status query; a null data
   * intent returns early, so no listener callback fires.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data, int cancelCode) {
    if (data == null) {
      return;
    }
    switch (requestCode) {
      case ALIPAY_CHANNEL_CHECK_STATUS:
        if(alipayBuild != null) {
          if(alipayBuild.paramType == alipayConfigParam) {
            // Config payments are looked up by the AlipayConfig order number, URL payments by
            // payFlowNo.
            checkPayState(data, true, alipayBuild.alipayConfig.getOrderNo(), cancelCode);
          }else {
            checkPayState(data, true, alipayBuild.alipayUrlConfig.payFlowNo, cancelCode);
          }
        }
        break;
      case ALIPAY_CHANNEL_NOT_CHECK_STATUS:
        checkPayState(data);
        break;
      case VISAPAY_CHANNEL:
        if (visaBuild != null) {
          checkPayState(data, false, visaBuild.visaOutTradeNo, cancelCode);
        }
        break;
      default:
        break;
    }
  }

  /**
   * 直接分发支付结果，不查询服务端
   */
  private void checkPayState(Intent data) {
    String result = data.getStringExtra("payStatus");
    switch (result) {
      case "success":
        if(onPayManagerListener != null) {
          onPayManagerListener.paySuccess();
        }
        break;
      case "cancel":
        if(onPayManagerListener != null) {
          onPayManagerListener.payCancel();
        }
        break;
      case "fail":
        if(onPayManagerListener != null) {
          onPayManagerListener.payError("");
        }
        break;
      default:
        break;
    }
  }

  /**
   * 查询支付状态
   */
  private void checkPayState(Intent data, boolean isAlipay, String serialId, int cancelPay) {
    // Without a stored student_id, no query is made and no callback fires; only the dialog is
    // hidden.
    if(TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
      hideDialog();
      return;
    }
    String result = data.getStringExtra("payStatus");
    switch (result) {
      case "success":
        // The loading dialog is shown only on a live MvpActivity; hideDialog applies the same
        // checks before closing it.
        if (activity != null && !activity.isFinishing() && activity instanceof MvpActivity) {
          ((MvpActivity) activity).showLoadingDialog(activity.getResources().getString(R.string.check_stand_pay_status));
        }
        Disposable disposable = API.getPayState(serialId, isAlipay,cancelPay).compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(new NetSubscriber<BaseResponse<AliPayStateBean>>(null, 1) {
              @Override
              public void onDataWithoutView(BaseResponse<AliPayStateBean> response) {
                super.onDataWithoutView(response);
                hideDialog();
                // A payStatus of 0 or 1 on Alipay shows the tips message through alipayDialog with
                // true; any other status, or a non-Alipay query, calls paySuccess, so payStatus 2
                // ends in paySuccess.
                if (isAlipay && response.getData() != null &&
                    (response.getData().payStatus == 1 || response.getData().payStatus == 0)) {
                  onPayManagerListener.alipayDialog(response.getData().tips_msg, true);
                } else {
                  onPayManagerListener.paySuccess();
                }
              }

              @Override
              public void onDataFailWithoutView(BaseResponse<AliPayStateBean> response) {
                hideDialog();
                if (isAlipay) {
                  onPayManagerListener.alipayDialog(response.getMsg(), false);
                } else {
                  onPayManagerListener.payError(response.getMsg());
                }
              }

              // A network failure only closes the dialog and defers to NetSubscriber; no listener
              // method is called here.
              @Override
              public void onNetFailed(int code, String message) {
                hideDialog();
                super.onNetFailed(code, message);
              }
            });
        break;
      case "cancel":
        if(onPayManagerListener != null) {
          onPayManagerListener.payCancel();
        }
        break;
      case "fail":
        if(onPayManagerListener != null) {
          // Unlike the unchecked path, which sends an empty message, a failed payment here reports
          // the app's network-error string.
          onPayManagerListener.payError(XesApplicationUtil.application.getString(R.string.hk_net_error));
        }
        break;
      default:
        break;
    }
  }

  private void hideDialog() {
    if (activity != null &&
        !activity.isFinishing() &&
        activity instanceof MvpActivity) {
      ((MvpActivity) activity).hideLoadingDialog();
    }
  }

  public PayManager setonPayManagerListener(OnPayManagerListener listener) {
    onPayManagerListener = listener;
    return this;
  }

  public static class Builder {
    private int paramType;

    private AlipayConfig alipayConfig;

    private AlipayUrlConfig alipayUrlConfig;

    private String visaTradeNo;
    private String visaOutTradeNo;

    private boolean isCheckPayStatus;

    private String aliCodePayUrl;

    /**
     * Holds the instance most recently created by getInstance; the setters except setCodePayUrl
     * return this shared instance.
     */
    private static Builder builder;

    public static  Builder getInstance() {
      builder = new Builder();
      return builder;
    }

    public Builder setParamType(int paramType) {
      this.paramType = paramType;
      return builder;
    }


    public Builder setAlipayConfigParam(AlipayConfig param) {
      this.alipayConfig = param;
      return builder;
    }

    public Builder setAlipayUrlparam(AlipayUrlConfig param) {
      this.alipayUrlConfig = param;
      return builder;
    }

    public Builder setVisaParam(String tradeNo, String outTradeNo) {
      this.visaTradeNo = tradeNo;
      this.visaOutTradeNo = outTradeNo;
      return builder;
    }

    public Builder setCheckPayStatus(boolean isCheckPayStatus) {
      this.isCheckPayStatus = isCheckPayStatus;
      return builder;
    }

    public Builder setCodePayUrl(String codePayUrl) {
      if(!TextUtils.isEmpty(codePayUrl)) {
        String prefix = "alipays://platformapi/startapp?saId=10000007&qrcode=";
        StringBuilder codePayUrlSB = new StringBuilder(prefix);
        try {
          aliCodePayUrl = codePayUrlSB.append(URLEncoder.encode(codePayUrl, "utf-8")).toString();
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
      }
      return this;
    }

    /**
     * Returns the same object, so later setter calls still change it.
     */
    public Builder build() {
      return this;
    }
  }

  /**
   * Receives every payment outcome; alipayDialog is used only by the server-checked Alipay path.
   */
  public interface OnPayManagerListener {
    void payError(String errorMsg);
    void payCancel();
    void paySuccess();
    void alipayDialog(String msg, boolean isSuccess);
  }

}
