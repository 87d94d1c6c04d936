package com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.newclass.R;

public class PhoneFinishSettlementView extends AbstractFinishSettlementView {


    public PhoneFinishSettlementView(Context context) {
        super(context);
    }

    public PhoneFinishSettlementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneFinishSettlementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.online_xolsc_business_finish_settlement_phone;
    }

    /**
     * 跳转个人中心
     */
    protected void jumpMyBase(String token) {
        // Nothing happens if the bean, its home base or the mobile URL is missing or empty.
        // token is appended directly with no separator. The page opens in the app web view
        // without a toolbar.
        if(null != mFinishSettlementBean && null != mFinishSettlementBean.getHomeBase()) {
            if(!TextUtils.isEmpty(mFinishSettlementBean.getHomeBase().getMobileUrl())) {

                String url = mFinishSettlementBean.getHomeBase().getMobileUrl() + token;
                ARouter.getInstance()
                        .build("/xes/app/AppWebViewActivity")
                        .withString("url", url)
                        .withBoolean("hasToolBar", false)
                        .navigation(getContext());
            }
        }
    }

    /**
     * 跳转排课列表
     */
    protected void jumpClassScheduleList(String token){
        // token is not used here. The homework base's mobile URL is passed unchanged under the
        // key xes_url to the scheme manager. Nothing happens if the bean, the homework base or
        // that URL is missing or empty.
        if(null != mFinishSettlementBean && null != mFinishSettlementBean.getHomeworkBase()) {
            if(!TextUtils.isEmpty(mFinishSettlementBean.getHomeworkBase().getMobileUrl())) {

                String url = mFinishSettlementBean.getHomeworkBase().getMobileUrl() ;
                ARouter.getInstance()
                        .build("/xes/app/SchemeManagerActivity")
                        .withString("xes_url", url)
                        .withBoolean("hasToolBar", false)
                        .navigation(getContext());
            }
        }

    }

}
