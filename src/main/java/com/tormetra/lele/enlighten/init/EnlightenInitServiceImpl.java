/*
 * Connects a view model scoped to the host activity with the other enlighten services, found
 * through findService. When question-list, download, all-questions or stage data arrive on its
 * LiveData, observers start the download action and pass the data to the courseware,
 * all-questions, stage and nav services. downloadStatusDispenser later uses the course's practice
 * type to choose between resuming into settlement and starting the component load. Background and
 * logo images are chosen from practice type, course level and device type, and set on two
 * ImageViews looked up in the constructor.
 */
package com.tormetra.lele.enlighten.init;

import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.base.enums.StudentAnswerStateEnum;
import com.tormetra.lele.enlighten.init.vm.EnlightenMiddleClassType;
import com.tormetra.lele.enlighten.init.vm.EnlightenMiddleClassViewModel;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseInfo;
import com.tormetra.lele.lib_base.model.enlighten.GradedQueEntity;
import com.tormetra.lele.lib_base.model.enlighten.LevelPracticeQueEntity;
import com.synenix.services.api.abs.IEnlightenCommon;
import com.synenix.services.api.enlighten.IEnlightenAllQuesService;
import com.synenix.services.api.enlighten.IEnlightenCoursewareService;
import com.synenix.services.api.enlighten.IEnlightenDownLoadService;
import com.synenix.services.api.enlighten.IEnlightenInitService;
import com.synenix.services.api.enlighten.IEnlightenNavService;
import com.synenix.services.api.enlighten.IEnlightenSettlementService;
import com.synenix.services.api.enlighten.IEnlightenStageService;
import com.synenix.services.api.playback.SeekLoadingService;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;

import java.util.List;

public class EnlightenInitServiceImpl extends AbsService implements IEnlightenInitService {
    private static final String TAG = "EnlightenInitServiceImpl";

    /**
     * 连上vm
     */
    private EnlightenMiddleClassViewModel mViewModel;

    /**
     * The host's context is cast to FragmentActivity and LifecycleOwner, so it must be an activity
     * of that kind. The view model is shared by everything scoped to that activity, and each
     * observer stops when the activity's lifecycle ends.
     */
    public EnlightenInitServiceImpl(ViewGroup hostViewGroup) {
        super();
        // Either view may be null if the host layout lacks it; every background setter checks both
        // before use.
        enlightenMainBg = hostViewGroup.findViewById(R.id.enlighten_middle_class_iv_main_bg);
        enlightenMainBgLogo = hostViewGroup.findViewById(R.id.enlighten_middle_class_iv_main_bg_logo);
        FragmentActivity fragmentActivity = (FragmentActivity) hostViewGroup.getContext();

        mViewModel = ViewModelProviders.of(fragmentActivity).get(EnlightenMiddleClassViewModel.class);
        // Order on new question data: start the download action, hand the data to the courseware
        // service, then show the nav and set its title and level from the same entity.
        mViewModel.queListLiveData.observe((LifecycleOwner) hostViewGroup.getContext(), new Observer<LevelPracticeQueEntity>() {
            @Override
            public void onChanged(LevelPracticeQueEntity levelPracticeQueEntity) {
                EnlightenLog.logD(TAG, "题目恢复成功");
                IEnlightenDownLoadService downloadService = findService(IEnlightenDownLoadService.class);
                if (downloadService != null) {
                    downloadService.handleDownloadAction();
                }

                IEnlightenCoursewareService coursewareService = findService(IEnlightenCoursewareService.class);
                if (coursewareService != null) {
                    coursewareService.handlePracticeQueData(levelPracticeQueEntity);
                }

                IEnlightenNavService navService = findService(IEnlightenNavService.class);
                if (navService != null) {
                    navService.handleAllNavVisible(true);
                    navService.handleNavTitle(levelPracticeQueEntity.getTitle());
                    navService.handleNavLevelTitle(levelPracticeQueEntity.getLevel(), levelPracticeQueEntity.getLevelName());
                }
            }
        });
        // This LiveData carries no value; any change only triggers opening the download fragment.
        mViewModel.showDownLoadLiveData.observe((LifecycleOwner) hostViewGroup.getContext(), new Observer<Void>() {
            @Override
            public void onChanged(Void voidValue) {
                showDownloadFragment();
            }
        });

        // The loading indicator is shown before the all-questions service is initialised from the
        // posted string, with false as its second argument.
        mViewModel.allQuesTypeLiveData.observe((LifecycleOwner) hostViewGroup.getContext(), new Observer<String>() {
            @Override
            public void onChanged(String originalExtString) {
                IEnlightenDownLoadService downloadService = findService(IEnlightenDownLoadService.class);
                if (downloadService != null) {
                    downloadService.handleDownloadAction();
                }

                SeekLoadingService seekLoadingService = findService(SeekLoadingService.class);
                seekLoadingService.showLoading(true);
                IEnlightenAllQuesService allQuesService = findService(IEnlightenAllQuesService.class);
                allQuesService.initEnlightenAllQues(originalExtString, false);
            }
        });

        // The pair's first string and second entity go to initStageChallenge in that order; the
        // nav title is the stage-challenge class name rather than anything from the data.
        mViewModel.stageQueListLiveData.observe((LifecycleOwner) hostViewGroup.getContext(), new Observer<Pair<String, GradedQueEntity>>() {
            @Override
            public void onChanged(Pair<String, GradedQueEntity> gradedQueEntityPair) {
                IEnlightenDownLoadService downloadService = findService(IEnlightenDownLoadService.class);
                if (downloadService != null) {
                    downloadService.handleDownloadAction();
                }

                IEnlightenStageService stageService = findService(IEnlightenStageService.class);
                if (stageService != null) {
                    stageService.initStageChallenge(gradedQueEntityPair.first, gradedQueEntityPair.second);
                }

                IEnlightenNavService navService = findService(IEnlightenNavService.class);
                if (navService != null) {
                    navService.handleNavTitle(EnlightenMiddleClassType.STAGE_CHALLENGE.getClassName());
                    navService.handleNavVisible(true);
                }
            }
        });
    }

