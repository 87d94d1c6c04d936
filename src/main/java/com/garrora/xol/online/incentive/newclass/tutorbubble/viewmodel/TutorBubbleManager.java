/*
 * Turns classroom interaction events into tutor encouragement bubbles and point updates, through
 * one shared instance. A caller's TutorBubbleBundle goes through calculate, which picks a live or
 * playback processing class by input type to fill a show bean and a point result. postMessage then
 * queues that pair for display, while getMessage only returns it. Display runs on the main thread:
 * bundles wait in a bounded queue and one is shown at a time. When a bubble is dismissed, the
 * point callbacks and the close listener are notified and the next queued bundle is shown. init
 * must run first to supply the display control, and destroy releases it.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleEncourageResultBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleResult;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live.BlankQuastionProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live.ChanllegePKProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live.ChanllegeQuizProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live.ChoiceProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live.ChoiceQuastionProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live.FillInProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live.InteractiveCoursewareProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live.PhotoWallProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live.PreTestProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live.ProgrammingInteractionProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live.SettleAccountsProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live.VoiceBarrageProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live.VoiceQuastionProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live.WhetherOrNotProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback.PBChallengeQuesProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback.PBChoiceBlankProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback.PBChoiceNewProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback.PBFillInProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback.PBInteractiveCoursewareProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback.PBMockExaminationProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback.PBPKSpeekProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback.PBPKUnspeekProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback.PBPhotoWallProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback.PBProgrammingInteractionProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback.PBUnSupportProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback.PBVoiceBarrageProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback.PBVoiceProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback.PBWhetherOrNotProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.BlankBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.ChanllegeBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.ChooseBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.ChooseQuestionBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.FillInBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.InteractiveCoursewareBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.PKBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.PhotoWallBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.PreTestBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.ProgrammingInteractionBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.SettleAccountsBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.VoiceBarrageBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.VoiceBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.WhetherOrNotBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBChallengeQuesBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBChoiceBlankBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBChoiceNewBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBFillInBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBInteractiveCoursewareBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBMockExaminationBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBPKSpeekBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBPKUnspeekBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBPhotoWallBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBProgrammingInteractionBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBUnSupportBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBVoiceBarrageBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBVoiceBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBWhetherOrNotBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One instance per process, so its control, queue, listeners and callbacks are shared by every
 * caller and outlive any single screen until destroy clears part of them.
 */
public class TutorBubbleManager {

    public static TutorBubbleManager getInstance() {
        return TutorBubbleManagerHolder.INSTANCE;
    }

    private static class TutorBubbleManagerHolder {

        /**
         * Built when the holder class is first loaded, which the JVM does once and thread-safely
         * on the first getInstance call.
         */
        private static final TutorBubbleManager INSTANCE = new TutorBubbleManager();
    }

    private Handler mHandler;
    /**
     * The display side. It is null before init and after destroy, and each path that shows a
     * bubble or needs a Context checks it first.
     */
    private ITutorBubbleControl mTutorBubbleControl;
    /**
     * Created on the first add. Duplicates are kept, so a callback added twice is notified twice
     * for each result.
     */
    private List<ITutorBubbleAccumulatorCallback> mAccumulatorCallbackList;

    /**
     * Vanishing strategy of the bundle most recently taken off the queue, and -1 until the first
     * one is taken. Only 0 and 2 let a newer bubble replace the visible one at once.
     */
    private int showingBubbleVanishingStrategy = -1;
    private ITutorBubbleCloseListener mTutorBubbleCloseListener;

    /**
     * Pending bubbles in arrival order, with capacity 10. offer is used, so when ten are already
     * waiting, the eleventh bundle is dropped without an error.
     */
    private BlockingQueue<TutorBubbleEncourageResultBundle> showResultBundles = new LinkedBlockingQueue<>(10);

    /**
     * 讲师的性别
     *
     * @see Gender
     */
    private Gender mTutorGender = Gender.UNKNOWN;

