/*
 * Runs the settlement screen shown after an AI expression practice. It inflates a phone or tablet
 * layout into the given container, sizes a fixed-ratio safe area, and stays hidden until
 * handResumeData requests data for a task id. Every update of the activity-scoped AiSettlementVM's
 * settlementData renders the whole page, and a null update swaps in the reload view. Reward
 * pop-ups and spoken tips form one chain: setRewardPop picks the first pop-up, RewordFullView
 * callbacks continue it, and only at its end does the TipPlayer start, unless the server says tips
 * were already shown. Buttons leave by finishing the activity, routing to the next practice, or
 * switching other services into video preview.
 */
package com.tormetra.lele.ai.expression.settlement.service;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.ai.expression.model.AiSettlementEntity;
import com.tormetra.lele.ai.expression.settlement.components.ability.AbilityTagContainView;
import com.tormetra.lele.ai.expression.settlement.components.answer.result.AnswerResultView;
import com.tormetra.lele.ai.expression.settlement.components.comment.VoiceCommentView;
import com.tormetra.lele.ai.expression.settlement.components.emp.SettlementEmpView;
import com.tormetra.lele.ai.expression.settlement.components.reword.RewordFullView;
import com.tormetra.lele.ai.expression.settlement.components.tip.TipPlayer;
import com.tormetra.lele.ai.expression.settlement.components.tip.TypeWriterAnimator;
import com.tormetra.lele.ai.expression.settlement.vm.AiSettlementVM;
import com.tormetra.lele.ai.expression.track.AiTrackReportLogic;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.listener.FastClickListener;
import com.tormetra.lele.basic_business.online.ui.imageview.CircleImageView;
import com.tormetra.lele.basic_business.online.utility.ActivityFinishUtil;
import com.tormetra.lele.basic_business.online.view.StrokeTextView;
import com.tormetra.lele.common_ui.listener.DebouncedClickListener;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DateUtil;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.tormetra.lele.sdk.api.LeleSdkServiceApi;
import com.synenix.services.api.ai.IAIExpressionInitService;
import com.synenix.services.api.ai.IAIExpressionNavService;
import com.synenix.services.api.ai.IAiExpressionSettlementService;
import com.synenix.services.api.ai.IAiRecordCommonService;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as an AbsService so other services can find it through findService, and itself looks
 * up navigation, init and record services the same way; rendering happens inside a LiveData
 * observer, so it runs on the main thread.
 */
public class AIExpressionSettlementService extends AbsService implements IAiExpressionSettlementService {
    String TAG = "SettlementService";
    private CircleImageView teacherHeader;
    private TextView teacherName;
    private TextView textComment;
    private TextView commentTime;
    private TextView commentCheck;
    private TextView commentAiTip;

    private AnswerResultView answerResultView;

    private FragmentActivity activity;
    private ConstraintLayout btnCl;
    private RewordFullView rewordFullView;
    /**
     * Pixel size of the safe area, written only by initSafeLayoutParams and applied to
     * safetyAreaCL's layout params.
     */
    private int safetyAreaWidth = 0, safetyAreaHeight = 0;

    private ViewGroup container;
    /**
     * Because the layout is inflated with attachToRoot true, LayoutInflater returns the root, so
     * this is the container itself and showing or hiding it affects the whole container.
     */
    private View view;
    private ConstraintLayout safetyAreaCL;
    private ImageView settlementBgIv;
    private ImageView settlementBgIconRTIv;
    private ImageView settlementBgIconRBIv;
    private AbilityTagContainView abilityTagContainView;

    private ImageView lottieTitle;

    private TextView levelResultTv;
    private TextView levelResultIcon;

    private TextView rewordName;
    private ImageView rewordGift;
    private ImageView rewordGiftLock;
    private ImageView rewordLevel;

    private TextView practiceTv;
    private TextView revisedTv;

    private TextView tipsTv;
    private SettlementEmpView empView;
    /**
     * Recreated on each settlement that has tips and bound to tipsTv, so the typewriter effect
     * always writes into the tips text view.
     */
    private TypeWriterAnimator typewriterAnimator;
    private AiSettlementVM vm;

    /**
     * Null until a settlement with tips arrives and again after releasePlayer; startPlay does
     * nothing while it is null.
     */
    private TipPlayer player;

    /**
     * Last ids passed to handResumeData, kept so the empty view's reload button can repeat the
     * same request.
     */
    private String c_gid;
    private String c_tid;
    private ImageView exit;
    private TALLottieAnimationView lottieView;
    private VoiceCommentView voiceCommentView;
    private boolean hadShowTipStatus;//tips 已展示过则不再播放
    private TextView levelCorrectedIcon;
    private ScrollView commentTextScrollView;
    private ConstraintLayout answerTeacherCommentVoiceContain;
    private ConstraintLayout answerResultCl;
    private CardView uncommentAnswerCard;
    private ConstraintLayout commentAnswerCard;
    private StrokeTextView uncommentAiTip;
    private ConstraintLayout answerResultParentViewCl;
    private ImageView answerCommentStar;
    private ImageView uncommentAiPlayIcon;
    private ConstraintLayout levelRevisedStageChallengeCl;
    private ConstraintLayout levelRevisedStageChallengeBaseCl;

