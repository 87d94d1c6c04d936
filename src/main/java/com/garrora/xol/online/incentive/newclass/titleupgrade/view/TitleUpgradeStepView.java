/*
 * Draws a row of five title slots joined by connector images, always placing the user's current
 * title in slot 3, with earlier titles to its left and later ones to its right. showUpgradeStep
 * finds the current title's position in the bean's list and restores the two connector images it
 * may have swapped on an earlier call. It then sets visibility and images slot by slot for
 * positions 0, 1 and 2. Subclasses supply the views through initView, which every constructor
 * calls, so all eleven image fields must be assigned there before showUpgradeStep runs.
 */
package com.garrora.xol.online.incentive.newclass.titleupgrade.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.messagebean.WinStuBean;

import java.util.List;

/**
 * @des 头衔升级阶梯
 **/
public abstract class TitleUpgradeStepView extends ConstraintLayout {

    private static final String TAG = "TitleUpgradeStepView";
    protected View rootView;//contentView
    /**
     * Subclasses assign these in initView, and showUpgradeStep only changes their visibility and
     * images. ivTitle1 to ivTitle5 are the slots and ivLine1 to ivLine6 the connectors. ivLine6 is
     * shown only when slot 5 holds a title, and ivLine3 only when some title comes before the
     * current one.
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
     * These hold the layout images of ivLine2 and ivLine5, captured on the first showUpgradeStep
     * call before any case swaps them for end caps. lineImagesSaved stops later calls from
     * capturing an end cap instead.
     */
    private Drawable ivLine2Image;
    private Drawable ivLine5Image;
    private boolean lineImagesSaved;