    /**
     * Only the exact strings "FEMALE" and "MALE" are recognised; null, empty, or another spelling
     * such as "female" gives UNKNOWN. The emptiness check must come first, because switching on a
     * null String throws NullPointerException.
     */
    private void setTutorGender(String gender) {
        if (TextUtils.isEmpty(gender)) {
            mTutorGender = Gender.UNKNOWN;
            return;
        }
        switch (gender) {
            case "FEMALE":
                mTutorGender = Gender.FEMALE;
                break;
            case "MALE":
                mTutorGender = Gender.MALE;
                break;
            default:
                mTutorGender = Gender.UNKNOWN;
                break;
        }
    }

    /**
     * Must run before any bubble can be shown, since it supplies the control that showTutorBubble
     * requires. The gender is read only here, so later changes to the teacher info take effect on
     * the next init. With no teacher info, the previously set gender stays.
     */
    public void init(ITutorBubbleControl incentiveFragment) {
        this.mTutorBubbleControl = incentiveFragment;
        // A main-looper handler lets showTutorBubble be called from any thread while queue and
        // view work stay on the main thread.
        mHandler = new Handler(Looper.getMainLooper());
        if (AppGlobal.getInstance().getmTeacherInfo() != null)
            setTutorGender(AppGlobal.getInstance().getmTeacherInfo().tutorGender);
    }

    /**
     * 客户端传message
     */
    public void postMessage(TutorBubbleBundle tutorBubbleBundle) {
        AliyunLogManager.logger().addMainModule("TutorBubbleManager").addSubModule("postMessage").addObjContent(tutorBubbleBundle).log();
        //显示UI状态
        TutorBubbleShowBean tutorBubbleShowBean = new TutorBubbleShowBean();
        //积分结果类
        TutorBubbleResult tutorBubbleResult = new TutorBubbleResult();
        // The built bundle is passed on to showTutorBubble to be queued and shown.
        calculate(tutorBubbleBundle, tutorBubbleShowBean, tutorBubbleResult);

        // Pairs the display state with the point result, so the dismiss listener can later apply
        // the points that belong to the exact bubble that closed.
        TutorBubbleEncourageResultBundle tutorBubbleEncourageResultBundle = new TutorBubbleEncourageResultBundle();
        tutorBubbleEncourageResultBundle.tutorBubbleResult = tutorBubbleResult;
        tutorBubbleEncourageResultBundle.showBean = tutorBubbleShowBean;
        showTutorBubble(tutorBubbleEncourageResultBundle);
    }

    /**
     * 客户端获取message
     */
    public TutorBubbleEncourageResultBundle getMessage(TutorBubbleBundle tutorBubbleBundle) {
        // Runs the same calculation as postMessage but leaves display to the caller, who can pass
        // the result to showTutorBubble or postResultBundle.
        AliyunLogManager.logger().addMainModule("TutorBubbleManager").addSubModule("getMessage").addObjContent(tutorBubbleBundle).log();
        //显示UI状态
        TutorBubbleShowBean tutorBubbleShowBean = new TutorBubbleShowBean();
        //积分结果类
        TutorBubbleResult tutorBubbleResult = new TutorBubbleResult();
        calculate(tutorBubbleBundle, tutorBubbleShowBean, tutorBubbleResult);
        TutorBubbleEncourageResultBundle tutorBubbleEncourageResultBundle = new TutorBubbleEncourageResultBundle();
        tutorBubbleEncourageResultBundle.showBean = tutorBubbleShowBean;
        tutorBubbleEncourageResultBundle.tutorBubbleResult = tutorBubbleResult;
        AliyunLogManager.logger().addMainModule("TutorBubbleManager").addSubModule("getMessage").addObjContent(tutorBubbleEncourageResultBundle).log();
        return tutorBubbleEncourageResultBundle;
    }

