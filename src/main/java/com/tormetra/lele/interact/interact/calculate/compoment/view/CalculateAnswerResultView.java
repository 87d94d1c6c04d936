/*
 * Shows a personal answer summary in three panels: correct answers out of the total, answer
 * streak, and time used. Every constructor calls init, which inflates the layout and caches the
 * child views. On phone devices init also shrinks text, resizes the tip icons and rescales the
 * panel and divider layout parameters. loadData then fills the panels from a
 * PersonalCalculateRankDate, hiding the streak panel for a streak of zero or less and the time
 * panel for a negative time. In the layout helpers, -1f means "leave this parameter unchanged".
 */
package com.tormetra.lele.interact.interact.calculate.compoment.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.calculate.compoment.model.PersonalCalculateRankDate;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DateUtil;

public class CalculateAnswerResultView extends ConstraintLayout {

    private ConstraintLayout part1;
    private ConstraintLayout part2;
    private ConstraintLayout part3;

    private TextView rightNum;
    private TextView rightNumUnit;
    private TextView rightStreak;
    private TextView rightStreakUnit;
    private TextView useTime;

    private TextView rightNumTip;
    private TextView rightStreakTip;
    private TextView useTimeTip;

    private View mid1;
    private View mid2;
    private View mid3;




    public CalculateAnswerResultView(Context context) {
        super(context);
        init(context);
    }

    public CalculateAnswerResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalculateAnswerResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private  void  init(Context context){
       // With attachToRoot true, inflate returns this view itself, so every lookup below searches
       // this view's own children.
       View  view= LayoutInflater.from(context).inflate(R.layout.lele_interact_calculate_skill_answer_result_layout, this, true);
        part1=view.findViewById(R.id.part_1);
        part2=view.findViewById(R.id.part_2);
        part3=view.findViewById(R.id.part_3);
        rightNum=view.findViewById(R.id.skill_result_right);
        rightNumUnit=view.findViewById(R.id.skill_result_right_unit);
        rightStreak=view.findViewById(R.id.skill_result_answer_streak);
        rightStreakUnit=view.findViewById(R.id.skill_result_answer_streak_unit);
        useTime=view.findViewById(R.id.skill_result_use_time);
        rightNumTip=view.findViewById(R.id.id_bottom_view_1);
        rightStreakTip=view.findViewById(R.id.id_bottom_view_2);
        useTimeTip=view.findViewById(R.id.id_bottom_view_3);
        mid1=view.findViewById(R.id.id_mid_1);
        mid2=view.findViewById(R.id.id_mid_2);
        mid3=view.findViewById(R.id.id_mid_3);


        // Only phones get these overrides; other devices keep the sizes from the XML layout.
        if (AppGlobal.getInstance().isPhoneDevice()){
            setPartContainBgParams(part1);
            setPartContainBgParams(part2);
            setPartContainBgParams(part3);

            rightNum.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
            rightStreak.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
            useTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);

            rightNumUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            rightStreakUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);

