package com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.newclass.R;

public class PadFinishSettlementView extends AbstractFinishSettlementView {


    public PadFinishSettlementView(Context context) {
        super(context);
    }

    public PadFinishSettlementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PadFinishSettlementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.online_xolsc_business_finish_settlement_pad;
    }

    /**
     * 跳转个人中心
     */
    protected void jumpMyBase(String token) {
        // Nothing happens if the bean, its home base or the PC/pad URL is missing or empty.
        // token is appended directly with no separator, so the URL must already end where the
        // id belongs. The page opens in the pad web view without a toolbar.
        if(null != mFinishSettlementBean && null != mFinishSettlementBean.getHomeBase()) {
            if(!TextUtils.isEmpty(mFinishSettlementBean.getHomeBase().getPcPadUrl())) {

                String url = mFinishSettlementBean.getHomeBase().getPcPadUrl() + token;
                ARouter.getInstance()
                        .build("/pad/h5/PadWebViewActivity")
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

    }

}
