/*
 * A ConstraintLayout that inflates a phone or pad layout, binds its child views and registers on
 * the player event bus so that full-screen events rearrange its constraints and pause events pause
 * the comment audio. setData passes one model to the header, comment, content and share views and
 * decides whether the comment group shows; that decision is stored so leaving full screen can
 * restore it. Share and back clicks go to an optional callback. release unregisters from the bus,
 * releases the content and comment views and clears every field, and it runs when the view is
 * detached.
 */
package com.garrora.saas.smallteacher.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import com.garrora.saas.climbgame.R;
import com.garrora.saas.smallteacher.bean.SmallTeacherDetailModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherTargetType;
import com.garrora.saas.smallteacher.callback.SmallTeacherCallBack;
import com.garrora.saas.smallteacher.view.player.PlayerEvent;
import com.garrora.saas.smallteacher.view.player.PlayerEventBus;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 小老师容器视图
 */
public class SmallTeacherContainerView extends ConstraintLayout implements PlayerEventBus.EventListener {

    private SmallTeacherContentView contentView;
    private ImageView bgImageView;
    private SmallTeacherHeaderView headerView;
    private SmallTeacherCommentView commentView;
    private SmallTeacherNavigationView navigationView;
    private Group commentGroup;
    private SmallTeacherShareButton shareButton;
    private SmallTeacherCallBack callBack;
    private ConstraintLayout rootContainer;
    /**
     * Holds the last setData decision so that leaving full screen brings back only a group the
     * data allowed; it starts false, so before any data arrives the group stays hidden.
     */
    private boolean isCommentGroupVisible;

    public void setCallBack(SmallTeacherCallBack callBack) {
        this.callBack = callBack;
    }

    public SmallTeacherContainerView(Context context) {
        this(context, null);
    }

