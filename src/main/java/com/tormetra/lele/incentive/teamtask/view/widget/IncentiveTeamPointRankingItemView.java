/*
 * Draws one team's row in the point ranking: an avatar, a progress bar whose length is set by a
 * guideline, and a crown whose vertical bias depends on the team's zero-based rank. updateData
 * loads the avatar and background, then calls updateDataWhen, which copies the full group list and
 * goes through updateProgress and dealProgress to updateRankingProgress and updateCrownProgress;
 * subclasses override the protected steps. Later list changes from the view model observer call
 * updateDataWhen directly for the row's current team id. Both animations keep their last value in
 * fields so the next update animates from there, and the animators and observer are torn down on
 * detach, with the observer rebuilt on attach.
 */
package com.tormetra.lele.incentive.teamtask.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.utility.TeamGroupInfoUtils;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.teamtask.model.TeamPointRankingData;
import com.tormetra.lele.incentive.teamtask.util.TeamInfoUtil;
import com.tormetra.lele.incentive.teamtask.view.AbsTeamIncentiveConstraintLayout;
import com.tormetra.lele.incentive.teamtask.vm.IncentiveTeamTaskViewModel;
import com.tormetra.lele.incentive.utils.IncentiveLogUtils;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.ArrayList;
import java.util.List;

public class IncentiveTeamPointRankingItemView extends AbsTeamIncentiveConstraintLayout {

    private static final String TAG = "IncentiveTeamPointRankingItemView";

    /**
     * Kept so the same observer instance can be removed later; each registration overwrites it.
     */
    private Observer<List<TeamPointRankingData>> teamRankingChangedO;

    public IncentiveTeamPointRankingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IncentiveTeamPointRankingItemView(Context context) {
        this(context,null);
    }

    public IncentiveTeamPointRankingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int currentRanking = 0;
    /**
     * Starting value derived from the last table entry: on a phone one is 0.46666667, giving about
     * 0.533, on a pad 0.6, giving 0.4. The first update does not animate from it, because isFirst
     * makes from equal to.
     */
    private float currentProgress = 1f - one;
    private float crownCurrentProgress;//用于记录冠位阈值的当前值

    private ValueAnimator crownValueAnimator;
    /**
     * True until the first dealProgress finishes; while true, both the bar and the crown are set
     * directly instead of animated.
     */
    private boolean isFirst = true;
    /**
     * Read once when the class loads; the static tables below depend on it, so they stay fixed for
     * the process.
     */
    public static boolean isPhone = AppGlobal.getInstance().isPhoneDevice();
    /**
     * Indexed by zero-based rank; the bar's guideline percent is one minus the entry, so ranks 0
     * to 3 on a phone give 0, about 0.133, 0.4 and about 0.533, and any higher rank reuses the
     * last entry.
     */
    private static final float[] rankingProgressDef = new float[]{1 ,0.86666667f , isPhone ? 0.6f : 0.73333335f ,isPhone ? 0.46666667f : 0.6f};
    /**
     * Vertical bias of the crown per rank, with the same fallback to the last entry for higher
     * ranks.
     */
    private static final float[] crownBiasDef = new float[]{isPhone ? 0.10666667f : 0.042857144f , isPhone ? 0.21333334f : 0.15714286f , isPhone ? 0.42666668f : 0.27142859f , isPhone ? 0.53333336f : 0.3857143f};
    /**
     * Must stay below rankingProgressDef: a static initializer may not read a static field
     * declared after it by simple name.
     */
    private static final float one = rankingProgressDef[rankingProgressDef.length-1];

    protected View rootView;
    private ImageView teamAvatarIv;
    protected ImageView teamCrownTagIv;
    protected TextView teamRakingFlagTv;//小组名次，全部为0时显示本组，否则显示实际名次

    private FrameLayout rcFrameLayout;
    private ConstraintLayout consRoot;
    private Guideline progressGuideline;
    /**
     * Set from the data in updateProgress and used by the observer to pick this row's entry; it is
     * 0 until the first update.
     */
    protected int currentTeamId;
    /**
     * One image per rank 0 to 2; ranks from 3 upward keep whatever image the crown already shows.
     */
    private static int[] crownDrawable = new int[]{
            R.drawable.lele_incentive_team_treasure_ranking_crown_1,
            R.drawable.lele_incentive_team_treasure_ranking_crown_2,
            R.drawable.lele_incentive_team_treasure_ranking_crown_3
    };

    protected int configLayoutId() {
        if (AppGlobal.getInstance().isPhoneDevice())
            return R.layout.lele_team_point_ranking_item_view_others_phone;
        return R.layout.lele_team_point_ranking_item_view_others_pad;
    }
    protected List<TeamPointRankingData> allGroups = new ArrayList<>();