    private void calculate(TutorBubbleBundle tutorBubbleBundle, TutorBubbleShowBean tutorBubbleShowBean, TutorBubbleResult tutorBubbleResult) {
        // A null bundle returns at once, so callers still receive a default show bean and result
        // rather than null.
        if (tutorBubbleBundle == null)
            return;
        // messageId 存在时需要带进结果
        if (tutorBubbleBundle.messageId != null)
            tutorBubbleResult.messageId = tutorBubbleBundle.messageId;
        // Only LIVE and PLAYBACK are handled. Any other parent type leaves both objects as
        // constructed, apart from messageId.
        switch (tutorBubbleBundle.mParentInputType) {
            case LIVE: {
                dealLiveLogic(tutorBubbleBundle, tutorBubbleShowBean, tutorBubbleResult);
                break;
            }
            case PLAYBACK: {
                dealPlayBackLogic(tutorBubbleBundle, tutorBubbleShowBean, tutorBubbleResult);
                break;
            }
        }
    }

    /**
     * 处理回看数据
     */
    private void dealPlayBackLogic(TutorBubbleBundle tutorBubbleBundle, TutorBubbleShowBean tutorBubbleShowBean, TutorBubbleResult tutorBubbleResult) {
        // Each case casts the bundle to the subclass that matches its input type, so a bundle
        // whose mInputType does not match its class throws ClassCastException. Playback handlers
        // receive only the show bean, so a playback result carries nothing but the messageId.
        switch (tutorBubbleBundle.mInputType) {
            case TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_UNSUPPORTED_INTERACTION:
                PBUnSupportProcessDataLogic.dealUnSupport((PBUnSupportBundle) tutorBubbleBundle, tutorBubbleShowBean);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_PHOTOWALL:
                PBPhotoWallProcessDataLogic.dealPhotoWall((PBPhotoWallBundle) tutorBubbleBundle, tutorBubbleShowBean);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_VOICEBARRAGE:
                PBVoiceBarrageProcessDataLogic.dealVoiceBarrage((PBVoiceBarrageBundle) tutorBubbleBundle, tutorBubbleShowBean);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_CHANLLEGE_PK_UNSPEEK:
                PBPKUnspeekProcessDataLogic.dealPKUnspeek((PBPKUnspeekBundle) tutorBubbleBundle, tutorBubbleShowBean);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_CHANLLEGE_PK_SPEEK:
                PBPKSpeekProcessDataLogic.dealPKSpeek((PBPKSpeekBundle) tutorBubbleBundle, tutorBubbleShowBean);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_CHOICE_NEW:
                PBChoiceNewProcessDataLogic.dealChoiceNew((PBChoiceNewBundle) tutorBubbleBundle, tutorBubbleShowBean);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_CHOICE_BLANK_QUASTION:
                PBChoiceBlankProcessDataLogic.dealChoiceBlank((PBChoiceBlankBundle) tutorBubbleBundle, tutorBubbleShowBean);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_VOICE:
                PBVoiceProcessDataLogic.dealChoiceNew((PBVoiceBundle) tutorBubbleBundle, tutorBubbleShowBean);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_CHANLLEGE_QUIZ:
                PBChallengeQuesProcessDataLogic.dealChallengeQues((PBChallengeQuesBundle) tutorBubbleBundle, tutorBubbleShowBean);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_WHETHER_OR_NOT:
                PBWhetherOrNotProcessDataLogic.dealWhetherOrNot((PBWhetherOrNotBundle) tutorBubbleBundle, tutorBubbleShowBean);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_FILL_IN:
                PBFillInProcessDataLogic.dealFillIn((PBFillInBundle) tutorBubbleBundle, tutorBubbleShowBean);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_MOCK_EXAMINATION:
                PBMockExaminationProcessDataLogic.dealMockExamination((PBMockExaminationBundle) tutorBubbleBundle, tutorBubbleShowBean);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_PROGRAMMING_INTERACTION:
                PBProgrammingInteractionProcessDataLogic.dealProgrammingInteraction((PBProgrammingInteractionBundle) tutorBubbleBundle, tutorBubbleShowBean);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_INTERACTIVE_COURSEWARE:
                PBInteractiveCoursewareProcessDataLogic.dealInteractiveCourseware((PBInteractiveCoursewareBundle) tutorBubbleBundle, tutorBubbleShowBean);
                break;
        }
    }


