/*
 * Draws a horizontal ladder of up to five title slots joined by line images, with the student's
 * current title always placed in the middle slot (ivTitle3). Subclasses build the layout in
 * initView and bind the eleven image views. showUpgradeStep takes the current title key and its
 * ordered title list, finds the current position, and picks a branch from that position and the
 * list size. Entries up to and including the current title get their image from TiredOutResUtils
 * with type 2, and later entries with type 3. Slots outside the list are made INVISIBLE rather
 * than GONE, so the layout keeps its width, and ivLine2 or ivLine5 become end caps where the
 * ladder stops early.
 */
package com.tormetra.lele.incentive.newclass.titleupgrade.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils;
import com.tormetra.lele.incentive.newclass.messagebean.WinStuBean;
import com.tormetra.lele.lib_base.R;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.util.List;

/**
 * 称号升级-等级步骤图视图
 */
public abstract class TitleUpgradeStepView extends ConstraintLayout {
    /**
     * Tag for the log line that prints the whole title list as JSON each time the steps are shown.
     */
    private static final String TAG = "TitleUpgradeStepView";
    /**
     * Not assigned in this class; it is left for initView in subclasses.
     */
    protected View rootView;

    /**
     * Slots run left to right as line1, title1, line2, title2 and so on up to title5, then line6.
     * Every one must be non-null after initView, since a branch may touch all of them without
     * checks.
     */
    protected ImageView ivLine1;
    protected ImageView ivTitle1;
    protected ImageView ivLine2;
    protected ImageView ivTitle2;
    protected ImageView ivLine3;
    protected ImageView ivTitle3;
    protected ImageView ivLine4;
    protected ImageView ivTitle4;
    protected ImageView ivLine5;
    protected ImageView ivTitle5;
    protected ImageView ivLine6;

    /**
     * The layout's own line images for slots 2 and 5. They are captured once so they can be put
     * back after a call has replaced them with an end cap.
     */
    private Drawable ivLine2Image;
    private Drawable ivLine5Image;
    /**
     * Stays true for the view's life, so a later call never captures an end cap as the original
     * image.
     */
    private boolean lineImagesSaved;

    /**
     * Each constructor calls initView from inside the superclass constructor, so it runs before
     * any field initializer of the subclass.
     */
    public TitleUpgradeStepView(Context context) {
        super(context);

        initView();
    }

    public TitleUpgradeStepView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public TitleUpgradeStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Must inflate the layout and assign every ivLine and ivTitle field.
     */
    protected abstract void initView();

    /**
     * 展示评价卡升级步骤图
     */
    public void showUpgradeStep(WinStuBean currentStuWinInfo) {
        // A null or empty list hides the whole view with GONE, so it takes no space; a later call
        // with a non-empty list shows it again.
        String currTotalWinPinYin = currentStuWinInfo.getTotalWinPinYin();
        List<WinStuBean> totalWinList = currentStuWinInfo.getTotalWinList();
        LogUtil.e(TAG, GsonUtils.toJsonArrayWithSerializeNulls(totalWinList));
        if (totalWinList == null || totalWinList.size() == 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // 获取当前称号位于称号列表的目录，初始为0
        int index = 0;
        // Finds the first entry whose key equals the current one, and its position decides which
        // branch puts that entry in slot 3. If nothing matches, index stays 0 and list[0] is
        // centred. Each entry scanned before a match needs a non-null key.
        for (WinStuBean item : totalWinList) {
            if (item.getTotalWinPinYin().equals(currTotalWinPinYin)) {
                index = currentStuWinInfo.getTotalWinList().indexOf(item);
                break;
            }
        }
        // Lines 2 and 5 get their layout images back, as the cases below may swap them for end caps.
        if (!lineImagesSaved) {
            ivLine2Image = ivLine2.getDrawable();
            ivLine5Image = ivLine5.getDrawable();
            lineImagesSaved = true;
        }
        // With 4 titles at index 2, ivLine5 becomes the right cap. Without this reset, a later
        // call with 5 titles would still show that cap between slot 5 and ivLine6.
        ivLine2.setImageDrawable(ivLine2Image);
        ivLine5.setImageDrawable(ivLine5Image);
        // An index above 2, or a list of more than five titles at index 2, matches no branch. Every
        // step view then keeps its visibility and title image from the layout or the previous call.
        switch (index) {
            // The current title is third, so list[0..2] fill slots 1 to 3 and the rest sit to the
            // right.
            case 2:
                // With five titles all eleven views are shown, and list[3] and list[4] use type 3.
                if (totalWinList.size() == 5) {
                    ivLine1.setVisibility(VISIBLE);
                    ivTitle1.setVisibility(VISIBLE);
                    ivTitle1.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(0).getTotalWinPinYin(), 2));

                    ivLine2.setVisibility(VISIBLE);
                    ivTitle2.setVisibility(VISIBLE);
                    ivTitle2.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(1).getTotalWinPinYin(), 2));

