/*
 * Builds a popup from its layout and fixes its size to the content's natural measure. setData
 * fills the views from a NetPopDataModel, and show drops the popup centred below an anchor. show
 * only places the window; the text is whatever the last non-null setData wrote. The fluency-mode
 * button sets the global down-mode flag, posts on a speed-mode channel that depends on the class
 * type, and closes the popup.
 */
package com.garrora.xol.newclass.newclassroom.navigation.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garrora.xes.app.resource.eyes.EyeProtection;
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.model.NetPopDataModel;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 网络监测弹窗: the network state (title, delay and, when the network-detect config shows it, loss)
 * under the navigation bar's network icon, with the fluency-mode button for a laggy network.
 */
public class NetWorkAlertPopup extends PopupWindow {

    private final View view;
    private final TextView titleTv;
    private final TextView contentTipsTv;
    private final TextView delayTipsTv;
    private final TextView delayNormalTipsTv;
    private final TextView lossTipsTV;
    private final TextView lossNormaltTipsTV;
    private final ImageView lossTipsIcon;
    private final TextView fluencyModeTv;
    /**
     * The last model given to setData, null included.
     */
    private NetPopDataModel netPopDataModel;

    public NetWorkAlertPopup(Context context) {
        this(context, null);
    }

    public NetWorkAlertPopup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetWorkAlertPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        view = LayoutInflater.from(context).inflate(R.layout.online_xolsc_popup_network_alert, null);
        // The layout is measured once with no limits, so the window's width and height are fixed
        // to that first natural size; later text set by setData does not resize the window.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(view);
        setWidth(view.getMeasuredWidth());
        setHeight(view.getMeasuredHeight());
        titleTv = view.findViewById(R.id.network_alert_title);
        contentTipsTv = view.findViewById(R.id.network_alert_content_tips);
        delayTipsTv = view.findViewById(R.id.network_delay_tips);
        delayNormalTipsTv = view.findViewById(R.id.network_delay_normal_tips);
        lossTipsTV = view.findViewById(R.id.network_loss_tips);
        lossNormaltTipsTV = view.findViewById(R.id.network_loss_normal_tips);
        lossTipsIcon = view.findViewById(R.id.network_loss_tips_icon);
        fluencyModeTv = view.findViewById(R.id.fluency_mode_tv);
        // Focusable together with outside-touchable lets a tap outside the popup, or the back key,
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        fluencyModeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click-tracking hooks run first; when trackSwitch is set the click stops
                // there and fluency mode is not switched on.
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // 流畅模式: the same speed-mode channels the navigation bar's speed button posts on
                AppGlobal.getInstance().isDownMode = true;
                // Super classes post a Boolean on their own channel; every other class posts on
                // the untyped channel.
                if (AppGlobal.getInstance().isSuperClass()) {
                    LiveDataBus.get().with("super_speed_mode_open_button", Boolean.class).postValue(true);
                } else {
                    LiveDataBus.get().with("speed_mode_open_button").postValue(true);
                }
                dismiss();
            }
        });
    }

    public void setData(NetPopDataModel netPopDataModel, boolean isManual) {
        // Same as the full form with isCountEnough false.
        setData(netPopDataModel, isManual, false);
    }

    /**
     * A null model is kept, and the views keep what they showed. A title colour of -1 keeps the
     * layout's colour; any other value is a colour resource.
     */
    public void setData(NetPopDataModel netPopDataModel, boolean isManual, boolean isCountEnough) {
        this.netPopDataModel = netPopDataModel;
        if (netPopDataModel == null) {
            return;
        }
        titleTv.setText(netPopDataModel.getTitle());
        if (netPopDataModel.getTitleColor() != -1) {
            titleTv.setTextColor(ContextCompat.getColor(view.getContext(), netPopDataModel.getTitleColor()));
        }
        contentTipsTv.setText(netPopDataModel.getDescription());
        // The delay row always shows, as a fixed label followed by the model's delay content.
        delayTipsTv.setText("延迟：" + netPopDataModel.getDelayContent());
        // The note under the delay is hidden when its description is null or empty, so a note from
        // an earlier model does not linger.
        if (!TextUtils.isEmpty(netPopDataModel.getDelayDescription())) {
            delayNormalTipsTv.setVisibility(View.VISIBLE);
            delayNormalTipsTv.setText(netPopDataModel.getDelayDescription());
        } else {
            delayNormalTipsTv.setVisibility(View.GONE);
        }
        // The loss rows show only when the network-detect config's showLoss is "true".
        if (!"true".equalsIgnoreCase(NetReportCloudControlManager.getInstance().netWorkDetectConfig.config.showLoss)) {
            lossTipsIcon.setVisibility(View.GONE);
            lossTipsTV.setVisibility(View.GONE);
            lossNormaltTipsTV.setVisibility(View.GONE);
        } else {
            lossTipsIcon.setVisibility(View.VISIBLE);
            lossTipsTV.setVisibility(View.VISIBLE);
            // The loss content is read only when the config shows the loss rows.
            lossTipsTV.setText("丢包率：" + netPopDataModel.getLossContent());
            if (!TextUtils.isEmpty(netPopDataModel.getLossDescription())) {
                lossNormaltTipsTV.setVisibility(View.VISIBLE);
                lossNormaltTipsTV.setText(netPopDataModel.getLossDescription());
            } else {
                lossNormaltTipsTV.setVisibility(View.GONE);
            }
        }
        // Type 1 is the laggy network: only then, and never on a demotion device, is fluency mode offered.
        fluencyModeTv.setVisibility(netPopDataModel.getType() == 1 && !AppGlobal.getInstance().isDemotionDevice()
                ? View.VISIBLE : View.GONE);
        LogUtil.d("NetWorkAlertPopup", () -> netPopDataModel.toString());
    }

    /**
     * Shown only over a live Activity and an attached anchor, centred under it.
     */
    public void show(View anchor) {
        if (anchor == null) {
            return;
        }
        Context context = anchor.getContext();
        // A PopupWindow shown over a finishing or destroyed Activity, or from an anchor with no
        // window, can fail with a bad window token, so those cases return without showing.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed()
                || !anchor.isAttachedToWindow()) {
            return;
        }
        // Centres the popup on the anchor with integer halves: an anchor 120 px wide and content
        // 300 px wide give 60 − 150 = −90, so the popup starts 90 px left of the anchor's left
        // edge.
        int xOffset = anchor.getMeasuredWidth() / 2 - getContentView().getMeasuredWidth() / 2;
        // The popup sits 3 dp below the anchor's bottom edge.
        showAsDropDown(anchor, xOffset, DensityUtil.dip2px(context, 3));
        // The eye-protection tint is applied to the content each time the popup is shown.
        EyeProtection.trySetEyeProtectionColor(view);
    }
}