    /**
     * TUTOR_BUBBLE_INPUT_TYPE_CHOICE,//选择题
     * TUTOR_BUBBLE_INPUT_TYPE_BLANK_QUASTION,//填空题
     * TUTOR_BUBBLE_INPUT_TYPE_CHOICE_QUASTION,//判断题
     * TUTOR_BUBBLE_INPUT_TYPE_PHOTOWALL, //照片墙
     * TUTOR_BUBBLE_INPUT_TYPE_VOICEBARRAGE, //语音弹幕
     * TUTOR_BUBBLE_INPUT_TYPE_CHANLLEGE_PK,//课堂PK：学生与学生，学生与AI
     * TUTOR_BUBBLE_INPUT_TYPE_CHANLLEGE_QUIZ,//课堂测验：抢答挑战
     * TUTOR_BUBBLE_INPUT_TYPE_VOICE_QUASTION与上述对应
     */
    private void dealLiveLogic(TutorBubbleBundle tutorBubbleBundle, TutorBubbleShowBean tutorBubbleShowBean, TutorBubbleResult tutorBubbleResult) {
        // The same cast rule applies as for playback, but live handlers fill both the show bean
        // and the point result. An input type with no case leaves both untouched.
        switch (tutorBubbleBundle.mInputType) {
            case TUTOR_BUBBLE_INPUT_TYPE_CHOICE://选择题
                ChoiceProcessDataLogic.dealChoice((ChooseBundle) tutorBubbleBundle, tutorBubbleShowBean, tutorBubbleResult);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_BLANK_QUASTION://填空题
                BlankQuastionProcessDataLogic.dealBlankQuastion((BlankBundle) tutorBubbleBundle, tutorBubbleShowBean, tutorBubbleResult);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_CHOICE_QUASTION://判断题
                ChoiceQuastionProcessDataLogic.dealChoiceQuastion((ChooseQuestionBundle) tutorBubbleBundle, tutorBubbleShowBean, tutorBubbleResult);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_PHOTOWALL://照片墙
                PhotoWallProcessDataLogic.dealPhotoWall((PhotoWallBundle) tutorBubbleBundle, tutorBubbleShowBean, tutorBubbleResult);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_VOICEBARRAGE://语音弹幕
                VoiceBarrageProcessDataLogic.dealVoiceBarrage((VoiceBarrageBundle) tutorBubbleBundle, tutorBubbleShowBean, tutorBubbleResult);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_CHANLLEGE_PK:  //课堂PK：学生与学生，学生与AI
                // PK, quiz and pre-test processing need a Context from the control. Without init
                // the case is skipped, and the bubble and result keep their defaults.
                if(mTutorBubbleControl!=null)
                ChanllegePKProcessDataLogic.dealChanllegePK((PKBundle) tutorBubbleBundle, tutorBubbleShowBean, tutorBubbleResult,mTutorBubbleControl.getContext());
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_CHANLLEGE_QUIZ://课堂测验：抢答挑战
                if(mTutorBubbleControl!=null)
                ChanllegeQuizProcessDataLogic.dealChanllegeQuiz((ChanllegeBundle) tutorBubbleBundle, tutorBubbleShowBean, tutorBubbleResult,mTutorBubbleControl.getContext());
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_VOICE_QUASTION://与上述对应
                VoiceQuastionProcessDataLogic.dealVoiceQuastion((VoiceBundle) tutorBubbleBundle, tutorBubbleShowBean, tutorBubbleResult);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_SETTLEACCOUNTS://结算
                SettleAccountsProcessDataLogic.dealSettleAccounts((SettleAccountsBundle) tutorBubbleBundle, tutorBubbleShowBean, tutorBubbleResult);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_FILL_IN://计分填空
                FillInProcessDataLogic.dealFillIn((FillInBundle) tutorBubbleBundle, tutorBubbleShowBean, tutorBubbleResult);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_WHETHER_OR_NOT://对不对
                WhetherOrNotProcessDataLogic.dealWhetherOrNot((WhetherOrNotBundle) tutorBubbleBundle, tutorBubbleShowBean, tutorBubbleResult);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_INTERACTIVE_COURSEWARE://互动课件
                InteractiveCoursewareProcessDataLogic.dealInteractiveCourseware((InteractiveCoursewareBundle) tutorBubbleBundle, tutorBubbleShowBean, tutorBubbleResult);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_PROGRAMMING_INTERACTION://编程
                ProgrammingInteractionProcessDataLogic.dealProgrammingInteraction((ProgrammingInteractionBundle) tutorBubbleBundle, tutorBubbleShowBean, tutorBubbleResult);
                break;
            case TUTOR_BUBBLE_INPUT_TYPE_PRE_TEST:
                if(mTutorBubbleControl!=null)
                PreTestProcessDataLogic.dealPreTest((PreTestBundle) tutorBubbleBundle, tutorBubbleShowBean, tutorBubbleResult,mTutorBubbleControl.getContext());
                break;
        }
    }

