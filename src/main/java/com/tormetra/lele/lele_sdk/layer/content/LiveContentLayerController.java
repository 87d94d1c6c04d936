/*
 * Builds the content layer of the class screen: after inflation, onCreatedView installs groups of
 * services into separate containers of the layout for courseware and its tools, key-point marks,
 * interactions and seats. Which key-point and seat services are installed depends on the course
 * status type read from AppGlobal, so the same layer serves live class, study room, record lesson
 * and playback. The overrides at the end hand the layout's courseware and safety area views to the
 * base class, and completeCoursewareAreaRectF sizes the key-point container from the safety and
 * courseware rectangles it is given.
 */
package com.tormetra.lele.lele_sdk.layer.content;

import android.content.Context;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.base.scaffold.LiveLayerController;
import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.basic_business.online.view.SafetyAreaView;
import com.tormetra.lele.courseware.service.LivingClassCoursewareServiceImpl;
import com.tormetra.lele.graffiti.service.GraffitiServiceImpl;
import com.tormetra.lele.interact.interact.abcchoice.service.InteractAbcChoiceServiceImpl;
import com.tormetra.lele.interact.interact.calculate.service.InteractCalculateServiceImpl;
import com.tormetra.lele.interact.interact.classphoto.component.service.InteractClassPhotoServiceImpl;
import com.tormetra.lele.interact.interact.game.service.InteractNormalGameServiceImpl;
import com.tormetra.lele.interact.interact.game.starrain.InteractStarRainingGameServiceImpl;
import com.tormetra.lele.interact.interact.gesture.service.InteractGestureServiceImpl;
import com.tormetra.lele.interact.interact.highlightmoment.service.InteractHighlightMomentServiceImpl;
import com.tormetra.lele.interact.interact.noteseal.service.InteractNoteSealServiceImpl;
import com.tormetra.lele.interact.interact.pk.service.InteractPkRankServiceImpl;
import com.tormetra.lele.interact.interact.practiceRanking.service.InteractPracticeServiceImpl;
import com.tormetra.lele.interact.interact.praiseboard.service.InteractPraiseBoardServiceImpl;
import com.tormetra.lele.interact.interact.preassessment.service.InteractPreClassAssessmentService;
import com.tormetra.lele.interact.interact.previewworksrank.service.InteractPreviewWorksRankServiceImpl;
import com.tormetra.lele.interact.interact.redbag.service.InteractRedBagServiceImpl;
import com.tormetra.lele.interact.interact.resetclass.service.InteractRestClassServiceImpl;
import com.tormetra.lele.interact.interact.screenshare.service.InteractScreenShareServiceImpl;
import com.tormetra.lele.interact.interact.titleranking.service.InteractTitleRankingServiceImpl;
import com.tormetra.lele.interact.interact.voiceAssessment.service.InteractVoiceAssessmentServiceImpl;
import com.tormetra.lele.interact.interact.voiceanswer.service.InteractVoiceAnswerServiceImpl;
import com.tormetra.lele.interact.interact.workswall.service.InteractWorksWallServiceImpl;
import com.tormetra.lele.interact.interact.yesorno.service.InteractYesNoServiceImpl;
import com.tormetra.lele.lele_sdk.databinding.LeleScaffoldLiveContentLayoutBinding;
import com.tormetra.lele.lele_sdk.fullemotes.FullScreenEmotesServiceImpl;
import com.tormetra.lele.lele_sdk.widget.TimerServiceImpl;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.playback.courseimportant.service.CourseImportantServiceImpl;
import com.tormetra.lele.seats.playback.service.SeatPlaybackServiceImpl;
import com.tormetra.lele.seats.service.SeatServiceImpl;

public class LiveContentLayerController extends LiveLayerController<LeleScaffoldLiveContentLayoutBinding> {
    public LiveContentLayerController(Context context) {
        super(context);
    }