    /**
     * Each constructor runs initView right after the superclass constructor and before any
     * subclass field initializer. A subclass field that has an initializer would therefore
     * overwrite what initView assigned to it.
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
     * Example: with list [A, B, C, D] and current title C, index is 2 and size is 4. Slots 1 to 4
     * show A to D, ivLine5 takes the right end-cap image, and slot 5 and ivLine6 are hidden.
     */
    public void showUpgradeStep(WinStuBean winStuBean) {
        String pinYin = winStuBean.getTotalWinPinYin();
        List<WinStuBean> winList = winStuBean.getTotalWinList();
        LogUtil.e(TAG, () -> GsonUtils.toJsonArrayWithSerializeNulls(winList));

        // A null or empty list hides the whole view before any slot is touched. The VISIBLE branch
        // undoes a hide left by an earlier call.
        if (null == winList || winList.size() == 0) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        //当前头衔在头衔列表中的位置
        int index = 0;
        // The first entry whose pinyin equals the current one wins, and indexOf returns the first
        // element equal to that bean. If nothing matches, index stays 0 and the first-title layout
        // is used.
        for (WinStuBean bean : winList) {
            if (bean.getTotalWinPinYin().equals(pinYin)) {
                index = winStuBean.getTotalWinList().indexOf(bean);
                break;
            }
        }

        // Lines 2 and 5 get their layout images back, as the cases below may swap them for end caps.
        if (!lineImagesSaved) {
            ivLine2Image = ivLine2.getDrawable();
            ivLine5Image = ivLine5.getDrawable();
            lineImagesSaved = true;
        }
        ivLine2.setImageDrawable(ivLine2Image);
        ivLine5.setImageDrawable(ivLine5Image);
        //不同位置显示不同的效果
        //index从0开始，集合不小于此index
        switch (index) {
            // Index 0: slots 1 and 2 are blanked and titles 0..2 fill slots 3..5; with fewer
            // titles the slots after the last one are blanked too. Slots use INVISIBLE rather
            // than GONE so the other slots keep their places.
            case 0:
                // In all three cases, titles up to and including the current one are looked up
                // with type 2 and later titles with type 3. Three or more entries fill slots 3 to
                // 5 and show every connector from ivLine4 on.
                if (winList.size() >= 3) {
                    ivLine1.setVisibility(INVISIBLE);
                    ivTitle1.setVisibility(INVISIBLE);

                    ivLine2.setVisibility(INVISIBLE);
                    ivTitle2.setVisibility(INVISIBLE);

                    ivLine3.setVisibility(INVISIBLE);
                    ivTitle3.setVisibility(VISIBLE);
                    ivTitle3.setImageResource(TiredOutResUtils.getTireResByType(winList.get(0).getTotalWinPinYin(),
                            2));

                    ivLine4.setVisibility(VISIBLE);
                    ivTitle4.setVisibility(VISIBLE);
                    ivTitle4.setImageResource(TiredOutResUtils.getTireResByType(winList.get(1).getTotalWinPinYin(),
                            3));

                    ivLine5.setVisibility(VISIBLE);
                    ivTitle5.setVisibility(VISIBLE);
                    ivTitle5.setImageResource(TiredOutResUtils.getTireResByType(winList.get(2).getTotalWinPinYin(),
                            3));

                    ivLine6.setVisibility(VISIBLE);
                } else if (winList.size() == 2) {
                    // Two titles end at slot 4, so ivLine5 stays visible with the right end-cap
                    // image to close the row, and slot 5 and ivLine6 are hidden.
                    ivLine1.setVisibility(INVISIBLE);
                    ivTitle1.setVisibility(INVISIBLE);

                    ivLine2.setVisibility(INVISIBLE);
                    ivTitle2.setVisibility(INVISIBLE);

                    ivLine3.setVisibility(INVISIBLE);
                    ivTitle3.setVisibility(VISIBLE);
                    ivTitle3.setImageResource(TiredOutResUtils.getTireResByType(winList.get(0).getTotalWinPinYin(),
                            2));

                    ivLine4.setVisibility(VISIBLE);
                    ivTitle4.setVisibility(VISIBLE);
                    ivTitle4.setImageResource(TiredOutResUtils.getTireResByType(winList.get(1).getTotalWinPinYin(),
                            3));

                    ivLine5.setVisibility(VISIBLE);
                    ivLine5.setImageResource(R.drawable.online_xolsc_incentive_title_step_line_right);
                    ivTitle5.setVisibility(INVISIBLE);
                    ivLine6.setVisibility(INVISIBLE);
                } else {
                    // With a single title only slot 3 shows, and every connector is hidden so none
                    // leads into an empty slot.
                    ivLine1.setVisibility(INVISIBLE);
                    ivTitle1.setVisibility(INVISIBLE);

                    ivLine2.setVisibility(INVISIBLE);
                    ivTitle2.setVisibility(INVISIBLE);

                    ivLine3.setVisibility(INVISIBLE);
                    ivTitle3.setVisibility(VISIBLE);
                    ivTitle3.setImageResource(TiredOutResUtils.getTireResByType(winList.get(0).getTotalWinPinYin(),
                            2));

                    ivLine4.setVisibility(INVISIBLE);
                    ivTitle4.setVisibility(INVISIBLE);
                    ivLine5.setVisibility(INVISIBLE);
                    ivTitle5.setVisibility(INVISIBLE);
                    ivLine6.setVisibility(INVISIBLE);
                }
                break;
            // Index 1: titles 0..3 fill slots 2..5 and slot 1 stays blank; with fewer titles the
            // slots after the last one are blanked too.
            case 1:
                // Slot 2 holds title 0 and slot 3 the current title 1. ivLine2 switches to the
                // left end-cap image because slot 1 stays blank. Index 1 implies at least two
                // entries, so the branches for 4+, 3 and 2 entries cover every size.
                if (winList.size() >= 4) {
                    ivLine1.setVisibility(INVISIBLE);
                    ivTitle1.setVisibility(INVISIBLE);

                    ivLine2.setVisibility(VISIBLE);
                    ivLine2.setImageResource(R.drawable.online_xolsc_incentive_title_step_line_left);
                    ivTitle2.setVisibility(VISIBLE);
                    ivTitle2.setImageResource(TiredOutResUtils.getTireResByType(winList.get(0).getTotalWinPinYin(),
                            2));

                    ivLine3.setVisibility(VISIBLE);
                    ivTitle3.setVisibility(VISIBLE);
                    ivTitle3.setImageResource(TiredOutResUtils.getTireResByType(winList.get(1).getTotalWinPinYin(),
                            2));

                    ivLine4.setVisibility(VISIBLE);
                    ivTitle4.setVisibility(VISIBLE);
                    ivTitle4.setImageResource(TiredOutResUtils.getTireResByType(winList.get(2).getTotalWinPinYin(),
                            3));

                    ivLine5.setVisibility(VISIBLE);
                    ivTitle5.setVisibility(VISIBLE);
                    ivTitle5.setImageResource(TiredOutResUtils.getTireResByType(winList.get(3).getTotalWinPinYin(),
                            3));

                    ivLine6.setVisibility(VISIBLE);
                } else if (winList.size() == 3) {
                    // Three titles end at slot 4, so ivLine5 takes the right end cap, as in the
                    // two-title branch of position 0.
                    ivLine1.setVisibility(INVISIBLE);
                    ivTitle1.setVisibility(INVISIBLE);

                    ivLine2.setVisibility(VISIBLE);
                    ivLine2.setImageResource(R.drawable.online_xolsc_incentive_title_step_line_left);
                    ivTitle2.setVisibility(VISIBLE);
                    ivTitle2.setImageResource(TiredOutResUtils.getTireResByType(winList.get(0).getTotalWinPinYin(),
                            2));

                    ivLine3.setVisibility(VISIBLE);
                    ivTitle3.setVisibility(VISIBLE);
                    ivTitle3.setImageResource(TiredOutResUtils.getTireResByType(winList.get(1).getTotalWinPinYin(),
                            2));

                    ivLine4.setVisibility(VISIBLE);
                    ivTitle4.setVisibility(VISIBLE);
                    ivTitle4.setImageResource(TiredOutResUtils.getTireResByType(winList.get(2).getTotalWinPinYin(),
                            3));

                    ivLine5.setVisibility(VISIBLE);
                    ivLine5.setImageResource(R.drawable.online_xolsc_incentive_title_step_line_right);
                    ivTitle5.setVisibility(INVISIBLE);
                    ivLine6.setVisibility(INVISIBLE);
                } else if (winList.size() == 2) {
                    // Two titles end at slot 3 next to the left cap, and everything to the right
                    // of slot 3 is hidden.
                    ivLine1.setVisibility(INVISIBLE);
                    ivTitle1.setVisibility(INVISIBLE);

                    ivLine2.setVisibility(VISIBLE);
                    ivLine2.setImageResource(R.drawable.online_xolsc_incentive_title_step_line_left);
                    ivTitle2.setVisibility(VISIBLE);
                    ivTitle2.setImageResource(TiredOutResUtils.getTireResByType(winList.get(0).getTotalWinPinYin(),
                            2));

                    ivLine3.setVisibility(VISIBLE);
                    ivTitle3.setVisibility(VISIBLE);
                    ivTitle3.setImageResource(TiredOutResUtils.getTireResByType(winList.get(1).getTotalWinPinYin(),
                            2));

                    ivLine4.setVisibility(INVISIBLE);
                    ivTitle4.setVisibility(INVISIBLE);
                    ivLine5.setVisibility(INVISIBLE);
                    ivTitle5.setVisibility(INVISIBLE);
                    ivLine6.setVisibility(INVISIBLE);
                }
                break;
            // The current title 2 sits in slot 3 with titles 0 and 1 before it, so both leading
            // connectors keep their layout images. Only sizes 3, 4 and 5 have branches here. With
            // more than 5 entries, or an index of 3 or higher, no branch runs, and the views keep
            // their previous state except for the restored images on ivLine2 and ivLine5.
            case 2:
                if (winList.size() == 5) {
                    ivLine1.setVisibility(VISIBLE);
                    ivTitle1.setVisibility(VISIBLE);
                    ivTitle1.setImageResource(TiredOutResUtils.getTireResByType(winList.get(0).getTotalWinPinYin(),
                            2));

                    ivLine2.setVisibility(VISIBLE);
                    ivTitle2.setVisibility(VISIBLE);
                    ivTitle2.setImageResource(TiredOutResUtils.getTireResByType(winList.get(1).getTotalWinPinYin(),
                            2));

                    ivLine3.setVisibility(VISIBLE);
                    ivTitle3.setVisibility(VISIBLE);
                    ivTitle3.setImageResource(TiredOutResUtils.getTireResByType(winList.get(2).getTotalWinPinYin(),
                            2));

                    ivLine4.setVisibility(VISIBLE);
                    ivTitle4.setVisibility(VISIBLE);
                    ivTitle4.setImageResource(TiredOutResUtils.getTireResByType(winList.get(3).getTotalWinPinYin(),
                            3));

                    ivLine5.setVisibility(VISIBLE);
                    ivTitle5.setVisibility(VISIBLE);
                    ivTitle5.setImageResource(TiredOutResUtils.getTireResByType(winList.get(4).getTotalWinPinYin(),
                            3));

                    ivLine6.setVisibility(VISIBLE);
                } else if (winList.size() == 4) {
                    ivLine1.setVisibility(VISIBLE);
                    ivTitle1.setVisibility(VISIBLE);
                    ivTitle1.setImageResource(TiredOutResUtils.getTireResByType(winList.get(0).getTotalWinPinYin(),
                            2));

                    ivLine2.setVisibility(VISIBLE);
                    ivTitle2.setVisibility(VISIBLE);
                    ivTitle2.setImageResource(TiredOutResUtils.getTireResByType(winList.get(1).getTotalWinPinYin(),
                            2));

                    ivLine3.setVisibility(VISIBLE);
                    ivTitle3.setVisibility(VISIBLE);
                    ivTitle3.setImageResource(TiredOutResUtils.getTireResByType(winList.get(2).getTotalWinPinYin(),
                            2));

                    ivLine4.setVisibility(VISIBLE);
                    ivTitle4.setVisibility(VISIBLE);
                    ivTitle4.setImageResource(TiredOutResUtils.getTireResByType(winList.get(3).getTotalWinPinYin(),
                            3));

                    ivLine5.setVisibility(VISIBLE);
                    ivLine5.setImageResource(R.drawable.online_xolsc_incentive_title_step_line_right);
                    ivTitle5.setVisibility(INVISIBLE);
                    ivLine6.setVisibility(INVISIBLE);
                } else if (winList.size() == 3) {
                    // Three titles fill slots 1 to 3 and end at the current one, so everything to
                    // the right of slot 3 is hidden.
                    ivLine1.setVisibility(VISIBLE);
                    ivTitle1.setVisibility(VISIBLE);
                    ivTitle1.setImageResource(TiredOutResUtils.getTireResByType(winList.get(0).getTotalWinPinYin(),
                            2));

                    ivLine2.setVisibility(VISIBLE);
                    ivTitle2.setVisibility(VISIBLE);
                    ivTitle2.setImageResource(TiredOutResUtils.getTireResByType(winList.get(1).getTotalWinPinYin(),
                            2));

                    ivLine3.setVisibility(VISIBLE);
                    ivTitle3.setVisibility(VISIBLE);
                    ivTitle3.setImageResource(TiredOutResUtils.getTireResByType(winList.get(2).getTotalWinPinYin(),
                            2));

                    ivLine4.setVisibility(INVISIBLE);
                    ivTitle4.setVisibility(INVISIBLE);
                    ivLine5.setVisibility(INVISIBLE);
                    ivTitle5.setVisibility(INVISIBLE);
                    ivLine6.setVisibility(INVISIBLE);
                }
                break;
        }
    }

    /**
     * Called once from each constructor. It must assign all eleven image views, because
     * showUpgradeStep uses them with no null checks.
     */
    protected abstract void initView();
}
