/*
 * Builds the classroom content layer by asking subclasses for its views and sub-controllers and
 * handing each sub-controller's view model to the layer view model. It then wires LiveData and bus
 * observers that drive attention mode, cell grid, the take-over animation, courseware sync and
 * interaction visibility. Which parts exist depends on global flags: video and study-interaction
 * controllers are created only in study rooms, and the pre-class countdown with its overlays only
 * in super classes. onDestroyView detaches the sub-controllers and stops the countdown timer.
 */
package com.garrora.xol.newclass.ldclassroom.layer.content;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.base.business.utility.AppListerenUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.business.base.view.FragmentTagManager;
import com.garrora.xol.newclass.business.countdown.model.CountDown;
import com.garrora.xol.newclass.interact.base.view.InteractTransactionWrapper;
import com.garrora.xol.newclass.ldclassroom.bean.StudyRoomSyncMsgModel;
import com.garrora.xol.newclass.ldclassroom.layer.base.LiveLayerController;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseChatViewController;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseChatViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewController;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseInteractionViewController;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseInteractionViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseMediaInteractionViewController;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseMediaInteractionViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseStudyInteractionViewController;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseStudyInteractionViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseVideoViewController;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseVideoViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.seat.BaseSeatViewController;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.seat.BaseSeatViewModel;
import com.garrora.xol.newclass.ldclassroom.view.BaseLiveVideoView;

import org.json.JSONObject;

public abstract class BaseLiveContentLayerController<O extends BaseLiveContentLayerVM, V extends ViewBinding> extends LiveLayerController<O, V> {

    /**
     * Tick interval in milliseconds for the pre-class countdown, so the shown time refreshes once
     * per second.
     */
    private static final int COUNT_DOWN_STEP = 1000;
    protected View teacherWareView;
    protected View courseWareView;
    protected View videoWareView;
    protected Button btnSeek;
    protected EditText etSeek;

    //超课控件
    private ImageView teacherSuperView;
    private TextView courseSuperTime;
    private ImageView courseSuperView;
    private View teacherSuperFl;
    private LinearLayout courseSuperTimeLl;

    /**
     * videoViewController and studyInteractionViewController stay null outside a study room, which
     * is why later code checks the controllers for null before use.
     */
    BaseCourseWareViewController<BaseCourseWareViewModel, ?> courseWareViewController;
    BaseVideoViewController<BaseVideoViewModel, ?> videoViewController;
    BaseStudyInteractionViewController<BaseStudyInteractionViewModel, ?> studyInteractionViewController;
    BaseInteractionViewController<BaseInteractionViewModel, ?> interactionViewController;
    BaseMediaInteractionViewController<BaseMediaInteractionViewModel, ?> mediaInteractionViewController;
    BaseChatViewController<BaseChatViewModel, ?> chatViewController;
    BaseSeatViewController<BaseSeatViewModel, ?> seatViewController;

    /**
     * Created on the first positive countdown and reused; updateTime depends on it already
     * existing.
     */
    private CountDown mCountDown;
    /**
     * Kept so onDestroyView can cancel it; it stays null when the start time had already passed.
     */
    private CountDownTimer countDownTimer;

    public BaseLiveContentLayerController(Context context) {
        super(context);
    }