    public SmallTeacherContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so every construction path inflates, binds and
     * registers exactly once.
     */
    public SmallTeacherContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The same device check in setUIFullScreen picks the constraint values, so both layouts
        // must contain every id bound in bindViews.
        final int layout = (AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE)
                ? R.layout.common_business_small_teacher_container_phone
                : R.layout.common_business_small_teacher_container_pad;
        LayoutInflater.from(context).inflate(layout, this);
        bindViews();
        // This registration is undone only in release.
        PlayerEventBus.getInstance().register(this);
        setCallback();
    }

    private void bindViews() {
        rootContainer = findViewById(R.id.cl_container);
        contentView = findViewById(R.id.content);
        bgImageView = findViewById(R.id.bg);
        shareButton = findViewById(R.id.share);
        headerView = findViewById(R.id.header);
        commentView = findViewById(R.id.comment);
        navigationView = findViewById(R.id.navigation);
        commentGroup = findViewById(R.id.groupComment);
        navigationView.getRefreshView().setVisibility(GONE);
        navigationView.getTitleView().setVisibility(GONE);
    }

    private void setCallback() {
        // Each lambda reads the callBack field when the event fires, so setCallBack may be called
        // after construction; while it is null the event is dropped.
        shareButton.setShareCallBack(report -> {
            if (callBack != null) {
                callBack.onShareReport(report);
            }
        });

        navigationView.getBackView().setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (callBack != null) {
                callBack.onFinishActivity();
            }
        });
    }

    @Override
    public void onEvent(PlayerEvent event) {
        // FULL_SCREEN events are cast to ControllerFullScreenEvent; event types other than
        // FULL_SCREEN and PLAY_PAUSE are ignored.
        if (event.type == PlayerEvent.Type.FULL_SCREEN) {
            setUIFullScreen(((PlayerEvent.ControllerFullScreenEvent) event).isFullScreen());
        }
        //暂停视频时，暂停评语语音
        else if (event.type == PlayerEvent.Type.PLAY_PAUSE) {
            if (commentView != null) {
                commentView.onPause();
            }
        }
    }

    private void setUIFullScreen(boolean isFullScreen) {
        // Visibility is changed before the clone, the transition starts before applyTo so the
        // constraint change is animated, and the background is swapped just before the new
        // constraints are applied.
        final ConstraintSet set = new ConstraintSet();
        updateViewsVisibility(isFullScreen);
        set.clone(rootContainer);
        // The change is animated only when the content's lottie view exists and is GONE; otherwise
        // the layout jumps straight to its new state.
        if (contentView != null && contentView.getLottieView() != null && contentView.getLottieView().getVisibility() == View.GONE) {
            final Transition transition = new AutoTransition();
            transition.setDuration(200L);
            transition.setInterpolator(new LinearInterpolator());
            TransitionManager.beginDelayedTransition(rootContainer, transition);
        }
        // In full screen the background and the content fill the full parent height, aligned to
        // the top; on phone the background's top moves from the header, which is now hidden, to
        // the parent.
        if (isFullScreen) {
            if (AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE) {
                set.clear(bgImageView.getId(), ConstraintSet.TOP);
                set.connect(bgImageView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            }
            set.setDimensionRatio(bgImageView.getId(), "0");
            set.constrainPercentHeight(bgImageView.getId(), 1);
            set.setVerticalBias(bgImageView.getId(), 0);
            set.constrainPercentHeight(contentView.getId(), 1);
            set.setVerticalBias(contentView.getId(), 0);
        } else {
            if (AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE) {
                set.clear(bgImageView.getId(), ConstraintSet.TOP);
                // In the phone window layout the background sits below the header at 89.8% of the
                // parent height; for a 1000 px parent that is 898 px, and if the 1.3 ratio sets
                // the width it becomes about 1167 px.
                set.connect(bgImageView.getId(), ConstraintSet.TOP, headerView.getId(), ConstraintSet.BOTTOM);
                set.setDimensionRatio(bgImageView.getId(), "1.3");
                set.constrainPercentHeight(bgImageView.getId(), .898f);
                set.setVerticalBias(bgImageView.getId(), 0.5f);
                set.constrainPercentHeight(contentView.getId(), .62f);
                set.setVerticalBias(contentView.getId(), 0.15f);
            } else {
                // On pad the top constraint is left as the layout defines it; for a 1000 px parent
                // the background is about 672 px high and the content 450 px, with the content
                // biased 20% from the top.
                set.setDimensionRatio(bgImageView.getId(), "1.2945");
                set.constrainPercentHeight(bgImageView.getId(), .6718f);
                set.setVerticalBias(bgImageView.getId(), 0.7f);
                set.constrainPercentHeight(contentView.getId(), .45f);
                set.setVerticalBias(contentView.getId(), 0.2f);
            }
        }
        updateBackground(isFullScreen);
        set.applyTo(rootContainer);
    }

    private void updateViewsVisibility(boolean isFullScreen) {
        final int visibility = isFullScreen ? GONE : VISIBLE;
        //全屏时评语组隐藏
        commentGroup.setVisibility(isCommentGroupVisible && !isFullScreen ? VISIBLE : GONE);
        headerView.setVisibility(visibility);
        navigationView.setVisibility(visibility);
        shareButton.setVisibility(visibility);
    }

    private void updateBackground(boolean isFullScreen) {
        if (isFullScreen) {
            // Full screen uses a solid colour and clears the image with resource id 0; the
            // windowed branch restores both drawables.
            rootContainer.setBackgroundColor(Color.parseColor("#39318C"));
            bgImageView.setImageResource(0);
        } else {
            rootContainer.setBackgroundResource(R.drawable.common_business_st_background);
            bgImageView.setImageResource(R.drawable.common_business_st_content_bg);
        }
    }

    /**
     * After this, onResume and onPause do nothing because they null-check their targets.
     */
    public void release() {
        PlayerEventBus.getInstance().unregister(this);
        if (contentView != null) {
            contentView.release();
        }
        if (commentView != null) {
            commentView.release();
        }
        contentView = null;
        shareButton = null;
        headerView = null;
        commentView = null;
        navigationView = null;
        bgImageView = null;
        rootContainer = null;
        commentGroup = null;
        callBack = null;
    }

    /**
     * A null model is ignored, so the views and the stored comment-group flag keep their previous
     * state.
     */
    public void setData(SmallTeacherModel smallTeacherModel) {
        if (smallTeacherModel != null) {
            headerView.setData(smallTeacherModel);
            commentView.setData(smallTeacherModel);
            contentView.setData(smallTeacherModel);
            shareButton.setShareData(smallTeacherModel);
            SmallTeacherDetailModel smallTeacherDetailModel = smallTeacherModel.getSmallTeacherDetailModel();
            boolean showCommentGroup = shouldShowCommentGroup(smallTeacherModel.getSmallTeacherTargetType(), smallTeacherDetailModel);
            isCommentGroupVisible = showCommentGroup;
            commentGroup.setVisibility(showCommentGroup ? VISIBLE : GONE);
        }
    }
    
    /**
     * 类型                     是否显示commentGroup
     * 再练习-待批改            是
     * 再练习-已批改 ->有评语  是
     * 再练习-已批改 ->无评语  否
     * 结算                     否
     */
    private boolean shouldShowCommentGroup(SmallTeacherTargetType type, SmallTeacherDetailModel model) {
        // Settle-account targets never show comments. View-again targets show them while the
        // status is awaiting grading, or once it is completed if there is a text comment or a
        // non-empty voice URL. Any other status or type hides them, and the detail model is read
        // only for view-again.
        if (SmallTeacherTargetType.SETTLE_ACCOUNT == type) {
            return false;
        }

        if (SmallTeacherTargetType.VIEW_AGAIN == type) {
            final String questionStatus = model.getQuestionStatus();
            if (TextUtils.equals(questionStatus, "AwaitingGrading")) {
                return true;
            } else if (TextUtils.equals(questionStatus, "Completed")) {
                boolean hasTextComment = !TextUtils.isEmpty(model.getTextComment());
                boolean hasVoiceComment = !model.getTeacherVoiceEvaluationUrl().isEmpty();
                return hasTextComment || hasVoiceComment;
            }

        }

        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Registration happens only in the constructor, so once detached this instance no longer
        // receives player events even if it is attached again.
        release();
    }

    public void onResume() {
        if (contentView != null) {
            contentView.onResume();
        }
    }

    /**
     * Pausing stops both the content and any comment voice that is playing, matching what a player
     * pause event does to the comment view.
     */
    public void onPause() {
        if (contentView != null) {
            contentView.onPause();
        }
        if (commentView != null) {
            commentView.onPause();
        }
    }
}
