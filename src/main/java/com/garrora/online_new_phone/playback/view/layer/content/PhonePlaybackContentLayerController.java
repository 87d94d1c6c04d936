/*
 * Phone main content layer of playback: each factory override wraps one container from the
 * generated view binding in a tip holder or a sub-controller. This is how the shared base logic
 * ends up driving phone-specific views. onCreatedView fills the inherited view fields and sets
 * click handling and the accompany-teacher visibility. It then calls the base and, after that,
 * resizes the chat margin and the teacher video widths from the shared layer-size utility.
 * Attention mode hides the side panels and re-anchors the player controls to the whole parent.
 */
package com.garrora.online_new_phone.playback.view.layer.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassLayerPlaybackContentBinding;
import com.garrora.online_new_phone.playback.view.layer.content.accompanyteachervideo.PhonePlaybackAccompanyTeacherVideoViewController;
import com.garrora.online_new_phone.playback.view.layer.content.achievement.PhonePlaybackMyAchievementViewController;
import com.garrora.online_new_phone.playback.view.layer.content.chat.PhonePlaybackChatViewController;
import com.garrora.online_new_phone.playback.view.layer.content.floatwindow.PhonePlaybackFloatWindowViewController;
import com.garrora.online_new_phone.playback.view.layer.content.interaction.PhonePlaybackInteractionViewController;
import com.garrora.online_new_phone.playback.view.layer.content.player.PhonePlaybackControlController;
import com.garrora.online_new_phone.playback.view.layer.content.player.PhonePlaybackPlayerViewController;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.listener.FilterClickListener;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;
import com.garrora.xol.online.playback.common.layer.content.BasePlaybackContentLayerController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackAccompanyTeacherVideoViewController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackChatViewController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackFloatWindowViewController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackInteractionViewController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackMyAchievementViewController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackPlayerControlController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackPlayerViewController;
import com.garrora.xol.online.playback.common.model.PlaybackToolButton;
import com.garrora.xol.online.playback.common.video.CenterTipsViewHolder;
import com.garrora.xol.online.playback.common.video.ChangeTipViewHolder;
import com.garrora.xol.online.playback.common.video.PopTipsViewHolder;
import com.garrora.xol.online.playback.common.video.ReviewTipsViewHolder;
import com.garrora.xol.online.playback.common.video.VideoSpeedTipViewHolder;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 教室内容层（主内容层）
 *
 */
public class PhonePlaybackContentLayerController extends BasePlaybackContentLayerController<PhonePlaybackContentLayerViewModel,OnlineXolscPhoneSmallClassLayerPlaybackContentBinding> {



    public PhonePlaybackContentLayerController(Context mContext) {
        super(mContext);
    }

    /**
     * This and the following getters dereference the binding field, so they only work once the
     * binding has been inflated. Each call builds a new holder or controller.
     */
    @NonNull
    @Override
    protected CenterTipsViewHolder getCenterTipsViewHolder() {
        return new CenterTipsViewHolder(binding.contentLayerCatalogTimeArea);
    }

    @Override
    protected PopTipsViewHolder getPopTipsViewHolder() {
        // The pop tip is given its text container, its label, the interaction icon from resources
        // and the down-arrow image.
        return new PopTipsViewHolder(binding.llPopTips,binding.tvPopTips,getContext().getDrawable(R.drawable.online_xolsc_playback_interaction),binding.contentIvDown);
    }

    @Override
    protected ReviewTipsViewHolder getReviewTipsViewHolder() {
        // The root click listener in onCreatedView later hides llReviewContent, the container
        // passed in here.
        return new ReviewTipsViewHolder(binding.llReviewContent,binding.contentLayerView,binding.contentIv);
    }

    @NonNull
    @Override
    protected BasePlaybackPlayerViewController getPlayerViewController() {
        return new PhonePlaybackPlayerViewController(getContext(),binding.contentLayerPlayerArea);
    }

    @NonNull
    @Override
    protected BasePlaybackInteractionViewController getInteractionViewController() {
        return new PhonePlaybackInteractionViewController(getContext(),binding.contentLayerInteractionArea);
    }

