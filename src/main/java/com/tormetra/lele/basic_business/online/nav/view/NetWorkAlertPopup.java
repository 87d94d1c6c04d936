/*
 * Presents a network-quality popup. setData fills the title, description, delay line and optional
 * packet-loss lines from a NetPopDataModel, and show places the popup relative to an anchor view.
 * The same inflated views are reused across setData calls, so each optional row is set to visible
 * or gone in both branches, which clears leftovers from an earlier model. The fluency-mode button
 * reports through FluencyCallback with true and then dismisses the popup.
 */
package com.tormetra.lele.basic_business.online.nav.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.utils.TextUtils;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.NetConstantNum;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.NetReportManager;
import com.tormetra.lele.lib_base.business.aliyun.model.NetPopDataModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.garrora.xes.app.resource.eyes.EyeProtection;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 网络监测弹窗
 */
public class NetWorkAlertPopup extends PopupWindow {

    private View view;
    private Context mContext;
    private LinearLayout rootView;
    private TextView titleTv;
    private TextView contentTipsTv;
    private TextView fluencyTipsTv;
    private TextView delayTipsTv;
    private TextView delayNormalTipsTv;
    private TextView lossTipsTV;
    private TextView lossNormaltTipsTV;
    private ImageView lossTipsIcon;
    private TextView fluencyModeTv;
    private NetPopDataModel netPopDataModel;
    /**
     * Receives the fluency-mode tap; if it is null, the tap only dismisses the popup.
     */
    private FluencyCallback callback;

    public NetWorkAlertPopup(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public NetWorkAlertPopup(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        this.mContext = context;
    }

    public NetWorkAlertPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Phone devices use their own layout; both layouts must define every id looked up below.
        if (AppGlobal.getInstance().isPhoneDevice()){
            view= LayoutInflater.from(context).inflate(R.layout.lele_popup_network_alert_phone,null);
        }else{
            view= LayoutInflater.from(context).inflate(R.layout.lele_popup_network_alert,null);
        }

        setContentView(view);
        rootView = view.findViewById(R.id.network_alert_root);
        titleTv = view.findViewById(R.id.network_alert_title);
        contentTipsTv = view.findViewById(R.id.network_alert_content_tips);
        fluencyTipsTv = view.findViewById(R.id.network_alert_fluency_tips);
        delayTipsTv = view.findViewById(R.id.network_delay_tips);
        delayNormalTipsTv = view.findViewById(R.id.network_delay_normal_tips);
        lossTipsTV = view.findViewById(R.id.network_loss_tips);
        lossNormaltTipsTV = view.findViewById(R.id.network_loss_normal_tips);
        lossTipsIcon = view.findViewById(R.id.network_loss_tips_icon);
        fluencyModeTv  = view.findViewById(R.id.fluency_mode_tv);
        // Focusable and closed by outside touches, unlike DeviceAlertPopup, which stays up until
        // it is closed explicitly.
        setFocusable(true);
        setOutsideTouchable(true);
        setClickListeners();
    }

