/*
 * Runs the photo-wall classroom interaction, in which a student answers either with a camera
 * snapshot (submitType 1) or a stylus drawing (submitType 2). Either input is compressed by
 * PhotoWallVM into a file, which the LiveData observers route into onCompressPhoto and then into
 * postPhoto. An "IDENTIFY" answer command then decides whether the answer is submitted or the
 * student must retry. mAnswerState (INIT, SUBMITTING, END) is shared by every click handler,
 * observer and lifecycle callback, and it gates submission. The camera preview is borrowed from
 * the live publisher and must be handed back through recoverGroupPre. revert rebuilds the same
 * screen from saved messages after a reconnect.
 */
package com.garrora.xol.newclass.interact.photowall.view;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.base.business.utility.ComponentsSizeAdapterUtil;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.DeviceOrientationSensorHelper;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.NetworkUtil;
import com.garrora.xol.base.business.utility.XesPermissionUtils;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.model.logic.InteractEventAliLogLogic;
import com.garrora.xol.newclass.interact.base.view.BaseInteractFragment;
import com.garrora.xol.newclass.interact.databinding.OnlineXolscBusinessFragmentSmallClassPhotowallBinding;
import com.garrora.xol.newclass.interact.photowall.model.PhotoWallLogic;
import com.garrora.xol.newclass.interact.photowall.model.logic.PhotoWallTrackLogic;
import com.garrora.xol.newclass.interact.photowall.subview.BScreenView;
import com.garrora.xol.newclass.interact.photowall.subview.model.StudentAnswersBean;
import com.garrora.xol.newclass.interact.photowall.subview.weight.ChangeFunButtonView;
import com.garrora.xol.newclass.interact.photowall.subview.weight.WriteToolView;
import com.garrora.xol.newclass.interact.photowall.vm.PhotoWallVM;
import com.garrora.xol.newclass.interact.ui.feedback.FeedbackView;
import com.garrora.xol.newclass.utility.ImageUtils;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.incentive.AnswerFeedbackBundle;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.tormetra.lele.basic_business.online.databus.MyStudentDeviceState;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IPublishStreamHelper;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.garrora.xol.newclass.online.ui.bubbles.BubbleView;
import com.garrora.xol.newclass.online.ui.bubbles.model.BubbleBean;
import com.garrora.xol.newclass.online.ui.transanimview.OperateViewTransAnimHolder;
import com.garrora.xol.newclass.online.ui.widget.CustomToastView;
import com.garrora.xol.newclass.online.ui.widget.StylusDrawView;
import com.garrora.xol.newclass.online.utility.ScreenUtils;
import com.garrora.xol.newclass.online.utility.SystemHintManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base fragment that owns all photo-wall UI and state; subclasses reach the board layout only
 * through updateBScreenViewLayoutParams. The lifecycle hooks start, stop, finish, clear, answer
 * and revert come from BaseInteractFragment and are the entry points for teacher-driven events.
 */
public abstract class AbstractPhotoWallFragment extends BaseInteractFragment<OnlineXolscBusinessFragmentSmallClassPhotowallBinding, PhotoWallVM> {

    /**
     * Used as the log tag and as the main module name of every remote log entry written by
     * aliyunLog.
     */
    private static final String TAG = "AbstractPhotoWallFragment";

    /**
     * Camera-facing flag passed to switchCamera; the switch button flips it, and opening the
     * camera panel resets it to false each time.
     */
    private boolean isFront;
    /**
     * Slides mOpenGotoPhotoView in and out by animY; its isShow state drives both the slide icon
     * and the early returns in showGoPhotoView and hideGoPhotoView.
     */
    private OperateViewTransAnimHolder operateViewTransAnimHolder;
    private BubbleView bubbleView;
    //拍照打开时甩入的按钮
    private ImageView mOpenGotoPhotoView;
    //角度传感器
    private DeviceOrientationSensorHelper mDeviceOrientationHelper;
    /**
     * Toast host attached to the activity content view; it is released in onDestroyView, so
     * showToast must not run after that.
     */
    private SystemHintManager mSystemHintManager;

    /**
     * Submission gate: INIT accepts a new submit, SUBMITTING covers upload and image review, and
     * END means the answer is final or the interaction is over.
     */
    public enum AnswerState {
        INIT, SUBMITTING, END;
    }

    /**
     * Reset to INIT by start, onQuestionSuccess, failed review and upload errors; handlers that
     * would post again return early unless it is INIT.
     */
    private AnswerState mAnswerState = AnswerState.INIT;

    /**
     * Set to false in initData when the server config forbids comments for this interaction type;
     * false disables the board, recommended answers and other students' answers.
     */
    private boolean isOpenComment = true;
    /**
     * Set to false in initData when bubbles are forbidden for this interaction type; controls the
     * avatar bubbles beside the screen.
     */
    private boolean isOpenBubble = true;
    /**
     * Slide distance in pixels, 120dp converted for the current density; used both as the hidden
     * translation and as the argument to the hide animation.
     */
    private int animY;
    /**
     * Single track-parameter map reused by every tracking call; getTrackMap refreshes func_id, and
     * the tool buttons add "button_name", which then stays in the map for later calls.
     */
    private HashMap<String, String> mTrackMap = new HashMap<>();
    /**
     * Reward to grant on finish; built either from a successful image review or from the saved
     * answer in revert, and cleared at each interactStart.
     */
    private IncentiveBundle mIncentiveBundle;
    /**
     * Becomes true only in onPhotoCompatible; finish then hands mIncentiveBundle to the incentive
     * service before clearing.
     */
    private boolean addIncentiveNumDirect = false;
    private PhotoWallLogic photoWallLogic = new PhotoWallLogic();
    /**
     * Interaction id read from "actId"; appended to remote logs and written as func_id into the
     * track map.
     */
    private String actionId;
    /**
     * 提交类型，1拍照上墙，2写一写
     */
    private int submitType = 1;
    /**
     * Drawing tools and submit button for drawing mode; showSubmit and updateSubmit re-enable or
     * disable its submit.
     */
    private WriteToolView mWriteToolView;
    /**
     * 是否含有涂鸦
     */
    private boolean isContainGraffiti;

    /**
     * Toggle between camera and drawing mode; its callbacks switch submitType and the visible
     * panels.
     */
    private ChangeFunButtonView mChangeFunBtnView;

    private ImageView mSlideView;
    /**
     * Repeating spinner shown on the send button while a photo uploads; every error or reset path
     * cancels it.
     */
    private Animation mLoadingAnim;

    /**
     * True for small and combined small classes; while true the board (mBScreenView) is never
     * shown or fed answers, likes or recommendations.
     */
    private boolean isSmallClass = false;

