/*
 * Bottom action bar for a group-buy detail page that shows either a pair of single-buy and
 * group-buy price buttons or one wide button whose label depends on the viewer's state. setData
 * must run before clicks: it stores the detail and parameter beans, derives the style, sets button
 * visibility and text, and renders both price labels. onClick sends the customer-service button to
 * a scheme page plus a tracking event, and hands every other button, together with the current
 * style, to the registered OnItemClickListener.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.plugin.classgroup.utils.DensityUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CheckNullUtil;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailParamBean;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.widget.TextParser;

import java.util.HashMap;
import java.util.Map;

public class PtDetailBottomView extends LinearLayout implements View.OnClickListener {

    /**
     * Style codes passed to the listener: ALL_BUY shows both price buttons, while INVITE, BROWSER
     * and AGAIN show only the wide button with different text.
     */
    public static final int STYLE_ALL_BUY = 1;
    public static final int STYLE_INVITE  = 2;
    public static final int STYLE_BROWSER = 3;
    public static final int STYLE_AGAIN   = 4;
    /**
     * Keeps its previous value when setData meets an unmatched take_part_step, starting from
     * STYLE_ALL_BUY.
     */
    private             int style         = STYLE_ALL_BUY;
    private TextView mTvCustomer;
    private TextView mTvSingleBuy;
    private TextView mTvGroupBuy;
    private TextView mTvInvite2Browser;
    private PkgPtDetailInfoBean mData;
    private PkgPtDetailParamBean mPkgPtDetailParamBean;

    public PtDetailBottomView(Context context) {
        super(context);
        init(context);
    }

    public PtDetailBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PtDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_pt_detail_bottom_option, this);
        mTvCustomer = findViewById(R.id.tvCustomer);
        mTvSingleBuy = findViewById(R.id.tv_pt_detail_single_buy);
        mTvGroupBuy = findViewById(R.id.tv_pt_detail_group_buy);
        mTvInvite2Browser = findViewById(R.id.tv_pt_detail_invite_browser);
        // The customer-service button's visibility is fixed once here, from
        // CheckNullUtil.showSobotButton().
        if (CheckNullUtil.showSobotButton()) {
            mTvCustomer.setVisibility(VISIBLE);
        } else {
            mTvCustomer.setVisibility(GONE);
        }
        mTvSingleBuy.setOnClickListener(this);
        mTvGroupBuy.setOnClickListener(this);
        mTvInvite2Browser.setOnClickListener(this);
        mTvCustomer.setOnClickListener(this);
    }

    /**
     * 设置数据
     *
     * @param data                    课次包-拼团详情数据
     * @param pkgPtDetailParamBean    课次包-拼团详情参数
     */
    public void setData(PkgPtDetailInfoBean data,PkgPtDetailParamBean pkgPtDetailParamBean) {
        mData = data;
        mPkgPtDetailParamBean =pkgPtDetailParamBean;
        // A finished live takes priority; otherwise a participant is mapped by take_part_step, "0"
        // or "1" to INVITE, "2" to BROWSER and "3" to AGAIN, and a non-participant gets BROWSER
        // when the group is full and ALL_BUY when not.
        if(data.live_is_end){
            //直播结束
            style = STYLE_BROWSER;
        }else {
            if (data.is_take_part) {
                if ("0".equals(data.take_part_step) || "1".equals(data.take_part_step)) {
                    style = STYLE_INVITE;
                } else if ("2".equals(data.take_part_step)) {
                    style = STYLE_BROWSER;
                }else if("3".equals(data.take_part_step)){
                    style = STYLE_AGAIN;
                }
            } else {
                if (data.is_group_full) {
                    //团已满员
                    style = STYLE_BROWSER;
                } else {
                    //全员可购
                    style = STYLE_ALL_BUY;
                }
            }
        }
        if (style == STYLE_ALL_BUY) {
            mTvSingleBuy.setVisibility(VISIBLE);
            mTvGroupBuy.setVisibility(VISIBLE);
            mTvInvite2Browser.setVisibility(GONE);
        } else if (style == STYLE_INVITE) {
            mTvSingleBuy.setVisibility(GONE);
            mTvGroupBuy.setVisibility(GONE);
            mTvInvite2Browser.setVisibility(VISIBLE);
            mTvInvite2Browser.setText(getContext().getString(R.string.pt_detail_invite_friends));
        } else if(style == STYLE_BROWSER){
            mTvSingleBuy.setVisibility(GONE);
            mTvGroupBuy.setVisibility(GONE);
            mTvInvite2Browser.setVisibility(VISIBLE);
            mTvInvite2Browser.setText(getContext().getString(R.string.pt_detail_browser_other));
        }else if(style == STYLE_AGAIN){
            mTvSingleBuy.setVisibility(GONE);
            mTvGroupBuy.setVisibility(GONE);
            mTvInvite2Browser.setVisibility(VISIBLE);
            mTvInvite2Browser.setText(getContext().getString(R.string.pt_detail_group_again));
        }
        TextParser.TextBean textBean = new TextParser.TextBean();
        // Both price buttons are filled even when hidden: a bold white first line, 16 dp converted
        // to pixels, holding the price label and price plus a line break, then the action word, so
        // a course_price of 99 renders the label and 99 above "发起拼团".
        textBean.text = InternationalizeUtils.priceLabel() + data.original_price + "\n";
        textBean.size = DensityUtil.dip2px(16);//单位：像素
        textBean.color = getContext().getResources().getColor(R.color.white);
        textBean.bold = true;
        new TextParser().append(textBean).append("单独购买").parse(mTvSingleBuy);

        TextParser.TextBean textBeanGp = new TextParser.TextBean();
        textBeanGp.text = InternationalizeUtils.priceLabel() + data.course_price + "\n";
        textBeanGp.size = DensityUtil.dip2px(16);//单位：像素
        textBeanGp.color = getContext().getResources().getColor(R.color.white);
        textBeanGp.bold = true;
        new TextParser().append(textBeanGp).append("发起拼团").parse(mTvGroupBuy);
    }

    @Override
    public void onClick(View v) {
        // The click is first reported to MethodAgent, and the handler stops there whenever
        // MethodAgent.trackSwitch is true.
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        int id = v.getId();
        if(id== R.id.tvCustomer){
            // Reads course_id and activity_id from the parameter bean, so setData must have run
            // before this button is clicked.
            SchemeManagerActivity.startScheme(getContext(), "talxessaas://current/CustomerService", getContext().getResources().getString(R.string.hk_tuan_course_detail));
            Map<String, String> labelMap = new HashMap<>();
            labelMap.put("course_id", mPkgPtDetailParamBean.course_id);
            labelMap.put("activity_id", mPkgPtDetailParamBean.activity_id);
            TrackUtil.track("11-048-003$0.0.7", labelMap);
        }else {
            // Called without a null check, so a listener must be registered before any
            // non-customer button is clicked; it receives the style last derived by setData.
            onItemClickListener.onClick(v, style);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClick(View v, int style);
    }
}