    @Override
    protected void initView() {
        // Attached to this view, so the returned root is this layout itself; subclasses read
        // rootView after calling super.
        rootView = LayoutInflater.from(getContext()).inflate(configLayoutId(), this, true);
        teamCrownTagIv = rootView.findViewById(R.id.img_team_crown);
        teamAvatarIv = rootView.findViewById(R.id.img_team_header);
        rcFrameLayout = rootView.findViewById(R.id.view_team_point_ranking);
        progressGuideline = rootView.findViewById(R.id.pro_percent_guideline);
        consRoot = rootView.findViewById(R.id.cons_root);
        teamRakingFlagTv = rootView.findViewById(R.id.img_team_tag);
        if (AppGlobal.getInstance().isPhoneDevice()){
            // The label's size scales with an adapted width so it stays proportional across
            // screens; px2sp is needed because setTextSize(float) takes sp.
            float width = LayerSizeAdapterUtil.getInstance().getRatioViewPx(73 + 85);
            float textSize = width * 0.056962024f;
            textSize = DensityUtil.px2sp(getContext(), textSize);
            teamRakingFlagTv.setTextSize(textSize);
        }else {
            float width = LayerSizeAdapterUtil.getInstance().getRatioViewPx(91 + 121);
            float textSize = width * 0.047169812f;
            textSize = DensityUtil.px2sp(getContext(), textSize);
            teamRakingFlagTv.setTextSize(textSize);
        }
    }


    /**
     * Full refresh; returns on null data, and otherwise resets the rank label so subclasses decide
     * whether to show it.
     */
    public void updateData(TeamPointRankingData teamPointRankingData , List<TeamPointRankingData> teamPointRankingDataList){
        if (teamPointRankingData == null) {
            return;
        }
        teamRakingFlagTv.setText(null);
        teamRakingFlagTv.setVisibility(View.GONE);
        ImageManager.getInstance(getContext())
                .showImage(teamAvatarIv, TeamGroupInfoUtils.getCurrentGroupIconUrl(teamPointRankingData.teamId, true), TeamGroupInfoUtils.getCurrentGroupIconPlaceHolder(teamPointRankingData.teamId));
        Drawable bg = TeamGroupInfoUtils.getCurrentGroupIconBg(teamPointRankingData.teamId , getContext(), 30);
        rcFrameLayout.setBackground(bg);
        // Avatar and background depend only on the team id, so the observer path skips this method
        // and goes straight to updateDataWhen.
        updateDataWhen(teamPointRankingData, teamPointRankingDataList);
    }

    protected void updateDataWhen(TeamPointRankingData teamPointRankingData , List<TeamPointRankingData> teamPointRankingDataList) {
        // The list must be copied before updateProgress, because isAllCoinsZero, checked in both
        // progress steps, reads allGroups.
        allGroups.clear();
        allGroups.addAll(teamPointRankingDataList);
        updateProgress(teamPointRankingData);
    }

    protected boolean isAllCoinsZero(){
        return TeamInfoUtil.isAllCoinsZero(allGroups);
    }



    private void updateProgress(TeamPointRankingData teamPointRankingData) {
        LogUtil.d(TAG, "更新itemView" + " teamName=" + teamPointRankingData.teamName + " , teamId=" + teamPointRankingData.teamId + " , rank=" + teamPointRankingData.teamRanking);
        currentTeamId = teamPointRankingData.teamId;
        dealProgress(teamPointRankingData.teamRanking);
    }

    private void dealProgress(int teamRanking) {
        int ranking = teamRanking;
        // Bar before crown, and isFirst is cleared only after both, so on the first update both
        // jump straight to their targets.
        updateRankingProgress(ranking);
        updateCrownProgress(ranking);
        currentRanking = ranking;
        if (isFirst){
            isFirst = false;
        }
    }

    protected void updateRankingProgress(int ranking){
        // Example on a pad for rank 2: 1 - 0.73333335 gives about 0.267.
        float progressVa = 1 - (ranking < rankingProgressDef.length ? rankingProgressDef[ranking] : rankingProgressDef[rankingProgressDef.length-1]);
        // With every group at zero coins the bar jumps without animation; otherwise it animates
        // from currentProgress, read here before the old animator is cancelled.
        if (isAllCoinsZero()){
            startProgressAnimation(progressVa,progressVa,600);
        }else {
            startProgressAnimation(isFirst ? progressVa : currentProgress, progressVa, 600);
        }
    }

    /**
     * 更新冠位阈值
     */
    protected void updateCrownProgress(int teamRanking) {
        // Ranks past the table reuse the last bias, e.g. rank 5 on a phone gives 0.53333336.
        float crownProgress = teamRanking < crownBiasDef.length ? crownBiasDef[teamRanking] : crownBiasDef[crownBiasDef.length-1];
        if (teamRanking < crownDrawable.length) {
            teamCrownTagIv.setImageResource(crownDrawable[teamRanking]);
        }
        teamCrownTagIv.setVisibility(isAllCoinsZero() ? View.GONE : View.VISIBLE);
        // Same jump-or-animate rule as the bar, with crownCurrentProgress as the point to resume
        // from.
        if (isAllCoinsZero()){
            startCrownAnimation(crownProgress , crownProgress , 600);
        }else {
            startCrownAnimation(isFirst ? crownProgress : crownCurrentProgress , crownProgress , 600);
        }
    }