    public void showTutorBubble(TutorBubbleEncourageResultBundle tutorBubbleEncourageResultBundle) {
        AliyunLogManager.logger().addMainModule("TutorBubbleManager").addSubModule("showTutorBubble").addObjContent(tutorBubbleEncourageResultBundle).log();

        // In V2 mixed mode or a small-class live, nothing is queued; the bundle is only logged,
        // and its points are never applied through this path.
        if (AppGlobal.getInstance().getmLiveInfo().isV2MixMode()
                || AppGlobal.getInstance().getmLiveInfo().liveTypeString.equals(LiveInfo.LiveType.SMALL_CLASS))
            return;

        LogUtil.d(() -> "showTutorBubbleshowResultBundles.size = " + showResultBundles.size());
        LogUtil.d(() -> "showTutorBubbleshowResultBundles = " + showResultBundles.toString());
        LogUtil.d("YH", () -> "showResultBundles = " + showResultBundles.toString());

        // Without a control the bundle is dropped before it reaches the queue, so nothing sent
        // while uninitialised is replayed later.
        if (mTutorBubbleControl == null) return;

        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // Queue changes, the visibility check and display all run inside this main-thread post, in
        // posting order, whatever thread called showTutorBubble.
        mHandler.post(() -> {
            // The new bundle joins the tail, so if an older bundle is still waiting, the older one
            // is shown first.
            showResultBundles.offer(tutorBubbleEncourageResultBundle);

            LogUtil.d(() -> "showingBubbleVanishingStrategy = " + showingBubbleVanishingStrategy);
            // An invisible root view means no bubble is on screen, so the head of the queue is
            // shown at once. If the control has become null by the time this runs, the else branch
            // is taken instead.
            if (mTutorBubbleControl != null && mTutorBubbleControl.getTutorBubbleRootView().getVisibility() != View.VISIBLE) {
                dealShowBubble();
            } else {
                // 当前气泡的消失策略为 2 或 0 时，立即替换为新气泡
                if (showingBubbleVanishingStrategy == 2 || showingBubbleVanishingStrategy == 0) {
                    // Hiding first frees the root view. dealShowBubble then polls the head of the
                    // queue, which is the new bundle only when nothing older was waiting. With any
                    // other strategy the visible bubble stays, and the new bundle waits until that
                    // bubble's dismiss listener shows the next one.
                    hideTutorBubble();
                    dealShowBubble();
                }
            }

        });
    }

    /**
     * Takes one bundle from the head of the queue and shows it; an empty queue does nothing. The
     * bundle is removed and its strategy recorded before the control check, so when the control is
     * gone the bundle is discarded, not kept.
     */
    private void dealShowBubble() {
        TutorBubbleEncourageResultBundle tutorBubbleEncourageResultBundle = showResultBundles.poll();
        if (tutorBubbleEncourageResultBundle == null) return;
        showingBubbleVanishingStrategy = tutorBubbleEncourageResultBundle.showBean.vanishingStrategy;
        if (mTutorBubbleControl == null) return;
        // The gender set at init travels with every bubble.
        mTutorBubbleControl.showTutorBubble(tutorBubbleEncourageResultBundle.showBean, mTutorGender);
        // The listener is replaced for each shown bubble and captures this bundle, so points are
        // applied only when this bubble closes, not when it is queued. Example: with two bundles
        // queued, the first is shown. When it closes, its points reach every callback, the close
        // listener gets the reason, and the second is shown with a fresh listener.
        mTutorBubbleControl.setOnTutorBubbleDismissListener(reason -> {
            if (mAccumulatorCallbackList != null && mAccumulatorCallbackList.size() > 0) {
                for (int i = 0; i < mAccumulatorCallbackList.size(); i++) {
                    mAccumulatorCallbackList.get(i).changeAccumulatrPoints(tutorBubbleEncourageResultBundle.tutorBubbleResult);
                }
            }
            if (mTutorBubbleCloseListener != null) {
                mTutorBubbleCloseListener.closeReason(reason);
            }
            // The queue drains one bubble per dismissal, as a chain of show-then-dismiss steps
            // rather than a loop, so each queued bubble gets its own time on screen.
            if (showResultBundles.size() > 0) {
                dealShowBubble();
            }

            AliyunLogManager.logger().addMainModule("TutorBubbleManager").addSubModule("dealShowBubble").addObjContent("dismiss").addObjContent("showResultBundles", showResultBundles).log();
        });
    }


