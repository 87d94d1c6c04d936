package com.garrora.xol.online.playback.common;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.AbstractFinishSettlementView;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.PhoneFinishSettlementView;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseMessageViewController;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseMessageViewControllerTest;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;
import com.garrora.xol.online.playback.common.layer.PlaybackClassController;
import com.garrora.xol.online.playback.common.layer.content.BasePlaybackContentLayerController;
import com.garrora.xol.online.playback.common.layer.content.BasePlaybackContentLayerVM;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackAccompanyTeacherVideoViewControllerTest;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackAccompanyTeacherVideoViewController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackChatViewController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackChatViewControllerTest;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackFloatWindowViewController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackFloatWindowViewControllerTest;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackInteractionViewController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackInteractionViewModel;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackMyAchievementViewController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackMyAchievementViewControllerTest;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackPlayerControlController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackPlayerControlViewModel;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackPlayerViewController;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackPlayerViewModel;
import com.garrora.xol.online.playback.common.layer.encourage.BasePlaybackEncourageLayerController;
import com.garrora.xol.online.playback.common.layer.encourage.BasePlaybackEncourageLayerTest;
import com.garrora.xol.online.playback.common.layer.system.BasePlaybackSystemLayerController;
import com.garrora.xol.online.playback.common.layer.system.BasePlaybackSystemLayerVM;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackFullScreenViewController;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackFullScreenViewModel;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackNavigationController;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackNavigationViewModel;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackRightPopController;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackRightPopControllerTest;
import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackRightPopViewModel;
import com.garrora.xol.online.playback.common.layer.tools.BasePlaybackToolsLayerController;
import com.garrora.xol.online.playback.common.layer.tools.BasePlaybackToolsLayerVM;
import com.garrora.xol.online.playback.common.layer.tools.sub.BasePlaybackOperateViewController;
import com.garrora.xol.online.playback.common.layer.tools.sub.BasePlaybackOperateViewModel;
import com.garrora.xol.online.playback.common.video.CenterTipsViewHolder;
import com.garrora.xol.online.playback.common.video.ChangeTipViewHolder;
import com.garrora.xol.online.playback.common.video.PopTipsViewHolder;
import com.garrora.xol.online.playback.common.video.PLAYERSTATE;
import com.garrora.xol.online.playback.common.video.ReviewTipsViewHolder;
import com.garrora.xol.online.playback.common.video.VideoSegmentProgressView;
import com.garrora.xol.online.playback.common.video.VideoSpeedTipViewHolder;
import com.garrora.xol.online.playback.common.video.view.BasePlaybackControlView;
import com.garrora.xol.online.playback.common.video.view.BasePlaybackReviewGuideView;
import com.garrora.xol.online.playback.common.video.view.BasePlaybackToolsView;
import com.garrora.xol.online.playback.common.video.view.BaseTopNavigationPlayBack;
import com.garrora.xol.online.playback.common.video.view.BaseTrisecPlaybackViedeoView;
import com.garrora.xol.online.playback.common.video.view.BaseTrisecPlaybackViedeoViewTest;
import com.garrora.xol.online.playback.common.view.MultiTypePointView;
import com.garrora.xol.online.playback.common.view.PointView;

/**
 * A playback screen filled in as part onp's phone screen (PlaybackPhoneActivity, out of the build) fills the screen
 * base: a root layout, the phone settlement view and a class controller giving the four layers, each with its
 * sub-controllers; the views its layouts would inflate are made in code, and the sub-views the bases accept as
 * absent (control bar, tools bar, top bar, point view) are left out. Helpers of the layer tests are reused.
 */
public class PlaybackScreenHost extends BaseBusinessPlayBackActivity {
    ConstraintLayout root;
    ContentLayer content;
    BasePlaybackEncourageLayerController<?, ?> encourage;
    ToolsLayer tools;
    SystemLayer system;

    private static Application app(Context c) {
        return (Application) c.getApplicationContext();
    }

