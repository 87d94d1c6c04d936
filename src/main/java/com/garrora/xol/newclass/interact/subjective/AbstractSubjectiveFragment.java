/*
 * Runs a subjective photo-answer question inside the class screen. A start or restore message
 * fills interactInfo and asks the view model whether the question template exists and is
 * subjective. A true result reveals a slide-up "go to photo" button. Tapping that button checks
 * camera permission and room entry, then opens a take-photo view; a successful answer shows
 * feedback and removes the fragment. On stop or finish, any open photo view is closed and either
 * auto-submitted, or the fragment is removed, with a not-joined feedback posted if nothing was
 * answered.
 */
package com.garrora.xol.newclass.interact.subjective;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.XesPermissionUtils;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.takephoto.IPhotoHandler;
import com.garrora.xol.newclass.interact.base.takephoto.ITakePhotoControl;
import com.garrora.xol.newclass.interact.base.takephoto.model.InteractInfo;
import com.garrora.xol.newclass.interact.base.takephoto.view.TakePhotoView;
import com.garrora.xol.newclass.interact.base.view.BaseInteractFragment;
import com.garrora.xol.newclass.interact.databinding.OnlineXolscBusinessFragmentSubjectBinding;
import com.garrora.xol.newclass.interact.subjective.subjectbox.utils.SubjectBoxPhotoHandler;
import com.garrora.xol.newclass.interact.subjective.subjectbox.utils.SubjectLog;
import com.garrora.xol.newclass.interact.ui.feedback.FeedbackView;
import com.garrora.xol.newclass.newclassroom.incentive.AnswerFeedbackBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.garrora.xol.newclass.online.ui.transanimview.OperateViewTransAnimHolder;
import com.garrora.xol.newclass.online.utility.ScreenUtils;
import com.garrora.xol.newclass.online.utility.SystemHintManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractSubjectiveFragment extends BaseInteractFragment<OnlineXolscBusinessFragmentSubjectBinding, SubjectiveVM> {

    private static final String TAG = "AbstractSubjectiveFragment";
    private SystemHintManager mSystemHintManager;

    /**
     * Filled by interactStart; passed to the photo handler and used as the interaction id in every
     * tracking report, so both assume a start or restore has already run.
     */
    private final InteractInfo interactInfo = new InteractInfo();
    /**
     * Pixel height of 116dp. The go-to-photo button starts pushed down by this amount, and the
     * animation holder slides it back up or down by the same offset.
     */
    private int animY;

    private OperateViewTransAnimHolder operateViewTransAnimHolder;
    private ITakePhotoControl iTakePhotoControl;
    private View mFrameGoPhotoView;
    private ImageView mOpenGotoPhotoView;
    private ImageView mSlideView;
    /**
     * Set only when a restore finds the question already answered, so checkAnswerStatus removes
     * the fragment without posting the not-joined feedback.
     */
    private boolean revertAnswerResult = false;

    @Override
    protected void initView() {
        // The hint manager is attached to the activity's content view; showToast depends on it and
        // onDestroyView releases it.
        mSystemHintManager = new SystemHintManager(getActivity().getWindow().getDecorView().findViewById(android.R.id.content));
        mFrameGoPhotoView = binding.viewGoPhoto;
        mOpenGotoPhotoView = binding.ivGotoPhoto;
        mSlideView = binding.ivSlide;
        // The listener is set before the animation holder exists, hence the null check; after
        // dealAnimView toggles the panel, the icon is refreshed to match the new shown state.
        mSlideView.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (operateViewTransAnimHolder != null) {
                operateViewTransAnimHolder.dealAnimView(animY);
                updateSlideIcon();
            }
        });
        //去拍照按钮的滑动动画
        operateViewTransAnimHolder = new OperateViewTransAnimHolder(mOpenGotoPhotoView);
        operateViewTransAnimHolder.setAnimTime(250);
        // Marking the holder as hidden matches the button's initial downward translation;
        // showGoPhotoView relies on this false state to run its first show.
        operateViewTransAnimHolder.setShow(false);

        animY = DensityUtil.dip2px(getContext(), 116);
        mOpenGotoPhotoView.setTranslationY(animY);
        // INVISIBLE keeps the frame's layout space until onQuestionSuccess makes it visible.
        mFrameGoPhotoView.setVisibility(View.INVISIBLE);

        initListener();
        setTakPhotoImgSize();
    }

    /**
     * 底部默认展示拍照按钮，需要适配不同机型的尺寸
     */
    private void setTakPhotoImgSize() {
        ViewGroup.LayoutParams layoutParams = mOpenGotoPhotoView.getLayoutParams();
        // Button is 69dp square on phones and 76dp on other devices.
        layoutParams.width = ScreenUtils.INSTANCE.dp2px(AppGlobal.getInstance().isPhoneDevice() ? 69 : 76);
        layoutParams.height = ScreenUtils.INSTANCE.dp2px(AppGlobal.getInstance().isPhoneDevice() ? 69 : 76);
        mOpenGotoPhotoView.setLayoutParams(layoutParams);
    }

    @Override
    protected void start(InteractModel interactModel) {
        SubjectLog.aliLog(TAG, "互动start:" + interactModel.toString());
        interactStart(interactModel.getData(), interactModel.getInteractEventType().getType());
        // Announces on the data bus that the subjective box is showing, for any observer of that
        // key.
        LiveDataBus.get().with("is_show_subjective_box").postValue(true);
    }

    @Override
    public void revert(InteractModel interactModel) {
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        // Only the most recent interaction message decides how the state is restored.
        int last = revertInteractMessage.interaction.size() - 1;
        RevertInteractMessage.InteractMessage interactMessage = revertInteractMessage.interaction.get(last);
        SubjectLog.aliLog(TAG, "revert message:" + interactModel.toString());
        //按最后一次消息恢复
        if (interactMessage.module.equals(InteractEventState.START.getState())) {
            //1、没有回答过，则start，2、若已回答过，则标记已回答
            boolean neverAnswer = viewModel.isNeverAnswer(interactModel.getRevertInteractMessage());
            if (neverAnswer) {
                interactStart(interactMessage.bodyMessage, interactMessage.type);
            } else {
                // Already answered: no UI is started, and the flag makes the later stop or finish
                // remove the fragment directly.
                revertAnswerResult = true;
            }
            return;
        }
        // A last message that is neither START nor STOP is ignored.
        if (interactMessage.module.equals(InteractEventState.STOP.getState())) {
            //干掉fragment
            removeFragment();
            return;
        }
    }

    @Override
    protected void stop(InteractModel interactModel) {
        SubjectLog.aliLog(TAG, "互动stop:" + interactModel.toString());
        checkAnswerStatus();
    }

    @Override
    protected void finish(InteractModel interactModel) {
        SubjectLog.aliLog(TAG, "互动finish:" + interactModel.toString());
        checkAnswerStatus();
    }

    /**
     * Once true, later checkAnswerStatus calls return early, so stop followed by finish submits
     * only once; it also makes a failed answer callback remove the fragment.
     */
    boolean mNeedAutoSubmitAnswer = false;

    /**
     * Called from both stop and finish; it closes any photo view, decides whether to auto-submit,
     * cleans up the fragment and reports the outcome.
     */
    private void checkAnswerStatus() {
        if (mNeedAutoSubmitAnswer) {
            return;
        }
        //若正在拍照答题，关闭拍照页并按需自动提交
        if (iTakePhotoControl != null) {
            iTakePhotoControl.removeTakePhotoView();
            // The auto-submit decision is read from the photo control right after its view is
            // removed.
            mNeedAutoSubmitAnswer = iTakePhotoControl.isNeedAutoSubmit();
            if (mNeedAutoSubmitAnswer) {
                iTakePhotoControl.submitAnswer();
            }
            SubjectLog.aliLog(TAG, "自动提交:" + mNeedAutoSubmitAnswer);
        }
        //若没有提交答案
        if (!mNeedAutoSubmitAnswer) {
            mFrameGoPhotoView.setVisibility(View.GONE);
            //一、如果是回答过题目，直接移除窗口
            if (iTakePhotoControl != null && iTakePhotoControl.isAnswer() || revertAnswerResult) {
                removeFragment();
            } else {
                //二、若没回答过，消息提示-自动移除窗口：
                AnswerFeedbackBundle answerFeedback = new AnswerFeedbackBundle();
                // Posts a "not joined" result for a right/wrong pattern with winEnergy set, then
                // removes the window straight away.
                answerFeedback.actionType = InteractEventType.SUBJECTIVE.getType();
                answerFeedback.answerPatternResultType = AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_NOT_JOIN;
                answerFeedback.answerPatternType = AnswerFeedbackBundle.AnswerPatternType.ANSWER_PATTERN_TYPE_RIGHT_WRONG;
                answerFeedback.winEnergy = true;
                LiveDataBus.get().with("common_answer_result_feedback", AnswerFeedbackBundle.class).postValue(answerFeedback);
                removeFragment();
            }
        }
        HashMap<String, String> data = new HashMap<>();
        // "1" means an auto-submit happened and "2" means none; this is reported on every call
        // that passes the early return.
        data.put("photo_submit_or_not", mNeedAutoSubmitAnswer ? "1" : "2");
        //上报是否自动提交-打点
        SubjectLog.reportTrack("146-5313", interactInfo.interactID, data);
    }

    @Override
    protected void initData() {
        // The fragment is the lifecycle owner; a false status leaves the button frame hidden.
        viewModel.obtainQuestionStatus.observe(this, status -> {
            SubjectLog.aliLog(TAG, "获取题目模板状态=" + status);
            if (status) {
                onQuestionSuccess();
            }
        });
    }


    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(SubjectiveVM.class);
    }

    @Override
    protected OnlineXolscBusinessFragmentSubjectBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return OnlineXolscBusinessFragmentSubjectBinding.inflate(inflater);
    }

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_business_fragment_subject;
    }

    private void updateSlideIcon() {
        // Down arrow while the panel is shown, up arrow while it is hidden.
        if (operateViewTransAnimHolder.isShow()) {
            mSlideView.setImageResource(R.drawable.online_business_icon_slide_down);
        } else {
            mSlideView.setImageResource(R.drawable.online_business_icon_slide_up);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //-检查相机权限
        setGotoPhotoView();
    }

    private void initListener() {
        //去拍照按钮点击
        mOpenGotoPhotoView.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            SubjectLog.log("点击去拍照按钮");
            SubjectLog.reportTrack("146-5308", interactInfo.interactID);
            // The click can arrive after the fragment is detached, so nothing else runs without an
            // activity and context.
            if (getActivity() == null || getContext() == null) {
                return;
            }
            if (!isCameraPermission()) {
                // Only the permission request is made here; the user must tap again once
                // permission is granted, and onResume refreshes the icon.
                XesPermissionUtils.requestPermission((Activity) getContext(), PermissionRequestDialog.PermissionType.CAMERA);
                return;
            }
            //没有进入房间时给出提示
            if (!GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
                showToast("进入失败，请稍候重试");
                return;
            }
            // Each passing tap builds a new photo view and replaces the previous reference, so
            // checkAnswerStatus only sees the latest one.
            iTakePhotoControl = new TakePhotoView(getContext());
            //答题结果回调
            iTakePhotoControl.setOnAnswerResult((succ) -> {
                if (succ) {
                    answerSuccess();
                } else {
                    //当自动提交答案后如果没有得到反馈则移除该场景
                    if (mNeedAutoSubmitAnswer) {
                        removeFragment();
                    }
                }
            });
            iTakePhotoControl.bindView(binding.rootView);
            IPhotoHandler photoHandler = new SubjectBoxPhotoHandler();
            photoHandler.setFromSource(1);
            photoHandler.bindData(interactInfo);
            // The handler is bound to interactInfo, so the preview carries the activity and
            // question ids stored by interactStart.
            iTakePhotoControl.startPreview(photoHandler);
        });
    }

    /**
     * Returns false when there is no context; any state other than DENIED counts as granted.
     */
    private boolean isCameraPermission() {
        if (getContext() == null) {
            return false;
        }
        return ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED;
    }

    /**
     * Expects "queIds" as a list of strings and "actId" as a string, and uses only the first id;
     * for example, queIds ["q1","q2"] gives queId "q1". An empty or missing list stops the start,
     * and any wrong type ends it through the ClassCastException catch.
     */
    private void interactStart(Map map, String type) {
        try {
            List<String> queIdList = (List<String>) (map.get("queIds"));
            if (queIdList == null || queIdList.size() == 0) {
                SubjectLog.log("queIdList为空");
                return;
            }
            String queId = queIdList.get(0);
            interactInfo.interactID = (String) map.get("actId");
            interactInfo.queType = type;
            interactInfo.queId = queId;
            //检查题目模板状态
            viewModel.obtainQuestionStatus(queId);
            //-检查相机权限
            setGotoPhotoView();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Without permission the button shows a disabled image but stays clickable, so a tap leads to
     * the permission request.
     */
    private void setGotoPhotoView() {
        if (isCameraPermission()) {
            mOpenGotoPhotoView.setImageResource(R.drawable.online_business_selector_go_to_photo);
        } else {
            mOpenGotoPhotoView.setImageResource(R.drawable.online_business_shape_photo_wall_goto_photo_disable);
        }
    }

    private void showGoPhotoView() {
        // Returning early when already shown keeps the tracking event and the slide-up animation
        // from repeating.
        if (operateViewTransAnimHolder.isShow()) {
            return;
        }
        SubjectLog.log("显示去拍照按钮");
        SubjectLog.reportTrack("146-5307", interactInfo.interactID);
        //上滑框
        operateViewTransAnimHolder.showAnim();
        //图标
        updateSlideIcon();
    }

    private void onQuestionSuccess() {
        binding.rootView.setVisibility(View.VISIBLE);
        mFrameGoPhotoView.setVisibility(View.VISIBLE);
        showGoPhotoView();
    }

    private void answerSuccess() {
        mFrameGoPhotoView.setVisibility(View.GONE);
        // Removal waits until the feedback hides, and onAnswerSuccess runs just before the
        // fragment is removed.
        showFeedback(getString(R.string.online_business_photo_wall_success_feed_back), new FeedbackView.OnListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {
                onAnswerSuccess();
                removeFragment();
            }
        });
    }

    /**
     * Subclass hook, called once per successful answer when the success feedback hides.
     */
    protected abstract void onAnswerSuccess();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSystemHintManager != null) {
            mSystemHintManager.release();
        }
    }

    private void showFeedback(String content, FeedbackView.OnListener listener) {
        binding.feedback.setContent(FeedbackView.FEEDBACK_SUBMIT_SUCCESS, content);
        binding.feedback.setListener(listener);
        binding.feedback.show();
    }

    private void showToast(String toastMessage) {
        // The toast stays for 2000 ms.
        mSystemHintManager.showToast(toastMessage, 2000);
    }

}
