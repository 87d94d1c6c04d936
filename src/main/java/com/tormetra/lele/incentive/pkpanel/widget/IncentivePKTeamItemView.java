/*
 * Renders one team's row in the PK ranking: name, icon, answered count and a bar whose length is
 * set by moving a guideline. setPkAnswerData binds a team and draws its state at once. An observer
 * on the activity-scoped view model's list redraws the bar on each new list, finding this row's
 * entry by currentTeamId. dealProgress turns answered/total into a guideline percent, dealRankText
 * writes the count, and setProgress jumps or animates there. Subclasses replace initLayout and
 * initView, which the constructor calls after the view model is set up.
 */
package com.tormetra.lele.incentive.pkpanel.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.utility.TeamGroupInfoUtils;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.pkpanel.PKPanelLog;
import com.tormetra.lele.incentive.pkpanel.model.IncentivePkAnswerData;
import com.tormetra.lele.incentive.pkpanel.utils.IncentivePKPanelUtil;
import com.tormetra.lele.incentive.pkpanel.utils.VerticalAlignTextSpan;
import com.tormetra.lele.incentive.teamtask.vm.IncentiveTeamTaskViewModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.List;

public class IncentivePKTeamItemView extends ConstraintLayout {
    /**
     * Set once in the static block from AppGlobal, so the device type must be known before this
     * class first loads.
     */
    private static final boolean isPhone;
    /**
     * Guideline percent for an empty bar: 0.4 on phones, 0.48 elsewhere; a full bar is 0.
     */
    private static final float defaultProgress;
    private static final String TAG = "TeamPKRankingItemView";
    private ImageView imgTeamHeader;
    private TextView tvTeamQuestionNum;
    private Guideline proPercentGuideline;
    private ValueAnimator valueAnimator;
    /**
     * Last guideline percent applied, updated on every animation frame; the next animation starts
     * here.
     */
    private float currentProgress = defaultProgress;
    /**
     * While true, the next setProgress jumps without animating; each setPkAnswerData sets it
     * again.
     */
    private boolean isFirst = true;
    private FrameLayout viewTeamPkRanking;
    private int questionTotalNum = 0;
    private ConstraintLayout consRoot;
    private ConstraintLayout consRankRoot;
    public IncentiveTeamTaskViewModel viewModel;
    private androidx.lifecycle.Observer<List<IncentivePkAnswerData>> answerDataObserver;
    protected TextView tvTeamName;
    protected int currentTeamId;

    static {
        isPhone = AppGlobal.getInstance().isPhoneDevice();
        defaultProgress = isPhone ? 0.4f : 0.48f;

    }

