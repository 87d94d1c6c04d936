/*
 * Draws the viewer's own team row: it reuses the base row's bar and count but inflates its own
 * layout and adds a "第N名" rank label, a team-colored background and the column of student avatars.
 * setPkAnswerData binds the row and seeds the avatars' answer baseline. updatePkAnswerData then
 * takes full ranking lists so the answering student's avatar can flash, while the base class
 * separately redraws the bar from the shared LiveData. Detaching clears the avatars, so
 * updateStudentHeader has to run again after a reattach.
 */
package com.tormetra.lele.incentive.pkpanel.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.tormetra.lele.basic_business.online.utility.TeamGroupInfoUtils;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.pkpanel.PKPanelLog;
import com.tormetra.lele.incentive.pkpanel.model.IncentivePkAnswerData;
import com.tormetra.lele.incentive.pkpanel.utils.CustomTypefaceSpan;
import com.tormetra.lele.incentive.pkpanel.utils.IncentivePKPanelUtil;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.List;

public class IncentivePKMyTeamView extends IncentivePKTeamItemView {
    private static final String TAG = "IncentivePKMyTeamView";

    protected ImageView imgRankBg;
    private TextView tvTeamRank;
    private FrameLayout myItemViewBg;
    private FrameLayout myItemViewSpace;
    private IncentivePKMyTeamStuView myTeamStuView;

    public IncentivePKMyTeamView(@NonNull Context context) {
        this(context, null);
    }

    public IncentivePKMyTeamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IncentivePKMyTeamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * initLayout and initView run from the base constructor, before this subclass's field
     * initializers; the view fields here are assigned in initView, so giving them initializers
     * would overwrite the found views.
     */
    @Override
    protected void initLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_pad_team_pk_ranking_adapter_self_view, this, true);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTeamRank = findViewById(R.id.tv_team_rank);
        myItemViewBg = findViewById(R.id.item_view_bg);
        myItemViewSpace = findViewById(R.id.item_view_space);
        myTeamStuView = findViewById(R.id.rel_student_header);
        imgRankBg = findViewById(R.id.img_rank_bg);
        tvTeamName.setTextColor(Color.parseColor("#1aecff"));

        if (AppGlobal.getInstance().isPhoneDevice()) {
            // Rank text size is a fraction of a scaled reference height, converted to sp: 158 *
            // 0.055 on phones, 212 * 0.05 elsewhere.
            float customHeight = LayerSizeAdapterUtil.getInstance().getRatioViewPx(158);
            tvTeamRank.setTextSize(DensityUtil.px2sp(getContext(), (customHeight * 0.055f)));
            ((ConstraintLayout.LayoutParams) myItemViewBg.getLayoutParams()).dimensionRatio = "43:221";
            ((ConstraintLayout.LayoutParams) myItemViewSpace.getLayoutParams()).dimensionRatio = "4:221";

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgRankBg.getLayoutParams();
            layoutParams.verticalBias = 0.405f;
            layoutParams.matchConstraintPercentHeight = 0.832f;
            layoutParams.matchConstraintPercentWidth = 0.667f;

        } else {
            float customHeight = LayerSizeAdapterUtil.getInstance().getRatioViewPx(212);
            tvTeamRank.setTextSize(DensityUtil.px2sp(getContext(), (customHeight * 0.05f)));
        }
    }


    @Override
    protected void dealRankText(int answerNum, int rank) {
        super.dealRankText(answerNum, rank);
        // rank is the zero-based list index, so index 0 shows 第1名; the spans cover only index 1,
        // the character right after 第, giving it the title font, 1.5x size and yellow.
        int showRank = rank + 1;
        SpannableString spannableString = new SpannableString("第" + showRank + "名");
        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(ResourcesCompat.getFont(getContext(), com.tormetra.onlinecommonresourse.R.font.common_inventive_title));
        spannableString.setSpan(customTypefaceSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE34E")), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTeamRank.setText(spannableString);
    }

    @Override
    public void setPkAnswerData(IncentivePkAnswerData data, int rank) {
        super.setPkAnswerData(data, rank);
        // super.setPkAnswerData has already clamped data.answerNum to the question total, so the
        // avatar baseline starts from that clamped count.
        myTeamStuView.setMyTeamAnswerNum(data.answerNum);
        myItemViewBg.setBackground(TeamGroupInfoUtils.getCurrentGroupIconBg(data.teamId, myItemViewBg.getContext(), 10));
    }

    public void updatePkAnswerData(int currentStuId, List<IncentivePkAnswerData> data) {
        PKPanelLog.serverLog(TAG, "updatePkAnswerData:" + currentStuId + " currentTeamId:" + currentTeamId);
        if (myTeamStuView == null) {
            return;
        }
        // Finds this row's team in the new list by the currentTeamId from the last bind; if it is
        // absent, nothing changes and the baseline stays.
        int myTeamRank = IncentivePKPanelUtil.getMyTeamRankPosition(currentTeamId, data);
        if (myTeamRank > -1) {
            myTeamStuView.updateMyTeamAnswerNum(currentStuId, data.get(myTeamRank).answerNum);
        }
    }

    public void updateStudentHeader(List<UserInfo> stuInfoList) {
        if (myTeamStuView != null) {
            myTeamStuView.updateStudentHeader(stuInfoList);
        }
    }

    public void setTeamRankTextVisibility(boolean isVisibility) {
        tvTeamRank.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (myTeamStuView != null) {
            myTeamStuView.removeAllViews();
        }
    }


}