    /**
     * Binds all views, prepares the animations and the slide button, and chooses the default
     * submit mode. It must finish assigning fields before initListener runs, because every
     * listener set there dereferences these views.
     */
    @Override
    protected void initView() {
        mSystemHintManager = new SystemHintManager(getActivity().getWindow().getDecorView().findViewById(android.R.id.content));
        mFrameGoPhotoView = binding.viewGoPhoto;
        mOpenGotoPhotoView = binding.ivGotoPhoto;
        mFrameTakePhotoView = binding.fmTakePhoto;
        mSurfaceView = binding.fmSurface;
        mCloseView = binding.tvClose;
        mTakePhoto = binding.ivTakePhoto;
        mSendPhoto = binding.ivSendPhoto;
        mSendPhotoLoading = binding.ivSendPhotoLoading;
        mReTakePhoto = binding.tvRePhoto;
        mSwitchCamera = binding.ivSwitchCamera;
        mIvPhotoView = binding.ivPhotoView;
        mFmPortTip = binding.fmPortTip;
        bubbleView = binding.bubbles;
        mBScreenView = binding.bscreen;
        sdWriteView = binding.sdWriteView;

        mWriteToolCv = binding.writeToolCv;
        mWriteToolView = binding.writeToolView;

        mChangeFunBtnCv = binding.changeFunBtnCv;
        mChangeFunBtnView = binding.changeFunBtnView;

        mViewHide = binding.viewHide;
        mCustomToastView = binding.toastView;

        // The loading cover starts hidden; it is shown only while a drawing is being compressed
        // and submitted.
        mViewHide.setVisibility(View.GONE);
        // One-shot 360-degree turn over one second through the view's property animator; the
        // looping spinner used during upload is mLoadingAnim.
        mSendPhotoLoading.animate().rotation(360f).setDuration(1000);

        // Rotates about the view's own centre (0.5, 0.5 relative), 500 ms per turn, repeating
        // until cancel() is called; fill-after is off so the view returns to 0 degrees when
        // stopped.
        mLoadingAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mLoadingAnim.setDuration(500);
        mLoadingAnim.setRepeatCount(Animation.INFINITE);
        mLoadingAnim.setFillAfter(false);

        mSlideView = binding.ivSlide;
        // Toggles the slide-in entry button by animY and then refreshes the arrow icon; nothing
        // happens before the holder is created a few lines below.
        mSlideView.setOnClickListener(v -> {
            LogUtil.d(TAG, () -> "imageView  onClick");
            if (operateViewTransAnimHolder != null) {
                operateViewTransAnimHolder.dealAnimView(animY);
                updateSlideIcon();
            }
        });
        // Drawing mode becomes the default when the app supports it; otherwise submitType keeps
        // its camera default of 1.
        if (AppGlobal.getInstance().isSupportWtw()) {
            submitType = 2;
        }

        // The holder starts in the hidden state and the view is pre-translated by animY, so its
        // isShow flag and the real position agree before the first showAnim.
        operateViewTransAnimHolder = new OperateViewTransAnimHolder(mOpenGotoPhotoView);
        operateViewTransAnimHolder.setAnimTime(250);
        operateViewTransAnimHolder.setShow(false);
        animY = DensityUtil.dip2px(getContext(), 120.0f);
        mOpenGotoPhotoView.setTranslationY(animY);

        // Must run after mSurfaceView, mIvPhotoView and mFrameTakePhotoView are bound, since it
        // rewrites their constraint params.
        setPreviewLayout();
        // Sets isSmallClass from the live type: small and combined small classes count as small,
        // both large-class kinds do not; if no callback runs, the false default stays.
        new ClassTypeUtil() {
            @Override
            public void onSmallClass(LiveInfo liveInfo) {
                isSmallClass = true;
            }

            @Override
            public void onNewLargeClass(LiveInfo liveInfo) {
                isSmallClass = false;
            }

            @Override
            public void onNewAttendLargeClass(LiveInfo liveInfo) {
                isSmallClass = false;
            }

            @Override
            public void onCombineSmallClass(LiveInfo liveInfo) {
                isSmallClass = true;
            }
        };

        // Listeners go last because they capture views and flags set above; initSensor and the
        // size pass then act on the bound views.
        initListener();
        initSensor();
        setTakPhotoImgSize();
    }

    /**
     * 按设备类型设置拍照相关按钮尺寸
     */
    private void setTakPhotoImgSize() {
        // Only the entry, shutter and send buttons are resized; the others keep their layout
        // sizes.
        setLayoutParamsSize(mOpenGotoPhotoView);
        setLayoutParamsSize(mTakePhoto);
        setLayoutParamsSize(mSendPhoto);
    }

