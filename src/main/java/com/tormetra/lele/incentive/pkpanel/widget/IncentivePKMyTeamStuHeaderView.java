/*
 * Shows one student's round avatar in the team column and briefly flashes a "+1" badge over it
 * when that student answers. setUserData records the student id and loads the avatar. setAnswerNum
 * compares an incoming id against that id and, on a match, shows the badge and posts a 3-second
 * hide on this view's message queue. The pending hide is dropped before each new badge and on
 * detach, so repeated answers restart the window.
 */
package com.tormetra.lele.incentive.pkpanel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.ui.imageview.CircleImageView;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.pkpanel.PKPanelLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class IncentivePKMyTeamStuHeaderView extends ConstraintLayout {
    private static final String TAG = "TeamPkRankingStuHeaderV";
    private TextView tvQuestionNum;
    private CircleImageView imgHeader;
    /**
     * Student this header belongs to; stays 0 until setUserData gets a non-null user, and a null
     * user keeps the previous id.
     */
    private int itemStudentId;
    /**
     * Latest posted hide task; releaseTimer cancels only this one.
     */
    private Runnable hideQuestionNumRunnable;

    public IncentivePKMyTeamStuHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public IncentivePKMyTeamStuHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IncentivePKMyTeamStuHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_incentive_team_pk_ranking_item_stu_header_view, this, true);
        imgHeader = findViewById(R.id.img_header);
        tvQuestionNum = findViewById(R.id.tv_question_num);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            tvQuestionNum.setTextSize(10);
        }
    }


    public void setAnswerNum(int currentStuId) {
        if (currentStuId == itemStudentId) {
            PKPanelLog.serverLog(TAG, "setAnswerNum:" + currentStuId + " itemStudentId:" + itemStudentId);
            // Cancel the older hide first, so a second answer within 3 seconds keeps the badge up
            // for a full new 3 seconds.
            releaseTimer();
            tvQuestionNum.setText("+" + 1);
            tvQuestionNum.setVisibility(VISIBLE);
            startTimer();
        }
    }

    public void setUserData(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        itemStudentId = userInfo.stuId;

        imgHeader.setBorderColor(getContext().getResources().getColor(R.color.lele_white));
        imgHeader.setBorderWidth(DensityUtil.dip2px(getContext(), 1));
        ImageManager.getInstance(getContext()).showCicleImage(imgHeader, userInfo.avatar, com.tormetra.lele.basic_business.R.drawable.lele_image_head_icon_default_circle);
    }


    public void startTimer() {
        hideQuestionNumRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "startTimer:Runnable" + itemStudentId);
                if (tvQuestionNum != null) {
                    tvQuestionNum.setVisibility(INVISIBLE);
                }
            }
        };
        // Hides the badge 3 * 1000 ms after it was shown; INVISIBLE keeps its space, so the avatar
        // does not shift.
        postDelayed(hideQuestionNumRunnable, 3 * 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hide on detach because the hide task is cancelled below and would otherwise never clear
        // a badge left visible.
        if (tvQuestionNum != null) {
            tvQuestionNum.setVisibility(INVISIBLE);
        }
        releaseTimer();

    }

    private void releaseTimer() {
        removeCallbacks(hideQuestionNumRunnable);
    }
}