    @Override
    protected LeleScaffoldLiveContentLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup group) {
        // attachToParent is false, so group only supplies layout params and the returned root is
        // not added to it here.
        return LeleScaffoldLiveContentLayoutBinding.inflate(inflater, group, false);
    }

    @Override
    protected void onCreatedView(View view) {
        // Each helper gets its own container from the binding, and the services inside one helper
        // share that container as their parent view.
        addCourseWareService(mBinding.contentLayerCourse);
        addCourseImportantService(mBinding.contentLayerCourseKeyPoint);
        addInteractionService(mBinding.contentLayerInteraction);
        // Seats are installed last, after courseware, key-point and interaction services.
        addSeatService(mBinding.layerContent);
    }

    private void addCourseWareService(ViewGroup viewGroup) {
        // Of all services in this class, only the courseware service also gets startLoadComponent,
        // called right after its install.
        LivingClassCoursewareServiceImpl livingClassCoursewareService = new LivingClassCoursewareServiceImpl(viewGroup);
        livingClassCoursewareService.install();
        livingClassCoursewareService.startLoadComponent();

        // Graffiti, timer and full-screen emotes share the courseware container, so they are
        // installed into the same parent view as the courseware service.
        GraffitiServiceImpl graffitiService = new GraffitiServiceImpl(viewGroup);
        graffitiService.install();

        // 倒计时
        TimerServiceImpl timerService = new TimerServiceImpl(viewGroup);
        timerService.install();

        //全屏点赞
        FullScreenEmotesServiceImpl fullScreenEmotesService = new FullScreenEmotesServiceImpl(viewGroup);
        fullScreenEmotesService.install();
    }

    private void addCourseImportantService(ViewGroup viewGroup) {
//重点标识的隐藏入口--目前只在回放，上课录音中使用
        AppGlobal appGlobal = AppGlobal.getInstance();
        // Only playback or record lessons get the key-point service; in other modes this method
        // installs nothing and leaves the container's visibility as the layout defines it.
        if (appGlobal.getCourseStatusType().isPlaybackOrRecordLesson()) {
            CourseImportantServiceImpl courseImportantService = new CourseImportantServiceImpl(viewGroup);
            courseImportantService.install();
            // The container is made visible only after its service has been installed.
            viewGroup.setVisibility(View.VISIBLE);
        }
    }

    private void addInteractionService(ViewGroup viewGroup) {
        // Unlike key points and seats, every interaction service is installed regardless of course
        // status, all into the same interaction container, in the order written here.
        InteractNormalGameServiceImpl interactNormalGame = new InteractNormalGameServiceImpl(viewGroup);
        interactNormalGame.install();

        InteractStarRainingGameServiceImpl interactStarRainingGame = new InteractStarRainingGameServiceImpl(viewGroup);
        interactStarRainingGame.install();

        InteractYesNoServiceImpl interactYesNo = new InteractYesNoServiceImpl(viewGroup);
        interactYesNo.install();

        InteractNoteSealServiceImpl interactNoteSeal = new InteractNoteSealServiceImpl(viewGroup);
        interactNoteSeal.install();

        InteractPracticeServiceImpl interactPractice = new InteractPracticeServiceImpl(viewGroup);
        interactPractice.install();

        InteractRedBagServiceImpl interactRedBag = new InteractRedBagServiceImpl(viewGroup);
        interactRedBag.install();

        InteractWorksWallServiceImpl interactWorksWall = new InteractWorksWallServiceImpl(viewGroup);
        interactWorksWall.install();
        InteractPkRankServiceImpl interactPkRank = new InteractPkRankServiceImpl(viewGroup);
        interactPkRank.install();

        InteractPraiseBoardServiceImpl interactPraise = new InteractPraiseBoardServiceImpl(viewGroup);
        interactPraise.install();


        InteractAbcChoiceServiceImpl interactAbcChoice = new InteractAbcChoiceServiceImpl(viewGroup);
        interactAbcChoice.install();


        InteractScreenShareServiceImpl interactScreenShare = new InteractScreenShareServiceImpl(viewGroup);
        interactScreenShare.install();

        InteractRestClassServiceImpl interactRestClass = new InteractRestClassServiceImpl(viewGroup);
        interactRestClass.install();

        //课前测评
        new InteractPreClassAssessmentService(viewGroup).install();


        InteractTitleRankingServiceImpl interactTitleRankingService = new InteractTitleRankingServiceImpl(viewGroup);
        interactTitleRankingService.install();

        //班级照片
        InteractClassPhotoServiceImpl interactClassPhotoServiceImpl = new InteractClassPhotoServiceImpl(viewGroup);
        interactClassPhotoServiceImpl.install();

        //艾特时刻
        InteractHighlightMomentServiceImpl interactHighlightMomentServiceImpl = new InteractHighlightMomentServiceImpl(viewGroup);
        interactHighlightMomentServiceImpl.install();


        //口算计时
        InteractCalculateServiceImpl interactCalculateServiceImpl = new InteractCalculateServiceImpl(viewGroup);
        interactCalculateServiceImpl.install();

        //语音答题
        InteractVoiceAnswerServiceImpl interactVoiceAnswerServiceImpl = new InteractVoiceAnswerServiceImpl(viewGroup);
        interactVoiceAnswerServiceImpl.install();

        //手势互动
        InteractGestureServiceImpl interactGestureServiceImpl = new InteractGestureServiceImpl(viewGroup);
        interactGestureServiceImpl.install();

        //课内测评
        InteractVoiceAssessmentServiceImpl interactVoiceAssessmentService = new InteractVoiceAssessmentServiceImpl(viewGroup);
        interactVoiceAssessmentService.install();

        //作品排行榜
        InteractPreviewWorksRankServiceImpl interactPreviewWorksRankService = new InteractPreviewWorksRankServiceImpl(viewGroup);
        interactPreviewWorksRankService.install();


    }

    private void addSeatService(ViewGroup viewGroup) {
        AppGlobal appGlobal = AppGlobal.getInstance();
        // LIVE_CLASS and STUDY_ROOM install the live seat service, RECORD_LESSON and PLAYBACK the
        // playback one; with no default branch, any other status installs no seat service at all.
        switch (appGlobal.getCourseStatusType()) {
            case LIVE_CLASS:
            case STUDY_ROOM:
                // Seat services use layerContent, a different container from the three used by the
                // helpers above.
                SeatServiceImpl seatService = new SeatServiceImpl(viewGroup);
                seatService.install();
                break;
            case RECORD_LESSON:
            case PLAYBACK:
                new SeatPlaybackServiceImpl(viewGroup).install();
                break;
        }

    }

    @Override
    protected void completeCoursewareAreaRectF(RectF safetyArea, RectF courseWareArea) {
        // The key-point container's left margin comes from LayerSizeAdapterUtil, given the
        // safety-area width and the courseware-area width.
        int leftMargin = LayerSizeAdapterUtil.getInstance().getSpaceLineWidth(safetyArea.width(), courseWareArea.width());
        // The cast holds only while the key-point container sits in a ConstraintLayout; otherwise
        // it throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.contentLayerCourseKeyPoint.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            // On phones the container is forced to a width to height ratio of 158 to 132, about
            // 1.2; on other devices the ratio from the layout is left as is.
            layoutParams.dimensionRatio = "158:132";
        }
        // Reassigning the params makes the view request a new layout with the changed margin and
        // ratio.
        mBinding.contentLayerCourseKeyPoint.setLayoutParams(layoutParams);
    }

    @Override
    protected CoursewareAreaView getCourseArea() {
        // Supplies the layout's courseware area view to the base class.
        return mBinding.contentLayerCourseArea;
    }

    @Override
    protected SafetyAreaView getSafetyArea() {
        // Supplies the layout's safety area view to the base class.
        return this.mBinding.contentLayerSafeArea;
    }
}
