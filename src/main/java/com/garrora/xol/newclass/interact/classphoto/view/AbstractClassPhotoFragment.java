/*
 * Runs one class-photo interaction: the base class delivers start, stop, display, answer, finish
 * and revert messages, and the user opens a camera preview borrowed from the live publisher, takes
 * a snapshot, then submits it. The flow goes from a snapshot request, to onLocalViewSnapshot, to
 * ClassPhotoVM.compressPhoto, to the compressPhoto LiveData, to onCompressPhoto, to a send tap, to
 * postPhoto, and finally to an IDENTIFY answer message or an error LiveData. mAnswerState is the
 * shared gate: a send tap moves it from INIT to SUBMITTING, errors and failed reviews return it to
 * INIT, and success, stop and finish set it to END. Every path that opens the preview pushes
 * mSurfaceView into the publisher's view queue and switches resolution, so recoverGroupPre must
 * run whenever the preview is dismissed, to pop that view and restore the defaults.
 */
package com.garrora.xol.newclass.interact.classphoto.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.DeviceOrientationSensorHelper;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.XesPermissionUtils;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.view.BaseInteractFragment;
import com.garrora.xol.newclass.interact.classphoto.vm.ClassPhotoVM;
import com.garrora.xol.newclass.interact.databinding.OnlineXolscBusinessFragmentSmallClassClassphotoBinding;
import com.garrora.xol.newclass.interact.ui.feedback.FeedbackView;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.tormetra.lele.basic_business.online.databus.MyStudentDeviceState;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IPublishStreamHelper;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.garrora.xol.newclass.online.ui.transanimview.OperateViewTransAnimHolder;
import com.garrora.xol.newclass.online.utility.ScreenUtils;
import com.garrora.xol.newclass.online.utility.SystemHintManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AbstractClassPhotoFragment extends BaseInteractFragment<OnlineXolscBusinessFragmentSmallClassClassphotoBinding, ClassPhotoVM> {
    private static final String TAG = AbstractClassPhotoFragment.class.getSimpleName();

    /**
     * Slides the open-camera button in and out by animY pixels; it is created hidden in initView
     * and toggled by the slide icon or showGoPhotoView.
     */
    private OperateViewTransAnimHolder operateViewTransAnimHolder;

    protected BScreenView mBScreenView;

    private View mFmPortTip; //竖屏提示 横屏后移开

    private View mFrameGoPhotoView; //照片墙

    private View mFrameTakePhotoView; //拍照界面

    private ImageView mOpenGotoPhotoView; //打开照片墙

    //拍照 切换前后置摄像头
    private View mSwitchCamera;

    private View mCloseView; //关闭照相机

    private ImageView mSlideView; //滑动查看拍照墙


    private ImageView mTakePhoto;
    private View mSendPhoto;
    private View mSendPhotoLoading;
    private View mReTakePhoto;
    private ImageView mIvPhotoView;
    //右边照相框

    private FrameLayout mSurfaceView;

    /**
     * Stays null until the first compressed snapshot arrives in onCompressPhoto, and no shown code
     * resets it; stop() reads null as "nothing was captured" and shows the unanswered feedback.
     */
    private File mPhotoFile;

    /**
     * Spins the loading view in place of the send button while SUBMITTING; reset and both error
     * handlers cancel it.
     */
    private Animation mLoadingAnim;

    /**
     * Front-camera flag passed to switchCamera; opening the camera always starts it at true, and
     * the switch button flips it.
     */
    private boolean isFront;


    /**
     * INIT allows a send, SUBMITTING blocks both sending and closing the camera, and END marks a
     * finished answer.
     */
    public enum AnswerState {
        INIT, SUBMITTING, END
    }

    // UI状态
    private AnswerState mAnswerState = AnswerState.INIT;


    /**
     * Cleared by start and by a revert to START; set by stop and by a revert to STOP.
     */
    private boolean isStop = false;

    private SystemHintManager mSystemHintManager;

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_business_fragment_small_class_classphoto;
    }

    @Override
    protected void initView() {
        // Toasts are shown through a hint manager attached to the activity's content root, so
        // getActivity() must be non-null when initView runs.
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
        mBScreenView = binding.bscreen;
        mSendPhotoLoading.animate().rotation(360).setDuration(1000);
        // Pivot type 1 is Animation.RELATIVE_TO_SELF with 0.5/0.5, so the view spins about its own
        // centre, one full turn every 500 ms, repeating until cancelled.
        mLoadingAnim = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
        mLoadingAnim.setDuration(500);
        mLoadingAnim.setRepeatCount(Animation.INFINITE);
        mLoadingAnim.setFillAfter(false);
        mSlideView = binding.ivSlide;
        // dealAnimView toggles the button's slide by animY, and updateSlideIcon then reads the new
        // shown state to pick the arrow.
        mSlideView.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            LogUtil.d(TAG, () -> "imageView  onClick");
            if (operateViewTransAnimHolder != null) {
                operateViewTransAnimHolder.dealAnimView(animY);
                updateSlideIcon();
            }
        });

        // The holder starts hidden and the button is pushed down by animY, so it stays off
        // position until showGoPhotoView animates it in; animY must be set here before any slide
        // click reads it.
        operateViewTransAnimHolder = new OperateViewTransAnimHolder(mOpenGotoPhotoView);
        operateViewTransAnimHolder.setAnimTime(250);
        operateViewTransAnimHolder.setShow(false);
        // 116 dp in pixels; for example, at density 2.0 it is 232 px.
        animY = DensityUtil.dip2px(getContext(), 116);
        mOpenGotoPhotoView.setTranslationY(animY);

        // The photo-wall frame stays hidden until onQuestionSuccess shows it once the question has
        // loaded.
        mFrameGoPhotoView.setVisibility(View.INVISIBLE);
        setPreviewLayout();

		// initListener also registers the snapshot listener that onDestroyView removes.
		initListener();
        initSensor();
        setTakPhotoImgSize();
    }

    /**
     * 设置 图片大小
     */
    private void setTakPhotoImgSize() {
        // Gives the open-camera, shutter and send buttons the same square size.
        setLayoutParamsSize(mOpenGotoPhotoView);
        setLayoutParamsSize(mTakePhoto);
        setLayoutParamsSize(mSendPhoto);


    }

    /**
     * Sets both width and height to 69 dp on phone devices and 76 dp otherwise, converted to
     * pixels, for whichever view is passed in.
     */
    private void setLayoutParamsSize(View mOpenGotoPhotoView) {
        ViewGroup.LayoutParams layoutParams = mOpenGotoPhotoView.getLayoutParams();
        layoutParams.width = ScreenUtils.INSTANCE.dp2px(AppGlobal.getInstance().isPhoneDevice()?69:76);
        layoutParams.height = ScreenUtils.INSTANCE.dp2px(AppGlobal.getInstance().isPhoneDevice()?69:76);
        mOpenGotoPhotoView.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the button icon on every resume, so a camera permission granted from the
        // system dialog while paused shows as enabled.
        setGotoPhotoView();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the listener added in initListener, so snapshot callbacks stop reaching this
        // fragment once its views are gone.
        GroupLiveManager.getInstance().liveManager().publisher().removePublishStreamStatusListener(mPublishStreamStatusListener);
        if (mDeviceOrientationHelper != null) {
            mDeviceOrientationHelper.release();
        }
        super.onDestroyView();
    }

    private DeviceOrientationSensorHelper mDeviceOrientationHelper;

    /**
     * Left and right landscape share one handler, and portrait shows a tip overlay; the helper is
     * released in onDestroyView.
     */
    private void initSensor() {
        if (getActivity() != null) {
            mDeviceOrientationHelper = new DeviceOrientationSensorHelper(getActivity());
            mDeviceOrientationHelper.enable();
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
    }


    private void initListener() {
        // Setting a listener makes the camera panel clickable, so taps on its empty areas are
        // taken by the panel instead of passing to views behind it.
        mFrameTakePhotoView.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
        });

        // Returns to the live preview and drops the shown bitmap; mPhotoFile keeps the old file
        // until the next snapshot replaces it.
        mReTakePhoto.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            resetTakPhotoViewState();
            TrackManager.clickTrackNew("click_reTakePhoto", null, null, false);
        });


        mTakePhoto.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (getContext() == null) {
                return;
            }
            // 拍照
            GroupLiveManager.getInstance().liveManager().publisher().takeLocalViewSnapshot();
        });

        mSwitchCamera.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // Flips the flag and passes the new value, so each tap alternates between the front
            // and rear camera.
            isFront = !isFront;
            // 更换摄像头
            if (getContext() == null) {
                return;
            }
            GroupLiveManager.getInstance().liveManager().publisher().switchCamera(isFront);
        });

        mSendPhoto.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // Allows only one submission in flight; further taps are ignored until an error
            // handler or a failed review puts the state back to INIT.
            if (mAnswerState != AnswerState.INIT) {
                return;
            }
            mAnswerState = AnswerState.SUBMITTING;
            mSendPhoto.setVisibility(View.INVISIBLE);
            mSendPhotoLoading.setVisibility(View.VISIBLE);
            mSendPhotoLoading.startAnimation(mLoadingAnim);
            // The result arrives later, either through the postPhotoErr or sendMessageErr LiveData
            // or as an IDENTIFY answer message.
            viewModel.postPhoto(mPhotoFile, InteractEventType.CLASS_PHOTO.getType());
            TrackManager.clickTrackNew("click_submitPhoto", null, null, false);
        });

        mCloseView.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (getContext() == null) {
                return;
            }
            // Closing is refused while a photo is being submitted, so the preview is not torn down
            // during the upload.
            if (mAnswerState == AnswerState.SUBMITTING) {

                showToast("照片提交中...");
                return;
            }
            // Closing resets the controls, hides the camera panel, brings the open button back,
            // and hands the preview back to the publisher.
            resetTakPhotoViewState();
            setTakePhotoState(View.GONE);
            showGoPhotoView();
            recoverGroupPre();
        });

        // 监听拍照
        GroupLiveManager.getInstance().liveManager().publisher().registPublishStreamStatusListener(mPublishStreamStatusListener);

        mOpenGotoPhotoView.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (getActivity() == null || getContext() == null ) {
                InteractUtility.alLog(TAG,"mOpenGotoPhotoViewErr","context==null");
                return;
            }
            // Without camera permission the tap only requests it and returns, so the user must tap
            // again after granting it.
            if (!isCameraPermission()) {
                //请求权限
                String permission = Manifest.permission.CAMERA;
                String[] permissions = { permission};
                //允许申请权限
                if (XesPermission.isExceedRegulationsTime(getActivity(), permissions)) {
                    LogUtil.d("liuyi",()->"拍照合影申请权限 -弹窗");
                    HashMap<String, String> params = new HashMap<>();
                    //拍照权限
                    params.put("error_msg", "2");
                    //查看错误页面问题反馈
                    TrackManager.viewTrackNew("view_errorinform_interaction", params, null, false);
                }
                XesPermissionUtils.requestPermission((Activity) getContext(),PermissionRequestDialog.PermissionType.CAMERA);
                return;
            }
            // The preview uses the live publisher, so it needs the room to have been entered.
            if (!GroupLiveManager.getInstance().liveManager().isEnterRoom()){
                showToast("进入失败，请稍候重试");
                return;
            }
            resetTakPhotoViewState();
            setTakePhotoState(View.VISIBLE);
            mSurfaceView.setVisibility(View.VISIBLE);
            // Every opening starts on the front camera, whatever the switch button last chose.
            isFront = true;
            //初始化一个推流分辨率1280*720
            GroupLiveManager.getInstance().liveManager().publisher().setPushingResolution(1280, 720);
            GroupLiveManager.getInstance().liveManager().publisher().setPreviewResolution(1280, 720);
            GroupLiveManager.getInstance().liveManager().publisher().switchCamera(isFront);//默认前置摄像头
            // Pushes mSurfaceView under the PhotoWallPreView key; recoverGroupPre pops the same
            // key, so these calls must stay paired.
            GroupLiveManager.getInstance().liveManager().publisher().doQueuePush(IStreamLiveManager.PlayViewKey.PhotoWallPreView,
                mSurfaceView, 1);
            GroupLiveManager.getInstance().liveManager().publisher().startPreview();
            // Announces our own seat stream on the bus; recoverGroupPre posts false to withdraw
            // it.
            LiveDataBus.get().with("live_class_take_my_seat_stream").postValue(true);
            TrackManager.clickTrackNew("click_takePhotoIn", null, null, false);
        });
    }

    private void setTakePhotoState(int state) {
        mFrameTakePhotoView.setVisibility(state);
    }

    /**
     * 监听回调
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
     * Activity id, taken from the start data or, on revert, from the last message body.
     */
    private String actionId;

    //上滑动画初始位置  初始设为创建时变化
    private int animY;

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ClassPhotoVM.class);
    }


    @Override
    protected void initLiveData() {
        super.initLiveData();
        // Each observer is bound to this fragment's lifecycle, so callbacks stop when it is
        // destroyed.
        viewModel.getPhotoWallModel().questionSuccess.observe(this, s->onQuestionSuccess());
        viewModel.getPhotoWallModel().compressPhoto.observe(this, this::onCompressPhoto);
        viewModel.getPhotoWallModel().compressErr.observe(this, s-> onCompressErr());
        viewModel.getPhotoWallModel().postPhotoErr.observe(this, this::onPostPhotoErr);
        viewModel.getPhotoWallModel().photoCompatible.observe(this, this::onPhotoCompatible);
        viewModel.getPhotoWallModel().sendMessageErr.observe(this, s-> onSendMessageErr());

    }


    /**
     * Shows a down arrow while the button is shown and an up arrow while it is hidden.
     */
    private void updateSlideIcon() {
        if (operateViewTransAnimHolder.isShow()) {
            mSlideView.setImageResource(R.drawable.online_business_icon_slide_down);
        } else {
            mSlideView.setImageResource(R.drawable.online_business_icon_slide_up);
        }
    }


    @Override
    protected OnlineXolscBusinessFragmentSmallClassClassphotoBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return OnlineXolscBusinessFragmentSmallClassClassphotoBinding.inflate(inflater);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void start(InteractModel interactModel) {
        // Each new interaction starts from INIT, so state left over from an earlier round cannot
        // block sending.
        mAnswerState = AnswerState.INIT;
        isStop = false;
        interactStart(interactModel.getData(), interactModel.getInteractEventType().getType());
    }

    @Override
    protected void stop(InteractModel interactModel) {
        LogUtil.e(TAG, () -> "stop..... answerState == " + mAnswerState + ", interactModel == " + interactModel);
        // Stops the ViewModel's tasks before the views are torn down.
        viewModel.destroy();
        // Releases the publisher preview only if the live preview or a captured photo is on
        // screen.
        if (mSurfaceView.getVisibility() == View.VISIBLE || (mIvPhotoView.getVisibility() == View.VISIBLE)) {
            recoverGroupPre();
        }

        if (mFrameGoPhotoView.getVisibility() == View.VISIBLE) {
            mFrameGoPhotoView.setVisibility(View.GONE);
            resetTakPhotoViewState();
        }
        if (mFrameTakePhotoView.getVisibility() == View.VISIBLE) {
            setTakePhotoState(View.GONE);
        }
        isStop = true;
        // For "auto", only the unanswered feedback can appear. Any other value also shows the
        // big-screen cleaning view. In both cases a null mPhotoFile shows the unanswered feedback
        // and sets END. With a photo captured, the state is left as it was, for example
        // SUBMITTING.
        String finishType = getStopFinshType(interactModel);

        if("auto".equals(finishType)){
            if (mPhotoFile==null){
                showFeedback();
                mAnswerState = AnswerState.END;
            }
        }else {
            mBScreenView.setVisibility(View.VISIBLE);
            mBScreenView.showPhotoCleaning();
            if (mPhotoFile==null){
                showFeedback();
                mAnswerState = AnswerState.END;
            }
        }
    }

    //获取finishType
    private String getStopFinshType(InteractModel interactModel){

        // toString() is used, so the value may be any object type in the data map.
        String finishType = interactModel.getData().get("finishType").toString();
        LogUtil.e(TAG,()-> "STOP Message, finishType == " + finishType);
        return finishType;
    }


    @Override
    protected void display(InteractModel interactModel) {
        super.display(interactModel);
        // Only the "afterAnswer" command is handled. Its ext map carries the photo url and the
        // classId, and the photo is loaded only when that classId equals the student's stdClassId.
        String command = (String) interactModel.getData().get("command");
        LogUtil.e(TAG,()-> "display... command == " + command);
        if (command == null) {
            return;
        }

        if (command.equals("afterAnswer")) {
            Map urlMap = (Map) interactModel.getData().get("ext");
            String url = (String) urlMap.get("answer");
            String classId = (String) urlMap.get("classId");
            LogUtil.e(TAG,()-> "班级合影 url = " + url
                    + ", 班级Id = " + classId
                    + ", 用户班级Id = " + AppGlobal.getInstance().getmClassInfo().stdClassId);
            // 如果是自己班级的拍照，展示合影图片
            if (classId.equals(AppGlobal.getInstance().getmClassInfo().stdClassId)) {
                mBScreenView.loadPhoto(url);
            }
        }
    }

    ///收到finish消息 清除拍照状态
    @Override
    protected void finish(InteractModel interactModel) {
        // The finish message ends the round and removes the fragment.
        dealClearState();
    }


    @Override
    protected void answer(InteractModel interactModel) {
        super.answer(interactModel);
        String command = (String) interactModel.getData().get("command");
        LogUtil.e(TAG,()-> "answer... command == " + command);
        if (command == null) {
            return;
        }

        // The review result for a submitted photo. It is ignored unless SUBMITTING, so a late or
        // repeated result after success, an error or a reset changes nothing.
        if (command.equals("IDENTIFY")) {
            if (mAnswerState != AnswerState.SUBMITTING) {
                return;
            }
            String result = (String) interactModel.getData().get("judgeResult");
            String photoReviewId = (String) interactModel.getData().get("token");
            // TextUtils.equals handles null, so a missing judgeResult counts as a failure: the
            // ViewModel timeout task is removed, the state returns to INIT, and the camera goes
            // back to live preview for a retake.
            if (TextUtils.equals("successful", result)) {
                viewModel.submitAnswer();
            } else {
                viewModel.removeTimeOutTask();
                showToast("图片审核失败，请重新拍摄");
                mAnswerState = AnswerState.INIT;
                resetTakPhotoViewState();
            }
        }
    }

    /**
     * Always sets END and removes the fragment; the views and preview are torn down first only if
     * the root view is visible.
     */
    private void dealClearState() {
        viewModel.destroy();
        mAnswerState = AnswerState.END;
        if (binding.rootView.getVisibility() == View.VISIBLE) {
            mFrameGoPhotoView.setVisibility(View.GONE);
            recoverGroupPre();
            resetTakPhotoViewState();
            binding.rootView.setVisibility(View.GONE);
        }
        removeFragment();
    }

    @Override
    protected void revert(InteractModel interactModel) {
        // Only the last recorded interaction message counts; for example, with three entries index
        // 2 is used.
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        int lastInteractMessageIndex = revertInteractMessage.interaction.size() - 1;
        RevertInteractMessage.InteractMessage interactMessage = revertInteractMessage.interaction.get(lastInteractMessageIndex);
        // For START, any open preview is released first, and the user's uploaded answer decides
        // between the answered and unanswered paths; a module that is neither START nor STOP does
        // nothing.
        if (interactMessage.module.equals(InteractEventState.START.getState())) {
            recoverGroupPre();

            String url = recoverYourAnswer(revertInteractMessage);
            isStop = false;
            // Already answered: the big screen is restored for actId and the state becomes END. If
            // reading actId throws, the method returns early and leaves the state and views
            // unchanged.
            if (!TextUtils.isEmpty(url)) {
                //url不为空，用户已经回答过
                try {
                    actionId = (String) interactMessage.bodyMessage.get("actId");
                    viewModel.recoverBScreen(actionId);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                mAnswerState = AnswerState.END;
                InteractUtility.alLog(TAG, "onRevertInteractMessage", "START:Answered");
                binding.rootView.setVisibility(View.VISIBLE);
                mFrameGoPhotoView.setVisibility(View.GONE);

            } else {
                //url为空 用户未回答过 相当于onStart
                mAnswerState = AnswerState.INIT;
                // Not answered yet: this replays the start flow with the stored body and type.
                interactStart(interactMessage.bodyMessage, interactMessage.type);
                InteractUtility.alLog(TAG, "onRevertInteractMessage", "START:" + interactMessage.bodyMessage);
            }

        } else if (interactMessage.module.equals(InteractEventState.STOP.getState())) {
            // After a STOP, the class photo is shown if a DISPLAY message holds one for this
            // class; otherwise the cleaning view is shown, the same as a plain STOP.
            if (revertInteractMessage.downMessage.containsKey("DISPLAY")) {
                isStop = true;
                viewModel.destroy();
                mAnswerState = AnswerState.END;
                binding.rootView.setVisibility(View.VISIBLE);
                mFrameGoPhotoView.setVisibility(View.GONE);
                mFrameTakePhotoView.setVisibility(View.GONE);
                String imageUrl = recoverPhotoUrl(revertInteractMessage);
                if (TextUtils.isEmpty(imageUrl)) {
                    mBScreenView.setVisibility(View.VISIBLE);
                    mBScreenView.showPhotoCleaning();
                } else {
                    mBScreenView.setVisibility(View.VISIBLE);
                    mBScreenView.loadPhoto(imageUrl);
                }
                InteractUtility.alLog(TAG, "onRevertInteractMessage", "DISPLAY");
            } else {
                isStop = true;
                viewModel.destroy();
                mAnswerState = AnswerState.END;
                binding.rootView.setVisibility(View.VISIBLE);
                mFrameGoPhotoView.setVisibility(View.GONE);
                mFrameTakePhotoView.setVisibility(View.GONE);
                mBScreenView.setVisibility(View.VISIBLE);
                mBScreenView.showPhotoCleaning();
                InteractUtility.alLog(TAG, "onRevertInteractMessage", "STOP");
            }
        }
    }

    /**
     * 恢复用户已提交的答案
     *
     * @param revertInteractMessage 恢复消息
     * @return 已提交的图片Url，未提交时为空字符串
     */
    private String recoverYourAnswer(RevertInteractMessage revertInteractMessage) {
        // Follows upMessage["ANSWER"]["ANSWER"][0]["body"], parses that as JSON and reads
        // answerList[0].answer. A missing step returns "" and any exception, such as a bad cast or
        // bad JSON, is caught and also gives "".
        String url = "";
        try {
            if (revertInteractMessage.upMessage == null) {
                return url;
            }
            Map answer = (Map) revertInteractMessage.upMessage.get("ANSWER");
            if (answer == null) {
                return url;
            }
            List list = (List) answer.get("ANSWER");
            if (list == null || list.size() <= 0) {
                return url;
            }
            Map map = (Map) list.get(0);
            String body = (String) map.get("body");
            if (body != null) {
                JSONObject jsonObject = new JSONObject(body);
                JSONArray answerList = jsonObject.getJSONArray("answerList");
                JSONObject answerObject = answerList.getJSONObject(0);
                url = answerObject.getString("answer");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
        return url;
    }

    /**
     * 恢复拍照 图片Url
     *
     * @param revertInteractMessage 恢复消息
     * @return 本班级的合影Url，没有时为空字符串
     */
    private String recoverPhotoUrl(RevertInteractMessage revertInteractMessage) {
        // Scans downMessage["DISPLAY"]["afterAnswer"] in order and returns ext.answer from the
        // first body whose ext.classId equals the student's stdClassId. If any entry throws, the
        // whole scan stops and returns "".
        String url = "";
        try {
            if (revertInteractMessage.downMessage == null) {
                return url;
            }
            Map answer = (Map) revertInteractMessage.downMessage.get("DISPLAY");
            if (answer == null) {
                return url;
            }
            List list = (List) answer.get("afterAnswer");
            if (list == null || list.size() <= 0) {
                return url;
            }

            for (int i = 0; i < list.size(); i++) {
                Map map = (Map) list.get(i);
                String body = (String) map.get("body");
                if (body != null) {
                    JSONObject jsonObject = new JSONObject(body);
                    String answer1 = jsonObject.getJSONObject("ext").getString("answer");
                    String classId = jsonObject.getJSONObject("ext").getString("classId");
                    if (classId.equals(AppGlobal.getInstance().getmClassInfo().stdClassId)) {
                        url = answer1;
                        return url;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
        return url;
    }

    /**
     * Puts the camera panel back in live-preview mode: shutter and switch visible, captured image,
     * send, retake and spinner hidden, bitmap released. It does not touch mAnswerState or
     * mPhotoFile.
     */
    private void resetTakPhotoViewState() {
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

    /**
     * On phones, the preview and the captured image have their end constrained to the camera
     * panel's end.
     */
    private void setPreviewLayout() {
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
            //手机模式，需要居中
            ConstraintLayout.LayoutParams choiceParams = (ConstraintLayout.LayoutParams) mSurfaceView.getLayoutParams();
            choiceParams.endToEnd = mFrameTakePhotoView.getId();
            mSurfaceView.setLayoutParams(choiceParams);

            ConstraintLayout.LayoutParams photoViewParams = (ConstraintLayout.LayoutParams) mIvPhotoView.getLayoutParams();
            photoViewParams.endToEnd = mFrameTakePhotoView.getId();
            mIvPhotoView.setLayoutParams(photoViewParams);
        }
    }

    // 判断摄像头权限
    private boolean isCameraPermission() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        // Any result other than PERMISSION_DENIED counts as granted.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED) {
            return true;
        }
        return false;
    }


    

    /**
     * 开始拍照互动
     *
     * @param data  互动数据
     * @param eventType 题目类型
     */
    private void interactStart(Map data, String eventType) {
        // Needs a non-empty queIds list and uses its first entry as the question id. Only
        // ClassCastException is caught, so other exceptions from the data propagate.
        try {
            List queue = (List) data.get("queIds");
            if (queue == null || queue.size() == 0) {
                return;
            }

            String questionId = (String) queue.get(0);
            actionId = (String) data.get("actId");
            viewModel.start(actionId, questionId, eventType);
            setGotoPhotoView();

        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * The disabled icon is only a visual state; a tap still runs the click handler, which then
     * asks for the permission.
     */
    private void setGotoPhotoView() {
        if (isCameraPermission()) {
            mOpenGotoPhotoView.setImageResource(R.drawable.online_business_selector_go_to_photo);
        } else {
            mOpenGotoPhotoView.setImageResource(R.drawable.online_business_shape_photo_wall_goto_photo_disable);
        }
    }

    /**
     * Animates in only when hidden, so repeated calls never toggle the button back out.
     */
    private void showGoPhotoView() {
        if (operateViewTransAnimHolder.isShow()) {
            //显示中 返回
            return;
        }
        operateViewTransAnimHolder.showAnim();
        updateSlideIcon();
    }

    /**
     * Pops the PhotoWallPreView view, restores default preview and push resolutions, and switches
     * the camera back to MyStudentDeviceState.getIsOpen(1). The false seat-stream post runs even
     * when the live manager or publisher is null.
     */
    public void recoverGroupPre() {
        if (GroupLiveManager.getInstance().liveManager() != null && GroupLiveManager.getInstance().liveManager().publisher() != null) {
            IPublishStreamHelper publishStreamHelper = GroupLiveManager.getInstance().liveManager().publisher();
            boolean initIsFront = MyStudentDeviceState.getIsOpen(1);
            publishStreamHelper.doQueuePop(IStreamLiveManager.PlayViewKey.PhotoWallPreView);
            publishStreamHelper.setPreviewToDefaultResolution();
            publishStreamHelper.switchCamera(initIsFront);//关闭预览时还原前后置摄像头状态
            publishStreamHelper.setPushingToDefaultResolution();
        }
        //取消自己的上麦通知
        LiveDataBus.get().with("live_class_take_my_seat_stream").postValue(false);
    }

    /////////////////////////////////////////viewmodel livedata回调//////////////////////////////////
    //显示相机图标
    public void onQuestionSuccess() {
        // The question has loaded: the root, the photo wall and the open button are shown, the
        // camera panel stays closed, and the state is INIT.
        mAnswerState = AnswerState.INIT;
        binding.rootView.setVisibility(View.VISIBLE);
        mFrameGoPhotoView.setVisibility(View.VISIBLE);
        showGoPhotoView();
        mFrameTakePhotoView.setVisibility(View.GONE);
    }

    //设置图片
    public void onCompressPhoto(File file) {
        // The file is decoded into a bitmap for review, and the controls switch from shoot mode
        // (shutter, switch, live preview) to review mode (send, retake).
        LogUtil.e(TAG, ()->"onCompressPhoto, file = " + file.getAbsolutePath());
        mPhotoFile = file;
        mIvPhotoView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        mIvPhotoView.setVisibility(View.VISIBLE);
        mSendPhoto.setVisibility(View.VISIBLE);
        mReTakePhoto.setVisibility(View.VISIBLE);
        mSwitchCamera.setVisibility(View.INVISIBLE);
        mTakePhoto.setVisibility(View.INVISIBLE);
        mSurfaceView.setVisibility(View.INVISIBLE);
        InteractUtility.alLog(TAG,"onCompressPhoto",null);
    }

    /**
     * Only shows a message; the panel stays in live preview so the user can shoot again.
     */
    public void onCompressErr() {
        showToast("拍照出错，请重拍！");
        InteractUtility.alLog(TAG,"onCompressErr",null);
    }

    /**
     * Brings back the send button and stops the spinner; INIT lets the user resend the same
     * mPhotoFile.
     */
    private void onPostPhotoErr(String photoReviewId) {
        showToast("提交失败");
        mSendPhotoLoading.setVisibility(View.INVISIBLE);
        mSendPhoto.setVisibility(View.VISIBLE);
        mLoadingAnim.cancel();
        mAnswerState = AnswerState.INIT;
        InteractUtility.alLog(TAG,"onPostPhotoErr",null);
        LogUtil.d(()->"onPostPhotoErr");

    }

    /**
     * Same recovery as onPostPhotoErr, with the message taken from a string resource; getContext()
     * must be non-null here.
     */
    private void onSendMessageErr() {
        showToast("" + getContext().getResources().getText(R.string.online_business_pic_upload_fail));
        mSendPhotoLoading.setVisibility(View.INVISIBLE);
        mLoadingAnim.cancel();
        mSendPhoto.setVisibility(View.VISIBLE);
        mAnswerState = AnswerState.INIT;
        InteractUtility.alLog(TAG,"onSendMessageErr",null);
        LogUtil.d(()->"sendMessageErr");
    }

    /**
     * Success: the preview is released and its child views removed, both panels are hidden, the
     * success feedback is shown, and the state becomes END, so later sends and reviews are
     * ignored.
     */
    private void onPhotoCompatible(String url) {
        resetTakPhotoViewState();
        recoverGroupPre();
        mSurfaceView.removeAllViews();
        mFrameGoPhotoView.setVisibility(View.GONE);
        setTakePhotoState(View.GONE);
        showFeedback(getString(R.string.online_business_photo_wall_success_feed_back));
        mAnswerState = AnswerState.END;
        InteractUtility.alLog(TAG,"onPhotoCompatible","url"+url);
        LogUtil.d(()->"onPhotoCompatible");
    }


    /////////////////////////////////////////view//////////////////////////////////

    /**
     * 弹出Toast 2000ms 消失
     *
     * @param content 内容
     */
    private void showToast(String content) {
        // Each toast stays on screen for 2000 ms.
        mSystemHintManager.showToast(content, 2000);
    }

    /**
     * Shown by stop() when no photo was captured.
     */
    private void showFeedback() {
        binding.feedback.setContent(FeedbackView.FEEDBACK_UNANSWERED);
        binding.feedback.show();
    }

    private void showFeedback(String feedback) {
        binding.feedback.setContent(FeedbackView.FEEDBACK_SUBMIT_SUCCESS, feedback);
        binding.feedback.show();
    }

    //////////////////////////////////////////////////////////////////////横竖屏适配/////////////////////////////////////////////////////////////////////////////////

    public void setOrientationRightLand() {
        // In landscape the portrait tip is hidden and its background image cleared, and the close
        // button has no rotation.
        mFmPortTip.setBackground(null);
        mFmPortTip.setVisibility(View.GONE);
        mCloseView.setRotation(0);
    }

    private void setOrientationLeftLand() {
        setOrientationRightLand();
    }

    private void setOrientationPort() {
        // In portrait the close button is turned 270 degrees and the tip is shown, with its
        // background loaded through ImageManager using the argument 2.
        mCloseView.setRotation(270);
        mFmPortTip.setVisibility(View.VISIBLE);
        ImageManager.getInstance(getContext()).setCompressBackground(mFmPortTip, R.drawable.online_business_image_photo_wall_port_tip, 2);
    }

}
