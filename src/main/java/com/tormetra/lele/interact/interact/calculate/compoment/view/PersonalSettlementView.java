/*
 * Builds the personal settlement screen: after inflation, initView wires up the star rating, the
 * answer result, a mascot animation and a horizontally scrolling star-trend chart, and shrinks
 * several of them on phones. loadDate is the data entry point: it passes one
 * PersonalCalculateRankDate to the result view, the trend chart (through showCurrentPageData) and
 * the rating view, plays a mascot animation and sound chosen by star count, and may start a tip
 * player. A main-looper Handler hides the chart's tip after a delay. Detaching from the window
 * cancels that timer, releases the tip player and frees the mascot's Lottie resources.
 */
package com.tormetra.lele.interact.interact.calculate.compoment.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.calculate.compoment.model.PersonalCalculateRankDate;
import com.tormetra.lele.interact.interact.calculate.logic.CalculateAssesLog;
import com.tormetra.lele.interact.interact.calculate.logic.CalculateTipPlayer;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.util.ArrayList;
import java.util.List;

public class PersonalSettlementView extends ConstraintLayout {
    String TAG = "PersonalSettlementView";
    private StarRatingView starRatingView;
    private StarTrendChartView starTrendChartView;
    private HorizontalScrollView skillStarHistoryScrollView;
    private TextView skillStarHistoryTitle;
    private TextView skillStarTip;
    private InteractLottieAnimationView personLottieView;
    /**
     * Created on the main looper in initView and only ever given timeOutRunnable, which is why the
     * runnable can clear everything queued on it.
     */
    private Handler mHandler;

    private CalculateAnswerResultView resultView;
    /**
     * Created only by loadDate when there are tips and the session is not finished; otherwise it
     * stays null, so onDetachedFromWindow checks it before releasing.
     */
    private CalculateTipPlayer calculateTipPlayer;

    /**
     * Hides the trend-chart tip 3 seconds after the last icon tap; it first clears every callback
     * and message on mHandler, and the only thing this class posts there is this runnable.
     */
    private final Runnable timeOutRunnable = new Runnable() {

        @Override
        public void run() {
            mHandler.removeCallbacksAndMessages(null);
            if (skillStarTip != null) {
                skillStarTip.setVisibility(GONE);
            }
        }
    };

    public PersonalSettlementView(Context context) {
        this(context, null);
    }

