/*
 * Builds and drives the end-of-practice results screen inside a container supplied by the caller,
 * for two modes: graded practice and stage challenge. The constructor inflates the layout, sizes a
 * fixed-ratio safe area and hides it. handResumeData then asks SettlementVM for data, and two
 * LiveData observers fill in the score, ability tags, answer history, reward pop-ups, tip audio
 * and bottom buttons. The wrong, blank and right question lists for each mode are kept in fields,
 * so the exit button, history rows and retention pop-up can all read them. hideSettlement empties
 * those lists and releases the tip player. Navigation goes through services found with
 * findService, through an SDK route, or by finishing the activity.
 */
package com.tormetra.lele.enlighten.settlement.service;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.utility.ActivityFinishUtil;
import com.tormetra.lele.common_ui.listener.DebouncedClickListener;
import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.base.enums.StudentAnswerStateEnum;
import com.tormetra.lele.enlighten.init.logics.model.GradedSettlementEntity;
import com.tormetra.lele.enlighten.init.logics.model.SettlementEntity;
import com.tormetra.lele.enlighten.init.logics.model.StageSettlementEntity;
import com.tormetra.lele.enlighten.init.vm.EnlightenMiddleClassType;
import com.tormetra.lele.enlighten.init.vm.EnlightenMiddleClassViewModel;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.enlighten.settlement.components.ability.AbilityTagContainView;
import com.tormetra.lele.enlighten.settlement.components.answer.history.AnswerHistoryDetailListView;
import com.tormetra.lele.enlighten.settlement.components.answer.history.stage.StageAnswerHistoryListView;
import com.tormetra.lele.enlighten.settlement.components.answer.result.AnswerResultView;
import com.tormetra.lele.enlighten.settlement.components.emp.SettlementEmpView;
import com.tormetra.lele.enlighten.settlement.components.retention.RetentionPopView;
import com.tormetra.lele.enlighten.settlement.components.reword.RewordFullView;
import com.tormetra.lele.enlighten.settlement.components.reword.RewordHistoryCoinView;
import com.tormetra.lele.enlighten.settlement.components.reword.RewordPopView;
import com.tormetra.lele.enlighten.settlement.components.tip.TipPlayer;
import com.tormetra.lele.enlighten.settlement.components.tip.TypeWriterAnimator;
import com.tormetra.lele.enlighten.settlement.vm.SettlementVM;
import com.tormetra.lele.enlighten.track.EnlightenTrackConstant;
import com.tormetra.lele.enlighten.track.EnlightenTrackReportLogic;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseInfo;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.tormetra.lele.lib_base.model.enlighten.GradedQueEntity;
import com.tormetra.lele.lib_base.model.enlighten.LevelPracticeQueEntity;
import com.tormetra.lele.sdk.api.LeleSdkServiceApi;
import com.synenix.services.api.enlighten.IEnlightenAllQuesService;
import com.synenix.services.api.enlighten.IEnlightenCoursewareService;
import com.synenix.services.api.enlighten.IEnlightenInitService;
import com.synenix.services.api.enlighten.IEnlightenSettlementService;
import com.synenix.services.api.enlighten.IEnlightenStageService;
import com.garrora.service_provider.AbsService;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All view references and question lists are instance state, so one instance serves one container.
 * findService, which every navigation here uses, and release come from AbsService.
 */
public class EnlightenSettlementService extends AbsService implements IEnlightenSettlementService {

    String TAG = "SettlementService";
    private ViewGroup container;
    private FragmentActivity activity;
    private SettlementVM vm;
    /**
     * inflate is called with attachToRoot true, so LayoutInflater returns the container itself.
     * This field is therefore the container, and hiding it hides everything the container holds.
     */
    private View view;
    private AnswerResultView answerResultView;
    private SettlementEmpView empView;
    private TALLottieAnimationView lottieView;
    private ImageView lottieTitle;
    private AbilityTagContainView abilityTagContainView;
    private AnswerHistoryDetailListView answerPageListView;
    private TextView levelResultTv;
    private TextView levelResultIcon;
    private TextView levelRevisedTv;
    private RewordHistoryCoinView levelRevisedIcon;
    private TextView rewordName;
    private ImageView rewordGift;
    private ImageView rewordGiftLock;
    private ImageView rewordLevel;

    //答题记录
    private ConstraintLayout levelRevisedCl;
    private ConstraintLayout levelRevisedStageChallengeCl;
    private ConstraintLayout levelRevisedStageChallengeExtCl;
    private ConstraintLayout levelRevisedStageChallengeBaseCl;
    private StageAnswerHistoryListView basicHistoryList;
    private StageAnswerHistoryListView extHistoryList;

    //链接功能
    private RewordPopView rewordPopViewLeft;
    private RewordPopView rewordPopViewRight;
    private RetentionPopView retentionCl;//拦截
    private RewordFullView rewordFullView;//奖励满屏
    private TextView practiceTv;
    private ConstraintLayout btnCl;

    //安全区
    private ConstraintLayout safetyAreaCL;
    private ImageView settlementBgIv;
    private ImageView settlementBgIconRTIv;
    private ImageView settlementBgIconRBIv;

    private TextView tipsTv;//文案
    private TypeWriterAnimator typewriterAnimator; //打字机

    private TipPlayer player;//语音播放器

    private ImageView exit;

    private TextView revisedTv;
    /**
     * Copied from the entity in setRewardPop. While it is true, startPlay does nothing, so the tip
     * audio and typing never start for that result.
     */
    private boolean hadShowTipStatus;
    private ConstraintLayout answerHistoryListCl;
    private ScrollView stageChallengeSV;

    /**
     * Pixel size of the safe area computed by initSafeLayoutParams. It stays zero until the
     * constructor has run that method.
     */
    private int safetyAreaWidth = 0;
    private int safetyAreaHeight = 0;
    /**
     * Level title stored by setLevelResultTv. The exit pop-up reports it in its graded correction
     * track.
     */
    private String title = "";
    /**
     * Ids saved by handResumeData, so the empty view's reload can repeat the same request.
     */
    private String c_gid;
    private String c_tid;

    /**
     * Stage-challenge lists. setStageBottomBtnUI replaces them with new lists for each stage
     * result, and resetDate clears them. baseStageWroneList also feeds the exit pop-up and the
     * base history rows.
     */
    private List<GradedQueEntity.ExtQueIdListDTO> baseStageRightList = new ArrayList<>();//正确
    private List<GradedQueEntity.ExtQueIdListDTO> baseStageWroneList = new ArrayList<>();//基础错题和空题
    private List<GradedQueEntity.ExtQueIdListDTO> extStageWroneList = new ArrayList<>();//拓展错题和空题

    /**
     * Graded-practice lists. extractWrongQuestions appends to the right and blank lists rather
     * than replacing them, so they grow across results until resetDate clears them. setBottomBtnUI
     * replaces curWrongQueListDTO on each graded result.
     */
    private List<GradedSettlementEntity.PageListDTO> rightQueListDTO = new ArrayList<>();//正确
    private List<GradedSettlementEntity.PageListDTO> blankQueListDTO = new ArrayList<>();//空题
    private List<LevelPracticeQueEntity.PageListDTO> curWrongQueListDTO = new ArrayList<>();//错题和空题

    /**
     * The container's context must be a FragmentActivity, or the cast throws ClassCastException.
     * The views are inflated before initVM because the observers write into them whenever data is
     * delivered.
     */
    public EnlightenSettlementService(ViewGroup container) {
        this.container = container;
        this.activity = (FragmentActivity) container.getContext();

        initComponents();
        initVM();
    }