    /**
     * Scans pages from the end and skips any whose type is not "que"; only the last "que" page
     * decides the result. Settlement resumes with the course task's group ID and task ID only if
     * that page's answer state is not BLANK and a settlement service exists. Example: pages
     * [answered que, blank que, non-que] skip the last page, stop at the blank que and return
     * false, even though an earlier question was answered.
     */
    private boolean goToSettlement(LevelPracticeQueEntity levelPracticeQueEntity) {
        if (levelPracticeQueEntity == null || levelPracticeQueEntity.getPageList() == null) {
            return false;
        }

        List<LevelPracticeQueEntity.PageListDTO> pageList = levelPracticeQueEntity.getPageList();
        for (int i = pageList.size() - 1; i >= 0; i--) {
            LevelPracticeQueEntity.PageListDTO pageListDTO = pageList.get(i);
            if(!TextUtils.equals(pageListDTO.getType(), "que")) {
                continue;
            }
            // A state that does not equal the BLANK code, including null, counts as answered.
            if (!StudentAnswerStateEnum.BLANK.getCode().equals(pageListDTO.getStudentAnswerState())) {
                IEnlightenSettlementService settlementService = findService(IEnlightenSettlementService.class);
                if (settlementService != null) {
                    settlementService.handResumeData(AppGlobal.getInstance().getCourseTask().taskGroupId,AppGlobal.getInstance().getCourseTask().taskId);
                    return true;
                }
            }
            // Returns after examining the first "que" page found from the end, whatever its state.
            return false;
        }
        return false;
    }

    /**
     * Checks the last error question first, then the last extra question; if either is not BLANK
     * and a settlement service exists, settlement resumes. Unlike the graded path, the group ID
     * passed is an empty string and only the task ID comes from the course task.
     */
    private boolean goStageSettlement(GradedQueEntity gradedQueEntity) {
        if (gradedQueEntity == null) {
            return false;
        }
        List<GradedQueEntity.ErrorQueIdListDTO> errorQueIdList = gradedQueEntity.getErrorQueIdList();
        if(errorQueIdList != null && !errorQueIdList.isEmpty()){
            GradedQueEntity.ErrorQueIdListDTO errQue = errorQueIdList.get(errorQueIdList.size() - 1);
            if (!StudentAnswerStateEnum.BLANK.getCode().equals(errQue.getStudentAnswerState())) {
                IEnlightenSettlementService settlementService = findService(IEnlightenSettlementService.class);
                if (settlementService != null) {
                    settlementService.handResumeData("",AppGlobal.getInstance().getCourseTask().taskId);
                    return true;
                }
            }
        }

        // Reached when the error list is null or empty, its last entry is BLANK, or no settlement
        // service was found.
        List<GradedQueEntity.ExtQueIdListDTO> extQueIdList = gradedQueEntity.getExtQueIdList();
        if(extQueIdList != null && !extQueIdList.isEmpty()) {
            GradedQueEntity.ExtQueIdListDTO lastExtQue = extQueIdList.get(extQueIdList.size() - 1);
            if (!StudentAnswerStateEnum.BLANK.getCode().equals(lastExtQue.getStudentAnswerState())) {
                IEnlightenSettlementService settlementService = findService(IEnlightenSettlementService.class);
                if (settlementService != null) {
                    settlementService.handResumeData("",AppGlobal.getInstance().getCourseTask().taskId);
                    return true;
                }
            }
        }

        return false;

    }