    public IncentivePKTeamItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be a FragmentActivity, since initViewModel casts it for both the view
        // model and the lifecycle owner.
        initViewModel();
        initLayout();
        initView();
    }

    public IncentivePKTeamItemView(@NonNull Context context) {
        this(context, null);
    }

    public IncentivePKTeamItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setPkAnswerData(IncentivePkAnswerData data, int rank) {
        if (data == null) {
            return;
        }
        isFirst = true;
        // Taken as-is here, even 0; dealProgress replaces it only with a non-zero total from later
        // data.
        questionTotalNum = data.questionTotalNum;

        currentTeamId = data.teamId;
        tvTeamName.setText(TeamGroupInfoUtils.getCurrentGroupName(data.teamId));
        ImageManager.getInstance(getContext()).showImage(imgTeamHeader, TeamGroupInfoUtils.getCurrentGroupIconUrl(data.teamId, true), TeamGroupInfoUtils.getCurrentGroupIconPlaceHolder(data.teamId));
        viewTeamPkRanking.setBackground(TeamGroupInfoUtils.getCurrentGroupIconBg(data.teamId, getContext(), 30));


        dealProgress(data, rank);
    }

    protected void initLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_incentive_team_pk_ranking_item_view, this, true);

    }

    protected void initView() {
        consRoot = findViewById(R.id.cons_root);
        consRankRoot = findViewById(R.id.cons_rank_root);
        tvTeamQuestionNum = findViewById(R.id.tv_team_question_num);
        tvTeamName = findViewById(R.id.tv_team_name);
        imgTeamHeader = findViewById(R.id.img_team_header);
        viewTeamPkRanking = findViewById(R.id.view_team_pk_ranking);
        proPercentGuideline = findViewById(R.id.pro_percent_guideline);
        if (isPhone) {
            float customHeight = LayerSizeAdapterUtil.getInstance().getRatioViewPx(158);
            tvTeamQuestionNum.setTextSize(DensityUtil.px2sp(getContext(), (customHeight * 0.056f)));
            tvTeamName.setTextSize(DensityUtil.px2sp(getContext(), (customHeight * 0.05f)));
            ((LayoutParams) consRoot.getLayoutParams()).dimensionRatio = "36:221";
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) consRankRoot.getLayoutParams();
            layoutParams.verticalBias = 0.405f;
            layoutParams.matchConstraintPercentHeight = 0.832f;
        } else {
            float customHeight = LayerSizeAdapterUtil.getInstance().getRatioViewPx(212);
            tvTeamQuestionNum.setTextSize(DensityUtil.px2sp(getContext(), (customHeight * 0.062f)));
            tvTeamName.setTextSize(DensityUtil.px2sp(getContext(), (customHeight * 0.047f)));
        }
    }

    private void dealProgress(IncentivePkAnswerData data, int rank) {
        if (data.questionTotalNum != 0) {
            if (questionTotalNum != data.questionTotalNum) {
                questionTotalNum = data.questionTotalNum;
            }
        }

        PKPanelLog.logD(TAG, "dealProgress:" + data.toString());
        // Clamps in place on the passed object, so a list entry held by the LiveData changes too:
        // 12 answers of 10 becomes 10.
        if (data.answerNum >= questionTotalNum) {
            data.answerNum = questionTotalNum;
        }
        dealRankText(data.answerNum, rank);
        float realProgress = 0;
        if (questionTotalNum > 0) {
            if (questionTotalNum == data.answerNum) {
                realProgress = defaultProgress;
            } else {
                float ratio = (data.answerNum * 1.0f) / questionTotalNum;
                // Partial progress is capped below full: on a tablet with 9 of 10, 0.9 * 0.48 =
                // 0.432 exceeds 0.48 - 0.075 = 0.405, so 0.405 is used; 5 of 10 gives 0.24.
                realProgress = Math.min(ratio * defaultProgress, defaultProgress - (AppGlobal.getInstance().isPhoneDevice() ? 0.09f : 0.075f));
            }
        }
        // The guideline runs the other way: full yields 0, no answers yield defaultProgress, and
        // the 9-of-10 tablet case yields 0.075.
        setProgress(defaultProgress - realProgress);
    }

    protected void dealRankText(int answerNum, int rank) {
        // Zero answers hide the count with GONE, which setProgress leaves alone because it
        // restores only INVISIBLE.
        if (answerNum > 0) {
            SpannableString spannableString = new SpannableString(answerNum + "题");
            // For 12 answers the text is 12题: characters 0..2 are enlarged 1.2x and the final
            // character gets VerticalAlignTextSpan.
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new VerticalAlignTextSpan(), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTeamQuestionNum.setText(spannableString);
            tvTeamQuestionNum.setVisibility(VISIBLE);
        } else {
            tvTeamQuestionNum.setVisibility(GONE);
        }
    }

    private void setProgress(float endPercent) {
        // A full bar hides the count; this runs after dealRankText and overrides the VISIBLE it
        // may have set.
        if (endPercent == 0) {
            tvTeamQuestionNum.setVisibility(INVISIBLE);
        } else if (tvTeamQuestionNum.getVisibility() == INVISIBLE) {
            tvTeamQuestionNum.setVisibility(VISIBLE);
        }
        if (isFirst) {
            startProgressAnimation(endPercent, endPercent, 0);
            isFirst = false;
        } else {
            // Later updates animate over 500 ms from the current position, even one taken
            // mid-animation.
            startProgressAnimation(currentProgress, endPercent, 500);
        }

    }

    private void startProgressAnimation(float startPercent, float endPercent, long duration) {
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator = null;
        }
        // Equal ends, as on the first draw or an unchanged value, skip the animator and place the
        // guideline directly.
        if (startPercent == endPercent) {
            proPercentGuideline.setGuidelinePercent(endPercent);
            currentProgress = endPercent;
            return;
        }

        valueAnimator = ValueAnimator.ofFloat(startPercent, endPercent);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                currentProgress = value;
                proPercentGuideline.setGuidelinePercent(value);


            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentProgress = endPercent;
                proPercentGuideline.setGuidelinePercent(endPercent);
            }

        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-adds the observer removed on the last detach; LiveData ignores a repeated observe of
        // the same observer with the same owner, as on the first attach after the constructor
        // registered it.
        viewModel.getTeamPkStudentAnswerDataMutableLiveData().observe((LifecycleOwner) getContext(), answerDataObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // While detached, no new list or animation frame moves this row's guideline.
        viewModel.getTeamPkStudentAnswerDataMutableLiveData().removeObserver(answerDataObserver);
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator = null;
        }
    }

    private void initViewModel() {
        if (viewModel == null) {
            // Activity-scoped, so every row shares one view model instance and the same list.
            viewModel = ViewModelProviders.of((FragmentActivity) getContext()).get(IncentiveTeamTaskViewModel.class);
        }
        // Each row adds its own observer, tied to the activity lifecycle and kept only while this
        // view is attached.
        viewModel.getTeamPkStudentAnswerDataMutableLiveData().observe((LifecycleOwner) getContext(), answerDataObserver = new androidx.lifecycle.Observer<List<IncentivePkAnswerData>>() {
            @Override
            public void onChanged(List<IncentivePkAnswerData> incentivePkAnswerData) {
                if (incentivePkAnswerData == null){
                    return;
                }
                LogUtil.e(TAG, "initData");
                // The list position found serves as the rank for dealProgress; a row not yet bound
                // still has currentTeamId 0.
                int myTeamRank = IncentivePKPanelUtil.getMyTeamRankPosition(currentTeamId, incentivePkAnswerData);
                if (myTeamRank > -1) {
                    dealProgress(incentivePkAnswerData.get(myTeamRank), myTeamRank);
                }
            }
        });

    }
}