    private void initComponents() {
        // initView dereferences several looked-up views without a null check, such as retentionCl,
        // exit, rewordFullView and empView. Both the phone layout and the other layout must
        // therefore define those ids.
        view = LayoutInflater.from(container.getContext()).inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_settlement_layout_phone : R.layout.lele_settlement_layout, container, true);
        initView();
        int screenWidth = DensityUtil.getScreenWidth(container.getContext());
        int screenFullHeight = DensityUtil.getScreenFullHeight(container.getContext());
        //px
        EnlightenLog.logD(TAG, "屏幕的宽高 W:" + screenWidth + "H:" + screenFullHeight);
        // Screen height is passed first as the available height and screen width second. The ratio
        // argument is the safe area's width divided by its height, and it differs for phone
        // devices.
        initSafeLayoutParams(screenFullHeight, screenWidth, AppGlobal.getInstance().isPhoneDevice() ? 2.1653333F : 1.3333334F, safetyAreaCL);
        // The screen starts hidden. hideSettlement also clears the lists and releases the player,
        // which are empty at this point.
        hideSettlement();
    }

    private void initView() {
        safetyAreaCL = view.findViewById(R.id.safetyArea);
        settlementBgIv = view.findViewById(R.id.settlement_bg);
        // A view with a click listener is clickable and consumes taps, so taps on the background
        // do not reach views under the container. The listener itself only reports the click to
        // MethodAgent.
        settlementBgIv.setOnClickListener(view -> MethodAgent.onViewClicked(view));
        settlementBgIconRTIv = view.findViewById(R.id.settlement_bg_r_t);
        settlementBgIconRBIv = view.findViewById(R.id.settlement_bg_r_b);

        abilityTagContainView = view.findViewById(R.id.ability_tags);
        answerResultView = view.findViewById(R.id.answer_result_view);
        answerPageListView = view.findViewById(R.id.answer_history_list);

        lottieTitle = view.findViewById(R.id.lottie_title);
        lottieView = view.findViewById(R.id.lottie);
        levelResultTv = view.findViewById(R.id.level_result_tv);
        levelResultIcon = view.findViewById(R.id.level_result_icon);
        levelRevisedTv = view.findViewById(R.id.level_revised_tv);
        levelRevisedIcon = view.findViewById(R.id.level_revised_icon);

        rewordName = view.findViewById(R.id.reward_name_tv);
        rewordGift = view.findViewById(R.id.reward_gift_iv);
        rewordGiftLock = view.findViewById(R.id.reward_gift_lock_iv);
        rewordLevel = view.findViewById(R.id.reward_leave_title_iv);
        levelRevisedCl = view.findViewById(R.id.level_revised_cl);
        answerHistoryListCl = view.findViewById(R.id.answer_history_list_cl);

        stageChallengeSV = view.findViewById(R.id.level_revised_stage_challenge_sv);
        levelRevisedStageChallengeCl = view.findViewById(R.id.level_revised_stage_challenge_cl);
        levelRevisedStageChallengeExtCl = view.findViewById(R.id.level_revised_stage_challenge_ext);
        levelRevisedStageChallengeBaseCl = view.findViewById(R.id.level_revised_stage_challenge_basic);
        basicHistoryList = view.findViewById(R.id.stage_challenge_basic_list);
        extHistoryList = view.findViewById(R.id.stage_challenge_ext_list);
        practiceTv = view.findViewById(R.id.practice_tv);
        revisedTv = view.findViewById(R.id.revised_tv);
        retentionCl = view.findViewById(R.id.retention_cl);
        // The callback given to setVisibleListener releases the tip player and hides the tip text
        // and animation, so a tip does not keep playing while the retention pop-up is in use.
        retentionCl.setVisibleListener(() -> {
            releasePlayer();
            tipComplete();
        });
        exit = view.findViewById(R.id.iv_settlent_exit);
        // The exit decision uses the field lists as they are at click time. If either the graded
        // wrong list or the stage base wrong list has items, the retention pop-up opens with a
        // correction choice. Otherwise the activity finishes directly. The pop-up's view track is
        // recorded once for each mode that has mistakes.
        exit.setOnClickListener(new DebouncedClickListener(view -> {
            MethodAgent.onViewClicked(view);
            EnlightenTrackReportLogic.settlementExitClickTrack();//结算页埋点回调

            if (!curWrongQueListDTO.isEmpty() || !baseStageWroneList.isEmpty()) {

                if (retentionCl != null) {
                    retentionCl.actionShowRetention(true, "去订正");
                    if (!curWrongQueListDTO.isEmpty()){
                        retentionCl.gradeGoBackViewTrack();
                    }
                    if (!baseStageWroneList.isEmpty()){
                        retentionCl.stageGoBackViewTrack();
                    }

                    retentionCl.setRetentionListener(new RetentionPopView.IRetentionListener() {
                        @Override
                        public void onBack() {
                            //结算拦截页退出
                            if (!curWrongQueListDTO.isEmpty()){
                                EnlightenTrackReportLogic.gradeRetentionGoBackClickTrack();
                            }
                            if (!baseStageWroneList.isEmpty()){
                                EnlightenTrackReportLogic.stageRetentionGoBackClickTrack();
                            }

                            if (activity != null && !activity.isFinishing()) {
                                activity.finish();
                            }
                        }

                        @Override
                        public void onRevise() {
                            //结算拦截页退出订正
                            if (!curWrongQueListDTO.isEmpty()) {
                                EnlightenTrackReportLogic.gradeRetentionGoRevisedClickTrack(title);
                                handleCorrectionClick(curWrongQueListDTO, 0);
                                EnlightenLog.logD("退出拦截", "分级练: " + GsonUtils.toJsonArrayWithSerializeNulls(curWrongQueListDTO));
                            }
                            if (!baseStageWroneList.isEmpty()) {
                                EnlightenTrackReportLogic.stageRetentionGoRevisedClickTrack();//结算拦截页退出订正
                                handReviseBaseRePracticeClick(baseStageWroneList);
                                EnlightenLog.logD("退出拦截", "闯关练: " + GsonUtils.toJsonArrayWithSerializeNulls(baseStageWroneList));
                            }
                        }
                    });
                }
            } else {
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }

        }));

        rewordFullView = view.findViewById(R.id.reward_cl);
        // Closing the full-screen reward view moves on to the tip audio. Accepting it passes its
        // entity to setRewardAllPop, which may show the item reward next. This is how the coin,
        // item and tip steps follow one another.
        rewordFullView.setActionListener(new RewordFullView.IActionListener() {
            @Override
            public void onBack() {
                startPlay();
            }

            @Override
            public void onAccept(SettlementEntity rewardItemDTO) {
                setRewardAllPop(rewardItemDTO);
            }
        });

        tipsTv = view.findViewById(R.id.tips);

        empView = view.findViewById(R.id.settlement_emp);
        // Reload repeats the last request with the ids that handResumeData saved, including the
        // reset of the views and the re-show.
        empView.setListener(new SettlementEmpView.IReloadListener() {
            @Override
            public void onReload() {
                handResumeData(c_gid, c_tid);
            }
        });
        rewordPopViewLeft = view.findViewById(R.id.reword_pop_view_left);
        rewordPopViewRight = view.findViewById(R.id.reword_pop_view_right);
        btnCl = view.findViewById(R.id.btn_cl);
    }

    /**
     * Fits the largest box whose width divided by height equals safeAreaRatio inside the available
     * size. The comparison reduces to whether height times ratio exceeds the width. If it does,
     * the full width is kept and the height shrinks; otherwise the full height is kept and the
     * width shrinks.
     */
    public void initSafeLayoutParams(int safeAvailableHeight, int safeAvailableWidth, float safeAreaRatio, ConstraintLayout safeArea) {
        float w1 = safeAvailableHeight * safeAreaRatio;
        float h1 = safeAvailableWidth / safeAreaRatio;
        int safetyAreaWidth, safetyAreaHeight;
        // Example: 2400 wide by 1080 high with ratio 2.1653333. w1 is about 2338.6 and h1 about
        // 1108.4, so 2338.6/2400 is 0.974 and 1108.4/1080 is 1.026. The test fails, and the else
        // branch gives 2338 by 1080.
        if ((w1 / safeAvailableWidth) > (h1 / safeAvailableHeight)) {
            safetyAreaWidth = safeAvailableWidth;
            safetyAreaHeight = (int) h1;
        } else {
            safetyAreaWidth = (int) w1;
            safetyAreaHeight = safeAvailableHeight;
        }
        this.safetyAreaWidth = safetyAreaWidth;
        this.safetyAreaHeight = safetyAreaHeight;
        EnlightenLog.logD(TAG, "安全区宽高 W:" + safetyAreaWidth + "H:" + safetyAreaHeight);
        // The safe area must sit directly in a ConstraintLayout, because its params are cast to
        // ConstraintLayout.LayoutParams.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) safeArea.getLayoutParams();
        layoutParams.width = this.safetyAreaWidth;
        layoutParams.height = this.safetyAreaHeight;
        safeArea.setLayoutParams(layoutParams);
    }

    /**
     * With reset true, it resets the result view and hides the graded history list and ability
     * tags; false shows them again. handResumeData calls it with true at once and with false right
     * after starting the graded request.
     */
    private void resetViewState(boolean reset) {
        if (answerResultView != null) {
            answerResultView.resetAnswerResultUI(reset);
        }
        if (answerPageListView != null) {
            answerPageListView.setVisibility(reset ? View.GONE : View.VISIBLE);
        }
        if (abilityTagContainView != null) {
            abilityTagContainView.setVisibility(reset ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Without course info nothing is reset. Practice types other than the two handled ones leave
     * the views as they are.
     */
    private void resetDateUI() {
        CourseInfo courseInfo = AppGlobal.getInstance().getCourseInfo();
        if (courseInfo == null) return;
        EnlightenMiddleClassType enlightenType = EnlightenMiddleClassType.getEnlightenType(courseInfo.practiceType);
        switch (enlightenType) {
            case GRADED_PRACTICE:
                resetViewState(true);
                break;
            case STAGE_CHALLENGE:
                resetStageViewState(true);
                break;
            default:
                break;
        }
    }

    /**
     * Stage version of resetViewState. It toggles the base history list instead of the graded one
     * and leaves the extended history list alone.
     */
    private void resetStageViewState(boolean reset) {
        if (answerResultView != null) {
            answerResultView.resetAnswerResultUI(reset);
        }
        if (basicHistoryList != null) {
            basicHistoryList.setVisibility(reset ? View.GONE : View.VISIBLE);
        }
        if (abilityTagContainView != null) {
            abilityTagContainView.setVisibility(reset ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * With true, the safe area is swapped for the empty view that offers reload; false restores
     * the safe area. Both observers call it on every delivery and treat a null entity as the error
     * case.
     */
    private void isApiErr(boolean isShow) {
        if (empView != null) {
            empView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (safetyAreaCL != null) {
            safetyAreaCL.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The ViewModel is scoped to the activity, so any code in the same activity that asks for
     * SettlementVM shares these LiveData objects. Both observers follow the activity's lifecycle.
     * Graded results also set the history title, the coin icon and the graded buttons. Stage
     * results use the two-list history and the stage buttons.
     */
    private void initVM() {
        vm = ViewModelProviders.of(activity).get(SettlementVM.class);
        vm.settlementData.observe(activity, gradedSettlementEntity -> {
            if (gradedSettlementEntity == null) {
                isApiErr(true);
                return;
            }
            isApiErr(false);

            EnlightenLog.logE("initVM", "分级 " + gradedSettlementEntity.toString());
            // setTipsData runs before setReward because setReward can call startPlay, which does
            // nothing without a player. setResult stores the level title that the exit pop-up
            // later reports.
            setAbility(gradedSettlementEntity.getAbilityList());
            setResult(gradedSettlementEntity);
            setAnswerHistoryTitle(gradedSettlementEntity);
            setBottomBtnPop(gradedSettlementEntity);
            setTipsData(gradedSettlementEntity.getTips());
            setBottomBtnUI(gradedSettlementEntity);
            setReward(gradedSettlementEntity);
            setHistoryPage(gradedSettlementEntity.getPageList());
            setLottieTitle(gradedSettlementEntity);
            initSpeakLottie();
            TrackManager.viewTrackNew(EnlightenTrackConstant.view_vroenzsg.name,null,null,false);//结算页曝光埋点
        });
        vm.stateSettlementData.observe(activity, new Observer<StageSettlementEntity>() {
            @Override
            public void onChanged(StageSettlementEntity stageSettlementEntity) {
                if (stageSettlementEntity == null) {
                    isApiErr(true);
                    return;
                }
                isApiErr(false);

                EnlightenLog.logI("initVM", "阶段闯关 " + stageSettlementEntity.toString());
                List<SettlementEntity.AbilityListDTO> abilityLists = stageSettlementEntity.getAbilityList();
                // The graded-only coin icon and history title are not touched here.
                // setStageBottomBtnUI runs after setHistoryPage, but the history row clicks read
                // the stage lists only at click time, when they are already refreshed.
                setAbility(abilityLists);
                setResult(stageSettlementEntity);
                setHistoryPage(stageSettlementEntity.getPageList(), stageSettlementEntity.getExtPageList());
                setTipsData(stageSettlementEntity.getTips());
                setStageBottomBtnUI(stageSettlementEntity);
                setReward(stageSettlementEntity);
                setLottieTitle(stageSettlementEntity);
                initSpeakLottie();
                TrackManager.viewTrackNew(EnlightenTrackConstant.view_gP12QL4D.name,null,null,false);//闯关结算页曝光
            }
        });
    }

    /**
     * An empty tips list leaves the previous player and animator in place. Otherwise any previous
     * player is released and replaced, so only the newest result's tips can play. When a tip whose
     * desc equals the first tip's desc starts, only the tip status is reported to the ViewModel
     * and no text is typed. Each other tip is typed into tipsTv.
     */
    private void setTipsData(List<SettlementEntity.TipItemDTO> tips) {
        if (tips.isEmpty()) return;
        SettlementEntity.TipItemDTO firstDto = tips.get(0);
        typewriterAnimator = new TypeWriterAnimator(tipsTv);//打字机
        if (player != null) {
            player.release();
        }
        player = new TipPlayer(tips);
        player.setAudioPlayListener(new TipPlayer.AudioPlayListener() {
            @Override
            public void onAudioComplete() {
                tipComplete();
            }

            @Override
            public void onTipStart(String s) {
                EnlightenLog.logI("onTipStart", s);
                // Each tip start switches the character animation to the looping frames.
                loadLottie();
                if (firstDto != null && s.equals(firstDto.getDesc())) {
                    if (vm != null) {
                        vm.reportRewordStatusData("tip");
                    }
                } else {
                    if (tipsTv == null && typewriterAnimator == null)
                        return;
                    tipsTv.setVisibility(View.VISIBLE);
                    typewriterAnimator.animateText(s);
                }
            }
        });
    }

    /**
     * Hides the tip text and stops the animation. It is called when the audio completes, from the
     * retention pop-up callback and from every releasePlayer.
     */
    private void tipComplete() {
        if (tipsTv != null) tipsTv.setVisibility(View.GONE);
        if (lottieView != null) lottieView.cancelAnimation();
    }

    /**
     * Tip audio starts here once the reward steps are done or skipped. It does nothing when
     * hadShowTipStatus is set, or when there is no player because no tips arrived or releasePlayer
     * ran.
     */
    private void startPlay() {
        if (hadShowTipStatus) return;
        if (player != null) {
            player.startPlay();
        }
    }

    private void setBtnVisible(boolean show) {
        if (btnCl != null) {
            btnCl.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Refreshes the three stage lists in the fields, which the exit button and history rows read
     * later, then chooses the buttons. Side coin bubbles are always hidden for stage results. A
     * null extended list leaves only a back button. An empty extended list decides from base
     * mistakes alone. Otherwise determineScenario classifies the result.
     */
    private void setStageBottomBtnUI(StageSettlementEntity stageSettlementEntity) {
        List<GradedQueEntity.ExtQueIdListDTO> pageList = stageSettlementEntity.getPageList();
        List<GradedQueEntity.ExtQueIdListDTO> extPageList = stageSettlementEntity.getExtPageList();
        baseStageRightList = filterRightQuestions(pageList);
        baseStageWroneList = filterWrongQuestions(pageList, true);
        extStageWroneList = filterWrongQuestions(extPageList, true);
        List<GradedQueEntity.ExtQueIdListDTO> extBlankList = filterBlankQuestions(extPageList);
        setBtnVisible(true);
        setBottomBtnPopByDefault();
        // 第一步:判断是否有拓展题和是否选对
        if (extPageList == null) {
            setupStageOnlyBackToScheduleButton(revisedTv, false, "");
            EnlightenLog.logE("setStageBottomBtnUI", "拓展题没有配置,无法判断只完整基础题");
            return;
        }
        if ((extPageList != null && extPageList.isEmpty())) {
            if (baseStageWroneList.isEmpty()) {
                setupStageOnlyBackToScheduleButton(revisedTv, false, "");
            } else {//只有基础
                setupScenario10(baseStageWroneList);
            }
            EnlightenLog.logE("setStageBottomBtnUI", "拓展题空,无法判断只完整基础题");
            return;
        }
        // Example: four base questions with one WRONG, and two extended questions that are both
        // BLANK. extBlankList has 2 entries, equal to extPageList's 2, so the result is
        // SCENARIO_1_1 and the base correction buttons appear.
        ScenarioType scenario = determineScenario(baseStageWroneList, extStageWroneList, extBlankList, extPageList);
        setupUIByScenario(stageSettlementEntity, scenario, pageList, extPageList, baseStageWroneList, extStageWroneList);

    }

    private void setupUIByScenario(StageSettlementEntity stageSettlementEntity, ScenarioType scenario,
                                   List<GradedQueEntity.ExtQueIdListDTO> list,
                                   List<GradedQueEntity.ExtQueIdListDTO> exList,
                                   List<GradedQueEntity.ExtQueIdListDTO> baseStageWroneList,
                                   List<GradedQueEntity.ExtQueIdListDTO> extStageWroneList
    ) {
        // SCENARIO_1_1 and SCENARIO_2_1 share the base-correction layout. SCENARIO_1_2,
        // SCENARIO_2_2 and SCENARIO_2_4 each show a single red back button.
        switch (scenario) {
            case SCENARIO_1_1:
                setupScenario10(baseStageWroneList);
                break;
            case SCENARIO_1_2:
                setupScenario12(exList);
                break;
            case SCENARIO_2_1:
                setupScenario10(baseStageWroneList);
                break;
            case SCENARIO_2_2:
                setupScenario22(exList);
                break;
            case SCENARIO_2_3:
                setupScenario23(baseStageWroneList);
                break;
            case SCENARIO_2_4:
                setupScenario24(null);
                break;
        }
    }

    // 场景1.0 只有基础
    private void setupScenario10(List<GradedQueEntity.ExtQueIdListDTO> baseStageWroneList) {
        // The white back button does not leave at once. It opens the retention pop-up, where the
        // back choice finishes the activity and the revise choice hides the pop-up and starts base
        // correction. The red button starts base correction directly.
        setupButton(revisedTv, "返回课表", com.tormetra.lele.lib_base.R.color.lele_black, com.tormetra.lele.basic_business.R.drawable.lele_et_practice_write_bg, view -> {
            if (retentionCl != null) {
                retentionCl.actionShowRetention(true, "去订正");
                retentionCl.stageGoBackViewTrack();
                retentionCl.setRetentionListener(new RetentionPopView.IRetentionListener() {
                    @Override
                    public void onBack() {
                        EnlightenTrackReportLogic.stageRetentionGoBackClickTrack();//结算拦截页退出back

                        if (activity != null && !activity.isFinishing()) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onRevise() {
                        // The pop-up is hidden first. If the list is empty or the stage service is
                        // missing, handReviseBaseRePracticeClick returns early and the settlement
                        // page stays visible.
                        retentionCl.setVisibility(View.GONE);
                        EnlightenTrackReportLogic.stageRetentionGoRevisedClickTrack();//结算拦截页退出订正
                        handReviseBaseRePracticeClick(baseStageWroneList);
                    }
                });
            }
            EnlightenTrackReportLogic.stageGoBackClickTrack();//结算页退课表点击
        });
        setupButton(practiceTv, "订正基础题", com.tormetra.lele.lib_base.R.color.lele_white, com.tormetra.lele.basic_business.R.drawable.lele_et_revised_red_bg,
                view -> {
                    EnlightenTrackReportLogic.stageGoRevisedClickTrack();//结算页去订正
                    handReviseBaseRePracticeClick(baseStageWroneList);
                });
    }

    // 挑战拓展题 / 订正基础题
    private void setupScenario11(List<GradedQueEntity.ExtQueIdListDTO> list,
                                 List<GradedQueEntity.ExtQueIdListDTO> exList) {
        setupButton(revisedTv, "挑战拓展题", com.tormetra.lele.lib_base.R.color.lele_black, com.tormetra.lele.basic_business.R.drawable.lele_et_practice_write_bg,
                view -> {
                    handReviseExtPracticeClick(exList);
                });
        setupButton(practiceTv, "订正基础题", com.tormetra.lele.lib_base.R.color.lele_white, com.tormetra.lele.basic_business.R.drawable.lele_et_revised_red_bg,
                view -> {
                    handReviseBaseRePracticeClick(list);
                });
    }

    // 场景1.2 基础题全对,拓展题未做
    private void setupScenario12(List<GradedQueEntity.ExtQueIdListDTO> exList) {
        // backTag is false, so the click records the stage back track and finishes the activity
        // without any pop-up.
        setupStageBackToButtonWithRed(revisedTv, false, "返回课表");
        practiceTv.setVisibility(View.GONE);
    }

    // 场景2.2 拓展题有做,有错题,基础题全对
    private void setupScenario22(List<GradedQueEntity.ExtQueIdListDTO> exList) {
        // This is the same single button as scenarios 1.2 and 2.4. Extended mistakes get no
        // correction button in this layout.
        setupStageBackToButtonWithRed(revisedTv, false, "返回课表");
        practiceTv.setVisibility(View.GONE);
    }


    // 场景2.3 拓展题有做,有错题,基础题有错
    private void setupScenario23(List<GradedQueEntity.ExtQueIdListDTO> baseStageWroneList) {
        // The white back button opens the pop-up with the listener given here: back finishes and
        // revise starts base correction. Extended mistakes are not offered from these buttons,
        // only from the extended history rows.
        setupStageBackToScheduleButtonFun(revisedTv, true, "订正基础题", new RetentionPopView.IRetentionListener() {
            @Override
            public void onBack() {
                EnlightenTrackReportLogic.stageRetentionGoBackClickTrack();//结算拦截页退出back
                actionFinish();
            }

            @Override
            public void onRevise() {
                EnlightenTrackReportLogic.stageRetentionGoRevisedClickTrack();//结算拦截页退出订正
                handReviseBaseRePracticeClick(baseStageWroneList);
            }
        });
        setupButton(practiceTv, "订正基础题", com.tormetra.lele.lib_base.R.color.lele_white, com.tormetra.lele.basic_business.R.drawable.lele_et_revised_red_bg,
                view -> {
                    EnlightenTrackReportLogic.stageGoRevisedClickTrack();//结算页去订正
                    handReviseBaseRePracticeClick(baseStageWroneList);
                });
    }

    private void setupScenario24(List<GradedQueEntity.ExtQueIdListDTO> baseStageWroneList) {
        // Both parts are all right, so only the red back button remains.
        setupStageBackToButtonWithRed(revisedTv, false, "返回课表");
        if (practiceTv != null) {
            practiceTv.setVisibility(View.GONE);
        }
    }

    // 通用按钮设置方法
    private void setupButton(TextView button, String text, int textColorRes, int bgRes, View.OnClickListener listener) {
        if (button != null) {
            button.setText(text);
            button.setTextColor(ContextCompat.getColor(container.getContext(), textColorRes));
            button.setBackgroundDrawable(ContextCompat.getDrawable(container.getContext(), bgRes));
            button.setOnClickListener(new DebouncedClickListener(listener));
        }
    }

    /**
     * As determineScenario assigns them: 1_x means every extended question was blank, 1_1 with
     * base mistakes and 1_2 without. 2_1 has base mistakes only, 2_2 extended mistakes only, 2_3
     * both, and 2_4 neither.
     */
    private enum ScenarioType {
        SCENARIO_1_1, SCENARIO_1_2,
        SCENARIO_2_1, SCENARIO_2_2, SCENARIO_2_3, SCENARIO_2_4
    }


    // 情况判断逻辑
    private ScenarioType determineScenario(List<GradedQueEntity.ExtQueIdListDTO> baseList,
                                           List<GradedQueEntity.ExtQueIdListDTO> extList,
                                           List<GradedQueEntity.ExtQueIdListDTO> extBlankList,
                                           List<GradedQueEntity.ExtQueIdListDTO> extPageList) {
        // 判断是否做了拓展
        if (extBlankList.size() == extPageList.size()) {
            return !baseList.isEmpty() ? ScenarioType.SCENARIO_1_1 : ScenarioType.SCENARIO_1_2;
        }
        // 基础错误拓展对
        if (!baseList.isEmpty() && extList.isEmpty()) {
            return ScenarioType.SCENARIO_2_1;
        }
        // 基础对拓展错
        if (baseList.isEmpty() && !extList.isEmpty()) {
            return ScenarioType.SCENARIO_2_2;
        }
        // 基础错拓展错
        if (!baseList.isEmpty() && !extList.isEmpty()) {
            return ScenarioType.SCENARIO_2_3;
        }
        // 拓展全对基础全对
        return ScenarioType.SCENARIO_2_4;
    }


    //提取错题 和空题
    private List<GradedQueEntity.ExtQueIdListDTO> filterWrongQuestions(List<GradedQueEntity.ExtQueIdListDTO> questions, boolean includeBlank) {
        // Keeps BLANK, WRONG and HALFRIGHT items in input order. A null input gives a new empty
        // list rather than null, so callers can call isEmpty on the result directly.
        List<GradedQueEntity.ExtQueIdListDTO> wrongList = new ArrayList<>();
        if (questions == null) {
            return wrongList;
        }

        for (GradedQueEntity.ExtQueIdListDTO question : questions) {
            StudentAnswerStateEnum stateEnum = StudentAnswerStateEnum.fromCode(question.getStudentAnswerState());
            if (stateEnum == StudentAnswerStateEnum.BLANK || stateEnum == StudentAnswerStateEnum.WRONG || stateEnum == StudentAnswerStateEnum.HALFRIGHT) {
                wrongList.add(question);
            }
        }
        return wrongList;
    }

    /**
     * Same pattern as the wrong filter, keeping only BLANK items; null input gives an empty list.
     */
    private List<GradedQueEntity.ExtQueIdListDTO> filterBlankQuestions(List<GradedQueEntity.ExtQueIdListDTO> questions) {
        List<GradedQueEntity.ExtQueIdListDTO> blankList = new ArrayList<>();
        if (questions == null) {
            return blankList;
        }

        for (GradedQueEntity.ExtQueIdListDTO question : questions) {
            StudentAnswerStateEnum stateEnum = StudentAnswerStateEnum.fromCode(question.getStudentAnswerState());
            if (stateEnum == StudentAnswerStateEnum.BLANK) {
                blankList.add(question);
            }
        }
        return blankList;
    }

    /**
     * Same pattern again, keeping only RIGHT items.
     */
    private List<GradedQueEntity.ExtQueIdListDTO> filterRightQuestions(List<GradedQueEntity.ExtQueIdListDTO> questions) {
        List<GradedQueEntity.ExtQueIdListDTO> rightList = new ArrayList<>();
        if (questions == null) {
            return rightList;
        }
        for (GradedQueEntity.ExtQueIdListDTO question : questions) {
            StudentAnswerStateEnum stateEnum = StudentAnswerStateEnum.fromCode(question.getStudentAnswerState());
            if (stateEnum == StudentAnswerStateEnum.RIGHT) {
                rightList.add(question);
            }
        }
        return rightList;
    }


    /**
     * Copies game id, template id, template name and answer state into the error-list DTO the
     * stage service takes, then starts correction at index 0. An empty list returns before the
     * service lookup. The page is hidden only after the service has been called.
     */
    private void handReviseBaseRePracticeClick(List<GradedQueEntity.ExtQueIdListDTO> list) {
        List<GradedQueEntity.ErrorQueIdListDTO> xList = new ArrayList<>();
        for (GradedQueEntity.ExtQueIdListDTO item : list) {
            GradedQueEntity.ErrorQueIdListDTO errorQueIdListDTO = new GradedQueEntity.ErrorQueIdListDTO();
            errorQueIdListDTO.setGameId(item.getGameId());
            errorQueIdListDTO.setGameTemplateId(item.getGameTemplateId());
            errorQueIdListDTO.setTemplateName(item.getTemplateName());
            errorQueIdListDTO.setStudentAnswerState(item.getStudentAnswerState());
            xList.add(errorQueIdListDTO);
        }
        EnlightenLog.logE(TAG, "闯关 去订正基础 list = " + xList.toString());
        if (xList.isEmpty()) {
            return;
        }
        IEnlightenStageService findService = findService(IEnlightenStageService.class);
        if (findService == null) {
            EnlightenLog.logE(TAG, "闯关 IEnlightenStageService = null");
            return;
        }
        GradedQueEntity gradedQueEntity = new GradedQueEntity();
        gradedQueEntity.setErrorQueIdList(xList);
        findService.goCorrectionStageQues(gradedQueEntity, 0);
        hideSettlement();
    }


    /**
     * Extended counterpart of the base correction: the list is passed unchanged as the extended
     * list. Null or empty input returns without hiding the page.
     */
    private void handReviseExtPracticeClick(List<GradedQueEntity.ExtQueIdListDTO> list) {
        EnlightenLog.logE(TAG, "闯关 去挑战订正拓展 list == null " + (list == null));
        if (list == null || list.isEmpty()) {
            return;
        }

        IEnlightenStageService findService = findService(IEnlightenStageService.class);
        if (findService == null) {
            EnlightenLog.logE(TAG, "闯关 IEnlightenStageService = null");
            return;
        }
        GradedQueEntity gradedQueEntity = new GradedQueEntity();
        gradedQueEntity.setExtQueIdList(list);
        findService.goCorrectionStageQues(gradedQueEntity, 0);
        hideSettlement();
    }


    @Override
    public void handResumeData(String gid, String tid) {
        c_gid = gid;
        c_tid = tid;
        resetDateUI();
        if (view != null) {
            // View.post queues the runnable on the view's handler. If the view is not yet
            // attached, it is held until attachment.
            view.post(() -> {
                CourseInfo courseInfo = AppGlobal.getInstance().getCourseInfo();
                if (courseInfo != null && vm != null) {
                    EnlightenMiddleClassType enlightenType = EnlightenMiddleClassType.getEnlightenType(courseInfo.practiceType);
                    switch (enlightenType) {
                        case GRADED_PRACTICE:
                            vm.getSettlement(Integer.parseInt(gid), Integer.parseInt(tid));
                            resetViewState(false);
                            break;
                        case STAGE_CHALLENGE:
                            vm.getStageSettlement(Integer.parseInt(tid));
                            resetStageViewState(false);
                            break;
                        default:
                            break;
                    }
                }
                showSettlement();
            });
        }
    }

    private void showSettlement() {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the navigations that hand over to another in-class service, such as correction,
     * analysis, all questions and the non-expression next practice. It also empties all six
     * question lists and releases the tip player, so code that runs afterwards sees empty lists
     * until the next result arrives.
     */
    private void hideSettlement() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        resetDate();
        releasePlayer();
    }

    /**
     * Setting the player to null makes later startPlay calls do nothing until setTipsData builds a
     * new player.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        tipComplete();
    }

    /**
     * The title image depends only on whether every question was wrong. Total 5 with 5 wrong gives
     * the all-wrong image; total 5 with 4 wrong gives the right image; 0 and 0 also count as all
     * wrong. The counts are compared by intValue, so equal values match even when the Integer
     * objects differ. A missing count hides the image.
     */
    private void setLottieTitle(SettlementEntity item) {
        if (lottieTitle == null) return;
        int nRes = R.drawable.lele_enlighten_settlement_title_right;
        boolean phoneDevice = AppGlobal.getInstance().isPhoneDevice();
        if (item.getWrongQueNum() != null && item.getTotalQueNum() != null) {
            if (item.getTotalQueNum().intValue() == item.getWrongQueNum().intValue()) {//全部做错
                nRes = R.drawable.lele_enlighten_settlement_title_all_wrong;
                if (phoneDevice)
                    nRes = R.drawable.lele_enlighten_settlement_title_all_wrong_phone;
            } else {//至少做对一道 或 全部做对
                nRes = R.drawable.lele_enlighten_settlement_title_right;
                if (phoneDevice)
                    nRes = R.drawable.lele_enlighten_settlement_title_right_phone;
            }
            lottieTitle.setVisibility(View.VISIBLE);
            lottieTitle.setImageDrawable(ContextCompat.getDrawable(lottieTitle.getContext(), nRes));
        } else {
            lottieTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Example: 5 right of 5 shows the all-correct text, while 4 of 5 shows the text saying that
     * finishing corrections can still earn a reward. The Integer right count is unboxed to compare
     * with the int total. If either count is missing, the earlier text stays.
     */
    private void setAnswerHistoryTitle(SettlementEntity item) {
        if (item.getRightQueNum() == null || item.getTotalQueNum() == null) {
            return;
        }
        int totalQueNum = item.getTotalQueNum();

        String title = "";
        if (item.getRightQueNum() == totalQueNum) {//全部做对
            title = "全部答对";
        } else {
            title = "完成错题订正还能获得";
        }
        if (levelRevisedTv != null) {
            if (!TextUtils.isEmpty(title)) {
                levelRevisedTv.setVisibility(View.VISIBLE);
                levelRevisedTv.setText(title);
            } else {
                levelRevisedTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loops frames 40 to 50 of the tips animation while a tip plays, until tipComplete or the next
     * load cancels it. Earlier animator listeners are removed first so they cannot fire on the new
     * run.
     */
    private void loadLottie() {
        if (lottieView == null) return;
        lottieView.cancelAnimation();
        lottieView.removeAllAnimatorListeners();

        lottieView.setImageAssetsFolder("lele_et_settlement_tips/images");
        lottieView.setAnimation("lele_et_settlement_tips/data.json");
        lottieView.setMinAndMaxFrame(40, 50);
        lottieView.setRepeatCount(Integer.MAX_VALUE);
        lottieView.playAnimation();
    }

    /**
     * Plays frames 0 to 40 of the same animation once when a result arrives. loadLottie later
     * loops from frame 40.
     */
    private void initSpeakLottie() {
        if (lottieView == null) return;
        lottieView.cancelAnimation();
        lottieView.removeAllAnimatorListeners();

        lottieView.setImageAssetsFolder("lele_et_settlement_tips/images");
        lottieView.setAnimation("lele_et_settlement_tips/data.json");
        lottieView.setMinAndMaxFrame(0, 40);
        lottieView.setRepeatCount(0);
        lottieView.playAnimation();
    }

    private void setLevelResultTv(SettlementEntity item) {
        // The level comes from the entity, or else from the global course info, which must then be
        // set. It stays 1 when levelResultIcon is missing. Graded levels 2 and 3 get their own
        // badge, and stage challenges always get the stage badge.
        title = item.getTitle() == null ? "" : item.getTitle();
        if (levelResultTv != null) {
            levelResultTv.setText(title + "答题情况");
        }
        int level = 1;
        if (levelResultIcon != null) {
            level = item.getLevel() != null ? item.getLevel() : AppGlobal.getInstance().getCourseInfo().level;
            EnlightenMiddleClassType enlightenType = EnlightenMiddleClassType.getEnlightenType(AppGlobal.getInstance().getCourseInfo().practiceType);
            int res = R.drawable.lele_et_level_nane_bg_1;
            switch (enlightenType) {
                case GRADED_PRACTICE:
                    if (level == 2) {
                        res = R.drawable.lele_et_level_nane_bg_2;
                    } else if (level == 3) {
                        res = R.drawable.lele_et_level_nane_bg_3;
                    }
                    break;
                case STAGE_CHALLENGE:
                    res = R.drawable.lele_et_level_stage_nane_bg_1;
                    break;
                default:
                    break;
            }
            levelResultIcon.setText(item.getLevelName());
            levelResultIcon.setBackgroundDrawable(ContextCompat.getDrawable(levelResultIcon.getContext(), res));
        }

        // Level backgrounds apply in both modes, so for a stage result with level 1 to 3 they
        // replace the stage images that handlePracticeType chose. Any other level leaves all three
        // at -1, and extSetBg then changes nothing.
        int nRes1 = -1;
        int nRes2 = -1;
        int nRes3 = -1;
        if (level == 1) {
            nRes1 = R.drawable.lele_enlighten_settlement_base_bg_leve_1;
            nRes2 = R.drawable.lele_enlighten_settlement_base_bg_leve_1_rt;
            nRes3 = R.drawable.lele_enlighten_settlement_base_bg_leve_1_rb;
        } else if (level == 2) {
            nRes1 = R.drawable.lele_enlighten_settlement_base_bg_leve_2;
            nRes2 = R.drawable.lele_enlighten_settlement_base_bg_leve_2_rt;
            nRes3 = R.drawable.lele_enlighten_settlement_base_bg_leve_2_rb;
        } else if (level == 3) {
            nRes1 = R.drawable.lele_enlighten_settlement_base_bg_leve_3;
            nRes2 = R.drawable.lele_enlighten_settlement_base_bg_leve_3_rt;
            nRes3 = R.drawable.lele_enlighten_settlement_base_bg_leve_2_rb;
        }
        extSetBg(nRes1, nRes2, nRes3);
    }

    /**
     * Shows the pending coin count on the revised icon when it is above zero; zero or a negative
     * count hides it.
     */
    private void setBottomBtnPop(SettlementEntity item) {
        int pendingCoinNum = item.getPendingCoinNum();
        boolean hasVisibleBubble = pendingCoinNum > 0;
        if (levelRevisedIcon != null) {
            if (hasVisibleBubble) {
                levelRevisedIcon.setVisibility(View.VISIBLE);
                levelRevisedIcon.setCoins(String.valueOf(pendingCoinNum));
            } else {
                levelRevisedIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With select true the pending-coin bubble goes on the left button, otherwise on the right.
     * The other side stays as setBottomBtnPopByDefault left it, which is hidden. In scenario 0
     * select is hasNextPractice, which is true there, so the bubble goes left.
     */
    private void setBottomBtnPopBySelect(int pendingCoinNum, boolean select) {
        boolean hasVisibleBubble = pendingCoinNum > 0;
        if (select) {
            if (rewordPopViewLeft != null) {
                if (hasVisibleBubble) {
                    rewordPopViewLeft.setVisibility(View.VISIBLE);
                    rewordPopViewLeft.setCoins(String.valueOf(pendingCoinNum));
                } else {
                    rewordPopViewLeft.setVisibility(View.GONE);
                }
            }
        } else {
            if (rewordPopViewRight != null) {
                if (hasVisibleBubble) {
                    rewordPopViewRight.setVisibility(View.VISIBLE);
                    rewordPopViewRight.setCoins(String.valueOf(pendingCoinNum));
                } else {
                    rewordPopViewRight.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Both side bubbles are hidden before each button layout, so only scenarios that call
     * setBottomBtnPopBySelect show one.
     */
    private void setBottomBtnPopByDefault() {

        if (rewordPopViewLeft != null) {
            rewordPopViewLeft.setVisibility(View.GONE);
        }
        if (rewordPopViewRight != null) {
            rewordPopViewRight.setVisibility(View.GONE);
        }

    }

    /**
     * Derives three flags: hasWrongQuestions from extractWrongQuestions, hasNextPractice from the
     * next-practice node and hasAll from the all-practice node. The converted wrong list is stored
     * in curWrongQueListDTO for the exit pop-up and the history rows.
     */
    private void setBottomBtnUI(GradedSettlementEntity item) {
        List<GradedSettlementEntity.PageListDTO> wrongQueListDTO = extractWrongQuestions(item.getPageList());
        curWrongQueListDTO = convertToWrongQ1uePracticeEntities(wrongQueListDTO);
        SettlementEntity.NextPracticeDTO nextPractice = item.getNextPractice();

        //判断有无错题和空题
        EnlightenLog.logE(TAG, "wrongQueListDTO =原始= " + GsonUtils.toJsonArrayWithSerializeNulls(wrongQueListDTO));
        boolean hasWrongQuestions = !wrongQueListDTO.isEmpty();
        //判断有无下一级
        boolean hasNextPractice = nextPractice != null && nextPractice.isHasNextPractice();

        //判断有无all
        SettlementEntity.NextPracticeDTO allPractice = item.getAllPractice();
        boolean hasAll = (allPractice != null && allPractice.getHasNextPractice());
        setBtnVisible(true);
        setBottomBtnPopByDefault();
        handleButtonScenario(item, hasAll, hasNextPractice, hasWrongQuestions, wrongQueListDTO, nextPractice);
    }


    /**
     * Mistakes decide first. With mistakes, the result is 0 (correct or next) when there is a next
     * practice and 2 (correct or back) when there is not, whatever hasAll is. Without mistakes:
     * next plus all gives 1, all alone gives 3, next alone gives 4 and neither gives 5. Example:
     * hasAll false, next true and no mistakes give 4, with back and go-to-next buttons.
     */
    private void handleButtonScenario(GradedSettlementEntity item, boolean hasAll, boolean hasNextPractice, boolean hasWrongQuestions, List<GradedSettlementEntity.PageListDTO> wrongQueListDTO, SettlementEntity.NextPracticeDTO nextPractice) {

        String title = item == null ? "" : item.getTitle();
        int scenario;

        if (hasAll) {
            if (hasNextPractice) {
                scenario = hasWrongQuestions ? 0 : 1;
            } else {
                scenario = hasWrongQuestions ? 2 : 3;
            }
        } else {
            if (hasNextPractice) {
                scenario = hasWrongQuestions ? 0 : 4;
            } else {
                scenario = hasWrongQuestions ? 2 : 5;
            }
        }
        switch (scenario) {
            case 0:
                setupBothButtonsScenario(wrongQueListDTO, nextPractice, title);
                setBottomBtnPopBySelect(item.getPendingCoinNum(), hasNextPractice);
                break;
            case 1:
                setupNextAllQuestionsScenario(item);
                break;
            case 2:
                setupHasWrongNoNextQuestionsScenario(wrongQueListDTO, title);
                setBottomBtnPopBySelect(item.getPendingCoinNum(), false);
                break;
            case 3:
                setupBackAllQuestionsScenario(wrongQueListDTO);
                break;
            case 4:
                setupNoWrongNextPracticeScenario(nextPractice);
                break;
            case 5:
                setupOnlyBackToScheduleButton(revisedTv, false, "");
                break;
        }
    }


    /**
     * Scans in order and stops at the first item whose state is UNKNOWN, NOPASS, ANSWER, INREVIEW
     * or COMMITTED, so later items are never collected. Example: the states WRONG, RIGHT,
     * INREVIEW, BLANK return the WRONG item, add the RIGHT item to rightQueListDTO and skip the
     * final BLANK. Blank items go into both the returned list and blankQueListDTO.
     */
    private List<GradedSettlementEntity.PageListDTO> extractWrongQuestions(List<GradedSettlementEntity.PageListDTO> pageListDTO) {
        List<GradedSettlementEntity.PageListDTO> wrongQuestions = new ArrayList<>();

        for (GradedSettlementEntity.PageListDTO item : pageListDTO) {
            StudentAnswerStateEnum stateEnum = StudentAnswerStateEnum.fromCode(item.getStudentAnswerState());

            // 检查是否需要停止添加数据
            if (stateEnum == StudentAnswerStateEnum.UNKNOWN ||
                    stateEnum == StudentAnswerStateEnum.NOPASS ||
                    stateEnum == StudentAnswerStateEnum.ANSWER ||
                    stateEnum == StudentAnswerStateEnum.INREVIEW ||
                    stateEnum == StudentAnswerStateEnum.COMMITTED) {
                break;
            }

            if (stateEnum == StudentAnswerStateEnum.BLANK ||
                    stateEnum == StudentAnswerStateEnum.WRONG ||
                    stateEnum == StudentAnswerStateEnum.HALFRIGHT) {
                wrongQuestions.add(item);
                if (stateEnum == StudentAnswerStateEnum.BLANK)
                    blankQueListDTO.add(item);
            }
            if (stateEnum == StudentAnswerStateEnum.RIGHT) {
                rightQueListDTO.add(item);
            }
        }
        return wrongQuestions;
    }


    /**
     * Copies eight identifying fields of each page into a new practice DTO. The result is a new
     * list, so later changes to one list do not affect the other.
     */
    private List<LevelPracticeQueEntity.PageListDTO> convertToPracticeEntities(List<GradedSettlementEntity.PageListDTO> wrongQueListDTO) {
        List<LevelPracticeQueEntity.PageListDTO> wrongQuestions = new ArrayList<>();
        for (GradedSettlementEntity.PageListDTO item : wrongQueListDTO) {
            LevelPracticeQueEntity.PageListDTO dto = new LevelPracticeQueEntity.PageListDTO();
            dto.setMainQueId(item.getMainQueId());
            dto.setQueId(item.getQueId());
            dto.setPageType(item.getPageType());
            dto.setPageId(item.getPageId());
            dto.setTaskId(item.getTaskId());
            dto.setTaskGroupId(item.getTaskGroupId());
            dto.setVideoPageId(item.getVideoPageId());
            dto.setStudentAnswerState(item.getStudentAnswerState());
            wrongQuestions.add(dto);
        }
        return wrongQuestions;
    }


    private List<LevelPracticeQueEntity.PageListDTO> convertToWrongQ1uePracticeEntities(List<GradedSettlementEntity.PageListDTO> wrongQueListDTO) {
        return convertToPracticeEntities(wrongQueListDTO);
    }

    /**
     * Copies every key of source into target, overwriting values already there. Example: target
     * {a:1,b:2} and source {b:3,c:4} leave target {a:1,b:3,c:4}. A JSONException on one key is
     * ignored, and the remaining keys are still copied.
     */
    public void batchReplace(JSONObject target, JSONObject source) {
        Iterator<String> keys = source.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.putOpt(key, source.get(key));
            } catch (JSONException e) {
            }
        }
    }


    /**
     * There are two routes to the next practice. For expressionPractice, the next-practice node is
     * serialized, given a questionType equal to its practiceType, merged over the course ext JSON
     * and appended to a classroom route chosen by the child practice type. The current class is
     * finished before routing. Otherwise the global course task and level point at the next
     * practice, and the init service shows its download screen and requests the question list.
     */
    private void handlePracticeClick(SettlementEntity.NextPracticeDTO nextPractice) {
        EnlightenLog.logD("initVM", "去练习的点击事件");
        if (nextPractice == null) return;

        if ("expressionPractice".equals(nextPractice.getPracticeType())) {
            String ext = AppGlobal.getInstance().getCourseInfo().ext;
            try {
                LeleSdkServiceApi sdkService = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
                String settlement = GsonUtils.toJsonWithSerializeNulls(nextPractice);

                // Because of the merge order, keys from the next-practice node win over keys of
                // the same name in the course ext. A parse failure of either JSON text is caught
                // below and only logged, and the screen stays as it is.
                JSONObject jsonObject = new JSONObject(settlement);
                jsonObject.putOpt("questionType", jsonObject.optString("practiceType"));
                JSONObject jsonExt = new JSONObject(ext);
                batchReplace(jsonExt, jsonObject);

                // The merged object is inserted through string concatenation, so the ext query
                // value is the object's JSON text.
                String URL = "/lele/classroom/expressionPracticeRouterUrl?&ext=" + jsonExt;
                if ("aiPictureBook".equals(nextPractice.getChildPracticeType())) {
                    URL = "/lele/classroom/aiExpressionPracticeRouterUrl?&ext=" + jsonExt;
                }
                if (activity != null && !activity.isFinishing()) {
                    // The class is finished first, then the route is started with the same
                    // activity as its context.
                    finishEnlightenClass(activity);
                    sdkService.routeToClass(activity, URL);
                    EnlightenLog.logE("handlePracticeClick", "分级练跳表答练");
                }
            } catch (JSONException e) {
                EnlightenLog.logE("handlePracticeClick", "分级练跳表答练异常");
            }
        } else {
            String taskGroupId = String.valueOf(nextPractice.getTaskGroupId());
            String taskId = String.valueOf(nextPractice.getTaskId());

            // getCourseTask and getCourseInfo are dereferenced without checks, so both must be set
            // when this branch runs.
            AppGlobal.getInstance().getCourseTask().slideId = nextPractice.getSlideId();
            AppGlobal.getInstance().getCourseTask().slideVersion = nextPractice.getSlideVersion();
            AppGlobal.getInstance().getCourseTask().taskGroupId = taskGroupId;
            AppGlobal.getInstance().getCourseTask().taskId = taskId;
            AppGlobal.getInstance().getCourseInfo().level = nextPractice.getLevel();

            IEnlightenInitService findService = findService(IEnlightenInitService.class);
            if (findService != null) {
                findService.showDownloadFragment();
                findService.requestQueList(taskGroupId, taskId);
            }
            hideSettlement();
        }
    }

    /**
     * Sets isReleaseClass on the activity-scoped class ViewModel, then finishes the activity
     * through ActivityFinishUtil.
     */
    private void finishEnlightenClass(FragmentActivity activity) {
        EnlightenMiddleClassViewModel classViewModel = ViewModelProviders.of(activity).get(EnlightenMiddleClassViewModel.class);
        classViewModel.isReleaseClass = true;
        ActivityFinishUtil.finishActivity(activity);
    }

    /**
     * Passes the list and start index to the courseware service. The page is hidden only when the
     * list is non-empty and the service exists; otherwise it stays on screen.
     */
    private void handleCorrectionClick(List<LevelPracticeQueEntity.PageListDTO> queEntityPageList, int index) {
        EnlightenLog.logE(TAG, "去订正 list = " + GsonUtils.toJsonArrayWithSerializeNulls(queEntityPageList));
        if (queEntityPageList == null || queEntityPageList.isEmpty()) {
            return;
        }
        IEnlightenCoursewareService findService = findService(IEnlightenCoursewareService.class);
        if (findService == null) {
            EnlightenLog.logE(TAG, "去订正  IEnlightenCoursewareService = null ");
            return;
        }
        findService.goToCorrection(queEntityPageList, index);
        hideSettlement();
    }

    /**
     * Same pattern for opening the analysis of correct questions; fromVideoAnalysis goes unchanged
     * to the service.
     */
    private void handleParseRightClick(List<LevelPracticeQueEntity.PageListDTO> queEntityPageList, boolean fromVideoAnalysis) {
        EnlightenLog.logE(TAG, "去解析 list = " + GsonUtils.toJsonArrayWithSerializeNulls(queEntityPageList));
        if (queEntityPageList == null || queEntityPageList.isEmpty()) {
            return;
        }
        IEnlightenCoursewareService findService = findService(IEnlightenCoursewareService.class);
        if (findService == null) {
            EnlightenLog.logE(TAG, "去解析 IEnlightenCoursewareService = null ");
            return;
        }
        findService.lookParseRightQue(queEntityPageList, fromVideoAnalysis);
        hideSettlement();
    }

    /**
     * Opens the all-questions view from the course ext string. A null or empty ext does nothing
     * and keeps the page visible.
     */
    private void handleAllQueClick(String ext) {
        EnlightenLog.logE(TAG, "查看所有题目 ext = " + ext);
        if (TextUtils.isEmpty(ext)) {
            return;
        }
        IEnlightenAllQuesService findService = findService(IEnlightenAllQuesService.class);
        if (findService == null) {
            EnlightenLog.logE(TAG, "查看所有题目 IEnlightenAllQuesService = null ");
            return;
        }
        findService.initEnlightenAllQues(ext, true);
        hideSettlement();
    }

    // 设置只有“返回课表”按钮
    private void setupOnlyBackToScheduleButton(TextView button, boolean backTag, String str) {
        // Single red back button for graded results; backTag and str go on to
        // setupBackToButtonWithRed.
        setupBackToButtonWithRed(button, backTag, str);
        if (practiceTv != null) {
            practiceTv.setVisibility(View.GONE);
        }
    }

    // 设置闯关,只有“返回课表”按钮
    private void setupStageOnlyBackToScheduleButton(TextView button, boolean backTag, String str) {
        // Stage counterpart, which uses the stage back track.
        setupStageBackToButtonWithRed(button, backTag, str);
        if (practiceTv != null) {
            practiceTv.setVisibility(View.GONE);
        }
    }

    /**
     * The label is always back-to-schedule, and the stage back click is recorded. With backTag
     * false the activity finishes at once. With true the retention pop-up opens with str: its back
     * choice records the back click a second time and finishes, and its revise choice does
     * nothing.
     */
    private void setupStageBackToButtonWithRed(TextView button, boolean backTag, String str) {
        if (button != null) {
            button.setText("返回课表");
            button.setTextColor(ContextCompat.getColor(container.getContext(), com.tormetra.lele.lib_base.R.color.lele_white));
            button.setBackgroundDrawable(ContextCompat.getDrawable(container.getContext(), com.tormetra.lele.basic_business.R.drawable.lele_et_revised_red_bg));
            button.setOnClickListener(new DebouncedClickListener(view -> {
                EnlightenTrackReportLogic.stageGoBackClickTrack();//结算页退课表点击
                if (backTag) {
                    if (retentionCl != null) {
                        retentionCl.actionShowRetention(backTag, str);
                        retentionCl.setRetentionListener(new RetentionPopView.IRetentionListener() {
                            @Override
                            public void onBack() {
                                EnlightenTrackReportLogic.stageGoBackClickTrack();//结算页退课表点击
                                actionFinish();
                            }

                            @Override
                            public void onRevise() {
                            }
                        });
                    }
                } else {
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }

            }));
        }
    }


    // 设置带有红色的“返回课表”按钮
    private void setupBackToButtonWithRed(TextView button, boolean backTag, String str) {
        // Graded counterpart of setupStageBackToButtonWithRed, with the same behaviour but
        // recording the settlement back click once.
        if (button != null) {
            button.setText("返回课表");
            button.setTextColor(ContextCompat.getColor(container.getContext(), com.tormetra.lele.lib_base.R.color.lele_white));
            button.setBackgroundDrawable(ContextCompat.getDrawable(container.getContext(), com.tormetra.lele.basic_business.R.drawable.lele_et_revised_red_bg));
            button.setOnClickListener(new DebouncedClickListener(view -> {
                EnlightenTrackReportLogic.settlementGoBackClickTrack();//结算页退课表点击
                if (backTag) {
                    if (retentionCl != null) {
                        retentionCl.actionShowRetention(backTag, str);
                        retentionCl.setRetentionListener(new RetentionPopView.IRetentionListener() {
                            @Override
                            public void onBack() {
                                actionFinish();
                            }

                            @Override
                            public void onRevise() {
                            }
                        });
                    }
                } else {
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }));
        }
    }


    // 设置普通的“返回课表”按钮
    private void setupBackToScheduleButton(TextView estTv, boolean backTag, String str) {
        // Same behaviour as setupBackToButtonWithRed, styled as the white secondary button.
        if (estTv != null) {
            estTv.setText("返回课表");
            estTv.setTextColor(ContextCompat.getColor(container.getContext(), com.tormetra.lele.lib_base.R.color.lele_black));
            estTv.setBackgroundDrawable(ContextCompat.getDrawable(container.getContext(), com.tormetra.lele.basic_business.R.drawable.lele_et_practice_write_bg));
            estTv.setOnClickListener(new DebouncedClickListener(view -> {
                EnlightenTrackReportLogic.settlementGoBackClickTrack();//结算页退课表点击
                if (backTag) {
                    if (retentionCl != null) {
                        retentionCl.actionShowRetention(backTag, str);
                        retentionCl.setRetentionListener(new RetentionPopView.IRetentionListener() {
                            @Override
                            public void onBack() {
                                actionFinish();
                            }

                            @Override
                            public void onRevise() {
                            }
                        });
                    }
                } else {
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }));
        }
    }

    // 设置普通的“返回课表”按钮
    private void setupBackToScheduleButtonFun(TextView estTv, boolean backTag, String str, RetentionPopView.IRetentionListener iRetentionListener) {
        // White back button whose pop-up listener is supplied by the caller. The pop-up is tracked
        // as a graded back view, and the settlement back click is recorded after the action.
        if (estTv != null) {
            estTv.setText("返回课表");
            estTv.setTextColor(ContextCompat.getColor(container.getContext(), com.tormetra.lele.lib_base.R.color.lele_black));
            estTv.setBackgroundDrawable(ContextCompat.getDrawable(container.getContext(), com.tormetra.lele.basic_business.R.drawable.lele_et_practice_write_bg));
            estTv.setOnClickListener(new DebouncedClickListener(view -> {
                if (backTag) {
                    if (retentionCl != null) {
                        retentionCl.actionShowRetention(backTag, str);
                        retentionCl.gradeGoBackViewTrack();
                        retentionCl.setRetentionListener(iRetentionListener);
                    }
                } else {
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
                EnlightenTrackReportLogic.settlementGoBackClickTrack();//结算页退课表点击
            }));
        }
    }


    // 设置普通的“返回课表”按钮
    private void setupStageBackToScheduleButtonFun(TextView estTv, boolean backTag, String str, RetentionPopView.IRetentionListener iRetentionListener) {
        // Stage counterpart: the stage back click is recorded first, and the pop-up is tracked as
        // a stage back view.
        if (estTv != null) {
            estTv.setText("返回课表");
            estTv.setTextColor(ContextCompat.getColor(container.getContext(), com.tormetra.lele.lib_base.R.color.lele_black));
            estTv.setBackgroundDrawable(ContextCompat.getDrawable(container.getContext(), com.tormetra.lele.basic_business.R.drawable.lele_et_practice_write_bg));
            estTv.setOnClickListener(new DebouncedClickListener(view -> {
                EnlightenTrackReportLogic.stageGoBackClickTrack();//结算页退课表点击
                if (backTag) {
                    if (retentionCl != null) {
                        retentionCl.actionShowRetention(backTag, str);
                        retentionCl.stageGoBackViewTrack();
                        retentionCl.setRetentionListener(iRetentionListener);
                    }
                } else {
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }));
        }
    }

    // 设置两个按钮的场景
    private void setupBothButtonsScenario(List<GradedSettlementEntity.PageListDTO> wrongQueListDTO,
                                          SettlementEntity.NextPracticeDTO nextPractice,
                                          String LeveTitle) {
        // Scenario 0, with mistakes and a next practice. The red button corrects at once from
        // index 0. The white button, labelled with the title passed in, opens a two-choice pop-up
        // whose onBack moves to the next practice and whose onRevise corrects. Both buttons use
        // this one converted list, which is separate from curWrongQueListDTO.
        List<LevelPracticeQueEntity.PageListDTO> queEntityPageList = convertToWrongQ1uePracticeEntities(wrongQueListDTO);

        // 设置去订正的按钮
        if (revisedTv != null) {
            revisedTv.setText("去订正");
            revisedTv.setTextColor(ContextCompat.getColor(container.getContext(), com.tormetra.lele.lib_base.R.color.lele_white));
            revisedTv.setBackgroundDrawable(ContextCompat.getDrawable(container.getContext(), com.tormetra.lele.basic_business.R.drawable.lele_et_revised_red_bg));
            revisedTv.setOnClickListener(new DebouncedClickListener(view -> {
                handleCorrectionClick(queEntityPageList, 0);
                EnlightenTrackReportLogic.settlementGoRevisedClickTrack(LeveTitle);//结算页去订正点击
            }));
        }
        // 设置去下一级的按钮
        if (practiceTv != null) {
            practiceTv.setText("去" + LeveTitle);
            practiceTv.setTextColor(ContextCompat.getColor(container.getContext(), com.tormetra.lele.lib_base.R.color.lele_black));
            practiceTv.setBackgroundDrawable(ContextCompat.getDrawable(container.getContext(), com.tormetra.lele.basic_business.R.drawable.lele_et_practice_write_bg));
            practiceTv.setOnClickListener(new DebouncedClickListener(view -> {

                if (retentionCl != null) {
                    retentionCl.actionShowRetention(true, "去订正", "去" + LeveTitle);
                    retentionCl.gradeGoNextViewTrack();
                    retentionCl.setRetentionListener(new RetentionPopView.IRetentionListener() {
                        @Override
                        public void onBack() {
                            EnlightenTrackReportLogic.gradeRetentionGoNextPracticeClickTrack();//结算拦截页下一级点击
                            handlePracticeClick(nextPractice);
                        }

                        @Override
                        public void onRevise() {
                            EnlightenTrackReportLogic.gradeRetentionGoNextRevisedClickTrack(LeveTitle);//结算拦截页去订正点击
                            handleCorrectionClick(queEntityPageList, 0);
                        }
                    });

                }
                EnlightenTrackReportLogic.settlementGoNextClickTrack();//结算页去下一级点击
            }));
        }
    }

    // 无错题,有下一级（去下一级/返回课表）
    private void setupNoWrongNextPracticeScenario(SettlementEntity.NextPracticeDTO nextPractice) {
        // 构建返回课表
        setupBackToScheduleButton(revisedTv, false, "");

        // 构建去下一级
        if (practiceTv != null) {
            practiceTv.setText("去" + nextPractice.getTitle());
            practiceTv.setTextColor(ContextCompat.getColor(container.getContext(), com.tormetra.lele.lib_base.R.color.lele_white));
            practiceTv.setBackgroundDrawable(ContextCompat.getDrawable(container.getContext(), com.tormetra.lele.basic_business.R.drawable.lele_et_revised_red_bg));
            practiceTv.setOnClickListener(new DebouncedClickListener(view -> {
                EnlightenTrackReportLogic.settlementGoNextClickTrack();//结算页去下一级点击
                handlePracticeClick(nextPractice);
            }));
        }
    }


    //有做错（包括空题）题,但无下一级（去订正/返回课表）
    private void setupHasWrongNoNextQuestionsScenario(List<GradedSettlementEntity.PageListDTO> wrongQueListDTO
            , String LeveTitle) {
        // 获取错题列表并转换为 LevelPracticeQueEntity.PageListDTO 数据类型
        EnlightenLog.logE(TAG, "有错题但无下一级");
        // Scenario 2. The red button corrects directly. The white back button opens the pop-up,
        // where revise corrects and back finishes.
        List<LevelPracticeQueEntity.PageListDTO> queEntityPageList = convertToWrongQ1uePracticeEntities(wrongQueListDTO);

        // 构建返回课表按钮
        setupBackToScheduleButtonFun(revisedTv, true, "去订正", new RetentionPopView.IRetentionListener() {
            @Override
            public void onBack() {
                EnlightenTrackReportLogic.gradeRetentionGoBackClickTrack();//结算拦截页退出back
                actionFinish();
            }

            @Override
            public void onRevise() {
                EnlightenTrackReportLogic.gradeRetentionGoRevisedClickTrack(LeveTitle);//结算拦截页去订正点击
                handleCorrectionClick(queEntityPageList, 0);
            }
        });


        if (practiceTv != null) {
            practiceTv.setText("去订正");
            practiceTv.setTextColor(ContextCompat.getColor(container.getContext(), com.tormetra.lele.lib_base.R.color.lele_white));
            practiceTv.setBackgroundDrawable(ContextCompat.getDrawable(container.getContext(), com.tormetra.lele.basic_business.R.drawable.lele_et_revised_red_bg));
            practiceTv.setOnClickListener(new DebouncedClickListener(view -> {
                EnlightenTrackReportLogic.settlementGoRevisedClickTrack(LeveTitle);//结算页去订正点击
                handleCorrectionClick(queEntityPageList, 0);
            }));
        }
    }

    private void setupNextAllQuestionsScenario(GradedSettlementEntity item) {
        // Scenario 1, with no mistakes but both next and all nodes. The next-practice node is
        // non-null because hasNextPractice was true. The all-questions button reads the course ext
        // at click time, not at setup.
        SettlementEntity.NextPracticeDTO nextPractice = item.getNextPractice();
        if (revisedTv != null) {
            revisedTv.setText("去" + nextPractice.getTitle());
            revisedTv.setTextColor(ContextCompat.getColor(container.getContext(), com.tormetra.lele.lib_base.R.color.lele_black));
            revisedTv.setBackgroundDrawable(ContextCompat.getDrawable(container.getContext(), com.tormetra.lele.basic_business.R.drawable.lele_et_practice_write_bg));
            revisedTv.setOnClickListener(new DebouncedClickListener(view -> {
                handlePracticeClick(nextPractice);
                EnlightenTrackReportLogic.settlementGoNextClickTrack();//结算页去下一级点击
            }));
        }
        EnlightenLog.logE(TAG, "去分级1, 去查看所有题");
        if (practiceTv != null) {
            practiceTv.setText("查看所有题目");
            practiceTv.setTextColor(ContextCompat.getColor(container.getContext(), com.tormetra.lele.lib_base.R.color.lele_white));
            practiceTv.setBackgroundDrawable(ContextCompat.getDrawable(container.getContext(), com.tormetra.lele.basic_business.R.drawable.lele_et_revised_red_bg));
            practiceTv.setOnClickListener(new DebouncedClickListener(view -> {
                MethodAgent.onViewClicked(view);
                handleAllQueClick(AppGlobal.getInstance().getCourseInfo().ext);
                EnlightenTrackReportLogic.settlementGoAllClickTrack();//结算页查看所有题目点击
            }));
        }
    }

    // 无错题,无下一级,有all节点 --- 查看所有题目/返回课表
    private void setupBackAllQuestionsScenario(List<GradedSettlementEntity.PageListDTO> wrongQueListDTO) {
        // Scenario 3, with no mistakes and no next practice but an all node: a plain back button
        // plus the all-questions button.
        setupBackToScheduleButton(revisedTv, false, "");
        EnlightenLog.logE(TAG, "有next 有all节点");
        // 构建查看所有题目
        if (practiceTv != null) {
            practiceTv.setText("查看所有题目");
            practiceTv.setTextColor(ContextCompat.getColor(container.getContext(), com.tormetra.lele.lib_base.R.color.lele_white));
            practiceTv.setBackgroundDrawable(ContextCompat.getDrawable(container.getContext(), com.tormetra.lele.basic_business.R.drawable.lele_et_revised_red_bg));
            practiceTv.setOnClickListener(new DebouncedClickListener(view -> {
                MethodAgent.onViewClicked(view);
                EnlightenTrackReportLogic.settlementGoAllClickTrack();//结算页查看所有题目点击
                handleAllQueClick(AppGlobal.getInstance().getCourseInfo().ext);
            }));
        }
    }

    private void setReward(SettlementEntity gradedSettlementEntity) {
        EnlightenLog.logE("setReward", GsonUtils.toJsonWithSerializeNulls(gradedSettlementEntity));
        // With no reward item, or an item without a large picture, the placeholder image and the
        // text promising occasional mystery rewards are shown. The lock overlay appears only for
        // status UNREWARDED. setRewardPop then decides which reward pop-up, if any, comes before
        // the tips.
        SettlementEntity.RewardItemDTO rewardItemDTO = gradedSettlementEntity.getRewardItem();
        if (rewardItemDTO == null) {
            if (rewordGift != null) {
                ImageManager.getInstance(activity).showImage(rewordGift, com.tormetra.lele.basic_business.R.drawable.lele_et_reword_emp_url);
            }
            if (rewordName != null) {
                rewordName.setText("神秘奖励不定期投放,敬请期待~");
            }
        } else {
            String largePictureUrl = rewardItemDTO.getLargePictureUrl();
            if (rewordGift != null) {
                if (TextUtils.isEmpty(largePictureUrl)) {
                    ImageManager.getInstance(activity).showImage(rewordGift, com.tormetra.lele.basic_business.R.drawable.lele_et_reword_emp_url);
                    if (rewordName != null) {
                        rewordName.setText("神秘奖励不定期投放,敬请期待~");
                    }
                } else {
                    if (rewordName != null) {
                        rewordName.setText(rewardItemDTO.getItemName());
                    }
                    ImageManager.getInstance(activity).showImage(rewordGift, largePictureUrl);
                }
            }
            if (rewordGiftLock != null) {
                String status = rewardItemDTO.getStatus();
                if ("UNREWARDED".equals(status)) {
                    rewordGiftLock.setVisibility(View.VISIBLE);
                } else {
                    rewordGiftLock.setVisibility(View.GONE);
                }
            }
        }
        setRewardPop(gradedSettlementEntity);
    }

    private void setRewardPop(SettlementEntity gradedSettlementEntity) {
        // Works through the reward steps using two shown flags on the entity. If neither is set, a
        // positive coin count opens the coin view and reports coin; stage challenges use coinNum,
        // graded practice uses incrCoinNum, and a missing count is 0. Zero coins, or coins shown
        // but not the item, lead to setRewardAllPop. Both shown goes straight to the tips. Item
        // shown without coins is only logged, and no tips start.
        hadShowTipStatus = gradedSettlementEntity.getShowTipStatus();

        boolean coinShowStatus = gradedSettlementEntity.getCoinShowStatus();
        boolean itemShowStatus = gradedSettlementEntity.getItemShowStatus();

        CourseInfo courseInfo = AppGlobal.getInstance().getCourseInfo();
        boolean isStageChallenge = false;
        if (courseInfo != null) {
            EnlightenMiddleClassType enlightenType = EnlightenMiddleClassType.getEnlightenType(courseInfo.practiceType);
            switch (enlightenType) {
                case STAGE_CHALLENGE:
                    isStageChallenge = true;
                    break;
            }
        }

        if (!coinShowStatus && !itemShowStatus) {
            int i = 0;
            if (isStageChallenge) {
                Integer coinNum = gradedSettlementEntity.getCoinNum();
                if (coinNum != null) {
                    i = coinNum;
                }
            } else {
                Integer incrCoinNum = gradedSettlementEntity.getIncrCoinNum();
                if (incrCoinNum != null) {
                    i = incrCoinNum;
                }
            }
            if (i > 0) {
                EnlightenLog.logE("setRewardPop", "增量有值 " + i);
                if (rewordFullView != null) {
                    rewordFullView.actionShowCoin(gradedSettlementEntity, isStageChallenge);
                    if (vm != null) {
                        vm.reportRewordStatusData("coin");
                    }
                }
            } else {
                setRewardAllPop(gradedSettlementEntity);
            }
        } else if (coinShowStatus && !itemShowStatus) {
            setRewardAllPop(gradedSettlementEntity);
        } else if (gradedSettlementEntity.getCoinShowStatus() && gradedSettlementEntity.getItemShowStatus()) {
            startPlay();
        } else {
            EnlightenLog.logE("setRewardPop", "奖励异常");
        }
    }

    /**
     * Item-reward step. An UNREWARDED item, an item already shown, or no item at all go straight
     * to the tips. Otherwise the full-screen item view opens and item is reported. Without
     * rewordFullView or course info nothing happens, and the tips do not start either.
     */
    private void setRewardAllPop(SettlementEntity gradedSettlementEntity) {
        if (rewordFullView != null) {

            CourseInfo courseInfo = AppGlobal.getInstance().getCourseInfo();
            if (courseInfo == null) return;

            EnlightenMiddleClassType enlightenType = EnlightenMiddleClassType.getEnlightenType(courseInfo.practiceType);
            boolean isStageChallenge = false;
            switch (enlightenType) {
                case STAGE_CHALLENGE:
                    isStageChallenge = true;
                    break;
            }
            SettlementEntity.RewardItemDTO rewardItemDTO = gradedSettlementEntity.getRewardItem();
            if (rewardItemDTO != null) {
                String status = rewardItemDTO.getStatus();
                if ("UNREWARDED".equals(status)) {
                    startPlay();
                } else {
                    if (!gradedSettlementEntity.getItemShowStatus()) {
                        rewordFullView.actionShowReword(gradedSettlementEntity, isStageChallenge);
                        if (vm != null) {
                            vm.reportRewordStatusData("item");
                        }
                    } else {
                        startPlay();
                    }
                }

            } else {
                startPlay();
            }
        }

    }


    /**
     * Fills the result view, then the level title, badge and backgrounds.
     */
    private void setResult(SettlementEntity gradedSettlementEntity) {
        if (answerResultView != null) {
            answerResultView.setDate(gradedSettlementEntity);
        }
        setLevelResultTv(gradedSettlementEntity);
    }

    private void setAbility(List<SettlementEntity.AbilityListDTO> abilityList) {
        if (abilityTagContainView != null) {
            abilityTagContainView.setData(abilityList);
        }
    }

    /**
     * A null or empty page list leaves the earlier rows and listener in place. A row with
     * answerStatus true opens that single question in analysis. Any other row opens correction
     * over curWrongQueListDTO at item.index minus one, so a row index of 1 starts at position 0.
     */
    private void setHistoryPage(List<GradedSettlementEntity.PageListDTO> pageList) {
        if (pageList == null || pageList.size() == 0) return;

        if (answerPageListView != null) {
            answerPageListView.updateData(pageList);
            answerPageListView.setActionListener(new AnswerHistoryDetailListView.OnActionListener() {
                @Override
                public void onButtonClick(GradedSettlementEntity.PageListDTO item, boolean fromAnalysis) {

                    if (item.answerStatus) {
                        List<LevelPracticeQueEntity.PageListDTO> listDTO = new ArrayList<>();
                        LevelPracticeQueEntity.PageListDTO entity = new LevelPracticeQueEntity.PageListDTO();
                        entity.setMainQueId(item.getMainQueId());
                        entity.setQueId(item.getQueId());
                        entity.setPageType(item.getPageType());
                        entity.setPageId(item.getPageId());
                        entity.setTaskId(item.getTaskId());
                        entity.setTaskGroupId(item.getTaskGroupId());
                        entity.setVideoPageId(item.getVideoPageId());
                        entity.setStudentAnswerState(item.getStudentAnswerState());
                        listDTO.add(entity);
                        handleParseRightClick(listDTO, fromAnalysis);
                        if (fromAnalysis) {
                            TrackManager.clickTrackNew(EnlightenTrackConstant.click_fibTz3yX.name,null,null,false);//解析阶段页点击
                        }
                        else{
                            EnlightenTrackReportLogic.gradeQuestionIsCorrectTrack("1");//结算页题目回顾查看结果刷新
                        }
                    } else {
                        handleCorrectionClick(curWrongQueListDTO, item.index - 1);
                        EnlightenTrackReportLogic.gradeQuestionIsCorrectTrack("2");//结算页题目回顾查看结果刷新
                    }
                }
            });
        }
    }

    /**
     * In base rows, a row with answerStatus true opens that one game in look-right mode. Any other
     * row starts correction over all of baseStageWroneList at item.index minus one. Extended rows
     * work the same way with extStageWroneList, and onActionStageExt practises the whole extended
     * list from 0. Paths that reach the service hide the settlement, which clears the lists. The
     * extended section is hidden when its list is null or empty.
     */
    private void setHistoryPage(List<GradedQueEntity.ExtQueIdListDTO> baseStage, List<GradedQueEntity.ExtQueIdListDTO> extQueList) {
        if (baseStage != null && !baseStage.isEmpty()) {
            basicHistoryList.updateData(baseStage, false, null);
            basicHistoryList.setActionListener(new StageAnswerHistoryListView.OnActionListener() {
                @Override
                public void onButtonClick(GradedQueEntity.ExtQueIdListDTO item) {
                    IEnlightenStageService findService = findService(IEnlightenStageService.class);
                    if (item == null) {
                        EnlightenLog.logE(TAG, "basicHistoryList 列表 item == null");
                        return;
                    }
                    if (findService == null) {
                        EnlightenLog.logE(TAG, "IEnlightenStageService  == null");
                        return;
                    }
                    if (item.answerStatus) {
                        if (findService != null) {
                            GradedQueEntity gradedQueEntity = new GradedQueEntity();
                            List<GradedQueEntity.ErrorQueIdListDTO> list = new ArrayList<>();
                            GradedQueEntity.ErrorQueIdListDTO dto = new GradedQueEntity.ErrorQueIdListDTO();
                            dto.setGameId(item.getGameId());
                            dto.setGameTemplateId(item.getGameTemplateId());
                            dto.setTemplateName(item.getTemplateName());
                            dto.setStudentAnswerState(item.getStudentAnswerState());
                            list.add(dto);
                            gradedQueEntity.setErrorQueIdList(list);
                            findService.lookRightStageQues(gradedQueEntity);
                            EnlightenLog.logE(TAG, "lookRightStageQues= " + GsonUtils.toJsonWithSerializeNulls(gradedQueEntity));
                        }
                        EnlightenTrackReportLogic.stageQuestionIsCorrectTrack("1");//闯关结算基础题目回顾查看结果
                    } else {
                        if (findService != null) {
                            GradedQueEntity gradedQueEntity = new GradedQueEntity();
                            List<GradedQueEntity.ErrorQueIdListDTO> list = new ArrayList<>();
                            for (GradedQueEntity.ExtQueIdListDTO itemErr : baseStageWroneList) {
                                GradedQueEntity.ErrorQueIdListDTO dto = new GradedQueEntity.ErrorQueIdListDTO();
                                dto.setGameId(itemErr.getGameId());
                                dto.setGameTemplateId(itemErr.getGameTemplateId());
                                dto.setTemplateName(itemErr.getTemplateName());
                                dto.setStudentAnswerState(itemErr.getStudentAnswerState());
                                list.add(dto);
                            }

                            // An empty base wrong list returns here, before the track and before
                            // hideSettlement, so the page stays visible.
                            if (list.isEmpty()) {
                                return;
                            }
                            gradedQueEntity.setErrorQueIdList(list);
                            findService.goCorrectionStageQues(gradedQueEntity, item.index - 1);
                            EnlightenLog.logE(TAG, "goCorrectionStageQues= " + GsonUtils.toJsonWithSerializeNulls(gradedQueEntity));
                        }
                        EnlightenTrackReportLogic.stageQuestionIsCorrectTrack("2");//闯关结算基础题目回顾查看结果
                    }
                    hideSettlement();
                }
            });
        }

        if (extQueList != null && !extQueList.isEmpty()) {
            levelRevisedStageChallengeExtCl.setVisibility(View.VISIBLE);
            extHistoryList.updateData(extQueList, true, levelRevisedStageChallengeExtCl);
            extHistoryList.setActionListener(new StageAnswerHistoryListView.OnActionListener() {
                @Override
                public void onActionStageExt() {
                    IEnlightenStageService findService = findService(IEnlightenStageService.class);
                    if (findService == null) return;
                    GradedQueEntity gradedQueEntity = new GradedQueEntity();
                    gradedQueEntity.setExtQueIdList(extQueList);
                    findService.goPracticeStageQues(gradedQueEntity, 0);
                    hideSettlement();
                    TrackManager.clickTrackNew(EnlightenTrackConstant.click_P9XFbtUw.name,null,null,false);/*闯关结算页拓展点击*/

                }

                @Override
                public void onButtonClick(GradedQueEntity.ExtQueIdListDTO item) {
                    if (item == null) {
                        EnlightenLog.logE(TAG, "extHistoryList 列表 item == null");
                        return;
                    }
                    IEnlightenStageService findService = findService(IEnlightenStageService.class);
                    if (findService == null) return;

                    if (item.answerStatus) {
                        if (findService != null) {
                            List<GradedQueEntity.ExtQueIdListDTO> list = new ArrayList<>();
                            list.add(item);
                            GradedQueEntity gradedQueEntity = new GradedQueEntity();
                            gradedQueEntity.setExtQueIdList(list);
                            findService.lookRightStageQues(gradedQueEntity);
                        }
                    } else {
                        if (extStageWroneList.isEmpty()) {
                            EnlightenLog.logE(TAG, "extHistoryList 列表 extStageWroneList 空");
                            return;
                        }
                        if (findService != null) {
                            GradedQueEntity gradedQueEntity = new GradedQueEntity();
                            gradedQueEntity.setExtQueIdList(extStageWroneList);
                            findService.goCorrectionStageQues(gradedQueEntity, item.index - 1);
                        }
                    }
                    TrackManager.clickTrackNew(EnlightenTrackConstant.click_WEeFSFZa.name,null,null,false);
                    hideSettlement();
                }
            });
        } else {
            levelRevisedStageChallengeExtCl.setVisibility(View.GONE);
        }
    }

    /**
     * -1 marks an image to leave unchanged. Each of the three views is updated independently.
     */
    private void extSetBg(int res1, int res2, int res3) {
        EnlightenLog.logD("extSetBg", "结算设置背景");
        if (settlementBgIv != null && res1 != -1) {
            ImageManager.getInstance(settlementBgIv.getContext()).showImage(settlementBgIv, res1);
        }
        if (settlementBgIconRTIv != null && res2 != -1) {
            ImageManager.getInstance(settlementBgIconRTIv.getContext()).showImage(settlementBgIconRTIv, res2);
        }
        if (settlementBgIconRBIv != null && res3 != -1) {
            ImageManager.getInstance(settlementBgIconRBIv.getContext()).showImage(settlementBgIconRBIv, res3);
        }
    }

    @Override
    public void handlePracticeType(String practiceType) {
        EnlightenMiddleClassType enlightenType = EnlightenMiddleClassType.getEnlightenType(practiceType);
        AppGlobal.getInstance().isPhoneDevice();
        int levelBg = -1;
        int levelBgRT = -1;
        int levelBgRB = -1;
        boolean isShowReLevel = false;
        switch (enlightenType) {
            case GRADED_PRACTICE:
                int level = AppGlobal.getInstance().getCourseInfo().level;
                if (level == 1) {
                    levelBg = R.drawable.lele_enlighten_settlement_base_bg_leve_1;
                    levelBgRT = R.drawable.lele_enlighten_settlement_base_bg_leve_1_rt;
                    levelBgRB = R.drawable.lele_enlighten_settlement_base_bg_leve_1_rb;
                } else if (level == 2) {
                    levelBg = R.drawable.lele_enlighten_settlement_base_bg_leve_2;
                    levelBgRT = R.drawable.lele_enlighten_settlement_base_bg_leve_2_rt;
                    levelBgRB = R.drawable.lele_enlighten_settlement_base_bg_leve_2_rb;
                } else if (level == 3) {
                    levelBg = R.drawable.lele_enlighten_settlement_base_bg_leve_3;
                    levelBgRT = R.drawable.lele_enlighten_settlement_base_bg_leve_3_rt;
                    levelBgRB = R.drawable.lele_enlighten_settlement_base_bg_leve_2_rb;
                }
                break;
            case STAGE_CHALLENGE:
                levelBg = R.drawable.lele_et_settlement_stage_bg;
                levelBgRT = R.drawable.lele_enlighten_settlement_stage_bg_rt;
                levelBgRB = R.drawable.lele_enlighten_settlement_stage_bg_rb;
                isShowReLevel = true;
                break;
            default:
                break;
        }
        extSetBg(levelBg, levelBgRT, levelBgRB);

        showStageChallengeContent(isShowReLevel);
    }

    //闯关时显示闯关答题记录,否则显示分级答题记录
    private void showStageChallengeContent(boolean isShow) {
        if (levelRevisedCl != null) {
            levelRevisedCl.setVisibility(!isShow ? View.VISIBLE : View.GONE);
        }
        if (answerHistoryListCl != null) {
            answerHistoryListCl.setVisibility(!isShow ? View.VISIBLE : View.GONE);
        }

        if (stageChallengeSV != null) {
            stageChallengeSV.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The six lists are emptied in place rather than replaced, so any other holder of the same
     * list objects sees them empty as well.
     */
    private void resetDate() {
        if (!rightQueListDTO.isEmpty()) {
            rightQueListDTO.clear();
        }
        if (!blankQueListDTO.isEmpty()) {
            blankQueListDTO.clear();
        }
        if (!curWrongQueListDTO.isEmpty()) {
            curWrongQueListDTO.clear();
        }
        if (!baseStageRightList.isEmpty()) {
            baseStageRightList.clear();
        }
        if (!extStageWroneList.isEmpty()) {
            extStageWroneList.clear();
        }
        if (!baseStageWroneList.isEmpty()) {
            baseStageWroneList.clear();
        }
    }

    @Override
    public void release() {
        super.release();
        releasePlayer();
    }

    /**
     * Finishes only when the activity exists and is not already finishing, so repeated pop-up
     * callbacks call finish once.
     */
    private void actionFinish() {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
