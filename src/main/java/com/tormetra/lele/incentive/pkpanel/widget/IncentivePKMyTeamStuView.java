/*
 * Hosts the stacked avatars of the viewer's own team and decides when one of them flashes "+1".
 * updateStudentHeader rebuilds one header child per user, each pushed further down.
 * setMyTeamAnswerNum seeds the last known team answer count, and updateMyTeamAnswerNum compares
 * each new count against it, passing the answering student to every header only when the count
 * rose. Every child is cast to the header type.
 */
package com.tormetra.lele.incentive.pkpanel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.incentive.pkpanel.PKPanelLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.List;

public class IncentivePKMyTeamStuView extends ConstraintLayout {
    private static final String TAG = "IncentivePKPanelService";
    private int myTeamAnswerNum = 0;


    public IncentivePKMyTeamStuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IncentivePKMyTeamStuView(@NonNull Context context) {
        this(context, null);
    }

    public IncentivePKMyTeamStuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public void setMyTeamAnswerNum(int myTeamAnswerNum) {
        this.myTeamAnswerNum = myTeamAnswerNum;
    }

    public void updateMyTeamAnswerNum(int currentStuId, int teamAnswerNum) {
        PKPanelLog.serverLog(TAG, "stuId:" + currentStuId + " teamAnswerNum:" + teamAnswerNum + " myTeamAnswerNum:" + myTeamAnswerNum);
        try {
            // Only an increase counts as a new answer: stored 3, incoming 4 with stuId 101 makes
            // the header for student 101 show +1; incoming 3 or 2 shows nothing.
            if (teamAnswerNum > myTeamAnswerNum) {
                int childCount = getChildCount();
                for (int i = 0; i < childCount; i++) {
                    IncentivePKMyTeamStuHeaderView headerView = (IncentivePKMyTeamStuHeaderView) getChildAt(i);
                    headerView.setAnswerNum(currentStuId);
                }
            }
        } catch (Exception e) {
            PKPanelLog.serverLog(TAG, "updateMyTeamAnswerNum:Exception" + e.getMessage());
        }

        // Stored even when no badge was shown, so a lower count becomes the baseline for the next
        // comparison.
        myTeamAnswerNum = teamAnswerNum;

    }

    public void updateStudentHeader(List<UserInfo> stuInfoList) {
        try {
            // Headers are rebuilt from scratch on each call; a null list throws inside the try and
            // leaves the column empty.
            removeAllViews();
            for (int i = 0; i < stuInfoList.size(); i++) {
                IncentivePKMyTeamStuHeaderView stuHeaderView = new IncentivePKMyTeamStuHeaderView(getContext());
                ConstraintLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                int ratioPx;
                if (AppGlobal.getInstance().isPhoneDevice()) {
                    ratioPx = 12;
                } else {
                    ratioPx = 17;
                }
                // Each header is square (full width, ratio 1:1), pinned to the top and pushed down
                // by i steps: on a tablet the third header (i = 2) sits 2 * getRatioViewPx(17) px
                // down, truncated to int before multiplying.
                layoutParams.topMargin = ((int) (LayerSizeAdapterUtil.getInstance().getRatioViewPx(ratioPx))) * i;
                layoutParams.topToTop = LayoutParams.PARENT_ID;
                layoutParams.dimensionRatio = "1:1";
                stuHeaderView.setUserData(stuInfoList.get(i));
                addView(stuHeaderView, layoutParams);

            }
        } catch (Exception e) {
            PKPanelLog.serverLog(TAG, "updateStudentHeader:Exception" + e.getMessage());

        }


    }


}