    @NonNull
    @Override
    protected BasePlaybackPlayerControlController getPlayerControlViewController() {
        return new PhonePlaybackControlController(getContext(),binding.contentLayerPlayerControl);
    }

    /**
     * Returns the same container that getInteractionViewController hands to the interaction
     * controller, so both refer to one view.
     */
    @NonNull
    @Override
    protected View getInteractionRootView() {
        return binding.contentLayerInteractionArea;
    }

    @NonNull
    @Override
    protected BasePlaybackChatViewController getChatViewController() {
        return new PhonePlaybackChatViewController(getContext(),binding.contentLayerChatArea);
    }

    @NonNull
    @Override
    protected BasePlaybackMyAchievementViewController getMyAchievementViewController() {
        return new PhonePlaybackMyAchievementViewController(getContext(),binding.contentLayerAchievementArea);
    }

    @NonNull
    @Override
    protected BasePlaybackAccompanyTeacherVideoViewController getAccompanyTeacherVideoViewController() {
        return new PhonePlaybackAccompanyTeacherVideoViewController(getContext(),binding.contentLayerAccompanyTeacherVideoArea);
    }

    @NonNull
    @Override
    protected BasePlaybackFloatWindowViewController getFloatWindowViewController() {
        return new PhonePlaybackFloatWindowViewController(getContext(),binding.contentFloatWindowScreen);
    }

    @NonNull
    @Override
    protected FrameLayout getMyAchievementContainer() {
        // Returns the same area that the achievement controller was built on.
        return binding.contentLayerAchievementArea;
    }

    @NonNull
    @Override
    protected VideoSpeedTipViewHolder getVideoSpeedTipViewHold() {
        return new VideoSpeedTipViewHolder(binding.videoSpeedTip);
    }

    @Override
    protected ChangeTipViewHolder getChangeTipViewHolder() {
        return new ChangeTipViewHolder(binding.changeBtnContent);
    }

