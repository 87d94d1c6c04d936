/*
 * Drives the settlement panel's gold list. bindView finds the count text, the detail RecyclerView
 * and the guide image in an AbstractFinishSettlementView, and it must run before setData and the
 * animation methods. setData fills the list through a PadFinishSettlementDetailAdapter and
 * registers this holder as its gold listener. A normal claim goes straight to
 * FinishSettlementLogic. An item that needs a make-up action is parked in asyncReceiveItem and
 * asyncReceiveData while the view shows its make-up panel; the feedback and take-photo views later
 * call getAsyncReceiveGold or changeAsyncReceiveStatus. A looping guide animation runs until the
 * list is scrolled or a claim succeeds, and a per-student preference then keeps it from returning.
 */
package com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.viewholder;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.model.FinishSettlementBean;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.adapter.AbsFinishSettlementDetailAdapter;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.adapter.PadFinishSettlementDetailAdapter;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.logic.FinishSettlementLogic;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.AbstractFinishSettlementView;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.item.AbstractSettlementDetailItemView;
import com.garrora.xol.newclass.online.ui.widget.DancingTextView;

import java.util.List;

public class FinishSettlementItemViewHolder
        implements AbstractSettlementDetailItemView.OnGetGoldListener {

    /**
     * The student id is appended to this prefix, so dismissal of the guide is stored per student.
     */
    private static final String CLASS_FINISH_SETTLEMENT_GOLD_GET = "class_settlement_gold_get";

    private DancingTextView dancingTextView;
    private RecyclerView detailList;
    private ImageView item_guide;
    private List<FinishSettlementBean.DataListItem> data;
    /**
     * The running total shown in dancingTextView. It starts from setData's pointNum and grows by
     * each credited item's points.
     */
    private int mTotalPointNum = 0;
    private Context mContext;
    private AbsFinishSettlementDetailAdapter detailAdapter;
    /**
     * The pending make-up item and its data. onGetGold sets them together, and
     * clearAsyncReceiveGold clears them together.
     */
    private AbstractSettlementDetailItemView asyncReceiveItem;
    private FinishSettlementBean.DataListItem asyncReceiveData;
    /**
     * Non-null only while the guide loop is active; hideGuideView uses it as that flag.
     */
    private Handler guideHandler;
    private AbstractFinishSettlementView abstractFinishSettlementView;


    public void bindView(Context context, AbstractFinishSettlementView finishSettlementView) {
        this.mContext = context;
        this.abstractFinishSettlementView = finishSettlementView;
        dancingTextView = finishSettlementView.findViewById(R.id.tv_medal_num);
        detailList = finishSettlementView.findViewById(R.id.finish_fragment_detail_list);
        item_guide = finishSettlementView.findViewById(R.id.finish_fragment_detail_guide);
    }

    /**
     * 数据初始化
     */
    public void setData(String titlePinyin, int pointNum,
                        List<FinishSettlementBean.DataListItem> data) {
        this.data = data;
        this.mTotalPointNum = pointNum;

        dancingTextView.setText(String.valueOf(pointNum));
        // A new adapter is built on each call, and this holder receives its claim taps.
        detailAdapter = new PadFinishSettlementDetailAdapter(titlePinyin, data);

        detailAdapter.setOnGetGoldListener(this);
        detailList.setLayoutManager(new LinearLayoutManager(mContext));
        detailList.setAdapter(detailAdapter);

        try {
            // The view's tag selects the range: 8 to 14sp for "phone", otherwise 12 to 24sp, both
            // in 2sp steps.
            if (TextUtils.equals("phone", (String) dancingTextView.getTag())) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(dancingTextView, 8, 14, 2, TypedValue.COMPLEX_UNIT_SP);
            } else {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(dancingTextView, 12, 24, 2, TypedValue.COMPLEX_UNIT_SP);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 控制入场动画
     */
    public void startAnimation() {
        if (data == null) {
            return;
        }
        // Index 0 means no start delay; the list slides in from one parent width to the right over
        // 150 ms.
        Animation offsetAnimation = getOffsetAnimation(0);
        detailList.startAnimation(offsetAnimation);
    }

    public void showElement() {
        if (data == null) {
            return;
        }
        detailList.setVisibility(View.VISIBLE);
    }

    public void startGuideAnimation(long offset) {
        UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        // Returns early if this student already dismissed the guide; with no user info the guide
        // always runs.
        if (userInfo != null && SpUtil.getInstance(mContext).getBooleanValue(CLASS_FINISH_SETTLEMENT_GOLD_GET + userInfo.stuId, false)) {
            return;
        }
        // A Handler built this way uses the calling thread's looper, so this must run on a thread
        // that has one, such as the main thread.
        guideHandler = new Handler();
        guideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                item_guide.startAnimation(getViewGuideAnimation());
                if (guideHandler != null) {
                    // Re-posts itself every 3000 ms; the null check ends the loop once
                    // hideGuideView or release has cleared the handler.
                    guideHandler.postDelayed(this, 3000);
                }
            }
        }, offset);
        detailList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Any scroll state change, including the start of a drag, dismisses the guide for
                // good.
                hideGuideView();
            }
        });
        item_guide.setVisibility(View.VISIBLE);
    }

    private Animation getViewGuideAnimation() {
        // Shrinks to 85% around the centre over 500 ms and reverses once, so one pulse takes 1000
        // ms of each 3000 ms cycle.
        Animation animation = new ScaleAnimation(1.00f, 0.85f, 1.00f, 0.85f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    public Animation getOffsetAnimation(int index) {
        TranslateAnimation animation =
                new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(150);
        // Each index adds 150 ms of delay; for example, index 2 starts after 300 ms.
        animation.setStartOffset(150L * index);
        return animation;
    }

    /**
     * Called by the feedback view. It does nothing unless an item is pending, and the pending
     * fields are cleared only when the claim succeeds.
     */
    public void getAsyncReceiveGold() {
        if (asyncReceiveItem != null && asyncReceiveData != null) {
            getGold(asyncReceiveItem, asyncReceiveData);
        }
    }

    public void changeAsyncReceiveStatus() {
        if (asyncReceiveItem != null && asyncReceiveData != null) {
            Toasty.showToast(OnlineApplication.APPLICATION, "补交成功，去基地看看吧");
            // READY puts the item back into a claimable state after a successful make-up photo.
            asyncReceiveData.setIsReceive(FinishSettlementConstant.RECEIVE_STATUS_READY);
            asyncReceiveItem.updateState(asyncReceiveData);
        }
        // Runs even when nothing was pending, so a stale pending item never survives a photo
        // result.
        clearAsyncReceiveGold();
    }

    public void clearAsyncReceiveGold() {
        asyncReceiveItem = null;
        asyncReceiveData = null;
    }


    /**
     * Does nothing unless the guide loop started in this session. Otherwise it stores the
     * dismissal flag, stops the loop and hides the image.
     */
    private void hideGuideView() {
        if (guideHandler != null) {
            try {
                UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
                if (userInfo != null) {
                    SpUtil.getInstance(mContext).putBoolean(CLASS_FINISH_SETTLEMENT_GOLD_GET + userInfo.stuId, true);
                }
                guideHandler.removeCallbacksAndMessages(null);
                guideHandler = null;
                item_guide.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onGetGold(AbstractSettlementDetailItemView itemView,
                          FinishSettlementBean.DataListItem dataItem) {
        //补交类型，展示补交面板
        if (itemView.isAsyncReceive()) {
            // The item is kept so that the make-up panel's result can be applied to it later.
            asyncReceiveItem = itemView;
            asyncReceiveData = dataItem;
            abstractFinishSettlementView.showAsyncAbility(dataItem.getType(), dataItem.getEid());
        } else {
            getGold(itemView, dataItem);
        }
    }

    private void getGold(AbstractSettlementDetailItemView itemView,
                         FinishSettlementBean.DataListItem dataItem) {

        // Without a view or provider no request is sent; the provider's playback flag goes along
        // with the item.
        if (abstractFinishSettlementView != null &&
                abstractFinishSettlementView.getFinishSettlementProvider() != null) {
            FinishSettlementLogic.acceptFinishSettlement(abstractFinishSettlementView
                    .getFinishSettlementProvider().isPlayback(), dataItem,
                    new FinishSettlementLogic.FinishSettlementLogicCallBack() {
                        @Override
                        public void onSuccess() {
                            dealGetGoldSuccess(itemView, dataItem);
                        }

                        @Override
                        public void onError() {
                            // DONE means an earlier claim already went through, so the item shows
                            // success instead of an error.
                            if (dataItem.getIsReceive().equals(FinishSettlementConstant.RECEIVE_STATUS_DONE)) {//已经领取过
                                itemView.successState();
                            } else {
                                Toasty.showToast(OnlineApplication.APPLICATION, "领取失败，请稍后重试");
                                aliYunLog("getGold", "onError:" + dataItem.getEid() + " type:" + dataItem.getType());
                                itemView.resetState();
                            }
                        }
                    });
        }
    }

    private void dealGetGoldSuccess(AbstractSettlementDetailItemView itemView,
                                    FinishSettlementBean.DataListItem dataItem) {
        try {
            aliYunLog("getGold", "onSuccess:" + dataItem.getEid() + " type:" + dataItem.getType());
            //金币数字跳动动画
            int i = mTotalPointNum + dataItem.getPointNum();
            dancingTextView.setDancingIndex(0, String.valueOf(i).length());
            dancingTextView.danceTo(String.valueOf(i), mTotalPointNum);
            mTotalPointNum = i;
            // Marking the item DONE makes a later error callback for it show success.
            dataItem.setIsReceive(FinishSettlementConstant.RECEIVE_STATUS_DONE);
            showSuccessToast(dataItem.getType());
            // Only make-up items are switched to the success state and cleared here; for normal
            // items the view is left as it is.
            if (itemView.isAsyncReceive()) {
                itemView.successState();
                clearAsyncReceiveGold();
            }
            // A successful claim also dismisses the guide and stores the per-student flag.
            hideGuideView();
        } catch (Exception e) {
            aliYunLog("getGold", "Exception:" + e.getMessage());
        }
    }

    /**
     * Only the feedback and box types show a toast.
     */
    public void showSuccessToast(int abilityType) {
        if (abilityType == FinishSettlementConstant.ITEM_TYPE_FEEDBACK) {
            Toasty.showToast(OnlineApplication.APPLICATION, "反馈成功，已为您领取金币");
        } else if (abilityType == FinishSettlementConstant.ITEM_TYPE_BOX) {
            Toasty.showToast(OnlineApplication.APPLICATION, "领取成功，快去基地使用吧~");
        }
    }

    /**
     * Stops pending guide callbacks without storing the dismissal flag, so the guide can appear
     * again next time.
     */
    public void release() {
        if (guideHandler != null) {
            guideHandler.removeCallbacksAndMessages(null);
            guideHandler = null;
        }
    }

    private void aliYunLog(String subModule, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "FinishSettlementItemViewHolder";
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }
}
