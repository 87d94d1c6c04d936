/*
 * Background card for one ranked student. A zero-based level index picks the frame image and the
 * aspect ratio, the entry's order picks a rank badge, and the text content goes to an embedded
 * PreClassAssessUserCardInfo. initView, run from each constructor, inflates the phone or pad
 * layout and builds three caches: five frame drawables, five badge drawables and a level-to-ratio
 * table. configLeveBG and setData read those caches, and detaching from the window clears and
 * drops all three.
 */
package com.tormetra.lele.interact.interact.preassessment.compoment.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.preassessment.compoment.logic.PreClassAssesLog;
import com.tormetra.lele.interact.interact.preassessment.compoment.model.UserRankInfoBean;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/****
 *排名评测 背景卡
 *
 */
public class PreClassAssessUserCard extends ConstraintLayout {

    /**
     * Maps level indexes 0 to 4 to ratio strings; level 0 is the tallest, levels 1 and 2 are
     * shorter, and levels 3 and 4 are the shortest.
     */
    private Map<Integer, String> mDimensionRatio = new HashMap<>();


    private ConstraintLayout mUserCardCL;
    private ImageView mUserBgIv;
    private ImageView mUserLevelIv;
    private PreClassAssessUserCardInfo mCardInfo;

    /**
     * Frame images for levels 0 to 4, looked up directly by level.
     */
    private List<Drawable> mListLeveBg;
    /**
     * Rank badges for orders 1 to 5, looked up by order minus one.
     */
    private List<Drawable> mListLevel;


    public PreClassAssessUserCard(Context context) {
        super(context);
        initView(context);
    }

    public PreClassAssessUserCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PreClassAssessUserCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * A null item is logged to the server and ignored.
     */
    private void setDataTop5(UserRankInfoBean item) {
        if (null == item) {
            PreClassAssesLog.serverLog("课前测", "预制数据空");
            return;
        }

        // Orders outside 1 to 5 keep the current badge but still bind the info card; order 3 gives
        // index 2, the third badge.
        int rank = item.getOrder();
        if (rank > 0 && rank <= mListLevel.size()) {
            //0-4
            int index = rank - 1;
            PreClassAssesLog.serverLog("课前测", "top-5-rank :" + rank + " index :" + index);
            mUserLevelIv.setImageDrawable(mListLevel.get(index));
        }
        // The info card gets a larger avatar than list rows: 56:56 on pads, 34:34 on phones.
        mCardInfo.setData(item, "56:56", "34:34");
    }

    public void setData(UserRankInfoBean item) {
        if (null == item) {
            return;
        }

        setDataTop5(item);
    }


    /**
     * With level 0 on a pad, the card ratio becomes "128:178" and the first frame is shown. A
     * level with no map entry sets a null ratio, and a level at or past the list size leaves the
     * frame unchanged.
     */
    public void configLeveBG(int level) {
        PreClassAssesLog.logD("配置级别背景", "更新排名 " + level);
        if (mUserCardCL != null) {
            LayoutParams layoutParams = (LayoutParams) mUserCardCL.getLayoutParams();
            layoutParams.dimensionRatio = mDimensionRatio.get(level);
        }

        if (mUserBgIv != null) {
            if (level < mListLeveBg.size()) {
                mUserBgIv.setImageDrawable(mListLeveBg.get(level));
            }
        }
    }


    private void initView(Context context) {
        int layoutId = R.layout.lele_interact_pre_class_assess_user_card_view_pad;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            layoutId = R.layout.lele_interact_pre_class_assess_user_card_view_phone;
        }

        // Attaching the layout to this view makes it a child, so the lookups below search that
        // hierarchy.
        View rootView = LayoutInflater.from(context).inflate(layoutId, this, true);

        mUserCardCL = rootView.findViewById(R.id.pre_class_assess_user_card);
        mUserBgIv = rootView.findViewById(R.id.pre_class_assess_user_bg);
        mUserLevelIv = rootView.findViewById(R.id.pre_class_assess_user_level);
        mCardInfo = rootView.findViewById(R.id.pre_class_user_card_info);


        mListLeveBg = new ArrayList<>();
        mListLeveBg.add(ContextCompat.getDrawable(context, R.drawable.lele_pre_class_assess_user_rank_1));
        mListLeveBg.add(ContextCompat.getDrawable(context, R.drawable.lele_pre_class_assess_user_rank_2));
        mListLeveBg.add(ContextCompat.getDrawable(context, R.drawable.lele_pre_class_assess_user_rank_3));
        mListLeveBg.add(ContextCompat.getDrawable(context, R.drawable.lele_pre_class_assess_user_rank_4));
        mListLeveBg.add(ContextCompat.getDrawable(context, R.drawable.lele_pre_class_assess_user_rank_5));


        mListLevel = new ArrayList<>();
        mListLevel.add(ContextCompat.getDrawable(context, R.drawable.lele_pk_group_number_1));
        mListLevel.add(ContextCompat.getDrawable(context, R.drawable.lele_pk_group_number_2));
        mListLevel.add(ContextCompat.getDrawable(context, R.drawable.lele_pk_group_number_3));
        mListLevel.add(ContextCompat.getDrawable(context, R.drawable.lele_pk_group_number_4));
        mListLevel.add(ContextCompat.getDrawable(context, R.drawable.lele_pk_group_number_5));

        // Widths are the same for every level on each device type, while heights fall from level 0
        // down to levels 3 and 4.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            //手机设置尺寸比例对应资源
            mDimensionRatio.put(3, "80:90");
            mDimensionRatio.put(4, "80:90");

            mDimensionRatio.put(1, "80:100");
            mDimensionRatio.put(2, "80:100");

            mDimensionRatio.put(0, "80:110");
        } else {
            //平板

            mDimensionRatio.put(3, "128:148");
            mDimensionRatio.put(4, "128:148");

            mDimensionRatio.put(1, "128:158");
            mDimensionRatio.put(2, "128:158");

            mDimensionRatio.put(0, "128:178");
        }
    }

    /**
     * Releases the cached drawables and ratios. They are built only in initView, so a reattach
     * does not restore them.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.d("PreClassAssessUserCard", "onDetachedFromWindow");
        if (mListLeveBg != null) {
            mListLeveBg.clear();
            mListLeveBg = null;
        }


        if (mListLevel != null) {
            mListLevel.clear();
            mListLevel = null;
        }

        if (mDimensionRatio != null) {
            mDimensionRatio.clear();
            mDimensionRatio = null;
        }

    }
}
