/*
 * Shows the local student's own seat in attention mode. It can cover the video with the student's
 * avatar, lay a stage or comment picture over the seat, and turn incoming energy values into title
 * progress. show binds the item view model and live data and then refreshes the video; hide makes
 * the view gone and unbinds, so the two calls bracket each bound model.
 */
package com.garrora.xol.newclass.newclassroom.seat.item.view;

import android.content.Context;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.EnergyInfo;
import com.garrora.xol.base.business.global.TitleModelsInfo;
import com.garrora.xol.base.business.global.TitleUpdateStrategyInfo;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.newclassroom.seat.R;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatMyItemVM;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.garrora.xol.newclass.online.ui.rclayout.RCImageView;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;

/**
 * @Description: 关注模式下我的座位view
 */
public class SeatBaseAttentionModeView extends SeatBaseMyItemView {

    private static final String TAG = "SeatBaseAttentionModeView";

    /**
     * 根布局View
     */
    protected View   rootView;
    /**
     * Single image view shared by the stage and comment states; whichever update method ran last
     * decides its scale type and picture.
     */
    protected ImageView myBgView;

    /**
     * 头像容器，用于设置圆角
     */
    protected RelativeLayout rlHeadContainer;
    protected RCImageView   ivHeader;  //用户头像
    protected TALLottieAnimationView mHeadAnimationView;                //人物换肤帧动画
    protected TALLottieAnimationView mSeatWinAnimationViewStart;        //奖励帧动画——起
    protected TALLottieAnimationView mSeatWinAnimationViewEnd;          //奖励帧动画——末

    private String mHeadUrl;

    public SeatBaseAttentionModeView(Context context) {
        super(context);
    }

    public SeatBaseAttentionModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatBaseAttentionModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does nothing here, so rootView and the child view fields stay null unless a subclass assigns
     * them.
     */
    @Override
    protected void initView() {
    }

    /**
     * 设置头像容器圆角
     */
    protected void setRoundHeadContainer() {

        if (rlHeadContainer != null) {
            //圆角头像背景
            rlHeadContainer.setClipToOutline(true);
            // The corner radius is half the width, so an 80 by 80 container gets radius 40 and is
            // clipped to a circle.
            rlHeadContainer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getWidth() / 2);
                }
            });
        }
    }

    @Override
    protected void takeMySeatStreamView() {
        // After the base handling, the avatar is loaded and shown whatever shouldShowAvatar or the
        // shield state say, unlike checkShowHeadPortrait.
        super.takeMySeatStreamView();
        //使用头像遮挡视频画面
        setHeaderImageView();
        setViewVisibility(ivHeader, View.VISIBLE);
    }

    /**
     * 检查是否显示头像
     */
    @Override
    protected void checkShowHeadPortrait() {
        if(seatItemVM == null) {
            return;
        }
        // The avatar appears only when the model asks for it and the seat is not shielded;
        // otherwise GONE removes it from layout.
        if (seatItemVM.shouldShowAvatar() && !isMyShieldState()) {
            setHeaderImageView();
            setViewVisibility(ivHeader, View.VISIBLE);
        } else {
            setViewVisibility(ivHeader, View.GONE);
        }
    }

    /**
     * 设置头像
     */
    private void setHeaderImageView() {
        // Without the model or its seat info the avatar stays as it was; the default rectangle
        // head drawable is the placeholder.
        if (seatMyItemVM != null && seatMyItemVM.getSeatItemInfo() != null) {
            mHeadUrl = seatMyItemVM.getSeatItemInfo().avatar;
            ImageManager.getInstance(getContext()).showImage(ivHeader, mHeadUrl, R.drawable.online_image_head_icon_default_rect);
        }
    }

    /**
     * 更新上台状态
     * @param isStage
     */
    public void updateStageState(boolean isStage) {
        if (isStage) {
            myBgView.setScaleType(ImageView.ScaleType.FIT_XY);
            myBgView.setImageResource(R.drawable.online_business_image_small_seat_stage_bg);
            myBgView.setVisibility(VISIBLE);
        } else {
            myBgView.setVisibility(GONE);
        }
    }

    /**
     * 评论状态
     */
    public void updateCommentState(boolean isComment) {
        if (isComment) {
            // Unlike the stage state, the picture is centred without scaling up and a background
            // drawable is set behind it.
            myBgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            myBgView.setBackgroundResource(R.drawable.bg_noteseal_comment_attention_mode);
            myBgView.setImageResource(R.drawable.online_business_image_small_seat_comment_bg);
            myBgView.setVisibility(VISIBLE);
        } else {
            myBgView.setVisibility(GONE);
        }
    }

    /**
     * Works only once rootView has been assigned.
     */
    protected final <T extends View> T findView(int id){
        return rootView.findViewById(id);
    }

    public void show(SeatMyItemVM seatMyItemVM, IStreamLiveManager.PlayViewKey playViewKey) {
        setVisibility(View.VISIBLE);
        // The model is bound before bindLiveData and updateVideoView run; the cast needs the
        // context to be a FragmentActivity.
        bindItemVM(seatMyItemVM, playViewKey);
        bindLiveData((FragmentActivity) getContext());
        updateVideoView();
    }

    public void hide() {
        setVisibility(View.GONE);
        unBind();
    }

    /**
     * 处理能量值变化
     * @param energyInfo
     */
    @Override
    protected void handEnergyChange(EnergyInfo energyInfo) {
        if(energyInfo == null){
            return;
        }

        int energysNum = energyInfo.energy;
        // Lower energy than the last accepted value is ignored, so currentEnerge never decreases;
        // an equal value is processed again.
        if(energysNum < currentEnerge){
            return;
        }

        currentEnerge = energysNum;
        // 根据能量值获取称号
        TitleModelsInfo titleInfo = TiredOutResUtils.getTitleByEnergy(energysNum);
        if (titleInfo == null || energyProgressIv == null) {
            return;
        }

        // The progress view is hidden when no upgrade strategy is loaded, when useNewWin is not 1,
        // or when the user's title is already "shenwang".
        TitleUpdateStrategyInfo titleUpdateStrategyInfo = AppGlobal.getInstance().getmTitleUpgradeInfo();
        if (titleUpdateStrategyInfo == null || AppGlobal.getInstance().getmTitleUpgradeInfo().useNewWin != 1 ||
                TextUtils.equals(AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin, "shenwang")) {
            energyProgressIv.setVisibility(View.GONE);
            return;
        } else {
            // For the "shenwang" title the progress is fixed at 0 and the Lottie animation plays
            // instead of a fraction.
            if (TextUtils.equals("shenwang", titleInfo.titlePinYin)) {
                energyProgressIv.setProgress(0, titleInfo.titlePinYin);
                energyProgressIv.showLottie();
            } else {
                energyProgressIv.setVisibility(View.VISIBLE);
                // 默认使用 wuchenghao
                String pinYin = titleInfo.titlePinYin;
                if (TextUtils.isEmpty(titleInfo.titlePinYin)) {
                    pinYin = "wuchenghao";
                }
                // Share of the title's energy band already covered: for startNum 100, endNum 200
                // and energy 150 it is (150 - 100) / (200 - 100) = 0.5.
                float progress = (float) ((energysNum - titleInfo.startNum) * 1.0 / (titleInfo.endNum - titleInfo.startNum));
                energyProgressIv.setProgress(progress, pinYin);
            }
        }

        // This runs after the branches above that show progress, so their final visibility depends
        // only on whether the course is an exam course.
        energyProgressIv.setVisibility(AppGlobal.getInstance().isExamCourse() ? GONE : VISIBLE);
    }
}