    private static FrameLayout frame(ViewGroup parent) {
        FrameLayout f = new FrameLayout(parent.getContext());
        parent.addView(f);
        return f;
    }

    @Override
    public void initBindingView() {
        root = new ConstraintLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
    }

    @Override
    public void initView() {
    }

    @Override
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    public PlaybackClassController getPlayBackClassController() {
        return new PlaybackClassController(this) {
            @Override
            protected BasePlaybackContentLayerController<?, ?> getContentLayerController(@NonNull Context context) {
                content = new ContentLayer(context);
                return content;
            }

            @Override
            protected BasePlaybackEncourageLayerController<?, ?> getEncourageLayerController(@NonNull Context context) {
                encourage = new BasePlaybackEncourageLayerTest.EncourageLayer(context, root);
                return encourage;
            }

            @Override
            protected BasePlaybackToolsLayerController<?, ?> getToolsLayerController(@NonNull Context context) {
                tools = new ToolsLayer(context);
                return tools;
            }

            @Override
            protected BasePlaybackSystemLayerController<?, ?> getLayerSystemController(@NonNull Context context) {
                system = new SystemLayer(context);
                return system;
            }
        };
    }

    @Override
    public AbstractFinishSettlementView getSettlementView() {
        return new PhoneFinishSettlementView(this);
    }

    @Override
    public PointView getPointView() {
        return null;
    }

    @Override
    public int getSkipInteractLayoutResId() {
        return 0;
    }

    /** The player: the video view in the player area. */
    static class Player extends BasePlaybackPlayerViewController<BasePlaybackPlayerViewModel, ViewBinding> {
        BaseTrisecPlaybackViedeoView video;

        Player(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        protected BaseTrisecPlaybackViedeoView getPlaybackVideoView() {
            return video;
        }

        @Override
        protected BasePlaybackPlayerViewModel getViewModel() {
            return new BasePlaybackPlayerViewModel(app(getContext()));
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup parent) {
            video = new BaseTrisecPlaybackViedeoViewTest.TestVideoView(parent.getContext());
            parent.addView(video);
            return () -> video;
        }
    }

    /** The control bar with its views made in code (the phone screen inflates them). */
    static class ControlBar extends BasePlaybackControlView {
        ControlBar(Context context) {
            super(context);
        }

        @Override
        public void initView() {
            Context c = getContext();
            mclControl = new ConstraintLayout(c);
            addView(mclControl);
            mSeekBar = new SeekBar(c);
            seekImg = new ImageView(c);
            mIvPlay = new ImageView(c);
            mTvProgress = new TextView(c);
            mTvTotalTime = new TextView(c);
            multiTypePointView = new MultiTypePointView(c);
            tv_speed_bottom = new TextView(c);
            mVideoSegmentProgressView = new VideoSegmentProgressView(c);
            mVideoSegmentProgressView.setVisibility(INVISIBLE);
            talLottieAnimationView = new TALLottieAnimationView(c);
            mSegmentBody = new FrameLayout(c);
            mSegmentBody.setVisibility(INVISIBLE);
            changeRl = new RelativeLayout(c);
            changeIcon = new ImageView(c);
            changeTv = new TextView(c);
            changeIv = new ImageView(c);
            mclControl.addView(mIvPlay);
            mclControl.addView(mSeekBar);
        }

        @Override
        public void setPlayButton(PLAYERSTATE state) {
            mIvPlay.setVisibility(View.VISIBLE);
            mIvPlay.setSelected(state == PLAYERSTATE.PLAYING);
        }
    }

    static class Control extends BasePlaybackPlayerControlController<BasePlaybackPlayerControlViewModel, ViewBinding> {
        ControlBar bar;

        Control(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        protected BasePlaybackControlView getPlaybackControlView() {
            return bar;
        }

        @Override
        protected BasePlaybackPlayerControlViewModel getViewModel() {
            return new BasePlaybackPlayerControlViewModel(app(getContext()));
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup parent) {
            bar = new ControlBar(parent.getContext());
            parent.addView(bar);
            return () -> bar;
        }
    }

