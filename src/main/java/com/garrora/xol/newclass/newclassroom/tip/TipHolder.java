/*
 * Base for holders that show in-class tips over a root view. The constructor stores the activity
 * and root view, then calls initData so subclasses can set up their state, including
 * mSystemHintManager. dealInteractWhiteList logs each unsupported interaction event. On START it
 * shows one dismissible bottom tip through the hint manager, and on FINISH or CLEAR it dismisses
 * that tip. The tip handle is kept in mShowBottomSingleSystemLayerTip, so a second START while the
 * tip is showing adds nothing.
 */
package com.garrora.xol.newclass.newclassroom.tip;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.floatlayer.PopupViewImpl;
import com.garrora.xol.newclass.online.utility.SystemHintManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

public abstract class TipHolder {

    protected final FragmentActivity mActivity;
    protected SystemHintManager mSystemHintManager;
    protected View mRootView;
    protected PopupViewImpl mShowBottomSingleSystemLayerTip;


    public TipHolder(FragmentActivity activity, View rootView) {
        this.mRootView = rootView;
        mActivity = activity;
        // initData runs from the base constructor, before the subclass's own field initializers. A
        // subclass field with an explicit initializer is therefore assigned after initData and
        // overwrites any value initData gave it.
        initData();
    }

    protected abstract void initData();

    /**
     * 白名单处理课中非支持交互白名单
     *
     * @param msg        消息
     * @param eventType  类型
     * @param eventState 状态
     */
    public void dealInteractWhiteList(final String msg, InteractEventType eventType, InteractEventState eventState) {
        // The event is logged before the null check, so it is recorded even when there is no root
        // view.
        AliyunLogManager.logger().addMainModule("LectureLiveFragment").addSubModule("onWhiteInteractEvent")
                .addObjContent("NO_SUPPORT").addObjContent("actionType", eventType.getName())
                .log();
        if (mRootView == null) {
            return;
        }
        if (eventState == InteractEventState.START) {
            // The block runs later on the root view's message queue, so the checks below are
            // evaluated when it runs, not when the event arrives.
            mRootView.post(() -> {
                Context context = mRootView.getContext();
                View view = View.inflate(context, R.layout.online_xolsc_business_view_elastic_layer, null);
                ((TextView) view.findViewById(R.id.tv_showMsg)).setText(msg);
                int rootViewWidth = mRootView.getWidth();
                int controlViewWidth = DensityUtil.dip2px(context, 160);
                int horizontalOffest = (rootViewWidth - controlViewWidth) / 2;
                // Only one tip at a time: if the stored tip is still showing, the view inflated
                // above is dropped.
                if (mShowBottomSingleSystemLayerTip != null && mShowBottomSingleSystemLayerTip.isShow()) {
                    return;
                }
                // Without a hint manager nothing is shown. The manager has to be set, for example
                // in initData, before START events arrive.
                if (mSystemHintManager == null) {
                    return;
                }
                // The returned handle replaces the stored one; the close button and FINISH or
                // CLEAR use it to dismiss the tip.
                mShowBottomSingleSystemLayerTip = mSystemHintManager.showBottomSingleSystemLayerTip(mRootView, view, 10000, 0, DensityUtil.dip2px(context, 110) * -1, false);
                view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    // The field is read at click time, so the click dismisses whichever tip is
                    // stored then.
                    if (mShowBottomSingleSystemLayerTip != null && mSystemHintManager != null) {
                        mSystemHintManager.dismissView(mShowBottomSingleSystemLayerTip);
                    }
                });
            });
        } else if (eventState == InteractEventState.FINISH || eventState == InteractEventState.CLEAR) {
            // Dismissal here runs at once, not through post. States other than START, FINISH and
            // CLEAR do nothing.
            if (mShowBottomSingleSystemLayerTip != null && mSystemHintManager != null) {
                mSystemHintManager.dismissView(mShowBottomSingleSystemLayerTip);
            }
        }

    }

}
