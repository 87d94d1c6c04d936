/*
 * Shows the student's name, a description line and a star bean count with its icon, all sized from
 * this view's height. A task posted 100 ms after init sizes the texts and the icon. setMineInfo
 * fills in the name and count, and updateStarBean animates the count from the stored value to a
 * new one through DancingTextView. startTransitionAnimation slides the view in from its right
 * while fading it in. release() blocks later transitions and cancels one that has started.
 */
package com.tormetra.lele.classafter.settlement.view.sub;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.ui.widget.DancingTextView;
import com.tormetra.lele.classafter.R;
import com.tormetra.lele.classafter.settlement.SettlementLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;

public class SettlementMineInfoView extends ConstraintLayout {

    private static final String TAG = "SettlementMineInfoView";
    private TextView mineInfoName;
    private TextView mineInfoDescribe;
    private DancingTextView mineInfoStarBean;
    private ImageView mineInfoStarBeanIcon;
    private AnimationSet animationSet;
    /**
     * The count currently shown. setMineInfo and updateStarBean keep it in step, and
     * updateStarBean uses it as the animation's starting value.
     */
    private int mTotalStarBean = 0;
    private boolean isRelease;

    public SettlementMineInfoView(Context context) {
        super(context);
        init();
    }

    public SettlementMineInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettlementMineInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClipChildren(false);
        LayoutInflater.from(getContext()).inflate(R.layout.lele_classafter_settlement_mine_info, this, true);
        mineInfoName = findViewById(R.id.settlement_mine_info_name);
        mineInfoDescribe = findViewById(R.id.settlement_mine_info_pre_describe);
        mineInfoStarBean = findViewById(R.id.settlement_mine_info_star_bean);
        mineInfoStarBeanIcon = findViewById(R.id.settlement_mine_info_star_bean_icon);
        // The height is read when the 100 ms delay ends, and whatever value it has then decides
        // every size in adjustTextSize.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                adjustTextSize(getHeight());
            }
        }, 100);
    }

    private void adjustTextSize(int height) {
        SettlementLog.logD(TAG, "adjustTextSize:" + height);
        // Example: at 100 px height, the name is 35 px, the description and count are 25 px (both
        // converted to sp), and the icon is 28 px square.
        int nameTextSize = DensityUtil.px2sp(getContext(), (int) (height * 0.35));
        int describeTextSize = DensityUtil.px2sp(getContext(), (int) (height * 0.25));
        mineInfoName.setTextSize(nameTextSize);
        mineInfoDescribe.setTextSize(describeTextSize);
        mineInfoStarBean.setTextSize(describeTextSize);
        //设置星币的大小
        int starWidth = (int) (height * 0.28);
        // Both casts to LinearLayout parameters require the icon and the count view to sit inside
        // a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mineInfoStarBeanIcon.getLayoutParams();
        layoutParams.height = starWidth;
        layoutParams.width = starWidth;
        mineInfoStarBeanIcon.setLayoutParams(layoutParams);
        // The gap between icon and count is 10 dp, or 5 dp on phones.
        int distance = DensityUtil.dip2px(getContext(), 10f);
        //手机设备上缩小星币文字左边距
        if (AppGlobal.getInstance().isPhoneDevice()) {
            distance = DensityUtil.dip2px(getContext(), 5f);
        }
        ViewGroup.LayoutParams layoutParams2 = mineInfoStarBean.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams2).leftMargin = distance;
        mineInfoStarBean.setLayoutParams(layoutParams2);
    }

    //处理长度
    private String dealStudentName(String studentName) {
        // A null or empty name becomes "". A name longer than 5 characters keeps its first 5 plus
        // "...", so a 7-character name becomes 8 characters, while a name of exactly 5 is kept as
        // is.
        if (!TextUtils.isEmpty(studentName)) {
            if (studentName.length() > 5) {
                studentName = studentName.substring(0, 5) + "...";
            }
        } else {
            studentName = "";
        }
        return studentName;
    }

    public void setMineInfo(String stuName, int starBean) {
        mTotalStarBean = starBean;
        stuName = dealStudentName(stuName);
        String starBeanStr = String.valueOf(starBean);
        // Only the displayed strings get the leading space on API 24 and below; mTotalStarBean
        // keeps the plain number.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            //7.0及以下，文字前补空格
            starBeanStr = " " + starBeanStr;
            stuName = " " + stuName;
        }
        mineInfoName.setText(stuName);
        mineInfoStarBean.setText(starBeanStr);
    }

    /**
     * An equal target does nothing. Otherwise every digit of the new value dances, so 1200 gives
     * indices 0 to 4. The animation starts from the old total, and the new total is stored
     * afterwards for the next call.
     */
    public void updateStarBean(int targetNum) {
        if (targetNum == mTotalStarBean) {
            return;
        }
        int length = String.valueOf(targetNum).length();
        mineInfoStarBean.setDancingIndex(0, length);
        mineInfoStarBean.danceTo(targetNum + "", mTotalStarBean);
        mTotalStarBean = targetNum;
    }

    public void startTransitionAnimation(int duration) {
        if (isRelease) {
            return;
        }
        // The view starts one of its own widths to the right, fully transparent, and reaches its
        // place, fully opaque, over the duration.
        TranslateAnimation interpolationXTranslation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        AlphaAnimation interpolationXAlpha = new AlphaAnimation(0, 1);
        animationSet = new AnimationSet(true);
        animationSet.addAnimation(interpolationXAlpha);
        animationSet.addAnimation(interpolationXTranslation);
        animationSet.setInterpolator(new LinearInterpolator());
        animationSet.setDuration(duration);
        setAnimation(animationSet);
        setVisibility(VISIBLE);
    }

    /**
     * Only the transition is cancelled, and only if it has started; views and texts stay in place.
     */
    public void release() {
        isRelease = true;
        SettlementLog.logD(TAG, "release");
        if (animationSet != null && animationSet.hasStarted()) {
            SettlementLog.logD(TAG, "animatorTransitionSet release");
            animationSet.cancel();
        }
    }


}