    public PersonalSettlementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalSettlementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors delegate here, so the layout is inflated and tuned once
        // whichever constructor the inflater uses.
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_interact_calculate_skills_person_set_layout, this, true);
        mHandler = new Handler(Looper.getMainLooper());
        starRatingView = findViewById(R.id.skill_star_rating_view);
        // Sizes the rating view's background, title and title animation; the argument order is
        // background (ratio, height percent), title (ratio, height percent, vertical bias),
        // animation (ratio, height percent).
        starRatingView.setCLayoutParams("408:100", 0.7352f,
                "144:38", 0.2794f,0.91f, "210:74",0.5441f
        );

        resultView = findViewById(R.id.skill_result_answer_view);
        personLottieView = findViewById(R.id.skill_star_person_lottie);
        skillStarHistoryTitle = findViewById(R.id.skill_star_answer_history_tv);
        skillStarHistoryScrollView = findViewById(R.id.skill_star_trend_chart_hs);
        skillStarTip = findViewById(R.id.skill_star_tip);
        // Default text sizes; the phone branch lowers them to 8 and 9 before both go through
        // LayerSizeAdapterUtil's ratio scaling.
        int historyTitle = 12;
        int historyTip = 10;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            // On phones the result view gets only a 298:62 ratio and a 16.89% height; the three -1
            // arguments leave its width percent and both biases as the layout set them.
            setContainBgParams(resultView, "298:62", -1f, 0.1689f, -1f, -1f);
            // These LayoutParams are edited in place without setLayoutParams; the edits are read
            // at the first layout pass, which has not yet happened during construction.
            ConstraintLayout.LayoutParams personLottieParams = (ConstraintLayout.LayoutParams) personLottieView.getLayoutParams();
            personLottieParams.dimensionRatio = "196:196";
            personLottieParams.matchConstraintPercentHeight = 0.534f;
            ConstraintLayout.LayoutParams skillStarHistoryScrollParams = (ConstraintLayout.LayoutParams) skillStarHistoryScrollView.getLayoutParams();
            skillStarHistoryScrollParams.dimensionRatio = "252:84";
            skillStarHistoryScrollParams.matchConstraintPercentWidth = 0.5153f;
            ConstraintLayout.LayoutParams skillStartTipParams = (ConstraintLayout.LayoutParams) skillStarTip.getLayoutParams();
            skillStartTipParams.verticalBias = 0.7064f;
            historyTitle = 8;
            historyTip = 9;
        }
        skillStarHistoryTitle.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(historyTitle));
        skillStarTip.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(historyTip));

        starTrendChartView = findViewById(R.id.skill_star_trend_chart);
        // Each icon tap shows the tip and restarts a 3000 ms countdown, so repeated taps keep it
        // visible until 3 seconds after the last one.
        starTrendChartView.setOnIconClickListener(new StarTrendChartView.OnIconClickListener() {
            @Override
            public void onIconClick(int position) {
                if (skillStarTip != null) {
                    skillStarTip.setVisibility(VISIBLE);
                }
                mHandler.removeCallbacks(timeOutRunnable);
                mHandler.postDelayed(timeOutRunnable, 3000);
            }
        });

        // The tip starts hidden and only appears after an icon tap.
        skillStarTip.setVisibility(GONE);
        initStarLottieView();
    }


    /**
     * Sizes a child ConstraintLayout: the ratio and the top/start anchoring to the parent are
     * always set, while -1 in any of the four numeric arguments leaves that field unchanged. A
     * null layout is ignored.
     */
    public void setContainBgParams(ConstraintLayout layout, String dimensionRatio, float matchConstraintPercentWidth, float matchConstraintPercentHeight, float horizontalBias, float verticalBias) {
        if (layout != null) {
            ConstraintLayout.LayoutParams layoutParams = (LayoutParams) layout.getLayoutParams();
            //容器背景只设置顶部 居左
            layoutParams.topToTop = LayoutParams.PARENT_ID;
            layoutParams.startToStart = LayoutParams.PARENT_ID;

            layoutParams.dimensionRatio = dimensionRatio;
            // Comparing a float with -1 is exact here because callers pass the literal -1f.
            if (matchConstraintPercentWidth != -1) {
                layoutParams.matchConstraintPercentWidth = matchConstraintPercentWidth;
            }
            if (matchConstraintPercentHeight != -1) {
                layoutParams.matchConstraintPercentHeight = matchConstraintPercentHeight;
            }
            if (horizontalBias != -1) {
                layoutParams.horizontalBias = horizontalBias;
            }
            if (verticalBias != -1) {
                layoutParams.verticalBias = verticalBias;
            }
        }
    }

    /**
     * A null bean is logged and ignored. isFinished only decides whether tips are played;
     * everything else is loaded either way.
     */
    public void loadDate(PersonalCalculateRankDate dateBean, boolean isFinished) {
        CalculateAssesLog.logE(TAG, "加载个人结算 " + dateBean);
        if (dateBean == null) {
            return;
        }

        if (resultView != null) {
            resultView.loadData(dateBean);
        }

        // Passes the current lesson number so the chart can mark its history entry and scroll to
        // it.
        showCurrentPageData(dateBean.getCurriculumNo(), dateBean.getHistory());

        int star = dateBean.getStar();
        if (starRatingView != null) {
            starRatingView.loadData(star,0);
        }
        // The same star value drives the rating title and the mascot, so both show one star count.
        loadLottie(star);

        List<PersonalCalculateRankDate.Tip> tips = dateBean.getTips();
        // Tips play only for a non-null, non-empty list on a session that is not finished.
        if (tips != null && !tips.isEmpty() && !isFinished) {
            calculateTipPlayer = new CalculateTipPlayer(tips);
            calculateTipPlayer.startPlay();
        }
    }

    /**
     * Turns the history into parallel lists for the chart. For stars [3, -1, 2, -2] with the
     * current lesson at position 2, it passes index 2, starData [3, -1, 2, -2], specialLessons [1,
     * 3] and notConfigLessonIndexList [1]. A null or empty history leaves the chart untouched.
     */
    private void showCurrentPageData(int curriculumNo, List<PersonalCalculateRankDate.HistoryItem> history) {
        if (history == null || history.isEmpty()){
            return;
        }
        List<Integer> starData = new ArrayList<>();
        // Stays -1 when no history item matches curriculumNo; if several match, the last one wins.
        // Both setStarData and scrollToCurriculum receive this value unchanged.
        int index = -1;
        List<Integer> specialLessons = new ArrayList<>();
        List<Integer> notConfigLessonIndexList = new ArrayList<>();
        for (int i = 0; i < history.size(); i++) {
            PersonalCalculateRankDate.HistoryItem historyItem = history.get(i);
            int starNum = historyItem.getStar();
            CalculateAssesLog.logE(TAG, " starNum= "+starNum);
            starData.add(starNum);
            if (historyItem.getCurriculumNo() == curriculumNo) {
                index = i;
            }
            // A -1 entry goes into both lists, while a -2 entry goes only into specialLessons, so
            // every index in notConfigLessonIndexList is also in specialLessons.
            if (starNum == -1){
                notConfigLessonIndexList.add(i);
                specialLessons.add(i);
            }
            if (historyItem.getStar() == -2) {
                specialLessons.add(i);
            }
        }
        CalculateAssesLog.logE(TAG, "每个讲次 starData= "+starData.toString());
        CalculateAssesLog.logE(TAG, "未配置 和 未开启的 specialLessons= "+specialLessons.toString());
        CalculateAssesLog.logE(TAG, "未配置 索引  "+notConfigLessonIndexList.toString());

        if (starTrendChartView != null) {
            starTrendChartView.setStarData(
                    index,
                    starData,
                    specialLessons,
                    notConfigLessonIndexList
            );
            starTrendChartView.scrollToCurriculum(index);
        }
    }

    /**
     * Stars 1, 2 and 3 pick descending 42-frame slices of one shared animation (3 stars starts at
     * frame 0), looped without end and each paired with its own sound. Zero or negative stars do
     * nothing. A value above 3 plays no animation and, because starAudio stays -1, no sound.
     */
    private void loadLottie(int star) {
        int starAudio = -1;
        if (star > 0) {
            if (star == 1) {
                playMinAndMaxFrame(84, 126, Integer.MAX_VALUE);
                starAudio = R.raw.lele_calculate_skill_settlement_1_star;
            }
            if (star == 2) {
                playMinAndMaxFrame(42, 84, Integer.MAX_VALUE);
                starAudio = R.raw.lele_calculate_skill_settlement_2_star;
            }
            if (star == 3) {
                playMinAndMaxFrame(0, 42, Integer.MAX_VALUE);
                starAudio = R.raw.lele_calculate_skill_settlement_3_star;
            }
            playAudioRes(starAudio);
        }
    }

    /**
     * Cancels the current play and drops its listeners before reloading the settlement
     * composition, so a second call replaces the first play instead of adding to it.
     */
    private void playMinAndMaxFrame(int min, int max, int repeat) {
        if (personLottieView != null) {
            personLottieView.cancelAnimation();
            personLottieView.removeAllAnimatorListeners();
            personLottieView.setImageAssetsFolder("lele_calculate_skill/settlement/images");
            personLottieView.setAnimation("lele_calculate_skill/settlement/data.json");
            personLottieView.setRepeatCount(repeat);
            personLottieView.setMinAndMaxFrame(min, max);
            personLottieView.playAnimation();
        }
    }

    /**
     * -1 is the "no sound" marker from loadLottie; otherwise playback is submitted to the IO task
     * service instead of being run inline.
     */
    private void playAudioRes(int audioRes) {
        if (audioRes == -1) {
            return;
        }

        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("setPersonAudio") {
            @Override
            public void runTask() {
                MediaPlayUtil.getInstance().playMedia(PersonalSettlementView.this.getContext(), audioRes);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a pending tip timeout so it cannot run after the view has left the window.
        mHandler.removeCallbacks(timeOutRunnable);
        if (calculateTipPlayer != null) {
            calculateTipPlayer.release();
        }
        releaseRes();
    }

    private void releaseRes() {
        if (personLottieView != null) {
            personLottieView.releaseLottieCompositionAll(true);
        }
    }

    private void initStarLottieView() {

    }
}