            rightNumTip.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
            rightStreakTip.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
            useTimeTip.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);

            // Each tip label gets its icon at the start side, sized to 14dp square by
            // setLeftDrawable.
            setLeftDrawable(rightNumTip,R.drawable.lele_interact_calculate_skills_result_num_icon,14);
            setLeftDrawable(rightStreakTip,R.drawable.lele_interact_calculate_skills_result_answer_streak_icon,14);
            setLeftDrawable(useTimeTip,R.drawable.lele_interact_calculate_skills_result_time_icon,14);


            setMidContainBgParams(mid1);
            setMidContainBgParams(mid2);
            setMidContainBgParams(mid3);
        }
    }


    /**
     * personal must be non-null. The correct-answer panel is always shown; for example, 7 right
     * out of 10 shows "7" with the unit "/10".
     */
    public void loadData(PersonalCalculateRankDate  personal){
        int rightQueNum = personal.getRightQueNum();
        int totalQueCount = personal.getTotalQueCount();
        part1.setVisibility(VISIBLE);
         rightNum.setText(String.valueOf(rightQueNum));
         rightNumUnit.setText("/"+totalQueCount);


        int  answerStreak=personal.getAnswerStreak();
         // A streak of 0 or below hides the whole panel rather than showing 0. The streak unit
         // text is never set here and keeps its layout value.
         if (answerStreak>0){
             part2.setVisibility(VISIBLE);
             rightStreak.setText(String.valueOf(answerStreak));

         }else {
             part2.setVisibility(GONE);
         }

        long answerTime=personal.getAnswerTime();
        // Only a negative time hides the panel; a time of zero is still shown.
        if (answerTime<0){
            part3.setVisibility(GONE);

        }else {
            part3.setVisibility(VISIBLE);
            // The value is multiplied by 1000 before formatting, so 75 is passed on as 75000; it
            // is a long, so the product does not wrap at int range.
            useTime.setText(DateUtil.timeFormat4(answerTime*1000));
        }

    }
    /**
     * Phone defaults are a 94:62 aspect ratio and 31.57% of the parent's width; the height percent
     * and both biases are left as they are.
     */
    public void setPartContainBgParams(ConstraintLayout target) {
        setPartContainBgParams(target,"94:62",0.3157f,-1f,-1f,-1f);
    }


    /**
     * The target's layout params must already be ConstraintLayout.LayoutParams, or the cast throws
     * ClassCastException. bgRatio is always written, even when it is empty. Each float is applied
     * only when it is not exactly -1f. The existing params object is edited in place.
     */
    public void setPartContainBgParams(ConstraintLayout target,String bgRatio,float bgPercentWidth,float bgPercentHeight,float horizontalBias,float verticalBias) {
        if (target != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) target.getLayoutParams();
            layoutParams.dimensionRatio = bgRatio;

            if (bgPercentWidth != -1f) {
                layoutParams.matchConstraintPercentWidth = bgPercentWidth;
            }
            if (bgPercentHeight != -1f) {
                layoutParams.matchConstraintPercentHeight = bgPercentHeight;
            }

            if (horizontalBias != -1f) {
                layoutParams.horizontalBias = horizontalBias;
            }
            if (verticalBias != -1f) {
                layoutParams.verticalBias = verticalBias;
            }
        }
    }

    /**
     * Divider defaults are an unchanged ratio, 9.67% of the parent's height and a vertical bias of
     * 0.625; the width percent and horizontal bias are left as they are.
     */
    public void setMidContainBgParams(View target) {
        setMidContainBgParams(target,"", -1f, 0.0967f, -1f, 0.625f);
    }


    public void setMidContainBgParams(View target,String bgRatio,float bgPercentWidth,float bgPercentHeight,float horizontalBias,float verticalBias) {
        if (target != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) target.getLayoutParams();
            // Unlike the panel helper, an empty or null ratio here keeps the existing
            // dimensionRatio.
            if ( !TextUtils.isEmpty(bgRatio)){
                layoutParams.dimensionRatio = bgRatio;
            }

            // Pinning all four sides to the target's parent makes the percent height and the
            // vertical bias measure against that parent.
            layoutParams.startToStart = LayoutParams.PARENT_ID;
            layoutParams.topToTop = LayoutParams.PARENT_ID;
            layoutParams.endToEnd = LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = LayoutParams.PARENT_ID;

            if (bgPercentWidth != -1f) {
                layoutParams.matchConstraintPercentWidth = bgPercentWidth;
            }
            if (bgPercentHeight != -1f) {
                layoutParams.matchConstraintPercentHeight = bgPercentHeight;
            }

            if (horizontalBias != -1f) {
                layoutParams.horizontalBias = horizontalBias;
            }
            if (verticalBias != -1f) {
                layoutParams.verticalBias = verticalBias;
            }
        }
    }


    /**
     * value is used as both width and height in dp; at density 2.0, for example, 14 gives 28 by 28
     * px after the int cast truncates. setCompoundDrawablesRelative draws with the bounds already
     * set on the drawable, so setBounds must come first. If the drawable cannot be loaded, the
     * label is left unchanged.
     */
    public void  setLeftDrawable(TextView target,int id,int  value){
        Drawable select = ContextCompat.getDrawable(getContext(), id);
        if (select!=null) {
            int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
            int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());

            select.setBounds(0, 0, widthPx, heightPx);
            Drawable[] drawables = new Drawable[]{select, null, null, null};
            target.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

}