    /**
     * Uses GONE rather than INVISIBLE, so in attention mode the chat and achievement areas give up
     * their space. Leaving the mode shows them again.
     */
    @Override
    protected void changeAttentionModelView(boolean isAttentionMode) {
        int visiblity = isAttentionMode ? View.GONE : View.VISIBLE;
        binding.contentLayerChatArea.setVisibility(visiblity);
        binding.contentLayerAchievementArea.setVisibility(visiblity);
        ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) binding.contentLayerPlayerControl.getLayoutParams();
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // The bottom margin is cleared in both modes, so the controls sit directly on whichever
        // bottom edge is chosen below.
        layoutParams.bottomMargin = 0;
        // In attention mode the controls are pinned to the bottom, start and end of the parent, so
        // they span the full width. Otherwise they are bounded by the course content area's edges.
        if (isAttentionMode) {
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            layoutParams.bottomToBottom = binding.contentLayerCourseAreaContent.getId();
            layoutParams.startToStart = binding.contentLayerCourseAreaContent.getId();
            layoutParams.endToEnd = binding.contentLayerCourseAreaContent.getId();
        }
        // Setting the params back is what requests a new layout; changing the params object alone
        // does not re-lay out the view.
        binding.contentLayerPlayerControl.setLayoutParams(layoutParams);
    }

    @Override
    protected void changeLayoutModelView(boolean isSwitchLayout, int layoutModel) {
        // Adds no behavior of its own; the base handles the layout switch.
        super.changeLayoutModelView(isSwitchLayout, layoutModel);

    }

    @NonNull
    @Override
    protected PhonePlaybackContentLayerViewModel initViewModel() {
        // Because the provider is scoped to the activity, every caller in the same activity that
        // asks for this class gets one shared instance, and it outlives configuration changes.
        return ViewModelProviders.of(activity).get(PhonePlaybackContentLayerViewModel.class);
    }

    @NonNull
    @Override
    protected OnlineXolscPhoneSmallClassLayerPlaybackContentBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false, so the inflated root is not added to the container here.
        return OnlineXolscPhoneSmallClassLayerPlaybackContentBinding.inflate(inflater, container, false);
    }

    @Override
    protected ConstraintLayout getSafetyArea() {
        return binding.contentLayerSafeArea;
    }

    @Override
    protected CoursewareAreaView getCourseArea() {
        return binding.contentLayerCourseArea;
    }

    @Override
    protected CoursewareAreaView getContentCourseArea() {
        return binding.contentLayerCourseAreaContent;
    }

    /**
     * The inherited view fields are assigned before super.onCreatedView, so they are already set
     * when the base implementation runs. The size adjustments come after it.
     */
    @Override
    protected void onCreatedView(View view) {
        mContentView=binding.contentView;
        mPlayerViewContainer=binding.contentLayerPlayerArea;
        accompanyTeacherView = binding.accompanyTeacherArea;
        accompanyTeacherVideoArea = binding.contentLayerAccompanyTeacherVideoArea;
        contentLayerTeacherImg = binding.contentLayerTeacherImg;
        // These two views are found inside the course area view rather than read from the binding.
        // findViewById returns null if the id is not in that subtree.
        accompanyTeacherScreenShareView = (FrameLayout) binding.contentLayerCourseArea.findViewById(R.id.content_layer_accompany_screen_share_area);
        accompanyTip = (TextView) binding.contentLayerCourseArea.findViewById(R.id.accompany_tip);
        // The tracking calls come first. If trackSwitch is true the handler returns there, and
        // unread messages, the button event and the IM bus post are all skipped.
        accompanyTeacherView.ivTeacherChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }

                accompanyTeacherView.clearUnreadMessages();
                // setValue delivers synchronously and must run on the main thread, which holds
                // inside a click callback. The tool button is identified by the code 11.
                getLayerViewModel().getClassViewModel().getButtonClickLiveData().setValue(new PlaybackToolButton(11));
                // postValue hands the "show_im_fragment" event to the main thread asynchronously,
                // so it arrives after the button event set just above.
                LiveDataBus.get().with("show_im_fragment").postValue(true);

            }
        });
        // The global companion-learning flag decides whether the accompanying-teacher view shows
        // at all.
        if (AppGlobal.getInstance().getCompanylearn()) {
            accompanyTeacherView.setVisibility(View.VISIBLE);
        } else {
            accompanyTeacherView.setVisibility(View.GONE);

        }
        // Tapping anywhere on the root hides the review tips with INVISIBLE, which keeps their
        // space in the layout. The filter's toast hook does nothing.
        binding.getRoot().setOnClickListener(new FilterClickListener(){
            @Override
            public void onSingleClick(View view) {
                binding.llReviewContent.setVisibility(View.INVISIBLE);
            }

            @Override
            public void toast() {

            }
        });
        super.onCreatedView(view);
        setChatAreaSpace();// chat area left margin
        setAccompanyTeacherVideo();
    }

    /**
     * Sets the chat area's left margin to the shared space-line width, overriding whatever margin
     * the layout resource declares.
     */
    private void setChatAreaSpace() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.contentLayerChatArea.getLayoutParams();
        layoutParams.leftMargin = LayerSizeAdapterUtil.getInstance().getSpaceLineWidth();
        binding.contentLayerChatArea.setLayoutParams(layoutParams);


    }

    /**
     * Gives the teacher video area and the teacher image the same chat-seat width so the two line
     * up. It reads params through the field set in onCreatedView, which must already be assigned;
     * it is, since this runs at the end of that method.
     */
    private void setAccompanyTeacherVideo() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) accompanyTeacherVideoArea.getLayoutParams();
        layoutParams.width = LayerSizeAdapterUtil.getInstance().getChatSeatWidth();
        binding.contentLayerAccompanyTeacherVideoArea.setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) contentLayerTeacherImg.getLayoutParams();
        layoutParams1.width = LayerSizeAdapterUtil.getInstance().getChatSeatWidth();
        binding.contentLayerTeacherImg.setLayoutParams(layoutParams1);
    }


}