    private void startCrownAnimation(float from , float to , long time){
        // Cancels any running crown animation first so two animators never write the bias at once.
        releaseCrownAnimation();
        if (from == to) {
            crownCurrentProgress = to;
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)teamCrownTagIv.getLayoutParams();
            params.verticalBias = to;
            return;
        }
        crownValueAnimator = ValueAnimator.ofFloat(from, to);
        crownValueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Stored each frame so an update arriving mid-animation continues from this value.
            crownCurrentProgress = value;
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)teamCrownTagIv.getLayoutParams();
            params.verticalBias = value;
        });
        crownValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Release also reaches this, because it cancels before removing listeners, so the
                // field briefly takes the abandoned target; the caller has already read its from
                // value by then.
                crownCurrentProgress = to;
            }
        });
        crownValueAnimator.setDuration(time);
        crownValueAnimator.start();
    }

    private void startProgressAnimation(float from , float to , long time){
        // Same pattern as the crown animation, driving the bar's guideline percent instead of the
        // crown's bias.
        releaseProgressAnimation();
        if (from == to) {
            currentProgress = to;
            progressGuideline.setGuidelinePercent(to);
            return;
        }
        progressValueAnimator = ValueAnimator.ofFloat(from, to);
        progressValueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            currentProgress = value;
            progressGuideline.setGuidelinePercent(value);
        });
        progressValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentProgress = to;
            }
        });
        progressValueAnimator.setDuration(time);
        progressValueAnimator.start();
    }

    private ValueAnimator progressValueAnimator;

    /**
     * Cancels before removing listeners; any exception is logged rather than propagated.
     */
    private void releaseProgressAnimation() {
        try {
            if (progressValueAnimator != null) {
                progressValueAnimator.cancel();
                progressValueAnimator.removeAllListeners();
                progressValueAnimator.removeAllUpdateListeners();
                progressValueAnimator = null;
            }
        }catch (Exception e){
            IncentiveLogUtils.alLog(TAG,"releaseAnimation progressValueAnimator",e.toString());
        }

    }
    private void releaseCrownAnimation() {
        try {
            if (crownValueAnimator != null) {
                crownValueAnimator.cancel();
                crownValueAnimator.removeAllListeners();
                crownValueAnimator.removeAllUpdateListeners();
                crownValueAnimator = null;
            }
        }catch (Exception e){
            IncentiveLogUtils.alLog(TAG,"releaseAnimation crownValueAnimator",e.toString());
        }

    }

    @Override
    protected void initData() {
        // Uses the context as lifecycle owner, so the context must be one; tryInitInstallMonitor
        // later removes this registration and adds an equivalent one, since both are stored in
        // teamRankingChangedO.
        viewModel.getTeamPointRankingItemData().observe((LifecycleOwner) getContext(), teamRankingChangedO = (teamPointRankingDataList) -> {
            for (int i = 0; i < teamPointRankingDataList.size(); i++) {
                TeamPointRankingData data = teamPointRankingDataList.get(i);
                // Only the entry with this row's team id is applied, passed with the whole list so
                // the zero-coin check sees every group.
                if (currentTeamId == data.teamId ) {
                    updateDataWhen(data,teamPointRankingDataList);
                }
            }
        });
    }

    private void tryInitInstallMonitor() {
        // Removing first keeps a single tracked observer when the view is attached repeatedly.
        tryUninstallMonitor();
        if (viewModel == null)
            viewModel = ViewModelProviders.of((FragmentActivity) getContext()).get(IncentiveTeamTaskViewModel.class);
        viewModel.getTeamPointRankingItemData().observe((LifecycleOwner) getContext(), teamRankingChangedO = (teamPointRankingDataList) -> {
            for (int i = 0; i < teamPointRankingDataList.size(); i++) {
                TeamPointRankingData data = teamPointRankingDataList.get(i);
                if (currentTeamId == data.teamId) {
                    updateDataWhen(data, teamPointRankingDataList);
                }
            }
        });
    }

    private void tryUninstallMonitor() {
        // Both checks are needed: there may be no view model or no observer to remove yet.
        if (viewModel != null && teamRankingChangedO != null) {
            viewModel.getTeamPointRankingItemData().removeObserver(teamRankingChangedO);
            teamRankingChangedO = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        tryInitInstallMonitor();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Animators are cancelled before the observer is removed; onAttachedToWindow registers the
        // observer again.
        releaseCrownAnimation();
        releaseProgressAnimation();
        tryUninstallMonitor();
    }
}