    /**
     * The container's context is cast directly, so it must be a FragmentActivity; it later serves
     * as both the view-model owner and the LiveData lifecycle owner. Views are bound before initVM
     * registers the observer, so a value delivered as soon as the observer is registered already
     * finds every widget in place.
     */
    public AIExpressionSettlementService(ViewGroup container) {
        this.container = container;
        this.activity = (FragmentActivity) container.getContext();
        initComponents();
        initVM();
    }

    private void initComponents() {
        // The phone flag chooses between two layouts with the same view ids, so every findViewById
        // in initView must exist in both.
        view = LayoutInflater.from(container.getContext()).inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_ai_expression_settlement_layout_phone : R.layout.lele_ai_expression_settlement_layout, container, true);
        initView();
        int w = DensityUtil.getScreenWidth(container.getContext());
        int h = DensityUtil.getScreenFullHeight(container.getContext());
        AiExpressionLog.logD(TAG, "屏幕的宽高 W:" + w + "H:" + h);
        // The ratio passed is width over height of the safe area: about 2.165 on phones and 16/12,
        // i.e. 4:3, on tablets. hideSettlement then keeps the page hidden until handResumeData
        // shows it.
        initSafeLayoutParams(h, w, AppGlobal.getInstance().isPhoneDevice() ? 2.1653333f : 16f / 12f, safetyAreaCL);
        hideSettlement();
    }

    private void initView() {
        safetyAreaCL = view.findViewById(R.id.safetyArea);
        settlementBgIv = view.findViewById(R.id.settlement_bg);
        settlementBgIconRTIv = view.findViewById(R.id.settlement_bg_r_t);
        settlementBgIconRBIv = view.findViewById(R.id.settlement_bg_r_b);
        abilityTagContainView = view.findViewById(R.id.ability_tags);
        answerResultView = view.findViewById(R.id.answer_result_view);
        lottieTitle = view.findViewById(R.id.lottie_title);
        lottieView = view.findViewById(R.id.lottie);
        levelResultTv = view.findViewById(R.id.level_result_tv);
        levelResultIcon = view.findViewById(R.id.level_result_icon);
        levelCorrectedIcon = view.findViewById(R.id.level_result_icon_corrected);
        rewordName = view.findViewById(R.id.reward_name_tv);
        rewordGift = view.findViewById(R.id.reward_gift_iv);
        rewordGiftLock = view.findViewById(R.id.reward_gift_lock_iv);
        rewordLevel = view.findViewById(R.id.reward_leave_title_iv);
        practiceTv = view.findViewById(R.id.practice_tv);
        revisedTv = view.findViewById(R.id.revised_tv);
        exit = view.findViewById(R.id.iv_settlement_exit);
        // Debounced so repeated taps do not finish the activity or report the exit event twice;
        // the activity is finished before the track event is sent.
        exit.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            ActivityFinishUtil.finishActivity(activity);
            AiTrackReportLogic.settlementExitClickTrack();
        }));
        rewordFullView = view.findViewById(R.id.reward_cl);
        // The reward pop-up drives the rest of the reward chain: closing it resumes tip playback
        // through startPlay, and accepting it re-enters setRewardAllPop, which may show the item
        // pop-up next.
        rewordFullView.setActionListener(new RewordFullView.IActionListener() {
            @Override
            public void onBack() {
                startPlay();
            }

            @Override
            public void onAccept(AiSettlementEntity rewordData) {
                setRewardAllPop(rewordData);
            }
        });
        tipsTv = view.findViewById(R.id.tips);
        empView = view.findViewById(R.id.settlement_emp);
        // Reload simply repeats handResumeData with the ids stored by the last call.
        empView.setListener(new SettlementEmpView.IReloadListener() {
            @Override
            public void onReload() {
                handResumeData(c_gid, c_tid);
            }
        });
        btnCl = view.findViewById(R.id.btn_cl);
        answerResultParentViewCl = view.findViewById(R.id.answer_result_parent_view_cl);
        answerResultCl = view.findViewById(R.id.answer_result_view_cl);
        uncommentAnswerCard = view.findViewById(R.id.answer_result_uncomment_cl);
        uncommentAiPlayIcon = view.findViewById(R.id.answer_result_uncomment_da_ai_play_icon);
        // The play icon on the uncorrected card and the check text on the corrected card both
        // enter preview mode; only the track event differs.
        uncommentAiPlayIcon.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                goPreview();
                AiTrackReportLogic.settlementPlayBtnClickTrack();
            }
        });
        uncommentAiTip = view.findViewById(R.id.answer_result_uncomment_da_ai_tip);
        // Gives the evaluation tip a black outline of width 6 so it stays readable on the card
        // background.
        uncommentAiTip.setStroke(Color.parseColor("#000000"), 6.0f);
        commentAiTip = view.findViewById(R.id.answer_result_comment_title_tv);
        commentAnswerCard = view.findViewById(R.id.answer_result_comment_cl);
        answerCommentStar = view.findViewById(R.id.answer_comment_star);
        teacherHeader = view.findViewById(R.id.answer_result_comment_teacher_avatar);
        teacherName = view.findViewById(R.id.answer_result_comment_teacher_name);
        textComment = view.findViewById(R.id.answer_result_comment);
        commentTime = view.findViewById(R.id.answer_result_comment_title_time);
        commentCheck = view.findViewById(R.id.answer_result_comment_check);
        commentCheck.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                goPreview();
                AiTrackReportLogic.settlementCheckBtnClickTrack();
            }
        });
        commentTextScrollView = view.findViewById(R.id.answer_result_comment_scroll_contain);
        answerTeacherCommentVoiceContain = view.findViewById(R.id.answer_teacher_comment_voice_contain);
        voiceCommentView = view.findViewById(R.id.answer_teacher_comment_voice_view);
    }

    /**
     * Hides the settlement first, which also releases the tip player and stops the lottie, then
     * retitles the nav bar and hands the full video URL to the record services.
     */
    private void goPreview() {
        hideSettlement();
        IAIExpressionNavService service = findService(IAIExpressionNavService.class);
        // The third argument true is passed through to the nav service together with the task name
        // and label of the current settlement.
        if (service != null && vm.settlementData.getValue() != null) {
            service.handleNavTitleWithLabel(vm.settlementData.getValue().getTaskName(), vm.settlementData.getValue().getLabel(), true);
        }

        // Returns quietly when there is no settlement or no video info, so preview only starts
        // when a video object exists.
        if (vm.settlementData.getValue() != null) {
            AiSettlementEntity rd = vm.settlementData.getValue();
            if (rd == null) return;
            AiSettlementEntity.VideoInfoDTO fullVideoInfo = rd.getVideoInfo();
            if (fullVideoInfo == null) return;
            String fullHlsUrl = fullVideoInfo.getVideoUrl();
            previewStatue(fullHlsUrl);
        }
    }

    //安全区的适配
    public void initSafeLayoutParams(int height, int width, float radio, ConstraintLayout lay) {
        // Worked example for a 2000x1200 tablet at ratio 1.333: safetyHeight 1600, safetyWidth
        // 1500, and 1600/2000 = 0.8 is not greater than 1500/1200 = 1.25, so the area becomes
        // 1600x1200, a 4:3 box filling the full height.
        float safetyHeight = height * radio;
        float safetyWidth = width / radio;
        // Squaring both sides shows this test is just radio*height > width, i.e. the screen is too
        // narrow for the ratio, so width is kept and height shrinks; in portrait 1200x2000 at
        // 1.333 the result is 1200x900.
        if ((safetyHeight / width) > (safetyWidth / height)) {
            // 最小以目前最大宽度为准
            safetyAreaWidth = width;
            safetyAreaHeight = (int) (safetyWidth);
        } else {
            // 最小以目前最大高度为准
            safetyAreaWidth = (int) (safetyHeight);
            safetyAreaHeight = height;
        }
        AiExpressionLog.logD(TAG, "安全区宽高 W:" + safetyAreaWidth + "H:" + safetyAreaHeight);
        // The cast requires safetyAreaCL to sit inside a ConstraintLayout; otherwise it throws
        // ClassCastException.
        ConstraintLayout.LayoutParams newlp = (ConstraintLayout.LayoutParams) lay.getLayoutParams();
        newlp.width = safetyAreaWidth;
        newlp.height = safetyAreaHeight;
        lay.setLayoutParams(newlp);
    }


    /**
     * Delegates clearing to the answer result view; the flag is forwarded unchanged, and
     * resetDateUI always passes true.
     */
    private void resetViewState(boolean hadReset) {
        if (answerResultView != null) {
            answerResultView.resetAnswerResultUI(hadReset);
        }
    }

    private void resetDateUI() {
        resetViewState(true);
    }

    /**
     * The empty view and the safe area are mutually exclusive: an error shows only the reload
     * view, success only the settlement content.
     */
    private void isApiErr(boolean isApiErr) {
        if (empView != null) {
            empView.setVisibility(isApiErr ? View.VISIBLE : View.GONE);
        }
        if (safetyAreaCL != null) {
            safetyAreaCL.setVisibility(isApiErr ? View.GONE : View.VISIBLE);
        }
    }

    private void initVM() {
        // Scoped to the activity, so other components of the same activity see the same
        // settlementData instance.
        this.vm = ViewModelProviders.of(activity).get(AiSettlementVM.class);
        // * 结算界面页 数据
        vm.settlementData.observe(activity, aiSettlementEntity -> {
            if (aiSettlementEntity == null) {
                isApiErr(true);
                return;
            }
            // Order matters below: setTipsData builds the TipPlayer before setReward, whose pop-up
            // chain may call startPlay immediately; initSpeakLottie's one-shot intro is later
            // replaced by the looping segment when a tip starts.
            isApiErr(false);
            //整体渲染
            String dataStr = aiSettlementEntity.toString();
            AiExpressionLog.logE("initVM", "分级 " + dataStr);
            //能力支
            setAbility(aiSettlementEntity.getAbilityList());
            //结果数据
            setResult(aiSettlementEntity);
            //tips & 声音
            setTipsData(aiSettlementEntity.getTips());
            //back revised & next Practice
            setBottomBtnUI(aiSettlementEntity);
            //奖励
            setReward(aiSettlementEntity);
            //头部的lottieTitle
            setLottieTitle(aiSettlementEntity);
            //播放lottie
            initSpeakLottie();
            initTeacherTestedUI(aiSettlementEntity);
        });

    }

    /**
     * Chooses between two mutually exclusive answer cards and moves the detail background onto
     * whichever container frames the visible card.
     */
    private void initTeacherTestedUI(AiSettlementEntity aiSettlementEntity) {
        String teacherTested = aiSettlementEntity.getTeacherTested();
        //本次评价
        String evaluationStr = "本次评价: " + aiSettlementEntity.getSetRandomEvaluation();
        // Only the exact string NotCorrected selects the uncorrected layout; null or any other
        // value is treated as teacher-corrected.
        boolean notCorrected = "NotCorrected".equals(teacherTested);
        if (notCorrected) {
            Drawable drawable = ContextCompat.getDrawable(container.getContext(), R.drawable.lele_ai_settlement_result_detail_background);
            answerResultParentViewCl.setBackground(drawable);
            uncommentAnswerCard.setVisibility(View.VISIBLE);
            commentAnswerCard.setVisibility(View.GONE);
            answerResultCl.setBackground(null);
            uncommentAiTip.setText(evaluationStr);
            levelCorrectedIcon.setVisibility(View.GONE);
            // The page-view event carries "0" for uncorrected and "1" for corrected, so the two
            // branches are distinguishable in tracking.
            AiTrackReportLogic.settlementPageViewTrack("0");
        } else {
            AiTrackReportLogic.settlementPageViewTrack("1");
            answerResultParentViewCl.setBackground(null);
            commentAnswerCard.setVisibility(View.VISIBLE);
            uncommentAnswerCard.setVisibility(View.GONE);
            levelCorrectedIcon.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(container.getContext(), R.drawable.lele_ai_settlement_result_detail_background);
            answerResultCl.setBackground(drawable);
            commentAiTip.setText(evaluationStr);

            // The test time is optional; when it is null the time view keeps whatever text it
            // already had.
            if (aiSettlementEntity.getTeacherTestTime() != null) {
                commentTime.setText(DateUtil.aiTimeFormat(aiSettlementEntity.getTeacherTestTime().longValue()));
            }
            // Falls back to the default avatar drawable when the teacher picture cannot be shown.
            ImageManager.getInstance(container.getContext()).showImage(teacherHeader, aiSettlementEntity.getTeacherPic(), com.tormetra.lele.basic_business.R.drawable.lele_playback_seat_boy_def);
            if (aiSettlementEntity.getTeacherName() != null) {
                teacherName.setText(String.format("%s老师", aiSettlementEntity.getTeacherName() != null ? aiSettlementEntity.getTeacherName() : ""));
            }

            String textCommentStr = aiSettlementEntity.getTextComment();
            // With no text comment the scroll area is gone, so the voice container is re-anchored
            // below the avatar with a 4dp gap; with text it is anchored below the scroll area with
            // 8dp, and the text view event is reported.
            if (TextUtils.isEmpty(textCommentStr)) {
                commentTextScrollView.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) answerTeacherCommentVoiceContain.getLayoutParams();
                lp.topToTop = ConstraintLayout.LayoutParams.UNSET;
                lp.topToBottom = R.id.answer_result_comment_teacher_avatar;
                lp.topMargin = DensityUtil.dip2px(container.getContext(), 4.0f);
                answerTeacherCommentVoiceContain.setLayoutParams(lp);
            } else {
                commentTextScrollView.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) answerTeacherCommentVoiceContain.getLayoutParams();
                lp.topToBottom = R.id.answer_result_comment_scroll_contain;
                lp.topMargin = DensityUtil.dip2px(container.getContext(), 8.0f);
                answerTeacherCommentVoiceContain.setLayoutParams(lp);
                textComment.setText(textCommentStr);
                AiTrackReportLogic.settlementTextCommentPageViewTrack();
            }
            // The voice comment list is handed over as is, and the voice view handles an empty or
            // null list itself.
            if (voiceCommentView != null) {
                voiceCommentView.setData(aiSettlementEntity.getTeacherVoiceList());
            }
        }
        // Runs for both branches, so the uncorrected card is always reset to the zero-star image.
        initAnswerCommentStar(notCorrected, aiSettlementEntity);
    }

    /**
     * Maps a 1 to 5 rating to the matching star drawable, for example 3 gives star_3; values above
     * 5 fall back to star_1, while null, zero or negative ratings leave the previous image in
     * place.
     */
    private void initAnswerCommentStar(boolean notActCorrected, AiSettlementEntity aiSettlementEntity) {
        if (answerCommentStar != null) {
            if (notActCorrected) {
                answerCommentStar.setImageDrawable(ContextCompat.getDrawable(answerCommentStar.getContext(), R.drawable.lele_ai_expression_settlement_star_0));
                return;
            }

            if (aiSettlementEntity.getTeacherStarRatingEvaluation() != null) {
                int teacherStarRatingEvaluation = aiSettlementEntity.getTeacherStarRatingEvaluation();
                if (teacherStarRatingEvaluation <= 0) return;
                int resId = R.drawable.lele_ai_expression_settlement_star_1;
                if (teacherStarRatingEvaluation == 2) {
                    resId = R.drawable.lele_ai_expression_settlement_star_2;
                } else if (teacherStarRatingEvaluation == 3) {
                    resId = R.drawable.lele_ai_expression_settlement_star_3;
                } else if (teacherStarRatingEvaluation == 4) {
                    resId = R.drawable.lele_ai_expression_settlement_star_4;
                } else if (teacherStarRatingEvaluation == 5) {
                    resId = R.drawable.lele_ai_expression_settlement_star_5;
                }
                answerCommentStar.setImageDrawable(ContextCompat.getDrawable(answerCommentStar.getContext(), resId));
            }
        }
    }

    /**
     * Broadcasts to every registered service that implements IAiRecordCommonService, tagging the
     * request as coming from the settlement so each can react accordingly.
     */
    private void previewStatue(String fullHlsUrl) {
        AiExpressionLog.serverLog(TAG, "进入预览模式 fullHlsUrl = " + fullHlsUrl);
        for (AbsService service : ServiceProvider.getInstance().getAllServices()) {
            if (service instanceof IAiRecordCommonService) {
                ((IAiRecordCommonService) service).handlePreviewStatue(fullHlsUrl, "fromSettlement");
            }

        }
    }

    //setTipData
    private void setTipsData(List<AiSettlementEntity.TipItemDTO> tipItemDTOList) {
        // An empty list returns before any player is built, so startPlay has nothing to play; a
        // null list would throw here.
        if (tipItemDTOList.isEmpty()) return;
        // The first tip is captured so its start can be recognised by comparing description text
        // in onTipStart.
        AiSettlementEntity.TipItemDTO firstOne = tipItemDTOList.get(0);
        typewriterAnimator = new TypeWriterAnimator(tipsTv);
        // Any earlier player is released before being replaced, so two tip sequences never play at
        // once.
        if (player != null) {
            player.release();
        }
        player = new TipPlayer(tipItemDTOList);
        player.setAudioPlayListener(new TipPlayer.AudioPlayListener() {
            @Override
            public void onAudioComplete() {
                tipComplete();
            }

            @Override
            public void onTipStart(String tipDesc) {
                AiExpressionLog.logI("onTipStart", tipDesc);
                loadLottie();
                // The first tip only reports the "tip" status to the view model and shows no text;
                // later tips are typed out in tipsTv. A later tip with the same description as the
                // first is handled the same way.
                if (firstOne != null && tipDesc.equals(firstOne.getDesc())) {
                    if (vm != null) {
                        vm.reportRewordStatusData("tip");
                    }
                    return;
                }

                if (tipsTv != null && typewriterAnimator != null) {
                    tipsTv.setVisibility(View.VISIBLE);
                    typewriterAnimator.animateText(tipDesc);
                }
            }
        });
    }

    /**
     * Ends tip presentation by hiding the text and stopping whichever lottie segment is running;
     * also used by releasePlayer.
     */
    private void tipComplete() {
        if (tipsTv != null) {
            tipsTv.setVisibility(View.GONE);
        }

        if (lottieView != null) {
            lottieView.cancelAnimation();
        }


    }

    /**
     * hadShowTipStatus comes from the server through setRewardPop, so tips play only when the
     * settlement says they have not yet been shown.
     */
    private void startPlay() {
        if (hadShowTipStatus) return;
        if (player != null) {
            player.startPlay();
        }
    }

    private void setBtnVisible(boolean btnVisible) {
        if (btnCl != null) {
            btnCl.setVisibility(btnVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * textColor and backgroundId are resource ids, not colour or drawable values; each call
     * replaces the previous listener with a new debounced one.
     */
    private void setupButton(TextView button, String text, int textColor, int backgroundId, View.OnClickListener listener) {
        if (button != null) {
            button.setText(text);
            button.setTextColor(ContextCompat.getColor(container.getContext(), textColor));
            button.setBackgroundDrawable(ContextCompat.getDrawable(container.getContext(), backgroundId));

            button.setOnClickListener(new DebouncedClickListener(listener));
        }
    }

    /**
     * Stores the ids for reload, clears stale results, then requests the settlement for tid; the
     * result arrives through the observer in initVM. tid must be a decimal integer string or
     * Integer.parseInt throws NumberFormatException.
     */
    @Override
    public void handResumeData(String gid, String tid) {
        c_gid = gid;
        c_tid = tid;
        //数据加载之前清除表面呈现的数据
        resetDateUI();
        if (vm != null) {
            vm.getAiSettlement(Integer.parseInt(tid));
            showSettlement();
        }
    }

    /**
     * Only changes visibility when needed; the page becomes visible before data arrives, with the
     * reset results showing meanwhile.
     */
    private void showSettlement() {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hiding always stops tips too, so no audio keeps playing behind the preview or after the
     * initial hide.
     */
    private void hideSettlement() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        releasePlayer();
    }

    /**
     * Nulls the player after release so startPlay cannot reuse a released instance.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }

        tipComplete();
    }

    /**
     * Shows a fixed title image, choosing the phone variant on phone devices; the entity's
     * contents do not change the result.
     */
    private void setLottieTitle(AiSettlementEntity aiSettlementEntity) {
        if (lottieTitle == null) return;
        int res = R.drawable.lele_ai_expression_settlement_title_right;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            res = R.drawable.lele_ai_expression_settlement_title_right_phone;
        }
        lottieTitle.setVisibility(View.VISIBLE);
        lottieTitle.setImageDrawable(ContextCompat.getDrawable(lottieTitle.getContext(), res));
    }

    /**
     * Looping segment shown while a tip is spoken: frames 40 to 50 repeated up to
     * Integer.MAX_VALUE times, stopped only by tipComplete or another load. Listeners are removed
     * first so callbacks from earlier segments do not fire.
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
     * One-shot intro segment: frames 0 to 40 played once when settlement data arrives, using the
     * same asset folder as the tip loop.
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

    private void setLevelResultTv(AiSettlementEntity aiSettlementEntity) {
        if (levelResultTv != null) {
            // A null task name clears the title; otherwise the fixed suffix is appended, e.g. task
            // name "A" gives "A答题情况".
            levelResultTv.setText(aiSettlementEntity.getTaskName() == null ? "" : aiSettlementEntity.getTaskName() + "答题情况");
        }
        if (levelResultIcon != null) {
            // The label badge is shown only when a label exists; otherwise it is hidden so an
            // older label does not remain.
            if (aiSettlementEntity.getLabel() != null) {
                levelResultIcon.setVisibility(View.VISIBLE);
                levelResultIcon.setText(aiSettlementEntity.getLabel());
                levelResultIcon.setBackgroundDrawable(ContextCompat.getDrawable(levelResultIcon.getContext(), R.drawable.lele_ai_expression_settlement_lab_nane_bg));
                return;
            }
            levelResultIcon.setVisibility(View.GONE);
        }
    }

    /**
     * With a next practice, two buttons appear: revisedTv returns to the schedule and practiceTv
     * goes to the next practice, labelled from its title. Without one, revisedTv is hidden and
     * practiceTv itself becomes the back button.
     */
    private void setBottomBtnUI(AiSettlementEntity aiSettlementEntity) {
        AiSettlementEntity.NextPracticeDTO nextPracticeDTO = aiSettlementEntity.getNextPractice();
        boolean hasNext = nextPracticeDTO != null && nextPracticeDTO.isHasNextPractice();
        setBtnVisible(true);
        if (hasNext) {
            revisedTv.setVisibility(View.VISIBLE);
            setupButton(revisedTv, "返回课表", com.tormetra.lele.lib_base.R.color.lele_black, com.tormetra.lele.basic_business.R.drawable.lele_et_practice_write_bg, v -> {
                MethodAgent.onViewClicked(v);
                backBtnClick();
            });
            String content = nextPracticeDTO.getTitle();
            setupButton(practiceTv, "去" + content, com.tormetra.lele.lib_base.R.color.lele_white, com.tormetra.lele.basic_business.R.drawable.lele_et_revised_red_bg, v -> handlePracticeClick(nextPracticeDTO));
        } else {
            revisedTv.setVisibility(View.GONE);
            setupButton(practiceTv, "返回课表", com.tormetra.lele.lib_base.R.color.lele_white, com.tormetra.lele.basic_business.R.drawable.lele_et_revised_red_bg, v -> {
                MethodAgent.onViewClicked(v);
                backBtnClick();
            });
        }
    }

    /**
     * Finishes the activity before reporting the back event.
     */
    private void backBtnClick() {
        ActivityFinishUtil.finishActivity(activity);
        AiTrackReportLogic.settlementBackClickTrack();
    }

    /**
     * Routes by practice type: expressionPractice with child type aiPictureBook goes to the AI
     * route, any other child type to the H5 route, and gradedPractice to the enlighten route. Any
     * other type navigates nowhere, but the next-click event is still reported.
     */
    private void handlePracticeClick(AiSettlementEntity.NextPracticeDTO nextPracticeDTO) {
        AiExpressionLog.logE("initVM", "去练习的点击事件" + GsonUtils.toJsonWithSerializeNulls(nextPracticeDTO));
        if (nextPracticeDTO == null || activity == null || activity.isFinishing())
            return;
        String practiceType = nextPracticeDTO.getPracticeType();

        // The course's ext JSON string is the base that prepareRouter overlays with the next
        // practice's fields.
        String extValue = AppGlobal.getInstance().getCourseInfo().ext;
        if ("expressionPractice".equals(practiceType)) {
            String childPracticeType = nextPracticeDTO.getChildPracticeType();
            if ("aiPictureBook".equals(childPracticeType)) {
                navigateToExpressionPractice("/lele/classroom/aiExpressionPracticeRouterUrl", nextPracticeDTO, extValue, "AI表答练跳 AI表答练异常", true);
            } else {
                navigateToExpressionPractice("/lele/classroom/expressionPracticeRouterUrl", nextPracticeDTO, extValue, "AI表答练跳 H5表答练异常", false);
            }
        } else if ("gradedPractice".equals(practiceType)) {
            navigateToExpressionPractice("/lele/classroom/enlightenRouterUrl", nextPracticeDTO, extValue, "AI表答练跳 分级练异常", false);
        }
        //埋点上报
        AiTrackReportLogic.settlementNextClickTrack();
    }

    /**
     * Acts only when both group and task ids are present: it writes slide id, slide version and
     * level into the global course state when given, then the ids as strings, and asks the init
     * service to show its download fragment and request the question list.
     */
    private void callAiExpressionServices(AiSettlementEntity.NextPracticeDTO nextPracticeDTO) {
        if (nextPracticeDTO.getTaskGroupId() != null && nextPracticeDTO.getTaskId() != null) {
            String taskGroupId = String.valueOf(nextPracticeDTO.getTaskGroupId());
            String taskId = String.valueOf(nextPracticeDTO.getTaskId());


            if (nextPracticeDTO.getSlideId() != null) {
                AppGlobal.getInstance().getCourseTask().slideId = nextPracticeDTO.getSlideId();
            }

            if (nextPracticeDTO.getSlideVersion() != null) {
                AppGlobal.getInstance().getCourseTask().slideVersion = nextPracticeDTO.getSlideVersion();
            }

            if (nextPracticeDTO.getLevel() != null) {
                AppGlobal.getInstance().getCourseInfo().level = nextPracticeDTO.getLevel();
            }

            AppGlobal.getInstance().getCourseTask().taskGroupId = taskGroupId;
            AppGlobal.getInstance().getCourseTask().taskId = taskId;
            IAIExpressionInitService initService = findService(IAIExpressionInitService.class);
            if (initService != null) {
                initService.showDownloadFragment();
                initService.requestQueList(taskGroupId, taskId);
            }
        }

    }

    /**
     * Returns without finishing anything when the SDK service cannot be resolved through ARouter.
     */
    private void navigateToExpressionPractice(String route, AiSettlementEntity.NextPracticeDTO nextPracticeDTO, String extValue, String logMessage, boolean needFinishActivity) {
        LeleSdkServiceApi service = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
        if (service == null) return;

        try {
            String targetRouter = prepareRouter(nextPracticeDTO, route, extValue);
            // prepareRouter runs first, so a JSONException from malformed ext or DTO JSON is
            // logged with the given message and the activity stays open; otherwise the activity is
            // finished and then the route is opened.
            ActivityFinishUtil.finishActivity(activity);
            service.routeToClass(activity, targetRouter);
        } catch (JSONException e) {
            AiExpressionLog.logE("handlePracticeClick", logMessage);
        }
    }

    /**
     * Builds the target route by serialising the DTO with nulls, copying practiceType into
     * questionType and overlaying all DTO keys onto the ext object. For example, ext {"a":1} and
     * DTO {"practiceType":"gradedPractice"} give
     * route?&ext={"a":1,"practiceType":"gradedPractice","questionType":"gradedPractice"}.
     */
    private String prepareRouter(Object dto, String baseRouter, String extValue) throws JSONException {
        String dtoJson = GsonUtils.toJsonWithSerializeNulls(dto);
        JSONObject jsonObject = new JSONObject(dtoJson);
        jsonObject.putOpt("questionType", jsonObject.optString("practiceType"));
        JSONObject extObject = new JSONObject(extValue);
        batchReplace(extObject, jsonObject);

        return baseRouter + "?&ext=" + extObject;
    }


    /**
     * Copies every key of sourceObject into targetObject, overwriting keys with the same name;
     * putOpt skips null values, and a key whose write fails is skipped without stopping the loop.
     */
    public void batchReplace(JSONObject targetObject, JSONObject sourceObject) {
        Iterator<String> iterator = sourceObject.keys();

        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                targetObject.putOpt(key, sourceObject.get(key));
            } catch (JSONException e) {
                // 写入失败的键直接跳过
            }
        }
    }


    /**
     * Fills the reward card, then always continues into setRewardPop so pop-ups and tips follow
     * whatever the card shows.
     */
    private void setReward(AiSettlementEntity aiSettlementEntity) {
        AiExpressionLog.logE("setReward", GsonUtils.toJsonWithSerializeNulls(aiSettlementEntity));
        AiSettlementEntity.RewardItemDTO rewardItemDTO = aiSettlementEntity.getRewardItem();
        // With no reward item, the placeholder image and teaser text are shown and the lock icon
        // is left as it was.
        if (rewardItemDTO == null) {
            if (rewordGift != null) {
                ImageManager.getInstance(activity).showImage(rewordGift, com.tormetra.lele.basic_business.R.drawable.lele_et_reword_emp_url);
            }

            if (rewordName != null) {
                rewordName.setText("神秘奖励不定期投放,敬请期待~");
            }
        } else {
            String rewardPic = rewardItemDTO.getLargePictureUrl();
            if (rewordGift != null) {
                // An item without a large picture is shown as the placeholder too, including the
                // teaser text instead of the item name.
                if (TextUtils.isEmpty(rewardPic)) {
                    ImageManager.getInstance(activity).showImage(rewordGift, com.tormetra.lele.basic_business.R.drawable.lele_et_reword_emp_url);
                    if (rewordName != null) {
                        rewordName.setText("神秘奖励不定期投放,敬请期待~");
                    }
                } else {
                    if (rewordName != null) {
                        rewordName.setText(rewardItemDTO.getItemName());
                    }
                    ImageManager.getInstance(activity).showImage(rewordGift, rewardPic);
                }
            }

            if (rewordGiftLock != null) {
                // The lock overlay marks items whose status is exactly UNREWARDED; any other
                // status, including null, hides it.
                if ("UNREWARDED".equals(rewardItemDTO.getStatus())) {
                    rewordGiftLock.setVisibility(View.VISIBLE);
                } else {
                    rewordGiftLock.setVisibility(View.GONE);
                }
            }
        }
        setRewardPop(aiSettlementEntity);
    }

    /**
     * Decides the first pop-up from the two server flags and stores the tip flag used by
     * startPlay. Neither shown: a positive pointCoin opens the coin pop-up and reports "coin",
     * otherwise it moves on to the item step. Coin shown only: item step. Both shown: tips start
     * directly. Item shown without coin: only logged, and nothing plays.
     */
    private void setRewardPop(AiSettlementEntity aiSettlementEntity) {
        hadShowTipStatus = aiSettlementEntity.getShowTipStatus();
        boolean coinShowStatus = aiSettlementEntity.getCoinShowStatus();
        boolean itemShowStatus = aiSettlementEntity.getItemShowStatus();
        if (!coinShowStatus && !itemShowStatus) {
            int pointRewardNumInt = 0;
            // A null pointCoin counts as zero, so it skips the coin pop-up and falls through to
            // the item step.
            if (aiSettlementEntity.getPointCoin() != null) {
                pointRewardNumInt = aiSettlementEntity.getPointCoin();
            }
            if (pointRewardNumInt > 0) {
                AiExpressionLog.logE("setRewardPop", "增量有值 " + pointRewardNumInt);
                if (rewordFullView != null) {
                    rewordFullView.actionShowCoin(aiSettlementEntity, false);
                    if (vm != null) {
                        vm.reportRewordStatusData("coin");
                    }
                }
            } else {
                setRewardAllPop(aiSettlementEntity);
            }
        } else if (coinShowStatus && !itemShowStatus) {
            setRewardAllPop(aiSettlementEntity);
        } else if (aiSettlementEntity.getCoinShowStatus() && aiSettlementEntity.getItemShowStatus()) {
            startPlay();
        } else {
            AiExpressionLog.logE("setRewardPop", "奖励异常");
        }

    }

    /**
     * Final step of the chain: the item pop-up opens only for an item whose status is not
     * UNREWARDED and whose pop-up has not been shown, reporting "item". Every other case starts
     * tips instead; it returns early without playing anything when the pop-up view or course info
     * is missing.
     */
    private void setRewardAllPop(AiSettlementEntity aiSettlementEntity) {
        if (rewordFullView == null || AppGlobal.getInstance().getCourseInfo() == null)
            return;
        AiSettlementEntity.RewardItemDTO rewardItemDTO = aiSettlementEntity.getRewardItem();
        if (rewardItemDTO != null) {
            if (!"UNREWARDED".equals(rewardItemDTO.getStatus())) {
                if (!aiSettlementEntity.getItemShowStatus()) {
                    rewordFullView.actionShowReword(aiSettlementEntity, false);
                    if (vm != null) {
                        vm.reportRewordStatusData("item");
                    }
                } else {
                    startPlay();
                }
            } else {
                startPlay();
            }
        } else {
            startPlay();
        }

    }

    /**
     * Hands the full entity to the answer result view, then fills the title and label badge.
     */
    private void setResult(AiSettlementEntity aiSettlementEntity) {
        if (answerResultView != null)
            answerResultView.setDate(aiSettlementEntity);
        setLevelResultTv(aiSettlementEntity);

    }

    /**
     * The ability list is passed through unchanged to the tag container, which does its own
     * rendering.
     */
    private void setAbility(List<AiSettlementEntity.AbilityListDTO> abilityList) {
        if (abilityTagContainView != null)
            abilityTagContainView.setData(abilityList);
    }

    /**
     * Stops tip audio and the lottie after the base service release, so nothing keeps playing once
     * the service is torn down.
     */
    @Override
    public void release() {
        super.release();
        releasePlayer();
    }
}