    /**
     * 只更新积分，不显示气泡
     */
    public void postResultBundle(TutorBubbleEncourageResultBundle tutorBubbleEncourageResultBundle) {
        // 积分自动变化
        if (mAccumulatorCallbackList != null && mAccumulatorCallbackList.size() > 0) {
            // Points are applied at once on the caller's thread, with no queue and no live-type
            // checks. When at least one callback is registered, the bundle must be non-null,
            // because its result is read for each callback.
            for (int i = 0; i < mAccumulatorCallbackList.size(); i++) {
                mAccumulatorCallbackList.get(i).changeAccumulatrPoints(tutorBubbleEncourageResultBundle.tutorBubbleResult);

            }
        }
    }

    /**
     * Hides with the reason "AUTO". It does nothing before init or after destroy.
     */
    public void hideTutorBubble() {
        if (mTutorBubbleControl != null) {

            mTutorBubbleControl.hideTutorBubble("AUTO");
        }
    }

    public void addTutorBubbleCallback(ITutorBubbleAccumulatorCallback tutorBubbleCallback) {
        if (mAccumulatorCallbackList == null) {
            mAccumulatorCallbackList = new ArrayList<>();
        }
        mAccumulatorCallbackList.add(tutorBubbleCallback);
    }

    public void removeButorBubbleCallback(ITutorBubbleAccumulatorCallback tutorBubbleCallback) {
        if (mAccumulatorCallbackList != null && mAccumulatorCallbackList.size() > 0) {
            // ArrayList.remove drops only the first equal entry, so a callback added twice must be
            // removed twice.
            mAccumulatorCallbackList.remove(tutorBubbleCallback);
        }
    }


    /**
     * Clears the callbacks and drops the control, but keeps the queue, handler, close listener,
     * gender and last strategy. Because the instance is shared, bundles still queued can be shown
     * after a later init, once the next showTutorBubble call runs.
     */
    public void destroy() {
        if (mAccumulatorCallbackList != null) {
            mAccumulatorCallbackList.clear();
        }
        mTutorBubbleControl = null;
    }

    public interface OnTutorBubbleListener {
        void close(String reason);
    }

    /**
     * Holds a single listener: setting another replaces the previous one, and destroy does not
     * clear it.
     */
    public void setBubbleCloseListener(ITutorBubbleCloseListener tutorBubbleCallback) {
        this.mTutorBubbleCloseListener = tutorBubbleCallback;
    }

    /**
     * Receives each result once per shown bubble, on that bubble's dismissal, or directly from
     * postResultBundle.
     */
    public interface ITutorBubbleAccumulatorCallback {
        void changeAccumulatrPoints(TutorBubbleResult tutorBubbleResult);
    }

    public interface ITutorBubbleCloseListener {
        void closeReason(String reason);
    }

    /**
     * Set only through setTutorGender and passed to the control with each shown bubble; UNKNOWN
     * covers both missing and unrecognised values.
     */
    public enum Gender {
        /**
         * 未知
         */
        UNKNOWN,
        /**
         * 男性
         */
        MALE,
        /**
         * 女性
         */
        FEMALE,
    }
}