    @Override
    protected void initContentView() {
        teacherWareView = getTeacherWareView();
        courseWareView = getCourseWareBgView();
        videoWareView = getVideoWareView();

        // Each controller's sub view model is registered with the layer view model right after the
        // controller is obtained, so other parts of the layer can reach it through the layer view
        // model.
        if (AppGlobal.getInstance().isStudyRoom()) {
            videoViewController = getVideoViewController();
            ((BaseLiveContentLayerVM) getLayerViewModel()).setVideoViewModel(videoViewController.getSubViewModel());
        }
        courseWareViewController = getCourseWareViewController();
        ((BaseLiveContentLayerVM) getLayerViewModel()).setCourseWareViewModel(courseWareViewController.getSubViewModel());

        if (AppGlobal.getInstance().isStudyRoom()) {
            studyInteractionViewController = getStudyInteractionViewController();
            ((BaseLiveContentLayerVM) getLayerViewModel()).setStudyInteractionViewModel(studyInteractionViewController.getSubViewModel());
        }
        interactionViewController = getInteractionViewController();
        ((BaseLiveContentLayerVM) getLayerViewModel()).setInteractionViewModel(interactionViewController.getSubViewModel());

        chatViewController = getChatViewController();
        ((BaseLiveContentLayerVM) getLayerViewModel()).setChatViewModel(chatViewController.getSubViewModel());

        mediaInteractionViewController = getMediaInteractController();
        ((BaseLiveContentLayerVM) getLayerViewModel()).setMediaInteractionViewModel(mediaInteractionViewController.getSubViewModel());

        seatViewController = getSeatViewController();
        ((BaseLiveContentLayerVM) getLayerViewModel()).setSeatViewModel(seatViewController.getSubViewModel());

        //超课初始化
        courseSuperView = getCourseSuperView();
        teacherSuperView = getTeacherSuperView();
        teacherSuperFl = getTeacherSuperViewFl();
        courseSuperTime = getTimeSuperView();
        courseSuperTimeLl = getTimeSuperViewLl();
        // teacherWareView is shown only in a study room that is not a super class, e.g. study room
        // plus super class gives GONE. The course and video views follow the study-room flag
        // alone, and the three super-class views follow the super-class flag.
        teacherWareView.setVisibility(AppGlobal.getInstance().isStudyRoom()? ((AppGlobal.getInstance().isSuperClass())? View.GONE : View.VISIBLE) : View.GONE);
        courseWareView.setVisibility(AppGlobal.getInstance().isStudyRoom()? View.VISIBLE : View.GONE);
        videoWareView.setVisibility(AppGlobal.getInstance().isStudyRoom()? View.VISIBLE : View.GONE);
        teacherSuperFl.setVisibility(AppGlobal.getInstance().isSuperClass() ? View.VISIBLE : View.GONE);
        courseSuperView.setVisibility(AppGlobal.getInstance().isSuperClass() ? View.VISIBLE : View.GONE);
        courseSuperTimeLl.setVisibility(AppGlobal.getInstance().isSuperClass() ? View.VISIBLE : View.GONE);

        // Runs last because it uses videoViewController and the super-class views fetched above.
        initSuperClass();
    }

