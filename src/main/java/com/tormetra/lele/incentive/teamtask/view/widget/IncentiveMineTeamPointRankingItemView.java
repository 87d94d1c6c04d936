/*
 * Shows the viewer's own team in the point ranking, reusing the base row's inflation, progress bar
 * and crown animation and changing only what the row displays on top. The base updateDataWhen
 * copies the group list and then calls updateCrownProgress, so the override here runs inside that
 * call, before this class writes its rank label. Both overrides branch on isAllCoinsZero, which
 * reads the list the base has just copied. With no coins anywhere the row shows a fixed label and
 * a crown; otherwise it shows an ordinal rank and a team-colored background instead of the crown.
 */
package com.tormetra.lele.incentive.teamtask.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tormetra.lele.basic_business.online.utility.TeamGroupInfoUtils;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.teamtask.model.TeamPointRankingData;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.util.List;

/**
 *    Note : 自己小组的进度条
 */
public class IncentiveMineTeamPointRankingItemView extends IncentiveTeamPointRankingItemView{

    private FrameLayout selfTeamBackgroundFL;

    public IncentiveMineTeamPointRankingItemView(Context context) {
        this(context,null);
    }

    public IncentiveMineTeamPointRankingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IncentiveMineTeamPointRankingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int configLayoutId() {
        if (AppGlobal.getInstance().isPhoneDevice())
            return R.layout.lele_team_point_ranking_item_view_mine_phone;
        return R.layout.lele_team_point_ranking_item_view_mine_pad;
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView, which has already inflated this class's layout through the
        // overridden configLayoutId.
        selfTeamBackgroundFL = rootView.findViewById(R.id.item_bg_self_tag_view);
    }

    @Override
    protected void updateDataWhen(TeamPointRankingData teamPointRankingData, List<TeamPointRankingData> teamPointRankingDataList) {
        super.updateDataWhen(teamPointRankingData, teamPointRankingDataList);
        if(teamPointRankingData == null) return;
        // The base updateData hides and clears this label before reaching here, so it has to be
        // shown again on every update.
        teamRakingFlagTv.setVisibility(View.VISIBLE);
        if (isAllCoinsZero()){
            teamRakingFlagTv.setText("本组");
        }else {
            SpannableStringBuilder content = new SpannableStringBuilder("第");
            // teamRanking is zero-based, so rank 0 reads 第1名 and rank 2 reads 第3名; only the number
            // carries the color span.
            SpannableString badge = new SpannableString((teamPointRankingData.teamRanking + 1) + "");
            badge.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFE34E")), 0
                    , badge.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            content.append(badge);
            content.append("名");
            teamRakingFlagTv.setText(content);
        }
    }

    @Override
    protected void updateCrownProgress(int teamRanking) {
        super.updateCrownProgress(teamRanking);
        // The base call has just hidden the crown when all coins are zero and shown it otherwise;
        // this branch inverts that, so with no coins the own row shows the first-place crown, and
        // otherwise only its team-colored background.
        if (isAllCoinsZero()){
            teamCrownTagIv.setVisibility(View.VISIBLE);
            teamCrownTagIv.setImageResource(R.drawable.lele_incentive_team_treasure_ranking_crown_1);
            selfTeamBackgroundFL.setVisibility(View.GONE);
        }else {
            teamCrownTagIv.setVisibility(View.GONE);
            // Uses the team id the base stored in updateProgress, which has already run for this
            // update.
            selfTeamBackgroundFL.setBackground(TeamGroupInfoUtils.getCurrentGroupIconBg(currentTeamId , getContext(), 12));
            selfTeamBackgroundFL.setVisibility(View.VISIBLE);
        }
    }
}