    private void setClickListeners() {
        fluencyModeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                // With the tracking switch on, the tap is only reported: there is no callback and
                // no dismiss.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                LogUtil.e("NetWorkAlertPopup","点击了流畅模式");
                if (callback != null) {
                    callback.onOpen(true);
                }
                dismiss();
            }
        });
    }

    public void setData(NetPopDataModel netPopDataModel, boolean isManual){
        setData(netPopDataModel,isManual,false);
    }

    public void setData (NetPopDataModel netPopDataModel, boolean isManual, boolean isCountEnough){
        this.netPopDataModel = netPopDataModel;
        // A null model leaves every view showing its previous content, while the stored model
        // reference becomes null.
        if (netPopDataModel != null){
            titleTv.setText(netPopDataModel.getTitle());
            // -1 means no color resource, so the title keeps its current color, which may be one
            // set by an earlier model.
            if (netPopDataModel.getTitleColor() != -1){
                titleTv.setTextColor(ContextCompat.getColor(view.getContext(), netPopDataModel.getTitleColor()));
            }
            contentTipsTv.setText(netPopDataModel.getDescription());
            String delayNum = netPopDataModel.getDelayContent();
            // The no-network marker from NetConstantNum is shown as "--" instead of a number.
            String delay = NetConstantNum.noNetNumber.equals(delayNum) ? "--":delayNum;
            delayTipsTv.setText("延迟：" + delay);
            // The delay remark row is shown only for a non-empty description and hidden otherwise,
            // so a stale remark never remains visible.
            if (!TextUtils.isEmpty(netPopDataModel.getDelayDescription())){
                delayNormalTipsTv.setVisibility(View.VISIBLE);
                delayNormalTipsTv.setText(netPopDataModel.getDelayDescription());
            }else {
                delayNormalTipsTv.setVisibility(View.GONE);
            }
            // Packet-loss rows appear only when the detection config's showLoss equals the string
            // true in any letter case; any other value, including null, hides all three.
            if (!"true".equalsIgnoreCase(NetReportManager.getInstance().netWorkDetectConfig.config.showLoss)){
                lossTipsIcon.setVisibility(View.GONE);
                lossTipsTV.setVisibility(View.GONE);
                lossNormaltTipsTV.setVisibility(View.GONE);
            }else {
                lossTipsIcon.setVisibility(View.VISIBLE);
                lossTipsTV.setVisibility(View.VISIBLE);
                String lossNum = netPopDataModel.getLossContent();
                // Loss uses the same no-network marker check as delay and shows "--" in its place.
                String loss = NetConstantNum.noNetNumber.equals(lossNum) ? "--":lossNum;
                lossTipsTV.setText("丢包率：" + loss);
                if (!TextUtils.isEmpty(netPopDataModel.getLossDescription())){
                    lossNormaltTipsTV.setVisibility(View.VISIBLE);
                    lossNormaltTipsTV.setText(netPopDataModel.getLossDescription());
                }else {
                    lossNormaltTipsTV.setVisibility(View.GONE);
                }
            }
            // The fluency-mode button is offered only for type 1 models on devices not flagged by
            // isDemotionDevice.
            if (netPopDataModel.getType()==1 && !AppGlobal.getInstance().isDemotionDevice()){
                fluencyModeTv.setVisibility(View.VISIBLE);
            }else {
                fluencyModeTv.setVisibility(View.GONE);
            }
            LogUtil.e("NetWorkAlertPopup",netPopDataModel.toString());
        }
    }

    public void show(View anchor) {
        if (anchor == null) {
            return;
        }
        Context context = anchor.getContext();
        // Returns without showing when the anchor lacks an Activity context, when the Activity is
        // finishing or destroyed, or when the anchor is detached, so no window is added for a dead
        // or detached host.
        if (!(context instanceof Activity)||((Activity) context).isFinishing() || ((Activity) context).isDestroyed()
                || !anchor.isAttachedToWindow()) {
            return;
        }
        // Half the anchor's measured width minus half of 206 dp; for a 300 px anchor at density 2,
        // this gives 150 - 412 / 2 = -56 px.
        int xOffset = anchor.getMeasuredWidth() / 2 - DensityUtil.dip2px(context, 206) / 2;
        try {
            // Phones place the popup at the top end of the anchor's window, 41 dp down; other
            // devices drop it 3 dp below the anchor, both shifted by xOffset.
            if(AppGlobal.getInstance().isPhoneDevice()){
                showAtLocation(anchor, Gravity.END | Gravity.TOP,xOffset, DensityUtil.dip2px(context, 41));
            }else{
                showAsDropDown(anchor,xOffset, DensityUtil.dip2px(context, 3));
            }

        } catch (Exception e) {
            // Any exception from showing is logged and swallowed, so a failed show leaves the
            // popup hidden instead of crashing.
            LogUtil.e("NetWorkAlertPopup","java.lang.RuntimeException e= "+e);
        }
        // Runs after the try block, so the tint is applied to the content even when showing threw.
        EyeProtection.trySetEyeProtectionColor(view);
    }

    public interface FluencyCallback {
        void onOpen(boolean isOpen);
    }

    /**
     * Only calls through to the base class; the fluency-mode click closes the popup through this
     * method.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setCallback(FluencyCallback callback) {
        this.callback = callback;
    }
}
