/*
 * Draws the practice praise board as up to three rows of student cards inside a fixed inflated
 * layout. refresh() stores a new list, and UpdateDateList() rebuilds every row from it.
 * createChildView() runs once per student to inflate a phone or pad card, highlight the signed-in
 * student, and show either a title ring or an enlarged avatar depending on the global give-like
 * flag. A full-size no-data placeholder can be laid on top and is taken off again when the view
 * leaves the window.
 */
package com.tormetra.lele.interact.interact.practiceRanking.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.ui.imageview.CircleImageView;
import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.base.view.InteractRecordNoDataCompose;
import com.tormetra.lele.interact.interact.practiceRanking.model.PracticeListModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.ArrayList;
import java.util.List;

public class ListDataPraiseView extends ConstraintLayout {

    protected Context mContext;
    /**
     * Starts empty so UpdateDateList() has a list before any refresh(); refresh() may replace it
     * with null, which UpdateDateList() treats as no students.
     */
    protected List<PracticeListModel.StuList> mList = new ArrayList<>();

    /**
     * 每行的座位
     */
    private LinearLayout linearLayout1, linearLayout2, linearLayout3;

    public ListDataPraiseView(@NonNull Context context) {
        this(context, null);
    }

    public ListDataPraiseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListDataPraiseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.lele_interact_layout_practice, this, true);
        linearLayout1 = view.findViewById(R.id.row1);
        linearLayout2 = view.findViewById(R.id.row2);
        linearLayout3 = view.findViewById(R.id.row3);
    }


    /**
     * Clears all three rows before refilling, so calling it again does not stack duplicate cards.
     */
    public void UpdateDateList() {
        linearLayout1.removeAllViews();
        linearLayout2.removeAllViews();
        linearLayout3.removeAllViews();
        if (mList == null) {
            return;
        }
        // Indices 0–5 go to row 1, 6–11 to row 2, and everything from 12 on to row 3, so 14
        // students fill the rows as 6, 6 and 2; row 3 has no upper limit.
        for (int i = 0; i < mList.size(); i++) {
            if (i <= 5) {
                View view = createChildView(linearLayout1, mList.get(i));
                linearLayout1.addView(view);
            } else if (i <= 11) {
                View view = createChildView(linearLayout2, mList.get(i));
                linearLayout2.addView(view);
            } else {
                View view = createChildView(linearLayout3, mList.get(i));
                linearLayout3.addView(view);
            }
        }
    }


    /**
     * 创建荣誉墙Item
     *
     * @param parent       父容器
     * @param stuListModel 学生列表item数据
     * @return 生成的View
     */
    private View createChildView(ViewGroup parent, PracticeListModel.StuList stuListModel) {
        // Read once per card; when true the title ring is hidden and the avatar is enlarged in its
        // place.
        boolean giveLikeType = AppGlobal.getInstance().isGiveLikeType();

        View viewItem;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            viewItem = LayoutInflater.from(mContext).inflate(R.layout.lele_interact_fragment_practice_adapter_phone, parent, false);
        } else {
            viewItem = LayoutInflater.from(mContext).inflate(R.layout.lele_interact_fragment_practice_adapter, parent, false);
        }

        CircleImageView ivHead = viewItem.findViewById(R.id.iv_stu);
        ImageView tvIndicator = viewItem.findViewById(R.id.tv_indicator);
        ImageView ivRing = viewItem.findViewById(R.id.iv_stu_border);
        ConstraintLayout item_bg = viewItem.findViewById(R.id.item_bg);
        TextView tvName = viewItem.findViewById(R.id.tv_name);

        // Only the card whose stuId equals the signed-in user's stuId shows the indicator and the
        // highlight background; every other card hides the indicator and has its background
        // cleared.
        if (stuListModel.getStuId() == AppGlobal.getInstance().getUserInfo().stuId) {
            tvIndicator.setVisibility(VISIBLE);
            if (AppGlobal.getInstance().isPhoneDevice()) {
                item_bg.setBackgroundResource(R.drawable.lele_interact_practice_bg_phone);
            } else {
                item_bg.setBackgroundResource(R.drawable.lele_interact_practice_bg);
            }
        } else {
            tvIndicator.setVisibility(GONE);
            item_bg.setBackground(null);
        }

        // The base size is 68×78 on phones and 108×111 otherwise, scaled to pixels by
        // LayerSizeAdapterUtil; the new params replace the inflated ones on item_bg.
        int bgWidth = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 68f : 108f);
        int bgHeight = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 78f : 111f);
        item_bg.setLayoutParams(new LayoutParams(bgWidth, bgHeight));

        ImageManager.getInstance(mContext).showImage(ivHead, stuListModel.getAvatar(), com.tormetra.lele.basic_business.R.drawable.lele_image_head_icon_default_circle);

        if (!giveLikeType) {
            // An empty title pinyin means no title yet, so a default ring drawable is shown;
            // otherwise TiredOutResUtils maps the pinyin to a ring drawable.
            if (TextUtils.isEmpty(stuListModel.getTotalWinPinYin())) {
                //还没有荣誉
                ivRing.setImageResource(com.tormetra.lele.basic_business.R.drawable.lele_title_msg_xinshou);
            } else {
                ivRing.setImageResource(TiredOutResUtils.getMsgWinTitleRes(stuListModel.getTotalWinPinYin()));
            }
        } else {
            //不显示荣誉图标，头像放大占位
            ivRing.setVisibility(INVISIBLE);
            //隐藏白边
            ivHead.setBorderColor(com.tormetra.lele.basic_business.R.color.lele_transparent);
            ivHead.setBorderWidth(0);
            //计算头像尺寸与边距
            ConstraintLayout.LayoutParams headParams = (ConstraintLayout.LayoutParams) ivHead.getLayoutParams();
            // Width 0 with a 0.7 percent width makes the avatar span 70% of its constrained width.
            // The top margin is 6 dp on phones and 8 dp otherwise, converted with the screen
            // density, e.g. 8 × 2.0 = 16 px at density 2.
            headParams.width = 0;
            headParams.matchConstraintPercentWidth = 0.7f;
            headParams.topMargin = (int) ((AppGlobal.getInstance().isPhoneDevice() ? 6 : 8) * getResources().getDisplayMetrics().density);
            ivHead.setLayoutParams(headParams);
        }

        tvName.setText(stuListModel.getStuName());
        return viewItem;
    }

    /**
     * Takes the given list as the new source and rebuilds the rows at once; passing null just
     * empties the rows.
     */
    public void refresh(List<PracticeListModel.StuList> stuList) {
        mList = stuList;
        UpdateDateList();
    }

    /**
     * Only adds: true lays a new placeholder over the whole view, false changes nothing, so an
     * earlier placeholder stays until the view is detached.
     */
    public void addNoCompose(boolean show) {
        if (show) {
            InteractRecordNoDataCompose noDataView = new InteractRecordNoDataCompose(getContext());
            addView(noDataView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            int childCount = getChildCount();
            // Walks children from last to first so a removal does not shift the indices still to
            // visit. The class check matches InteractRecordNoDataCompose exactly, and any
            // exception is swallowed so detaching continues.
            for (int i = childCount - 1; i >= 0; i--) {
                //移除没数据占位view
                View childAt = getChildAt(i);
                if (childAt.getClass() == InteractRecordNoDataCompose.class) {
                    LogUtil.d("onDetachedFromWindow", "removeView");
                    removeView(childAt);
                }
            }
        } catch (Exception ignored) {

        }
    }
}