    /**
     * Assigned once in the constructor; null when the host layout has no such view.
     */
    private ImageView enlightenMainBg;
    private ImageView enlightenMainBgLogo;


    @Override
    public void setFullScreenBg() {
        // Only broadcasts the practice type; the images change later, when a service receiving it
        // sets them in handlePracticeType.
        CourseInfo courseInfo = AppGlobal.getInstance().getCourseInfo();
        EnlightenLog.logD(TAG, "设置全局背景 practiceType: " + courseInfo.practiceType);
        // 通知全局
        noticePracticeType(courseInfo.practiceType);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void requestQueList(String taskGroupId, String taskId) {
        // Results come back through the queListLiveData observer set up in the constructor, not as
        // a return value.
        if(mViewModel != null) {
            mViewModel.requestQueList(taskGroupId, taskId);
        }
    }

    @Override
    public void showDownloadFragment() {
        IEnlightenDownLoadService enlightenDownLoadService = findService(IEnlightenDownLoadService.class);
        if (enlightenDownLoadService != null) {
            enlightenDownLoadService.handleLoadFragment();
        }
    }

    @Override
    public void downloadStatusDispenser() {
        // An unknown practice type logs and does nothing; each known type either resumes
        // settlement or starts its own component loading.
        CourseInfo courseInfo = AppGlobal.getInstance().getCourseInfo();
        EnlightenMiddleClassType classType = EnlightenMiddleClassType.getEnlightenType(courseInfo.practiceType);
        if(classType == null){
            EnlightenLog.logD(TAG, "课态类型为null");
            return;
        }
        switch (classType) {
            case ALL_PRACTICE_QUESTIONS:
                IEnlightenAllQuesService iEnlightenAllQuesService = findService(IEnlightenAllQuesService.class);
                iEnlightenAllQuesService.loadAllQuesUrl();
                break;
            case GRADED_PRACTICE:
                // Uses the last cached question list. Before any list has arrived the value is
                // null, goToSettlement returns false, and the component starts loading.
                if (goToSettlement(mViewModel.queListLiveData.getValue())) {
                    EnlightenLog.logD(TAG, "已经去结算了～～～～");
                    return;
                }
                IEnlightenCoursewareService coursewareService = findService(IEnlightenCoursewareService.class);
                if (coursewareService != null) {
                    coursewareService.startLoadComponent();
                }
                break;
            case STAGE_CHALLENGE:
                // Settlement is tried only when both the pair and its entity are present;
                // otherwise the stage component loads.
                Pair<String, GradedQueEntity> result = mViewModel.stageQueListLiveData.getValue();
                if (result != null && result.second != null) {
                    GradedQueEntity gradedQueEntity = result.second;
                    if (goStageSettlement(gradedQueEntity)) {
                        EnlightenLog.logD(TAG, "已经去阶段闯关结算了～～～～");
                        return;
                    }
                }
                IEnlightenStageService stageService = findService(IEnlightenStageService.class);
                if (stageService != null) {
                    stageService.startLoadComponent();
                }
                break;
        }
    }

    @Override
    public void setCorrectionAnswerBg() {
        // Requires both views; if either is missing, neither image changes.
        if (enlightenMainBg != null && enlightenMainBgLogo != null) {
            int bgDrawable;
            int logoDrawable;
            if (AppGlobal.getInstance().isPhoneDevice()) {
                bgDrawable = R.drawable.lele_enlighten_correction_answer_big_bg_phone;
                logoDrawable = R.drawable.lele_enlighten_correction_answer_big_bg_logo_phone;
            } else {
                bgDrawable = R.drawable.lele_enlighten_correction_answer_big_bg;
                logoDrawable = R.drawable.lele_enlighten_correction_answer_big_bg_logo;
            }
            enlightenMainBg.setImageResource(bgDrawable);
            enlightenMainBgLogo.setImageResource(logoDrawable);
        }
    }

    /**
     * 通知各个业务模块 practiceType
     *
     * @param practiceType
     */
    private void noticePracticeType(String practiceType) {
        // Sends the type to every registered service that implements IEnlightenCommon.
        for (AbsService service : ServiceProvider.getInstance().getAllServices()) {
            if (service instanceof IEnlightenCommon) {
                ((IEnlightenCommon) service).handlePracticeType(practiceType);
            }
        }
    }


    @Override
    public void handlePracticeType(String practiceType) {
        EnlightenMiddleClassType classType = EnlightenMiddleClassType.getEnlightenType(practiceType);
        if (classType == null) {
            EnlightenLog.logE(TAG, "classType is null");
            return;
        }
        // For ALL_PRACTICE_QUESTIONS the method returns before any image is set, leaving the
        // current backgrounds in place.
        int bgDrawable = -1;
        int logoDrawable = -1;
        switch (classType) {
            case ALL_PRACTICE_QUESTIONS:
                return;
            case GRADED_PRACTICE:
                Pair<Integer, Integer> bgIds = getBgId();
                bgDrawable = bgIds.first;
                logoDrawable = bgIds.second;
                break;
            case STAGE_CHALLENGE:
                if (AppGlobal.getInstance().isPhoneDevice()) {
                    bgDrawable = R.drawable.lele_enlighten_stage_answer_big_bg_phone;
                    logoDrawable = R.drawable.lele_enlighten_stage_answer_big_bg_logo_phone;
                } else {
                    bgDrawable = R.drawable.lele_enlighten_stage_answer_big_bg;
                    logoDrawable = R.drawable.lele_enlighten_stage_answer_big_bg_logo;
                }
                break;
        }
        if (enlightenMainBg != null && enlightenMainBgLogo != null) {
            enlightenMainBg.setImageResource(bgDrawable);
            enlightenMainBgLogo.setImageResource(logoDrawable);
        }
    }

    /**
     * Maps course level 1, 2 and 3 to the base, advance and challenge drawables, using the phone
     * variant on phone devices. Any other level leaves both IDs at -1. Example: level 3 on a
     * non-phone device gives the challenge background and its logo.
     */
    private Pair<Integer, Integer> getBgId() {
        int bgDrawable = -1;
        int logoDrawable = -1;
        switch (AppGlobal.getInstance().getCourseInfo().level) {
            case 1: { //基础训练
                if (AppGlobal.getInstance().isPhoneDevice()) {
                    bgDrawable = R.drawable.lele_enlighten_base_answer_big_bg_phone;
                    logoDrawable = R.drawable.lele_enlighten_base_answer_big_bg_logo_phone;
                } else {
                    bgDrawable = R.drawable.lele_enlighten_base_answer_big_bg;
                    logoDrawable = R.drawable.lele_enlighten_base_answer_big_bg_logo;
                }
                break;
            }
            case 3: {//难关训练
                if (AppGlobal.getInstance().isPhoneDevice()) {
                    bgDrawable = R.drawable.lele_enlighten_challenge_answer_big_bg_phone;
                    logoDrawable = R.drawable.lele_enlighten_challenge_answer_big_bg_logo_phone;
                } else {
                    bgDrawable = R.drawable.lele_enlighten_challenge_answer_big_bg;
                    logoDrawable = R.drawable.lele_enlighten_challenge_answer_big_bg_logo;
                }
                break;
            }
            case 2: {//进阶训练
                if (AppGlobal.getInstance().isPhoneDevice()) {
                    bgDrawable = R.drawable.lele_enlighten_advance_answer_big_bg_phone;
                    logoDrawable = R.drawable.lele_enlighten_advance_answer_big_bg_logo_phone;
                } else {
                    bgDrawable = R.drawable.lele_enlighten_advance_answer_big_bg;
                    logoDrawable = R.drawable.lele_enlighten_advance_answer_big_bg_logo;
                }
                break;
            }
        }

        // first is the background and second the logo, which is how handlePracticeType reads the
        // pair.
        return new Pair<>(bgDrawable, logoDrawable);
    }
}