    /** The interaction area; this screen names no interaction fragments. */
    static class Interaction extends BasePlaybackInteractionViewController<BasePlaybackInteractionViewModel, ViewBinding> {
        Interaction(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        protected BasePlaybackInteractionViewModel getViewModel() {
            return new BasePlaybackInteractionViewModel(app(getContext())) {
            };
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup parent) {
            FrameLayout f = frame(parent);
            f.setId(View.generateViewId());
            interactView = f;
            return () -> f;
        }

        @Override
        protected void initSupportInteractMap() {
        }

        @Override
        protected void initWhiteInteractList() {
        }

        @Override
        protected int getInteractionId() {
            return interactView.getId();
        }
    }

    static class ContentLayer extends BasePlaybackContentLayerController<BasePlaybackContentLayerVM, ViewBinding> {
        ConstraintLayout layer;
        ConstraintLayout safeArea;
        CoursewareAreaView courseArea;
        FrameLayout playerArea;
        Player player;

        ContentLayer(Context context) {
            super(context);
        }

        private FrameLayout area() {
            return frame(layer);
        }

        @Override
        protected BasePlaybackContentLayerVM initViewModel() {
            return new BasePlaybackContentLayerVM(app(getContext())) {
            };
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup parent) {
            Context c = parent.getContext();
            layer = new ConstraintLayout(c);
            safeArea = new ConstraintLayout(c);
            safeArea.setId(View.generateViewId());
            courseArea = new CoursewareAreaView(c);
            courseArea.setId(View.generateViewId());
            layer.addView(safeArea);
            layer.addView(courseArea);
            playerArea = area();
            accompanyTeacherVideoArea = area();
            contentLayerTeacherImg = new ImageView(c);
            return () -> layer;
        }

        @Override
        protected void onCreatedView(View view) {
            mContentView = layer;
            mPlayerViewContainer = playerArea;
            super.onCreatedView(view);
        }

        @Override
        protected ConstraintLayout getSafetyArea() {
            return safeArea;
        }

        @Override
        protected CoursewareAreaView getCourseArea() {
            return courseArea;
        }

        @Override
        protected void changeAttentionModelView(boolean isAttention) {
        }

        @Override
        protected VideoSpeedTipViewHolder getVideoSpeedTipViewHold() {
            return new VideoSpeedTipViewHolder(area());
        }

        @Override
        protected ReviewTipsViewHolder getReviewTipsViewHolder() {
            LinearLayout tips = new LinearLayout(getContext());
            layer.addView(tips);
            return new ReviewTipsViewHolder(tips, area(), new ImageView(getContext()));
        }

        @Override
        protected PopTipsViewHolder getPopTipsViewHolder() {
            TextView text = new TextView(getContext());
            layer.addView(text);
            return new PopTipsViewHolder(text, text, new ColorDrawable(0xFF2196F3), new ImageView(getContext()));
        }

        @Override
        protected ChangeTipViewHolder getChangeTipViewHolder() {
            return new ChangeTipViewHolder(area());
        }

        @Override
        protected CenterTipsViewHolder getCenterTipsViewHolder() {
            return new CenterTipsViewHolder(area());
        }

        @Override
        protected View getInteractionRootView() {
            return layer;
        }

        @Override
        protected BasePlaybackInteractionViewController getInteractionViewController() {
            return new Interaction(getContext(), area());
        }

        @Override
        protected BasePlaybackChatViewController getChatViewController() {
            return new BasePlaybackChatViewControllerTest.Chat(getContext(), area());
        }

        @Override
        protected BasePlaybackMyAchievementViewController getMyAchievementViewController() {
            return new BasePlaybackMyAchievementViewControllerTest.Achievement(getContext(), area());
        }

        @Override
        protected BasePlaybackFloatWindowViewController getFloatWindowViewController() {
            return new BasePlaybackFloatWindowViewControllerTest.FloatWindows(getContext(), area());
        }

        @Override
        protected BasePlaybackAccompanyTeacherVideoViewController getAccompanyTeacherVideoViewController() {
            return new BasePlaybackAccompanyTeacherVideoViewControllerTest.TeacherVideo(getContext(), accompanyTeacherVideoArea) {
                @Override
                protected void onCreatedView(View view) {
                    ivTeacherChat = new ImageView(view.getContext());
                    super.onCreatedView(view);
                }
            };
        }