                    ivLine3.setVisibility(VISIBLE);
                    ivTitle3.setVisibility(VISIBLE);
                    ivTitle3.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(2).getTotalWinPinYin(), 2));

                    ivLine4.setVisibility(VISIBLE);
                    ivTitle4.setVisibility(VISIBLE);
                    // The type switches from 2 to 3 at slot 4, the first slot after the current
                    // title.
                    ivTitle4.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(3).getTotalWinPinYin(), 3));

                    ivLine5.setVisibility(VISIBLE);
                    ivTitle5.setVisibility(VISIBLE);
                    ivTitle5.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(4).getTotalWinPinYin(), 3));

                    ivLine6.setVisibility(VISIBLE);
                } else if (totalWinList.size() == 4) {
                    ivLine1.setVisibility(VISIBLE);
                    ivTitle1.setVisibility(VISIBLE);
                    ivTitle1.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(0).getTotalWinPinYin(), 2));

                    ivLine2.setVisibility(VISIBLE);
                    ivTitle2.setVisibility(VISIBLE);
                    ivTitle2.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(1).getTotalWinPinYin(), 2));

                    ivLine3.setVisibility(VISIBLE);
                    ivTitle3.setVisibility(VISIBLE);
                    ivTitle3.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(2).getTotalWinPinYin(), 2));

                    ivLine4.setVisibility(VISIBLE);
                    ivTitle4.setVisibility(VISIBLE);
                    ivTitle4.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(3).getTotalWinPinYin(), 3));

                    ivLine5.setVisibility(VISIBLE);
                    ivLine5.setImageResource(R.drawable.lele_incentive_title_step_line_right);

                    ivTitle5.setVisibility(INVISIBLE);

                    ivLine6.setVisibility(INVISIBLE);
                } else if (totalWinList.size() == 3) { // 3级
                    ivLine1.setVisibility(VISIBLE);
                    ivTitle1.setVisibility(VISIBLE);
                    ivTitle1.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(0).getTotalWinPinYin(), 2));

                    ivLine2.setVisibility(VISIBLE);
                    ivTitle2.setVisibility(VISIBLE);
                    ivTitle2.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(1).getTotalWinPinYin(), 2));

                    ivLine3.setVisibility(VISIBLE);
                    ivTitle3.setVisibility(VISIBLE);
                    ivTitle3.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(2).getTotalWinPinYin(), 2));

                    ivLine4.setVisibility(INVISIBLE);

                    ivTitle4.setVisibility(INVISIBLE);

                    ivLine5.setVisibility(INVISIBLE);

                    ivTitle5.setVisibility(INVISIBLE);

                    ivLine6.setVisibility(INVISIBLE);
                }

                break;
            // The current title is second, so slot 1 stays empty and ivLine2 turns into the left
            // end cap before list[0] in slot 2.
            case 1:
                // Only list[0..3] are drawn, because slot 5 already holds list[3]. With 2 or 3
                // titles the slots after the last one are blanked.
                if (totalWinList.size() >= 4) {
                    ivLine1.setVisibility(INVISIBLE);

                    ivTitle1.setVisibility(INVISIBLE);

                    ivLine2.setVisibility(VISIBLE);
                    ivLine2.setImageResource(R.drawable.lele_incentive_title_step_line_left);

                    ivTitle2.setVisibility(VISIBLE);
                    ivTitle2.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(0).getTotalWinPinYin(), 2));

                    ivLine3.setVisibility(VISIBLE);
                    ivTitle3.setVisibility(VISIBLE);
                    ivTitle3.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(1).getTotalWinPinYin(), 2));

                    ivLine4.setVisibility(VISIBLE);
                    ivTitle4.setVisibility(VISIBLE);
                    ivTitle4.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(2).getTotalWinPinYin(), 3));

                    ivLine5.setVisibility(VISIBLE);
                    ivTitle5.setVisibility(VISIBLE);
                    ivTitle5.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(3).getTotalWinPinYin(), 3));

                    ivLine6.setVisibility(VISIBLE);
                } else if (totalWinList.size() == 3) {
                    ivLine1.setVisibility(INVISIBLE);

                    ivTitle1.setVisibility(INVISIBLE);

                    ivLine2.setVisibility(VISIBLE);
                    ivLine2.setImageResource(R.drawable.lele_incentive_title_step_line_left);

                    ivTitle2.setVisibility(VISIBLE);
                    ivTitle2.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(0).getTotalWinPinYin(), 2));

                    ivLine3.setVisibility(VISIBLE);
                    ivTitle3.setVisibility(VISIBLE);
                    ivTitle3.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(1).getTotalWinPinYin(), 2));

                    ivLine4.setVisibility(VISIBLE);
                    ivTitle4.setVisibility(VISIBLE);
                    ivTitle4.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(2).getTotalWinPinYin(), 3));

                    ivLine5.setVisibility(VISIBLE);
                    ivLine5.setImageResource(R.drawable.lele_incentive_title_step_line_right);

                    ivTitle5.setVisibility(INVISIBLE);

                    ivLine6.setVisibility(INVISIBLE);
                } else if (totalWinList.size() == 2) {
                    ivLine1.setVisibility(INVISIBLE);

                    ivTitle1.setVisibility(INVISIBLE);

                    ivLine2.setVisibility(VISIBLE);
                    ivLine2.setImageResource(R.drawable.lele_incentive_title_step_line_left);

                    ivTitle2.setVisibility(VISIBLE);
                    ivTitle2.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(0).getTotalWinPinYin(), 2));

                    ivLine3.setVisibility(VISIBLE);
                    ivTitle3.setVisibility(VISIBLE);
                    ivTitle3.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(1).getTotalWinPinYin(), 2));

                    ivLine4.setVisibility(INVISIBLE);

                    ivTitle4.setVisibility(INVISIBLE);

                    ivLine5.setVisibility(INVISIBLE);

                    ivTitle5.setVisibility(INVISIBLE);

                    ivLine6.setVisibility(INVISIBLE);
                }
                break;
            // The current title is first, so slots 1 and 2 and the lines before slot 3 are hidden,
            // with no left cap.
            case 0:
                // Only list[0..2] are drawn. With fewer than 3 titles the slots after the last one
                // are blanked.
                if (totalWinList.size() >= 3) {
                    ivLine1.setVisibility(INVISIBLE);

                    ivTitle1.setVisibility(INVISIBLE);

                    ivLine2.setVisibility(INVISIBLE);

                    ivTitle2.setVisibility(INVISIBLE);

                    ivLine3.setVisibility(INVISIBLE);

                    ivTitle3.setVisibility(VISIBLE);
                    ivTitle3.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(0).getTotalWinPinYin(), 2));

                    ivLine4.setVisibility(VISIBLE);
                    ivTitle4.setVisibility(VISIBLE);
                    ivTitle4.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(1).getTotalWinPinYin(), 3));

                    ivLine5.setVisibility(VISIBLE);
                    ivTitle5.setVisibility(VISIBLE);
                    ivTitle5.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(2).getTotalWinPinYin(), 3));

                    ivLine6.setVisibility(VISIBLE);
                } else if (totalWinList.size() == 2) {
                    ivLine1.setVisibility(INVISIBLE);

                    ivTitle1.setVisibility(INVISIBLE);

                    ivLine2.setVisibility(INVISIBLE);

                    ivTitle2.setVisibility(INVISIBLE);

                    ivLine3.setVisibility(INVISIBLE);

                    ivTitle3.setVisibility(VISIBLE);
                    ivTitle3.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(0).getTotalWinPinYin(), 2));

                    ivLine4.setVisibility(VISIBLE);
                    ivTitle4.setVisibility(VISIBLE);
                    ivTitle4.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(1).getTotalWinPinYin(), 3));

                    ivLine5.setVisibility(VISIBLE);
                    ivLine5.setImageResource(R.drawable.lele_incentive_title_step_line_right);

                    ivTitle5.setVisibility(INVISIBLE);

                    ivLine6.setVisibility(INVISIBLE);
                } else {
                    // Reached when the list holds a single entry. That entry stands alone in slot
                    // 3 with every line hidden.
                    ivLine1.setVisibility(INVISIBLE);

                    ivTitle1.setVisibility(INVISIBLE);

                    ivLine2.setVisibility(INVISIBLE);

                    ivTitle2.setVisibility(INVISIBLE);

                    ivLine3.setVisibility(INVISIBLE);

                    ivTitle3.setVisibility(VISIBLE);
                    ivTitle3.setImageResource(TiredOutResUtils.getTireResByType(totalWinList.get(0).getTotalWinPinYin(), 2));

                    ivLine4.setVisibility(INVISIBLE);

                    ivTitle4.setVisibility(INVISIBLE);

                    ivLine5.setVisibility(INVISIBLE);

                    ivTitle5.setVisibility(INVISIBLE);

                    ivLine6.setVisibility(INVISIBLE);
                }
                break;
        }
    }
}
