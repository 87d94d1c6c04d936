/*
 * Shows a confirmation screen after a refund is applied for, plus an optional advertising banner.
 * The launch intent may carry a class id and two refund reason levels, which onPrepareIntent
 * copies into fields. initEventAndData sends them to the injected presenter only when all three
 * are non-empty. The result reaches getImgAdvertisingSucceed, which loads the banner with Glide,
 * shows or hides the image view, and, when the result has a skip URL, makes the banner open that
 * address in the app's web view.
 */
package com.elbevio.jazhanghui.activity.mvp.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.order.model.RefundApplySuccReqBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.RefundApplySuccRespBean;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.RefundApplySuccContract;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.RefundApplySuccPresenter;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.Map;

public class RefundApplySuccActivity extends MvpActivity<RefundApplySuccPresenter> implements RefundApplySuccContract.View {


    /**
     * Banner view bound in initEventAndData. It is hidden when the result has no image URL.
     */
    ImageView imgAdvertising;

    /**
     * These start as "", but onPrepareIntent overwrites them with getStringExtra results, which
     * are null when an extra is absent.
     */
    String classId = "";
    String refundReasonLevel1 = "";
    String refundReasonLevel2 = "";

    /**
     * Launches with the three values that make initEventAndData request a banner, provided none of
     * them is empty.
     */
    public static void start(Context context, String classId, String refundReasonLevel1, String refundReasonLevel2) {
        Intent mIntent = new Intent(context, RefundApplySuccActivity.class);
        mIntent.putExtra("classId", classId);
        mIntent.putExtra("refundReasonLevel1", refundReasonLevel1);
        mIntent.putExtra("refundReasonLevel2", refundReasonLevel2);
        context.startActivity(mIntent);
    }


    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        classId = intent.getStringExtra("classId");
        refundReasonLevel1 = intent.getStringExtra("refundReasonLevel1");
        refundReasonLevel2 = intent.getStringExtra("refundReasonLevel2");
    }

    /**
     * Launches with no extras, so all three fields end up null and no banner request is made.
     */
    public static void start(Context context) {
        Intent mIntent = new Intent(context, RefundApplySuccActivity.class);
        context.startActivity(mIntent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_refund_apply_succ;
    }

    @Override
    protected void initEventAndData() {
        imgAdvertising = (ImageView) findViewById(R.id.img_advertising);
        setTitle(getString(R.string.tuifei));
        setToolbarLineVisibility(View.GONE);
        // Example: after start(context), classId is null and TextUtils.isEmpty(null) is true, so
        // this empty branch runs and only the static layout is shown.
        if (TextUtils.isEmpty(classId) || TextUtils.isEmpty(refundReasonLevel1) || TextUtils.isEmpty(refundReasonLevel2)) {

        } else {
            RefundApplySuccReqBean refundApplySuccReqBean = new RefundApplySuccReqBean(classId, refundReasonLevel1, refundReasonLevel2);
            mPresenter.getImgAdvertising(refundApplySuccReqBean);
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void setListener() {


    }


    @Override
    public void getImgAdvertisingSucceed(RefundApplySuccRespBean bean) {
        // A null result leaves the banner view exactly as the layout set it.
        if (bean == null) {
            return;
        }
        // The image view only becomes visible once an image URL exists, and a view event is
        // tracked at that point.
        if (!TextUtils.isEmpty(bean.getBannerImage())) {
            Glide.with(mContext).load(bean.getBannerImage()).into(imgAdvertising);
            imgAdvertising.setVisibility(View.VISIBLE);
            TrackUtil.track("view", "129-3981", null);

        } else {
            imgAdvertising.setVisibility(View.GONE);
        }

        // Without a skip URL this method sets no click listener on the banner.
        if (!TextUtils.isEmpty(bean.getSkipUrl())) {
            imgAdvertising.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    // When MethodAgent.trackSwitch is on, the click stops after the two agent
                    // calls, with no tracking and no navigation.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    Map paramMap = new HashMap(1);
                    // The listener reads the bean passed to this call when the click happens, for
                    // both the tracked parameter and the address it opens.
                    paramMap.put("url", bean.getSkipUrl());
                    TrackUtil.track("click", "129-3980", paramMap);
                    // Opens the skip URL in the app's web view with an empty title.
                    AppWebViewActivity.startWebView(RefundApplySuccActivity.this, "", bean.getSkipUrl());
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override brackets its super call with onTrace marks under this class's
        // name: true before the call, false after it.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.RefundApplySuccActivity", "onCreate",
                true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.RefundApplySuccActivity", "onCreate",
                false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.RefundApplySuccActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.RefundApplySuccActivity", "onRestart",
                false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.RefundApplySuccActivity", "onResume",
                true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.RefundApplySuccActivity", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.RefundApplySuccActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.RefundApplySuccActivity", "onStart",
                false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.RefundApplySuccActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