    @Override
    protected void onCreatedView(View root) {

        //监听通用引导容器状态
        ((BaseLiveContentLayerVM) getLayerViewModel()).getClassViewModel().getCommonAttentionModelLiveData().observe(mLifecycleOwner, new Observer<AttentionType>() {
            @Override
            public void onChanged(AttentionType attentionType) {
                changeCommonAttentionModelView(attentionType);
            }
        });

        ((BaseLiveContentLayerVM) getLayerViewModel()).getClassViewModel().getCellGridIsOpen().observe(mLifecycleOwner, this::changeCellGridModelView);

        ((BaseLiveContentLayerVM) getLayerViewModel()).getShowStudyRoomTakeOverLottie().observe(mLifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true starts the animation; false does nothing, because the animation hides
                // its own view when it ends.
                if (aBoolean) {
                    showTakeOverLottie();
                }
            }
        });
        ((BaseLiveContentLayerVM) getLayerViewModel()).getSyncStudyRoomItsPage().observe(mLifecycleOwner, new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject jsonObject) {
                if (courseWareViewController != null) {
                    // Forwards each study-room page-sync payload to the courseware controller when
                    // one exists.
                    courseWareViewController.sendStudyRoomItsSyncMessage(jsonObject);
                }
            }
        });


        // Group-class layout changes are applied before setCourseAndChatSpace runs.
        if (AppGlobal.getInstance().isGroupClass()) {
            changeNewLargeClassView();
        }

        setCourseAndChatSpace();

        LiveDataBus.get().with("note_seal_teacher_comment_state", String.class)
                .observe(mLifecycleOwner, new Observer<String>() {
                    @Override
                    public void onChanged(String it) {
                        // "start_self" hides the interaction layer and "stop_self" shows it again;
                        // any other value is ignored.
                        if (TextUtils.equals("start_self", it)) {
                            if (interactionViewController != null) {
                                interactionViewController.hideInteractLayer();
                            }
                        }else if (TextUtils.equals("stop_self", it)) {
                            if (interactionViewController != null) {
                                interactionViewController.showInteractLayer();
                            }
                        }
                    }
                });


    }

    /**
     * Does nothing without an interaction controller. Otherwise both the full-screen and the
     * normal interaction container get the same layout ID. The wrapper is configured before it
     * goes to the fragment-manager setup and FragmentTagManager, and interactions are registered
     * last.
     */
    public void initInteractWrapper(InteractTransactionWrapper mInteractTransactionWrapper) {
        if (interactionViewController != null) {
            mInteractTransactionWrapper.setFullInteractLayoutId(getInteractLayoutId());
            mInteractTransactionWrapper.setInteractLayoutId(getInteractLayoutId());
            interactionViewController.dealInteractFragmentManager(mInteractTransactionWrapper);
            FragmentTagManager.getInstance().init(mInteractTransactionWrapper);
            interactionViewController.registerInteract();
        }
    }

    public void recoverInteract() {
        if (interactionViewController != null) {
            // Delegates to the interaction controller, if there is one.
            interactionViewController.recoverInteract();
        }
    }

    @Override
    protected void onDestroyView(View view) {
        // The parent's teardown runs first, then each sub-controller that exists is detached from
        // its root.
        super.onDestroyView(view);
        if (courseWareViewController != null) {
            courseWareViewController.detachedRoot();
        }
        if(chatViewController != null) {
            chatViewController.detachedRoot();
        }
        AppListerenUtil.getInstance().release();
        if (videoViewController != null) {
            videoViewController.detachedRoot();
        }
        if (seatViewController != null) {
            seatViewController.detachedRoot();
        }

        // Cancelling stops onTick and onFinish from touching views of a destroyed layer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Returns 0 when there is no interaction controller.
     */
    public int getInteractLayoutId() {
        if (interactionViewController != null) {
            return interactionViewController.getInteractLayoutId();
        }
        return 0;
    }

    /**
     * Returns the courseware controller, or null before initContentView has assigned it.
     */
    public BaseCourseWareViewController getCourseWareView() {
        if (courseWareViewController != null) {
            return courseWareViewController;
        }
        return null;
    }

    protected abstract void setCourseAndChatSpace();

    protected abstract void changeNewLargeClassView();

    protected abstract void changeCommonAttentionModelView(AttentionType attentionType);

    protected abstract void changeCellGridModelView(boolean isOpen);

    protected abstract View getTeacherWareView();

    protected abstract View getCourseWareBgView();

    protected abstract View getVideoWareView();

    protected abstract BaseCourseWareViewController<BaseCourseWareViewModel, ?> getCourseWareViewController();

    protected abstract BaseVideoViewController<BaseVideoViewModel, ?> getVideoViewController();

    protected abstract BaseStudyInteractionViewController<BaseStudyInteractionViewModel, ?> getStudyInteractionViewController();

    protected abstract BaseInteractionViewController<BaseInteractionViewModel, ?> getInteractionViewController();

    protected abstract BaseMediaInteractionViewController<BaseMediaInteractionViewModel, ?> getMediaInteractController();

    protected abstract BaseChatViewController<BaseChatViewModel, ?> getChatViewController();

    protected abstract BaseSeatViewController<BaseSeatViewModel, ?> getSeatViewController();

    protected abstract TALLottieAnimationView getTakeOverLottieView();

    protected abstract ImageView getTeacherSuperView();

    protected abstract ImageView getCourseSuperView();

    protected abstract LinearLayout getTimeSuperViewLl();

    protected abstract TextView getTimeSuperView();

    protected abstract View getTeacherSuperViewFl();

    /**
     * Super-class setup loads the teacher avatar and hooks video events, then either starts the
     * pre-class countdown or finishes it at once. The V2 block depends on a separate flag, so both
     * blocks can run.
     */
    private void initSuperClass() {
        //初始化超课模块
        if (AppGlobal.getInstance().isSuperClass()) {
            //设置讲师头像
            if (!TextUtils.isEmpty(AppGlobal.getInstance().getSuperClassTeacherImage()) && teacherSuperView != null) {
                // The avatar is loaded only when the URL is non-empty and the view exists.
                Glide.with(getContext()).load(AppGlobal.getInstance().getSuperClassTeacherImage()).into(teacherSuperView);
            }
            if (videoViewController != null) {
                //监听视频播放完成
                videoViewController.getSubViewModel().videoFinishLD.observe(mLifecycleOwner, aBoolean -> {
                    // When the video finishes, the class is marked as in super-class time and
                    // video complete, and two overlays hidden by superFinish are shown again.
                    if (aBoolean) {
                        ((BaseLiveContentLayerVM) getLayerViewModel()).getClassViewModel().superClassTimeLD().setValue(true);
                        ((BaseLiveContentLayerVM) getLayerViewModel()).getClassViewModel().getVideoCpmplete().setValue(true);
                        teacherSuperFl.setVisibility(View.VISIBLE);
                        courseSuperView.setVisibility(View.VISIBLE);
                    }
                });
                videoViewController.getSubViewModel().preViewLD.observe(mLifecycleOwner, new Observer<String>() {
                    @Override
                    public void onChanged(String url) {
                        // Each non-empty preview URL is loaded into the course overlay image.
                        if (!TextUtils.isEmpty(url) && courseSuperView != null) {
                            Glide.with(getContext()).load(url).into(courseSuperView);
                        }
                    }
                });
            }
            // Milliseconds left until the live start, by synchronized server time. For example, a
            // start at 1,000,000 and a current time of 940,000 leave 60,000, about 60 one-second
            // ticks; zero or less goes straight to superFinish.
            long countDown = AppGlobal.getInstance().getmLiveInfo().liveStarttime - SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
            if (countDown > 0) {
                ((BaseLiveContentLayerVM) getLayerViewModel()).getClassViewModel().superClassTimeLD().setValue(true);
                if (mCountDown == null) {
                    mCountDown = new CountDown();
                }
                // Draws the remaining time immediately, before the timer's first tick.
                updateTime(countDown);
                // CountDownTimer calls onTick about every COUNT_DOWN_STEP ms with the remaining
                // time and onFinish when it reaches zero.
                countDownTimer = new CountDownTimer(countDown, COUNT_DOWN_STEP) {
                    @Override
                    public void onTick(long l) {
                        updateTime(l);
                    }

                    @Override
                    public void onFinish() {
                        superFinish();
                    }
                };
                countDownTimer.start();
            } else {
                superFinish();
            }

        }

        //超课v2
        if (AppGlobal.getInstance().isSuperClassV2()) {
            if (videoViewController != null) {
                videoViewController.getVideoView().setChatVideoProgressListener(new BaseLiveVideoView.VideoProgressListener() {
                    @Override
                    public void onProgress(long progress) {
                        //单位毫秒
                        LogUtil.e("SuperExpClassV2", () -> "视频进度回调，当前第 " + Math.round(progress / 1000f) + " 秒");
                        ((BaseLiveContentLayerVM) getLayerViewModel()).getChatViewModel().setChatMessages(Math.round(progress / 1000f));
                    }
                });
            }
        }
    }

    /**
     * Runs when the countdown ends or the start time has already passed. It signals the seat
     * module to begin, clears the waiting flag, sets the player state to PLAYING and hides the
     * super-class overlays.
     */
    private void superFinish() {
        if (seatViewController != null) {
            seatViewController.getSubViewModel().getSurperClassBeginLiveData().setValue(true);
        }
        ((BaseLiveContentLayerVM) getLayerViewModel()).getClassViewModel().superClassTimeLD().setValue(false);
        if (videoViewController != null) {
            videoViewController.getSubViewModel().playerState.setValue(StudyRoomSyncMsgModel.CURSTATUS.PLAYING.getValue());
        }
        // Only the video-finish observer shows the teacher frame and course overlay again; the
        // time row stays hidden.
        teacherSuperFl.setVisibility(View.GONE);
        courseSuperView.setVisibility(View.GONE);
        courseSuperTimeLl.setVisibility(View.GONE);
    }

    /**
     * Feeds the remaining milliseconds to mCountDown, then joins its tens-minute and unit-minute
     * getters, a colon, and its tens-second and unit-second getters into the text of
     * courseSuperTime.
     */
    private void updateTime(long diffTime) {
        mCountDown.setTime(diffTime);
        String cownDownStr = mCountDown.getmTensMin() + mCountDown.getmUnitMin() + ":" + mCountDown.getmTensSecond() + mCountDown.getmUnitSecond();
        courseSuperTime.setText(cownDownStr);
    }

    /**
     * 获取麦位的方法
     */
    public BaseSeatViewController getSeatView() {
        if (seatViewController != null) {
            return seatViewController;
        }
        return null;
    }

    /**
     * Forwards resume only to the seat controller.
     */
    public void onResume() {
        if (seatViewController != null) {
            seatViewController.onResume();
        }
    }

    public void showTakeOverLottie() {
        // The view and animation assets are set up again on every call, so the animation can be
        // replayed each time the LiveData turns true.
        TALLottieAnimationView takeOverLottieView = getTakeOverLottieView();
        if (takeOverLottieView != null) {
            takeOverLottieView.setVisibility(View.VISIBLE);
            takeOverLottieView.setImageAssetsFolder("lottie_takeover/images");
            takeOverLottieView.setAnimation("lottie_takeover/data.json");
            // Removing old listeners first keeps repeated calls from stacking end listeners on the
            // same view.
            takeOverLottieView.removeAllAnimatorListeners();
            takeOverLottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Releases the animation and image before hiding the view.
                    clearLottieBitmap(takeOverLottieView);
                    takeOverLottieView.setVisibility(View.GONE);
                }
            });
            takeOverLottieView.playAnimation();
        }
    }

    /**
     * Cancels and clears the animation, then drops the drawable and bitmap; any exception is
     * swallowed so this cleanup never breaks the animation-end callback.
     */
    private void clearLottieBitmap(TALLottieAnimationView takeOverLottieView) {
        try {
            takeOverLottieView.cancelAnimation();
            takeOverLottieView.clearAnimation();
            takeOverLottieView.setImageDrawable(null);
            takeOverLottieView.setImageBitmap(null);
        } catch (Exception ignored) {
        }
    }
}