    /**
     * Makes the view a square of 69dp on phones and 76dp on other devices, converted to pixels.
     */
    private void setLayoutParamsSize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = ScreenUtils.INSTANCE.dp2px(AppGlobal.getInstance().isPhoneDevice() ? 69 : 76);
        params.height = ScreenUtils.INSTANCE.dp2px(AppGlobal.getInstance().isPhoneDevice() ? 69 : 76);
        view.setLayoutParams(params);
    }

    /**
     * Begins a new round: state back to INIT, track data taken from the event payload, then
     * interactStart asks the view model for the question. The UI stays hidden until
     * questionSuccess fires onQuestionSuccess.
     */
    @Override
    protected void start(InteractModel interactModel) {
        mAnswerState = AnswerState.INIT;
        photoWallLogic.setTrackMap(interactModel.getData());
        interactStart(interactModel.getData(), interactModel.getInteractEventType().getType());
        if (isOpenBubble) {
            bubbleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Teacher ended answering. Tears down the camera and drawing UI first, then, if nothing was
     * submitted yet (INIT), sends what the student has. A drawing with strokes is compressed and
     * posted via onCompressPhoto. An empty drawing, or photo mode without a file, posts the
     * generic not-joined feedback and moves to END. Photo mode with a compressed file posts it
     * directly and moves to SUBMITTING.
     */
    @Override
    protected void stop(InteractModel interactModel) {
        viewModel.destroy();
        PhotoWallTrackLogic.photoWallEnd(getTrackMap());
        // The preview container or the review image being visible means the publisher's preview is
        // still lent to this screen, so it is handed back.
        if (mSurfaceView.getVisibility() == View.VISIBLE
                || mIvPhotoView.getVisibility() == View.VISIBLE) {
            recoverGroupPre();
        }
        if (submitType == 2) {
            hideWtw();
        }
        if (mFrameGoPhotoView.getVisibility() == View.VISIBLE) {
            mFrameGoPhotoView.setVisibility(View.GONE);
            resetTakPhotoViewState();
        }
        bubbleView.stopBubble();
        if (bubbleView.getVisibility() == View.VISIBLE) {
            bubbleView.setVisibility(View.GONE);
        }
        if (mFrameTakePhotoView.getVisibility() == View.VISIBLE) {
            mFrameTakePhotoView.setVisibility(View.GONE);
        }
        // Only INIT means the student never sent anything; SUBMITTING and END already have their
        // own result path.
        if (mAnswerState == AnswerState.INIT) {
            if (submitType == 2) {
                if (isContainGraffiti) {
                    Bitmap bitmap = ImageUtils.view2Bitmap(sdWriteView);
                    if (viewModel != null) {
                        viewModel.compressPhoto(bitmap);
                    }
                } else {
                    showFeedback();
                    mAnswerState = AnswerState.END;
                }
            } else {
                if (mPhotoFile == null) {
                    showFeedback();
                    mAnswerState = AnswerState.END;
                } else {
                    mAnswerState = AnswerState.SUBMITTING;
                    viewModel.postPhoto(mPhotoFile, InteractEventType.PHOTO_WALL.getType());
                }
            }

        }
        // The board is cleared on every stop, whatever the answer state.
        mBScreenView.setClearState();
    }

    /**
     * Grants the pending reward only after an accepted upload set addIncentiveNumDirect;
     * dealClearState then removes the fragment, so nothing may follow it.
     */
    @Override
    protected void finish(InteractModel interactModel) {
        if (addIncentiveNumDirect) {
            dealIncentiveBundle();
        }
        dealClearState();
    }

    /**
     * Same teardown as finish but never grants a reward.
     */
    @Override
    protected void clear(InteractModel interactModel) {
        dealClearState();
    }

    /**
     * Routes teacher or server commands from the payload's "command" field; a missing command is
     * ignored. "IDENTIFY" carries the image review result and only counts while SUBMITTING, so a
     * late or duplicate result after END or a retry is dropped. Every command then also reaches
     * setAnswerState, which reacts only to "ANSWER" and "COMMENT".
     */
    @Override
    protected void answer(InteractModel interactModel) {
        super.answer(interactModel);
        String command = (String) interactModel.getData().get("command");
        if (command == null) {
            return;
        }

        if (command.equals("IDENTIFY")) {
            if (mAnswerState != AnswerState.SUBMITTING) {
                return;
            }
            String judgeResult = (String) interactModel.getData().get("judgeResult");
            String token = (String) interactModel.getData().get("token");
            // Tracking the review statistics must not break the flow; a wrong "stat" type or a
            // tracking failure is only printed.
            try {
                Map statMap = (Map) interactModel.getData().get("stat");
                PhotoWallTrackLogic.photoWallImageJudge(getTrackMap(), statMap, viewModel.getImageUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Review passed: the incentive service is fetched through ARouter, its finish result
            // becomes mIncentiveBundle and is also passed with the review token into the view
            // model before the answer is submitted. State stays SUBMITTING until an accept or
            // error callback.
            if (TextUtils.equals("successful", judgeResult)) {
                LogUtil.d(TAG, () -> "图片检黄成功");
                IIncentiveManagerService incentiveManagerService = (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
                Result result = incentiveManagerService.getFinishModelResult(true);
                setIncentiveBundle(result);
                viewModel.setImageAndTutorData(token, result);
                viewModel.submitAnswer();
            } else {
                viewModel.removeTimeOutTask();
                mAnswerState = AnswerState.INIT;

                if (submitType == 2) {
                    mViewHide.setVisibility(View.GONE);
                    mWriteToolView.showSubmit();
                    showToast("图片审核失败，请重写后提交");
                } else {
                    showToast("图片审核失败，请重新拍摄");
                    resetTakPhotoViewState();
                }
            }
        }
        setAnswerState(command, interactModel.getData());
    }

    /**
     * Closes the camera flow like onPhotoCompatible but shows the non-drawing success text, leaves
     * the drawing UI and reward flag untouched, and sets END before opening the board.
     */
    private void onPhotoIncompatible(String url) {
        resetTakPhotoViewState();
        recoverGroupPre();
        mSurfaceView.removeAllViews();
        mFrameTakePhotoView.setVisibility(View.GONE);
        mFrameGoPhotoView.setVisibility(View.GONE);

        showFeedback(getString(R.string.online_business_photo_wall_success_feed_back));
        mAnswerState = AnswerState.END;


        dealScreen(url);

        InteractUtility.alLog(TAG, "onPhotoIncompatible", "url" + url);
        LogUtil.d(() -> "onPhotoIncompatible");
    }

    /**
     * Reads the server's per-feature lists of forbidden interaction types; if any part of the
     * config path is null, the exception is printed and both features stay enabled.
     */
    @Override
    protected void initData() {
        try {
            List<String> likeClose = AppGlobal.getInstance().getServerConfig().mInteactionConfig.interactStateConfig.classroomBubble.mForbidenInteract;
            List<String> discussClose = AppGlobal.getInstance().getServerConfig().mInteactionConfig.interactStateConfig.classroomComment.mForbidenInteract;
            if (likeClose.contains(InteractEventType.PHOTO_WALL.getType()))
                isOpenBubble = false;
            if (discussClose.contains(InteractEventType.PHOTO_WALL.getType()))
                isOpenComment = false;
            InteractUtility.alLog(TAG, "initData", "isOpenBubble:" + isOpenBubble + "---isOpenComment" + isOpenComment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        viewModel = ViewModelProviders.of(this).get(PhotoWallVM.class);
    }

    @Override
    protected void initLiveData() {
        super.initLiveData();
        observeLiveData();
    }

    /**
     * Maps each view-model event to its handler; observers are bound to this fragment's lifecycle,
     * so events arriving while it is not started wait until it is.
     */
    private void observeLiveData() {
        viewModel.getPhotoWallModel().questionSuccess.observe(this, mo -> {
            onQuestionSuccess();
        });

        // A failed question load is handled by photoWallLogic and does not touch the UI here.
        viewModel.getPhotoWallModel().questionErr.observe(this, mo -> {
            photoWallLogic.onQuestionErr();
        });

        viewModel.getPhotoWallModel().compressPhoto.observe(this, file -> {
            onCompressPhoto(file);
        });

        viewModel.getPhotoWallModel().compressErr.observe(this, b -> {
            onCompressErr();
        });

        viewModel.getPhotoWallModel().postPhotoSuccess.observe(this, o -> {
            onPostPhotoSuccess();
        });

        viewModel.getPhotoWallModel().recommendAnswer.observe(this, list -> {
            onRecommendAnswer(list);
        });

        viewModel.getPhotoWallModel().postPhotoErr.observe(this, s -> {
            onPostPhotoErr(s);
        });
        viewModel.getPhotoWallModel().photoCompatible.observe(this, s -> {
            onPhotoCompatible(s);
        });
        viewModel.getPhotoWallModel().sendMessageErr.observe(this, mo -> {
            onSendMessageErr();
        });
    }


    //白板
    private BScreenView mBScreenView;
    /**
     * Spinner that takes the send button's place while a photo upload is pending.
     */
    private View mSendPhotoLoading;
    private View mFrameTakePhotoView;
    /**
     * Container into which the live publisher pushes its camera preview under the PhotoWallPreView
     * key.
     */
    private FrameLayout mSurfaceView;
    private View mCloseView;
    private ImageView mTakePhoto;
    private View mSendPhoto;
    private View mReTakePhoto;
    private View mSwitchCamera;
    /**
     * Shows the compressed photo for review before sending; cleared to null on reset to drop the
     * bitmap.
     */
    private ImageView mIvPhotoView;
    /**
     * Portrait hint, shown only while the orientation sensor reports portrait.
     */
    private View mFmPortTip;
    /**
     * Outer frame holding the entry button; hidden once the answer is final or the interaction
     * ends.
     */
    private View mFrameGoPhotoView;
    /**
     * Stylus canvas for drawing mode; its background is the question image or a courseware
     * capture, and its rendered bitmap is what gets submitted.
     */
    private StylusDrawView sdWriteView;
    /**
     * 写一写加载界面
     */
    private View mViewHide;
    /**
     * Card around mWriteToolView; visible only in drawing mode.
     */
    private CardView mWriteToolCv;
    /**
     * Card around the mode toggle; shown only where drawing is supported and hidden while the
     * camera panel is open.
     */
    private CardView mChangeFunBtnCv;
    /**
     * Bound in initView but not used elsewhere in this class; toasts go through
     * mSystemHintManager.
     */
    private CustomToastView mCustomToastView;

    @Override
    protected OnlineXolscBusinessFragmentSmallClassPhotowallBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without a parent, so the root view's layout params come from the host that
        // attaches it.
        return OnlineXolscBusinessFragmentSmallClassPhotowallBinding.inflate(inflater);
    }

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_business_fragment_small_class_photowall;
    }

    /**
     * 更新隐藏/显示按钮
     */
    private void updateSlideIcon() {
        // Called after every show or hide so the arrow points the way the next tap will move the
        // button: down while shown, up while hidden.
        if (operateViewTransAnimHolder.isShow()) {
            mSlideView.setImageResource(R.drawable.online_business_icon_slide_down);
        } else {
            mSlideView.setImageResource(R.drawable.online_business_icon_slide_up);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setGotoPhotoView();
    }

    /**
     * 初始化陀螺仪
     */
    private void initSensor() {
        // No activity means no sensor, and the orientation-driven rotation of the close button and
        // the portrait hint never happens.
        if (getActivity() == null) {
            return;
        }
        mDeviceOrientationHelper = new DeviceOrientationSensorHelper(getActivity());
        mDeviceOrientationHelper.enable();
        // Both landscape directions share one layout; portrait rotates the close button and shows
        // the tip. The helper is released in onDestroyView.
        mDeviceOrientationHelper.setmListener(new DeviceOrientationSensorHelper.DeviceOrientationListener() {
            @Override
            public void deviceOrientationLeftLandListener() {
                LogUtil.d(() -> "转到了横屏");
                setOrientationLeftLand();
            }

            @Override
            public void deviceOrientationRightLandListener() {
                LogUtil.d(() -> "转到了横屏");
                setOrientationRightLand();
            }

            @Override
            public void deviceOrientationPortListener() {
                LogUtil.d(() -> "转到了竖屏");
                setOrientationPort();
            }
        });
    }

    /**
     * Wires every click handler, the courseware-capture bus channel and the publisher snapshot
     * listener. The listener registered here is removed in onDestroyView, so the two must stay
     * paired.
     */
    private void initListener() {
        // A courseware capture posted on the bus becomes the canvas background, replacing any
        // question image set by updataBg.
        LiveDataBus.get().with("request_courseware_capture_result", Bitmap.class).observe(this, bitmap -> {
            if (sdWriteView != null) {
                sdWriteView.setBackground(new BitmapDrawable(getResources(), bitmap));
            }
        });
        // An empty click listener makes the camera panel clickable, so taps on it are consumed
        // instead of reaching views underneath.
        mFrameTakePhotoView.setOnClickListener((view) -> {

        });

        // Returning true eats every touch while the drawing is being submitted, so the canvas and
        // tools cannot change mid-submit.
        mViewHide.setOnTouchListener((view, motionEvent) -> true);

        // Retake returns the panel to live preview; mPhotoFile is left as it is and is overwritten
        // by the next snapshot.
        mReTakePhoto.setOnClickListener(v -> {
            PhotoWallTrackLogic.photoWallReTakePhoto(getTrackMap());
            aliyunLog("re_take_photos", "拍照上墙点击重拍");
            resetTakPhotoViewState();
        });

        // The snapshot is asynchronous; the bitmap comes back through
        // mPublishStreamStatusListener.onLocalViewSnapshot, which sends it to compression and then
        // to onCompressPhoto.
        mTakePhoto.setOnClickListener(v -> {
            if (getContext() == null) {
                return;
            }

            PhotoWallTrackLogic.photoWallTakePhoto(getTrackMap());
            aliyunLog("take_photos", "拍照上墙开始拍照");
            GroupLiveManager.getInstance().liveManager().publisher().takeLocalViewSnapshot();
        });
        mSwitchCamera.setOnClickListener(v -> {
            isFront = !isFront;
            if (getContext() == null) {
                return;
            }

            GroupLiveManager.getInstance().liveManager().publisher().switchCamera(isFront);
        });
        // Sends the reviewed photo. Only INIT may send, so double taps during upload are ignored;
        // without a network it stays INIT and shows a toast. Otherwise it moves to SUBMITTING,
        // swaps the send button for the spinner and posts mPhotoFile. The outcome arrives as an
        // IDENTIFY answer or as postPhotoErr or sendMessageErr.
        mSendPhoto.setOnClickListener(v -> {
            aliyunLog("submit_photos", "拍照上墙点击提交");
            if (mAnswerState != AnswerState.INIT) {
                return;
            }

            if (!NetworkUtil.isNetAvailable(AppGlobal.application)) {
                showToast("提交失败，请检查网络后再试");
                return;
            }

            PhotoWallTrackLogic.photoWallSubmit(getTrackMap());
            mAnswerState = AnswerState.SUBMITTING;
            mSendPhoto.setVisibility(View.INVISIBLE);
            mSendPhotoLoading.setVisibility(View.VISIBLE);
            mSendPhotoLoading.startAnimation(mLoadingAnim);
            viewModel.postPhoto(mPhotoFile, InteractEventType.PHOTO_WALL.getType());
        });

        // Closing is refused while a photo is uploading, so the preview is not returned and the
        // entry is not reshown mid-submit; otherwise the panel closes, the entry slides back in
        // and the publisher preview is restored.
        mCloseView.setOnClickListener((view) -> {
            aliyunLog("cancel_take_photos", "拍照上墙取消拍照点击");
            if (getContext() == null) {
                return;
            }

            if (mAnswerState == AnswerState.SUBMITTING) {
                showToast("照片提交中...");
                return;
            }

            resetTakPhotoViewState();
            mFrameTakePhotoView.setVisibility(View.GONE);
            showGoPhotoView();
            recoverGroupPre();
        });
        GroupLiveManager.getInstance().liveManager().publisher().registPublishStreamStatusListener(mPublishStreamStatusListener);

        // Opens the camera panel only with an attached activity, camera permission and an entered
        // live room. Without permission it tracks an error event if the request limit was already
        // reached, then asks again and stops.
        mOpenGotoPhotoView.setOnClickListener((view) -> {
            if (getActivity() == null || getContext() == null) {
                InteractUtility.alLog(TAG, "mOpenGotoPhotoViewErr", "context==null");
                return;
            }

            if (!isCameraPermission()) {
                String[] permissions = new String[1];
                permissions[0] = Manifest.permission.CAMERA;
                if (XesPermission.isExceedRegulationsTime(getActivity(), permissions)) {
                    LogUtil.d("devuser", () -> "拍照上墙申请权限 -弹窗");
                    HashMap<String, String> map = new HashMap<>();
                    map.put("error_msg", "2");
                    TrackManager.viewTrackNew("view_errorinform_interaction", map, null, false);
                }
                XesPermissionUtils.requestPermission((Activity) getContext(), PermissionRequestDialog.PermissionType.CAMERA);
                return;
            }

            if (!GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
                showToast("进入失败，请稍候重试");
                return;
            }

            // The publisher is switched to 1280x720 for both push and preview and to the camera
            // given by isFront, and its preview is queued into mSurfaceView; recoverGroupPre
            // undoes each of these.
            PhotoWallTrackLogic.photoWallGoPhoto(getTrackMap());
            resetTakPhotoViewState();
            mFrameTakePhotoView.setVisibility(View.VISIBLE);
            mSurfaceView.setVisibility(View.VISIBLE);

            mChangeFunBtnCv.setVisibility(View.INVISIBLE);

            isFront = false;
            GroupLiveManager.getInstance().liveManager().publisher().setPushingResolution(1280, 720);
            GroupLiveManager.getInstance().liveManager().publisher().setPreviewResolution(1280, 720);
            GroupLiveManager.getInstance().liveManager().publisher().switchCamera(isFront);
            GroupLiveManager.getInstance().liveManager().publisher().doQueuePush(IStreamLiveManager.PlayViewKey.PhotoWallPreView, mSurfaceView, 1);
            GroupLiveManager.getInstance().liveManager().publisher().startPreview();
            // Posts true on the seat-stream channel while the camera is lent to this panel;
            // recoverGroupPre posts false.
            LiveDataBus.get().with("live_class_take_my_seat_stream").postValue(true);
        });

        // The board listener is set only for non-small classes with comments enabled; both flags
        // are read once here, so later changes to them do not rewire it.
        if (isOpenComment & !isSmallClass) {
            mBScreenView.setStudentLikeStatesListener(new BScreenView.IBScreenListener() {
                @Override
                public void like(String stuId) {
                    viewModel.like(stuId);
                    PhotoWallTrackLogic.photoWallLike(getTrackMap());
                }

                @Override
                public void dislike(String stuId) {
                    viewModel.unLike(stuId);
                    PhotoWallTrackLogic.photoWallDisLike(getTrackMap());
                }

                @Override
                public void scanStuListener(String onlineStudentId) {
                    viewModel.reportScan(onlineStudentId);
                }

                // Reaching the last page and an explicit request both fetch more recommended
                // answers through the same call.
                @Override
                public void onLastPageListener() {
                    viewModel.getRecommendAnswers();
                }

                @Override
                public void onGetRecommend() {
                    viewModel.getRecommendAnswers();
                }
            });
        }

        initWtw();
    }

    /**
     * Wires the mode toggle, the drawing tools and the canvas stroke callback; submitType changes
     * only through the toggle, start-up defaults and nowhere else in this class.
     */
    private void initWtw() {
        mChangeFunBtnView.setListener(new ChangeFunButtonView.HandwritingCameraClickListener() {
            @Override
            public void penClick() {
                sdWriteView.setVisibility(View.VISIBLE);
                mWriteToolCv.setVisibility(View.VISIBLE);
                submitType = 2;
                hideGoPhotoView();
            }

            // Switching to camera discards the drawing: a warning toast appears if strokes
            // existed, the canvas is cleared and submit is disabled before the entry slides back
            // in.
            @Override
            public void camerClick() {
                submitType = 1;
                sdWriteView.setVisibility(View.GONE);
                mWriteToolCv.setVisibility(View.GONE);
                if (isContainGraffiti) {
                    showToast("已切换拍照模式，笔迹不再保留");
                }
                if (sdWriteView != null) {
                    sdWriteView.clear();
                }
                if (mWriteToolView != null) {
                    mWriteToolView.updateSubmit(false);
                }
                showGoPhotoView();
            }
        });
        mWriteToolView.setListener(new WriteToolView.WtwToolListener() {
            @Override
            public void onPenClick() {
                if (sdWriteView != null) {
                    sdWriteView.setMode(StylusDrawView.MODE_PEN);
                    HashMap<String, String> map = getTrackMap();
                    map.put("button_name", "pencil");
                    PhotoWallTrackLogic.photoWallWTWTool(map);
                }
            }

            @Override
            public void onLineClick() {
                if (sdWriteView != null) {
                    sdWriteView.setMode(StylusDrawView.MODE_LINE);
                    HashMap<String, String> map = getTrackMap();
                    map.put("button_name", "line");
                    PhotoWallTrackLogic.photoWallWTWTool(map);
                }
            }

            @Override
            public void onEnumeClick() {
                if (sdWriteView != null) {
                    sdWriteView.setMode(StylusDrawView.MODE_ERASER);
                    HashMap<String, String> map = getTrackMap();
                    map.put("button_name", "eraser");
                    PhotoWallTrackLogic.photoWallWTWTool(map);
                }
            }

            @Override
            public void onSubmitClick() {
                if (sdWriteView == null) {
                    return;
                }

                if (!NetworkUtil.isNetAvailable(AppGlobal.application)) {
                    showToast("提交失败，请检查网络后再试");
                    return;
                }

                mViewHide.setVisibility(View.VISIBLE);
                aliyunLog("submit_photos", "写一写点击提交");
                Bitmap bitmap = ImageUtils.view2Bitmap(sdWriteView);
                PhotoWallTrackLogic.photoWallWTWCommit(getTrackMap());
                if (viewModel != null) {
                    viewModel.compressPhoto(bitmap);
                }
            }
        });

        sdWriteView.setListener(new StylusDrawView.StrokeListListener() {
            @Override
            public void onStrokeNumListener(boolean isHas) {
                if (mWriteToolView != null) {
                    mWriteToolView.updateSubmit(isHas);
                    isContainGraffiti = isHas;
                }
            }
        });
    }

    /**
     * 手机上预览和照片视图右侧对齐拍照容器
     */
    private void setPreviewLayout() {
        // Only phones anchor the preview and review image to the end edge of the camera container;
        // other devices keep the layout's constraints.
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSurfaceView.getLayoutParams();
            layoutParams.endToEnd = mFrameTakePhotoView.getId();
            mSurfaceView.setLayoutParams(layoutParams);

            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) mIvPhotoView.getLayoutParams();
            layoutParams1.endToEnd = mFrameTakePhotoView.getId();
            mIvPhotoView.setLayoutParams(layoutParams1);
        }
    }

    /**
     * 是否具有相机权限
     */
    private boolean isCameraPermission() {
        // A detached fragment counts as having no permission; any result other than
        // PERMISSION_DENIED counts as granted.
        if (getContext() == null) {
            return false;
        }
        int permission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        return permission != PackageManager.PERMISSION_DENIED;
    }

    /**
     * Starts the round from the event payload. It needs a non-empty "queIds" list, of which only
     * the first id is used (["q1","q2"] starts "q1"); an empty or missing list is reported to
     * photoWallLogic. A payload field of the wrong type throws ClassCastException, which is
     * printed, and the round is left unstarted.
     */
    private void interactStart(Map map, String type) {
        mIncentiveBundle = null;
        try {
            List<String> questIds = (List<String>) map.get("queIds");
            if (questIds == null || questIds.size() == 0) {
                photoWallLogic.onQuestionErr();
                return;
            }
            String questionId = questIds.get(0);
            String actionTempalteId = (String) map.get("actTempId");
            actionId = (String) map.get("actId");
            viewModel.start(actionId, actionTempalteId, questionId, type, InteractEventType.PHOTO_WALL.getType());

            // "ext.queAbbrUrl" is used as the drawing background when present; a missing ext
            // leaves the canvas background unchanged.
            Map extMap = (Map) map.get("ext");
            if (extMap != null) {
                updataBg((String) extMap.get("queAbbrUrl"));
            }
            setGotoPhotoView();
        } catch (ClassCastException castExpection) {
            castExpection.printStackTrace();
        }
    }

    /**
     * Loads the question image into the canvas background only when a URL exists, the canvas is
     * bound and drawing is supported; otherwise it logs the URL and the support flag remotely.
     * Clearing the load keeps the current background.
     */
    private void updataBg(String url) {
        if (!TextUtils.isEmpty(url) && sdWriteView != null && AppGlobal.getInstance().isSupportWtw()) {
            Glide.with(getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    sdWriteView.setBackground(new BitmapDrawable(getResources(), resource));
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } else {
            aliyunLog("updataBg", "后端返回queAbbrUrl:"+url +"---写一写灰度开关："+ AppGlobal.getInstance().isSupportWtw());
        }
    }

    /**
     * Enabled entry icon when the camera permission is granted, disabled-looking icon otherwise;
     * clicks are handled the same either way.
     */
    private void setGotoPhotoView() {
        if (isCameraPermission()) {
            mOpenGotoPhotoView.setImageResource(R.drawable.online_business_selector_go_to_photo);
        } else {
            mOpenGotoPhotoView.setImageResource(R.drawable.online_business_shape_photo_wall_goto_photo_disable);
        }
    }

    private void showGoPhotoView() {
        // The mode toggle reappears even when the entry is already shown; only the slide animation
        // is skipped then.
        if (AppGlobal.getInstance().isSupportWtw()) {
            mChangeFunBtnCv.setVisibility(View.VISIBLE);
        }
        if (operateViewTransAnimHolder.isShow()) {
            return;
        }
        operateViewTransAnimHolder.showAnim();
        updateSlideIcon();
    }

    private void hideGoPhotoView() {
        // Skips the animation when already hidden, so the holder is never asked to hide twice.
        if (!operateViewTransAnimHolder.isShow()) {
            return;
        }
        operateViewTransAnimHolder.hideAnim(animY);
        updateSlideIcon();
    }

    /**
     * Returns the shared map, not a copy, after refreshing func_id; callers that add keys change
     * it for every later tracking call.
     */
    private HashMap<String, String> getTrackMap() {
        mTrackMap.put("func_id", actionId);
        return mTrackMap;
    }

    /**
     * Runs when the view model has loaded the question: state back to INIT and the root view
     * shown. The entry frame is made visible in both modes; in drawing mode the slide entry stays
     * as it was and only the drawing UI opens.
     */
    public void onQuestionSuccess() {
        mAnswerState = AnswerState.INIT;
        binding.rootView.setVisibility(View.VISIBLE);

        if (submitType == 2) {
            showWtwUI();
        } else {
            mFrameGoPhotoView.setVisibility(View.VISIBLE);
            showGoPhotoView();
        }
        mFrameGoPhotoView.setVisibility(View.VISIBLE);
        mFrameTakePhotoView.setVisibility(View.GONE);

        PhotoWallTrackLogic.photoWallReceive(getTrackMap());
        InteractEventAliLogLogic.logShowInteractEvent("PhotoWallFragment");
    }

    private void showWtwUI() {
        mChangeFunBtnCv.setVisibility(View.VISIBLE);
        sdWriteView.setVisibility(View.VISIBLE);
        mWriteToolCv.setVisibility(View.VISIBLE);
    }

    /**
     * isPoint picks which counter gets num: a result with isPoint true and num 5 gives pointNum 5,
     * otherwise likeNum 5.
     */
    private void setIncentiveBundle(Result result) {
        mIncentiveBundle = new IncentiveBundle();
        if (result.isPoint) {
            mIncentiveBundle.pointNum = result.num;
        } else {
            mIncentiveBundle.likeNum = result.num;
        }
    }

    /**
     * Does nothing without a bundle; otherwise marks the answer complete and hands the bundle to
     * the incentive service for the photo-wall event.
     */
    private void dealIncentiveBundle() {
        if (mIncentiveBundle != null) {
            Log.d("photo", "dealIncentiveBundle:" + mIncentiveBundle.toString());
            mIncentiveBundle.answerResult = IncentiveBundle.AnswerResult.Complete;
            IIncentiveManagerService service = (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
            service.addIncentiveNumDirect(mIncentiveBundle, InteractEventType.PHOTO_WALL);
        }
    }

    /**
     * Full teardown shared by finish and clear: view model destroyed, state END, drawing UI
     * hidden. If the root is showing, the camera preview is returned and the screen hidden.
     * Bubbles and board are stopped and the fragment removed, so callers must not touch it
     * afterwards.
     */
    private void dealClearState() {
        viewModel.destroy();
        mAnswerState = AnswerState.END;
        if (submitType == 2) {
            hideWtw();
        }
        if (binding.rootView.getVisibility() == View.VISIBLE) {
            mFrameGoPhotoView.setVisibility(View.GONE);
            recoverGroupPre();
            resetTakPhotoViewState();
            finish();
        }
        if (bubbleView != null) {
            bubbleView.stopBubble();
        }
        if (mBScreenView != null) {
            mBScreenView.setClearState();
        }
        removeFragment();
    }

    /**
     * Opens the result panel for an accepted answer. With comments on, non-small classes see the
     * board with the student's own answer and others' comments; bubbles are made invisible and
     * recommended answers fetched. With bubbles on, bubbles are also stopped and set GONE.
     */
    private void dealScreen(String url) {

        PhotoWallTrackLogic.photoWallOpenPanel(getTrackMap());
        if (isOpenComment) {
            if (!isSmallClass) {
                mBScreenView.setVisibility(View.VISIBLE);
                mBScreenView.setMyAnswer(url);
                mBScreenView.showOtherComment();
            }

            bubbleView.setVisibility(View.INVISIBLE);
            viewModel.getRecommendAnswers();
        }
        if (isOpenBubble)
            stopBubbles();
    }

    private void stopBubbles() {
        bubbleView.stopBubble();
        bubbleView.setVisibility(View.GONE);
    }

    /**
     * "ANSWER" feeds another student's answer into the board (non-small classes with comments) and
     * the bubbles (when enabled). A "COMMENT" whose "comment" is "like" adds to the student's own
     * like count on the board.
     */
    private void setAnswerState(String command, Map map) {
        if (command.equals("ANSWER")) {
            StudentAnswersBean studentAnswersBean = dealOtherStudentsAnswer(map);
            if (studentAnswersBean == null) {
                return;
            }

            if (isOpenComment && !isSmallClass) {
                mBScreenView.addAllAnswer(studentAnswersBean);
            }

            if (isOpenBubble) {
                bubbleView.setVisibility(View.VISIBLE);
                addBubble(studentAnswersBean);
            }

        } else if (command.equals("COMMENT")) {
            String mCommend = (String) map.get("comment");
            if (isOpenComment && !isSmallClass) {
                if (TextUtils.equals(mCommend, "like")) {
                    mBScreenView.addMyLikedTimes(map);
                }
            }

        }
    }

    /**
     * Builds the bean from the "stuInfo" map plus the top-level "answer" URL. stuId arrives as a
     * Double from the parsed payload and is turned into a whole-number string: 12345.0 becomes
     * "12345". Without stuInfo every field stays null, and addBubble ignores such a bean.
     */
    private StudentAnswersBean dealOtherStudentsAnswer(Map map) {
        StudentAnswersBean studentAnswersBean = new StudentAnswersBean();
        if (map != null) {
            Map StudentInfoMapOne = (Map) map.get("stuInfo");
            if (StudentInfoMapOne != null) {
                studentAnswersBean.avatar = (String) StudentInfoMapOne.get("avatar");
                studentAnswersBean.stuName = (String) StudentInfoMapOne.get("stuName");
                studentAnswersBean.picUrl = (String) map.get("answer");
                Double temp = (Double) StudentInfoMapOne.get("stuId");
                if (temp != null) {
                    studentAnswersBean.stuId = temp.longValue() + "";
                }
            }
        }
        return studentAnswersBean;
    }

    /**
     * 添加答题的学生头像到边上泡泡上面
     */
    private void addBubble(StudentAnswersBean bean) {
        if (bean == null || bean.stuId == null) {
            return;
        }

        BubbleBean mBubbleBean = new BubbleBean();
        if (bean.stuId.equals("" + AppGlobal.getInstance().getUserInfo().stuId)) {
            mBubbleBean.isMyself = true;
        }

        mBubbleBean.name = bean.stuName;
        mBubbleBean.pathUrl = bean.avatar;
        bubbleView.startBubble(mBubbleBean);
    }

    public interface OnInputShowListener {
        void onInputShow(int height);

        void onInputHide();
    }

    public void onLikeErr(String err) {
        mBScreenView.onLikeErr(err);
        InteractUtility.alLog(TAG, "onLikeErr", "");
    }

    public void onLikeSuccess() {
        mBScreenView.onLikeSuccess();
        InteractUtility.alLog(TAG, "onLikeSuccess", "");
    }

    /**
     * Forwards the recommended answers to the board and writes them to the remote log.
     */
    public void onRecommendAnswer(List<String> list) {
        mBScreenView.onRecommendAnswer(list);
        InteractUtility.alLog(TAG, "onRecommendAnswer", list);
    }

    /**
     * Last compressed answer file; it persists until the next compression overwrites it and is
     * what send and stop post.
     */
    private File mPhotoFile;

    /**
     * Receives every compressed file. In drawing mode it posts at once, but only from INIT, which
     * blocks a second submit during review. In camera mode it shows the photo for review and swaps
     * the shutter and switch buttons for send and retake.
     */
    public void onCompressPhoto(File photoFile) {
        mPhotoFile = photoFile;
        if (submitType == 2) {
            if (mAnswerState != AnswerState.INIT) {
                return;
            }

            PhotoWallTrackLogic.photoWallSubmit(getTrackMap());
            mAnswerState = AnswerState.SUBMITTING;
            viewModel.postPhoto(mPhotoFile, InteractEventType.PHOTO_WALL.getType());
        } else {
            mIvPhotoView.setImageBitmap(BitmapFactory.decodeFile(photoFile.getAbsolutePath()));
            mIvPhotoView.setVisibility(View.VISIBLE);
            mSendPhoto.setVisibility(View.VISIBLE);
            mReTakePhoto.setVisibility(View.VISIBLE);
            mSwitchCamera.setVisibility(View.INVISIBLE);
            mTakePhoto.setVisibility(View.INVISIBLE);
            mSurfaceView.setVisibility(View.INVISIBLE);
            InteractUtility.alLog(TAG, "onCompressPhoto", null);
        }
    }

    /**
     * In drawing mode the cover is removed and submit re-enabled; in camera mode only a toast
     * appears and the preview stays as is. The state is not changed because compression runs
     * before SUBMITTING is set.
     */
    public void onCompressErr() {
        if (submitType == 2) {
            mViewHide.setVisibility(View.GONE);
            mWriteToolView.showSubmit();
            showToast("提交失败，请重试");
        } else {
            showToast("拍照出错，请重拍！");
        }

        InteractUtility.alLog(TAG, "onCompressErr", null);
    }

    /**
     * Drawing mode: removes the blocking cover and re-enables submit. Camera mode: back to live
     * preview, with the shutter and switch visible, review, send and retake hidden, the spinner
     * stopped and the preview bitmap released.
     */
    private void resetTakPhotoViewState() {
        if (submitType == 2) {
            mViewHide.setVisibility(View.GONE);
            mWriteToolView.showSubmit();
        } else {
            mSwitchCamera.setVisibility(View.VISIBLE);
            mTakePhoto.setVisibility(View.VISIBLE);
            mSurfaceView.setVisibility(View.VISIBLE);
            mIvPhotoView.setVisibility(View.INVISIBLE);
            mSendPhoto.setVisibility(View.INVISIBLE);
            mReTakePhoto.setVisibility(View.INVISIBLE);
            mSendPhotoLoading.setVisibility(View.INVISIBLE);
            mLoadingAnim.cancel();
            mIvPhotoView.setVisibility(View.INVISIBLE);
            mIvPhotoView.setImageBitmap(null);
        }
    }


    /**
     * Rebuilds the screen after a reconnect from the last saved interaction message, so the list
     * must not be empty. START with a saved own answer restores the board, likes and END; START
     * without one restarts the round at INIT. STOP destroys the view model, sets END and hides the
     * screen.
     */
    @Override
    public void revert(InteractModel interactModel) {
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        int size = revertInteractMessage.interaction.size();
        RevertInteractMessage.InteractMessage message = revertInteractMessage.interaction.get(size - 1);
        if (message.module.equals(InteractEventState.START.getState())) {
            // The board is started here only in the "SMALL_GROUPS_V2_MODE" live type with comments
            // on and outside small classes.
            if ((AppGlobal.getInstance().getmLiveInfo().liveTypeString.equals("SMALL_GROUPS_V2_MODE")) && (isOpenComment)) {
                if (!isSmallClass)
                    mBScreenView.startInteraction();
            }

            recoverOtherAnswer(revertInteractMessage.downMessage);
            // The preview is handed back unconditionally, since a reconnect may leave the
            // publisher in the photo-wall setup.
            recoverGroupPre();

            photoWallLogic.setTrackMap(message.bodyMessage);
            String url = recoverYourAnswer(revertInteractMessage);
            // A non-empty saved URL means the student already answered; any failure restoring the
            // board returns before END is set, leaving the screen in its current state.
            if (!TextUtils.isEmpty(url)) {
                try {
                    actionId = (String) message.bodyMessage.get("actId");
                    viewModel.recoverBScreen(actionId);
                    dealScreen(url);
                    int count = recoverLikeCount(revertInteractMessage.downMessage);
                    if (count > 0 && !isSmallClass) {
                        mBScreenView.recoverLikeNum(count);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                mAnswerState = AnswerState.END;

                InteractUtility.alLog(TAG, "onRevertInteractMessage", "START:Answered");
                binding.rootView.setVisibility(View.VISIBLE);
                mFrameGoPhotoView.setVisibility(View.GONE);
            } else {
                mAnswerState = AnswerState.INIT;

                interactStart(message.bodyMessage, message.type);
                if (isOpenBubble) {
                    bubbleView.setVisibility(View.VISIBLE);
                }

                InteractUtility.alLog(TAG, "onRevertInteractMessage", "START:" + message.bodyMessage);
                LogUtil.d(() -> "START:" + message.bodyMessage);
            }
        } else if (message.module.equals(InteractEventState.STOP.getState())) {
            viewModel.destroy();

            photoWallLogic.setTrackMap(message.bodyMessage);
            mAnswerState = AnswerState.END;

            if (binding.rootView.getVisibility() == View.VISIBLE) {
                mFrameGoPhotoView.setVisibility(View.VISIBLE);
                if (isOpenBubble && !isSmallClass) {
                    mBScreenView.setClearState();
                }
                resetTakPhotoViewState();
                finish();
            }
            InteractUtility.alLog(TAG, "onRevertInteractMessage", "STOP");
            LogUtil.d(() -> "STOP");
        }
    }

    /**
     * Finds the student's own answer at upMessage.ANSWER.ANSWER[0].body, a JSON string; for
     * {"answerList":[{"answer":"u"}]} it returns "u" and also restores the incentive bundle from
     * the same body. Any missing step or parse error yields "".
     */
    private String recoverYourAnswer(RevertInteractMessage revertInteractMessage) {
        String url = "";
        try {
            if (revertInteractMessage.upMessage != null) {
                Map answerMap = (Map) revertInteractMessage.upMessage.get("ANSWER");
                if (answerMap != null) {
                    List<Map> answerList = (List<Map>) answerMap.get("ANSWER");
                    if (answerList != null && answerList.size() > 0) {
                        String body = (String) answerList.get(0).get("body");
                        if (body != null) {
                            JSONObject jsonObject = new JSONObject(body);
                            JSONArray jsonArray = jsonObject.getJSONArray("answerList");
                            url = jsonArray.getJSONObject(0).getString("answer");
                            recoverIncentiveBundle(jsonObject);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Adds each saved answer of other students to the board (non-small classes only). The try
     * covers the whole loop, so the first malformed body ends it and the ones before stay added.
     */
    private void recoverOtherAnswer(Map point) {
        if (!isOpenComment) {
            return;
        }

        if (point != null) {
            try {
                Map answerMap = (Map) point.get("ANSWER");
                if (answerMap != null) {
                    List<Map> answerList = (List<Map>) answerMap.get("ANSWER");
                    if (answerList != null && answerList.size() > 0) {

                        for (int i = 0; i < answerList.size(); i++) {
                            String body = (String) answerList.get(i).get("body");
                            if (body != null) {
                                JSONObject jsonObject = new JSONObject(body);
                                StudentAnswersBean studentAnswersBean = new StudentAnswersBean();
                                studentAnswersBean.picUrl = jsonObject.getString("answer");
                                JSONObject stuInfoObject = jsonObject.getJSONObject("stuInfo");
                                studentAnswersBean.stuName = stuInfoObject.getString("stuName");
                                studentAnswersBean.stuId = "" + stuInfoObject.getLong("stuId");
                                studentAnswersBean.avatar = stuInfoObject.getString("avatar");
                                if (!isSmallClass)
                                    mBScreenView.addAllAnswer(studentAnswersBean);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts saved COMMENT bodies whose text contains `:"like"` by plain substring match, not JSON
     * parsing; three bodies of which two contain it give 2. Returns 0 when comments are off or any
     * level is missing.
     */
    private int recoverLikeCount(Map point) {
        if (!isOpenComment) {
            return 0;
        }
        int count = 0;
        if (point != null) {
            try {
                Map answerMap = (Map) point.get("ANSWER");
                if(answerMap==null)
                    return count;
                List<Map> answerList = (List<Map>) answerMap.get("COMMENT");
                if (answerList == null) {
                    return count;
                }

                if (answerList.size() <= 0) {
                    return count;
                }
                for (int i = 0; i < answerList.size(); i++) {
                    String body = (String) answerList.get(i).get("body");
                    if (!TextUtils.isEmpty(body) && body.contains(":\"like\"")) {
                        count++;
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    /**
     * 恢复时根据已提交的答案重建激励包
     */
    private void recoverIncentiveBundle(JSONObject json) {
        try {
            JSONObject ext = json.getJSONObject("ext");
            String excitationType = (String) ext.get("excitationType");
            LogUtil.d(() -> "recoverIncentiveBundleSuccess" + ext.toString());
            mIncentiveBundle = new IncentiveBundle();
            if (TextUtils.equals(excitationType, "point")) {
                mIncentiveBundle.pointNum = ext.getInt("excitationValue");
            } else {
                mIncentiveBundle.likeNum = ext.getInt("excitationValue");
            }
        } catch (Exception e) {
            e.printStackTrace();
            mIncentiveBundle = null;
        }
    }

    /**
     * Hides every drawing-mode element, including the blocking cover.
     */
    private void hideWtw() {
        mChangeFunBtnCv.setVisibility(View.GONE);
        mWriteToolCv.setVisibility(View.GONE);
        sdWriteView.setVisibility(View.GONE);
        mViewHide.setVisibility(View.GONE);
    }

    /**
     * Sending the answer message failed: drawing mode re-enables submit, camera mode stops the
     * spinner and brings back send. Either way the state returns to INIT so the student can send
     * again.
     */
    public void onSendMessageErr() {
        if (submitType == 2) {
            mViewHide.setVisibility(View.GONE);
            mWriteToolView.showSubmit();
            showToast("提交失败，请重试");
        } else {
            showToast("" + getContext().getResources().getText(R.string.online_business_pic_upload_fail));
            mSendPhotoLoading.setVisibility(View.INVISIBLE);
            mLoadingAnim.cancel();
            mSendPhoto.setVisibility(View.VISIBLE);
        }

        mAnswerState = AnswerState.INIT;
        InteractUtility.alLog(TAG, "onSendMessageErr", null);
        LogUtil.d(() -> "sendMessageErr");
    }

    /**
     * Upload failed: same recovery as onSendMessageErr with a network-error text in camera mode,
     * and the state returns to INIT.
     */
    public void onPostPhotoErr(String err) {
        if (submitType == 2) {
            mViewHide.setVisibility(View.GONE);
            mWriteToolView.showSubmit();
            showToast("提交失败，请重试");
        } else {
            showToast("" + getContext().getResources().getText(R.string.online_business_photo_wall_submit_net_err));
            mSendPhotoLoading.setVisibility(View.INVISIBLE);
            mSendPhoto.setVisibility(View.VISIBLE);
            mLoadingAnim.cancel();
        }
        mAnswerState = AnswerState.INIT;
        InteractUtility.alLog(TAG, "onPostPhotoErr", null);
        LogUtil.d(() -> "onPostPhotoErr");
    }

    /**
     * No UI change here; the flow continues when the IDENTIFY answer arrives.
     */
    public void onPostPhotoSuccess() {

    }

    /**
     * Upload accepted: the camera and drawing UI are closed and the publisher preview returned,
     * success feedback is shown, the reward is marked for delivery on finish and the board is
     * opened. State becomes END, so later sends are ignored.
     */
    public void onPhotoCompatible(String url) {
        resetTakPhotoViewState();
        recoverGroupPre();
        mSurfaceView.removeAllViews();
        mFrameTakePhotoView.setVisibility(View.GONE);
        mFrameGoPhotoView.setVisibility(View.GONE);
        hideWtw();

        showFeedback(getString(R.string.online_business_photo_wall_success_feed_back_wtw));
        addIncentiveNumDirect = true;

        dealScreen(url);
        mAnswerState = AnswerState.END;

        InteractUtility.alLog(TAG, "onPhotoCompatible", "url" + url);
        LogUtil.d(() -> "onPhotoCompatible");
    }

    private void finish() {
        // Hides only the root view; it does not remove the fragment, which dealClearState does
        // through removeFragment.
        binding.rootView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Undoes what initView and initListener set up: the snapshot listener, sensor, toast host,
        // bubbles and board are released, and the view model is destroyed.
        super.onDestroyView();
        GroupLiveManager.getInstance().liveManager().publisher().removePublishStreamStatusListener(mPublishStreamStatusListener);
        if (mDeviceOrientationHelper != null) {
            mDeviceOrientationHelper.release();
        }

        if (viewModel != null) {
            viewModel.destroy();
        }

        if (bubbleView != null) {
            bubbleView.stopBubble();
        }

        if (mSystemHintManager != null) {
            mSystemHintManager.release();
        }

        if (mBScreenView != null) {
            mBScreenView.setClearState();
        }
    }

    /**
     * Generic result posted on the shared bus when the student did not answer in time; it is
     * marked as not joined with winEnergy set.
     */
    private void showFeedback() {
        AnswerFeedbackBundle feedbackBundle = new AnswerFeedbackBundle();
        feedbackBundle.actionType = InteractEventType.PHOTO_WALL.getType();
        feedbackBundle.answerPatternResultType = AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_NOT_JOIN;
        feedbackBundle.answerPatternType = AnswerFeedbackBundle.AnswerPatternType.ANSWER_PATTERN_TYPE_RIGHT_JOIN;
        feedbackBundle.winEnergy = true;

        LiveDataBus.get().with("common_answer_result_feedback", AnswerFeedbackBundle.class).postValue(feedbackBundle);
    }

    /**
     * Shows this fragment's own success feedback view with the given text.
     */
    private void showFeedback(String des) {
        binding.feedback.setContent(FeedbackView.FEEDBACK_SUBMIT_SUCCESS, des);
        binding.feedback.show();
    }

    //--------------------------------------陀螺仪--------------------------------------------------

    public void setOrientationRightLand() {
        // Landscape hides the portrait tip and returns the close button to normal rotation.
        mFmPortTip.setVisibility(View.GONE);
        mCloseView.setRotation(0);
    }

    /**
     * Left landscape uses the same layout as right landscape.
     */
    private void setOrientationLeftLand() {
        setOrientationRightLand();
    }

    private void setOrientationPort() {
        // Portrait turns the close button 270 degrees and shows the tip asking the student to
        // rotate.
        mCloseView.setRotation(270);
        mFmPortTip.setVisibility(View.VISIBLE);
    }

    /**
     * Hands the camera back to the live stream: pops the photo-wall preview, restores default
     * preview and push resolutions and switches to the camera flag from
     * MyStudentDeviceState.getIsOpen(1). The false seat-stream post happens even when no manager
     * or publisher exists.
     */
    public void recoverGroupPre() {
        if (GroupLiveManager.getInstance().liveManager() != null && GroupLiveManager.getInstance().liveManager().publisher() != null) {
            IPublishStreamHelper mPublishSteamHelper = GroupLiveManager.getInstance().liveManager().publisher();
            boolean isFront = MyStudentDeviceState.getIsOpen(1);
            mPublishSteamHelper.doQueuePop(IStreamLiveManager.PlayViewKey.PhotoWallPreView);
            mPublishSteamHelper.setPreviewToDefaultResolution();
            mPublishSteamHelper.switchCamera(isFront);
            mPublishSteamHelper.setPushingToDefaultResolution();
        }
        LiveDataBus.get().with("live_class_take_my_seat_stream").postValue(false);
    }

    /**
     * Places the board exactly over the courseware rect, shifted up by the navigation height; rect
     * (100, 200, 900, 650) with a 50px bar gives margins 100 and 150 and a size of 800x450.
     */
    protected void updateBScreenViewLayoutParams(RectF couesewareRectF) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBScreenView.getLayoutParams();
        layoutParams.setMargins((int) couesewareRectF.left, (int) couesewareRectF.top - ComponentsSizeAdapterUtil.getInstance().getNavigationHeight(), 0, 0);
        layoutParams.width = (int) (couesewareRectF.right - couesewareRectF.left);
        layoutParams.height = (int) (couesewareRectF.bottom - couesewareRectF.top);
        mBScreenView.setLayoutParams(layoutParams);
    }

    private void showToast(String toast) {
        // Every toast stays up for 2000 ms.
        mSystemHintManager.showToast(toast, 2000);
    }

    /**
     * Receives the bitmap from takeLocalViewSnapshot and sends it to compression; a snapshot that
     * arrives without a view model is dropped.
     */
    private IPublishStreamHelper.IPublishStreamStatusListener mPublishStreamStatusListener = new IPublishStreamHelper.SimplePublishStreamStatusListener() {

        @Override
        public void onLocalViewSnapshot(Bitmap bitmap) {
            if (viewModel != null) {
                viewModel.compressPhoto(bitmap);
            }
        }
    };

    /**
     * Writes a remote log entry with TAG as the main module and the current actionId appended to
     * the content, which may be null before a round starts.
     */
    private void aliyunLog(String subModule, String content) {
        AliyunLogModel logModel = new AliyunLogModel();
        logModel.mainModule = TAG;
        logModel.subModule = subModule;
        logModel.content = content + ", actionId = " + actionId;
        AliyunLogManager.log(logModel);
    }
}