        @Override
        protected BasePlaybackPlayerControlController getPlayerControlViewController() {
            return new Control(getContext(), area());
        }

        @Override
        protected BasePlaybackPlayerViewController getPlayerViewController() {
            player = new Player(getContext(), playerArea);
            return player;
        }

        @Override
        protected FrameLayout getMyAchievementContainer() {
            return area();
        }
    }

    static class Operate extends BasePlaybackOperateViewController<BasePlaybackOperateViewModel, ViewBinding> {
        Operate(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        protected BasePlaybackToolsView getPlaybackToolsView() {
            return null;
        }

        @Override
        protected BasePlaybackOperateViewModel getViewModel() {
            return new BasePlaybackOperateViewModel(app(getContext())) {
            };
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup parent) {
            FrameLayout f = frame(parent);
            return () -> f;
        }
    }

    static class ToolsLayer extends BasePlaybackToolsLayerController<BasePlaybackToolsLayerVM, ViewBinding> {
        FrameLayout layer;

        ToolsLayer(Context context) {
            super(context);
        }

        @Override
        protected BasePlaybackOperateViewController getPlaybackOpterateController() {
            return new Operate(getContext(), layer);
        }

        @Override
        protected BasePlaybackToolsLayerVM initViewModel() {
            return new BasePlaybackToolsLayerVM(app(getContext())) {
            };
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup parent) {
            layer = new FrameLayout(parent.getContext());
            return () -> layer;
        }

        @Override
        protected ConstraintLayout getSafetyArea() {
            return null;
        }

        @Override
        protected CoursewareAreaView getCourseArea() {
            return null;
        }
    }

    static class Navigation extends BasePlaybackNavigationController<BasePlaybackNavigationViewModel, ViewBinding> {
        Navigation(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        protected BaseTopNavigationPlayBack getNavigationView() {
            return null;
        }

        @Override
        protected BasePlaybackNavigationViewModel getViewModel() {
            return new BasePlaybackNavigationViewModel(app(getContext()));
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup parent) {
            FrameLayout f = frame(parent);
            return () -> f;
        }
    }

    static class FullScreen extends BasePlaybackFullScreenViewController<BasePlaybackFullScreenViewModel, ViewBinding> {
        FullScreen(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        protected BasePlaybackReviewGuideView createReviewGuideView() {
            return null;
        }

        @Override
        protected BasePlaybackFullScreenViewModel getViewModel() {
            return new BasePlaybackFullScreenViewModel(app(getContext())) {
            };
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup parent) {
            FrameLayout f = frame(parent);
            return () -> f;
        }
    }

    static class SystemLayer extends BasePlaybackSystemLayerController<BasePlaybackSystemLayerVM, ViewBinding> {
        FrameLayout layer;

        SystemLayer(Context context) {
            super(context);
        }

        @Override
        protected BasePlaybackSystemLayerVM initViewModel() {
            return new BasePlaybackSystemLayerVM(app(getContext())) {
            };
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup parent) {
            layer = new FrameLayout(parent.getContext());
            return () -> layer;
        }

        @Override
        protected BaseMessageViewController getMessageController() {
            return new BaseMessageViewControllerTest.MessageController(getContext(), frame(layer));
        }

        @Override
        protected BasePlaybackNavigationController getNavigationViewController() {
            return new Navigation(getContext(), frame(layer));
        }

        @Override
        protected BasePlaybackRightPopController getRightPopController() {
            return new BasePlaybackRightPopControllerTest.RightPop(getContext(), frame(layer));
        }

        @Override
        protected BasePlaybackFullScreenViewController getFullScreenViewController() {
            return new FullScreen(getContext(), frame(layer));
        }

        @Override
        protected ConstraintLayout getSafetyArea() {
            return null;
        }

        @Override
        protected CoursewareAreaView getCourseArea() {
            return null;
        }
    }
}
