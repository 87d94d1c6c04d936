/*
 * Phone rank board: initRankPraiseView binds the views and applies subclass backgrounds,
 * setupRecyclerView attaches mRankGridAdapter, and then showBoardData and showMyCardData fill the
 * board in either order. Board data picks the cell mode and column count, and it keeps the content
 * area hidden until the caller's own rank info has arrived. Rank info caches whether the caller is
 * on the list and reveals the area. Both paths end in applyContainerLayout, which rewrites
 * ConstraintLayout params to switch between card-plus-list and a centred list. Margins, padding
 * and row gaps are scaled from measured sizes as fractions of 324, and of 516 for widths.
 */
package com.garrora.online_new_phone.newclassroom.interact.commonpraise.view;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.interact.commonpraise.model.CommonPraiseModel;
import com.garrora.xol.newclass.interact.commonpraise.model.MyBoardInfoBean;
import com.garrora.xol.newclass.interact.commonpraise.view.AbstractPraiseFragment;
import com.garrora.xol.newclass.interact.commonpraise.view.AbstractRankGridAdapter;
import com.garrora.xol.newclass.interact.commonpraise.view.MyRankCardView;
import com.garrora.xol.newclass.online.img.ImageManager;

import java.util.List;

/**
 * 排行榜通用 Fragment（手机端）
 *
 * <h3>两种布局模式（同一 ConstraintLayout 的约束切换）</h3>
 * <ul>
 *   <li><b>模式 A（在榜单内）</b>：展示容器背景 + MyRankCardView + 排行列表</li>
 *   <li><b>模式 B（不在榜单内）</b>：展示背景图；MyRankCardView 隐藏;
 *       排行列表按 516:324 比例居中</li>
 * </ul>
 *
 * <h3>排列方式</h3>
 * <ul>
 *   <li>人数 ≤ 8 → {@link AbstractRankGridAdapter.RankLayoutMode#LARGE}</li>
 *   <li>人数 > 8 → {@link AbstractRankGridAdapter.RankLayoutMode#SMALL}</li>
 * </ul>
 *
 * <h3>槽位数</h3>
 * <p>{@link CommonPraiseModel.Action#getTotal()} 优先；降级用 stuList.size()。
 *
 * <h3>行间距</h3>
 * <p>通过 {@link RecyclerView.ItemDecoration} 在非首行顶部加间距，
 * 间距按展示区高度换算：人数 ≤ 8 为 6/324，否则为 4/324。
 *
 * @param <VB> 子类对应的 ViewBinding 类型
 */
public abstract class AbstractRankPraisePhoneFragment<VB extends ViewBinding>
        extends AbstractPraiseFragment<VB> {

    // ==================== 视图引用 ====================

    /**
     * 展示区
     */
    protected ConstraintLayout clContentArea;
    /**
     * 左侧：自己的排行卡片
     */
    protected MyRankCardView mMyRankCardView;
    /**
     * 右侧：排行列表
     */
    protected RecyclerView mRvRankList;
    /**
     * 列表外部背景（仅模式 A：小容器背景）
     */
    protected View vContentOuterBg;
    /**
     * 排行列表容器（提供背景、Padding，模式 A/B 均使用）
     */
    protected FrameLayout flRankListContainer;
    /**
     * 班级信息文本
     */
    protected TextView tvClassInfo;
    /**
     * 在榜庆祝图（模式 A 显示，模式 B 隐藏）
     */
    protected View ivCongOnboard;

    /**
     * 排行列表 Adapter
     */
    protected AbstractRankGridAdapter mRankGridAdapter;

    /**
     * 已添加的行间距 ItemDecoration，切换布局时需先移除再重新添加
     */
    protected RecyclerView.ItemDecoration mRowSpacingDecoration;

    /**
     * 缓存最近一次收到的 MyBoardInfoBean，供 showBoardData 应用布局
     */
    private MyBoardInfoBean mCachedMyBoardInfo = null;

    /**
     * 是否已收到 MyBoardInfo（可能为 null）
     */
    private boolean mMyBoardInfoArrived = false;

    // ==================== 初始化 ====================

    protected void initRankPraiseView() {
        // The background resource comes from the subclass; ImageManager applies it to the whole
        // root view.
        ImageManager.getInstance(getContext()).setCompressBackground(mRootView, getFragmentBackgroundRes(), 2);

        ImageView ivTitle = mRootView.findViewById(R.id.iv_title);
        // The title image is optional: layouts without iv_title skip it.
        if (ivTitle != null) {
            ivTitle.setImageResource(getTitleImageRes());
        }

        // Apart from tvClassInfo, these views are later used without null checks, so the layout
        // must contain each of these ids.
        clContentArea = mRootView.findViewById(R.id.cl_content_area);
        mMyRankCardView = mRootView.findViewById(R.id.view_my_rank_card);
        mRvRankList = mRootView.findViewById(R.id.rv_rank_list);
        vContentOuterBg = mRootView.findViewById(R.id.v_content_outer_bg);
        flRankListContainer = mRootView.findViewById(R.id.fl_rank_list_container);
        tvClassInfo = mRootView.findViewById(R.id.tv_class_info);
        ivCongOnboard = mRootView.findViewById(R.id.iv_cong_onboard);

        // 在榜时的容器背景
        vContentOuterBg.setBackgroundResource(getOnboardContainerBgRes());
        // offboard 卡片背景与昵称颜色
        mMyRankCardView.setOffboardMyCardBgRes(getOffboardMyCardBgRes());
        mMyRankCardView.setOffboardNameTextColor(getOffboardNameTextColor());
    }

    /**
     * 初始化 RecyclerView
     */
    protected void setupRecyclerView() {
        // Starts with 4 columns; showBoardData replaces the manager once the student count is
        // known.
        mRvRankList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // mRankGridAdapter must be assigned by the subclass before this call, since it is used
        // right away.
        mRvRankList.setAdapter(mRankGridAdapter);
        // 将"我的背景"颜色传给 Adapter，区分学生位本人格
        mRankGridAdapter.setMyItemBgColor(getMyItemBgColorArgb());
    }

    // ==================== AbstractPraiseFragment 钩子实现 ====================

    /**
     * 我的称号升级钩子，用于刷新 avatar 边框。
     */
    @Override
    protected void onMyTitleUpgraded(String newTitlePinyin) {
        mMyRankCardView.refreshAvatarBorder();
    }

    /**
     * 渲染榜单内容（班级信息、人数、Adapter）
     */
    @Override
    protected void showBoardData(CommonPraiseModel data, String title) {
        // Null data leaves the board, layout and content-area visibility untouched.
        if (data == null) {
            return;
        }

        // 班级信息
        if (tvClassInfo != null) {
            // Shows tutor and class joined by a middle dot, or an empty string when class info is
            // missing.
            tvClassInfo.setText(data.getClassInfo() != null
                    ? data.getClassInfo().getTutorName() + "·" + data.getClassInfo().getClassName() : "");
        }

        // 榜单学生列表
        List<CommonPraiseModel.StuList> rankList = data.getStuList();
        // Slot count is the action total when positive, else the list size; e.g. 5 listed students
        // with total 12 give 12, so SMALL mode and 4 columns.
        int stuCount = rankList != null ? rankList.size() : 0;
        if (data.getAction() != null && data.getAction().getTotal() > 0) {
            stuCount = data.getAction().getTotal();
        }
        // 人数 ≤ 8 → LARGE，> 8 → SMALL
        final AbstractRankGridAdapter.RankLayoutMode mode =
                stuCount <= 8 ? AbstractRankGridAdapter.RankLayoutMode.LARGE : AbstractRankGridAdapter.RankLayoutMode.SMALL;
        // 人数不足 4 时按人数设列数，否则 4 列
        int spanCount = (stuCount > 0 && stuCount < 4) ? stuCount : 4;

        // 切换列数（GridLayoutManager 只在 setLayoutManager 时生效）
        mRvRankList.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        mRankGridAdapter.setMyStuId(getMyStuId());
        // The full list is passed even when the slot count came from the action total.
        mRankGridAdapter.setData(rankList, mode);
        // Row gaps use the slot count, so they follow the same ≤8 threshold as the cell mode.
        applyRowSpacing(stuCount);

        // 如果 MyBoardInfo 已到，用缓存 isOnList 重新应用布局
        if (mMyBoardInfoArrived) {
            // A null bean that has arrived still counts as received and gives the off-list layout.
            applyContainerLayout(mCachedMyBoardInfo != null && mCachedMyBoardInfo.isOnList());
        } else {
            // MyBoardInfo 尚未到达，暂时隐藏展示区避免出现错误布局
            clContentArea.setVisibility(View.INVISIBLE);
            // Lays out the off-list arrangement for now; showMyCardData later applies the real
            // mode and makes the area visible.
            applyContainerLayout(false);
        }
    }

    /**
     * 渲染自己的排行信息，同时缓存并切换展示模式 A/B
     */
    @Override
    protected void showMyCardData(MyBoardInfoBean myBoardInfo) {
        // The separate flag matters because a null bean is a valid arrival, read by showBoardData
        // as not on the list.
        mCachedMyBoardInfo = myBoardInfo;
        mMyBoardInfoArrived = true;
        mMyRankCardView.bindData(myBoardInfo, getUserName(), getUserAvatar());

        boolean isOnTheList = myBoardInfo != null && myBoardInfo.isOnList();
        applyContainerLayout(isOnTheList);

        // 收到 isOnList 数据后才显示展示区
        clContentArea.setVisibility(View.VISIBLE);
    }

    // ==================== 子类必须实现的钩子 ====================

    /**
     * 榜单主界面背景
     */
    protected abstract int getFragmentBackgroundRes();

    /**
     * "在榜单内"时的容器背景
     */
    protected abstract int getOnboardContainerBgRes();

    /**
     * "不在榜单内"时排行列表容器背景
     */
    protected abstract int getOffboardListContainerBgRes();

    /**
     * "不在榜单内"时排行卡片背景
     */
    protected abstract int getOffboardMyCardBgRes();

    /**
     * "不在榜单内"时排行卡片昵称文字颜色（ARGB），默认白色，可由子类覆盖
     */
    protected int getOffboardNameTextColor() {
        return 0xFFFFFFFF;
    }

    /**
     * 榜单标题图
     */
    protected abstract int getTitleImageRes();

    /**
     * "我的背景"颜色（ARGB），由子类提供。
     * 传给 {@link AbstractRankGridAdapter#setMyItemBgColor(int)}，
     * 用于区分学生位中的本人格。
     */
    protected abstract int getMyItemBgColorArgb();


    // ==================== 工具方法 ====================

    /**
     * 当前用户 stuId（用于 Adapter 的"我的"标识）
     */
    protected String getMyStuId() {
        try {
            // Appending an empty string turns stuId into text; any exception while reading the
            // user info yields an empty id instead.
            return AppGlobal.getInstance().getUserInfo().stuId + "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 当前用户昵称
     */
    protected String getUserName() {
        try {
            // Any exception while reading the user info yields an empty name.
            return AppGlobal.getInstance().getUserInfo().userName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 当前用户头像 URL
     */
    protected String getUserAvatar() {
        try {
            // Same fallback as the name: an exception gives an empty URL.
            return AppGlobal.getInstance().getUserInfo().avatar;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 根据是否在榜单内，通过约束布局切换展示模式
     *
     * <pre>
     *  OnBoard  (isOnTheList=true):
     *    MyCard        → startToStart=parent, 宽度占 28%
     *    RankContainer → startToEnd=myCard, endToEnd=parent
     *
     *  OffBoard (isOnTheList=false):
     *    MyCard        → visibility=GONE
     *    RankContainer → startToStart=parent, endToEnd=parent, dimensionRatio=W,516:324
     * </pre>
     *
     * @param isOnTheList 是否在榜单内
     */
    protected void applyContainerLayout(boolean isOnTheList) {

        if (isOnTheList) {
            vContentOuterBg.setVisibility(View.VISIBLE);
            flRankListContainer.setBackground(null);

            mMyRankCardView.setVisibility(View.VISIBLE);

            // 左侧卡片：宽度占 28%，贴齐父布局左侧，上下贴齐父布局
            ConstraintLayout.LayoutParams cardParams =
                    (ConstraintLayout.LayoutParams) mMyRankCardView.getLayoutParams();
            // The 28% width applies only when the card's width is match-constraint in the layout.
            cardParams.matchConstraintPercentWidth = 0.28f;
            cardParams.dimensionRatio = null;
            cardParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            cardParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            cardParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            cardParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            // Margins are zeroed here and replaced by the measured margin in the runnable posted
            // below.
            cardParams.setMargins(0, 0, 0, 0);
            mMyRankCardView.setLayoutParams(cardParams);

            // 右侧列表容器：紧接卡片，占满剩余区域
            ConstraintLayout.LayoutParams rankParams =
                    (ConstraintLayout.LayoutParams) flRankListContainer.getLayoutParams();
            rankParams.matchConstraintPercentWidth = 1f;
            // Clears the W,516:324 ratio the off-list branch may have set, so the container
            // stretches between card and parent again.
            rankParams.dimensionRatio = null;
            rankParams.startToEnd = R.id.view_my_rank_card;
            // Unsets the parent start anchor left by the off-list branch so only the card's end
            // anchors the container's start.
            rankParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            rankParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            rankParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            rankParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            rankParams.setMargins(0, 0, 0, 0);
            flRankListContainer.setLayoutParams(rankParams);

            // Layout 生效后再根据实际高度设置卡片 margin（高度的 10/324）
            clContentArea.post(() -> {
                int areaH = clContentArea.getHeight();
                if (areaH <= 0) {
                    return;
                }
                int margin = areaH * 10 / 324;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mMyRankCardView.getLayoutParams();
                layoutParams.setMargins(margin, margin, margin, margin);
                mMyRankCardView.setLayoutParams(layoutParams);
            });

        } else {
            // 不在榜：卡片隐藏，列表容器居中显示
            vContentOuterBg.setVisibility(View.GONE);
            mMyRankCardView.setVisibility(View.GONE);
            // offboard：列表容器用 dimensionRatio=W,516:324 + 水平居中
            flRankListContainer.setBackgroundResource(getOffboardListContainerBgRes());
            ConstraintLayout.LayoutParams rankParams =
                    (ConstraintLayout.LayoutParams) flRankListContainer.getLayoutParams();
            rankParams.matchConstraintPercentWidth = 1f;
            // W means width is derived from height at 516:324; e.g. a 324 px tall container is 516
            // px wide, and 648 px tall gives 1032.
            rankParams.dimensionRatio = "W,516:324";
            // Drops the anchor to the card, which is GONE in this mode.
            rankParams.startToEnd = ConstraintLayout.LayoutParams.UNSET;
            rankParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            rankParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            rankParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            rankParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            rankParams.setMargins(0, 0, 0, 0);
            flRankListContainer.setLayoutParams(rankParams);
        }
        // 切换卡片在榜/不在榜的背景
        mMyRankCardView.setOnListBackground(isOnTheList);
        // 在榜时显示庆祝图
        ivCongOnboard.setVisibility(isOnTheList ? View.VISIBLE : View.GONE);

        /*
         * 列表容器测量完成后，按宽 20/516、高 30/324 设置内边距
         */
        flRankListContainer.post(() -> {
            // For example, a 1032×648 container gets 40 px left and right and 60 px top and
            // bottom; if not yet measured, the padding stays as it was.
            int w = flRankListContainer.getWidth();
            int h = flRankListContainer.getHeight();
            if (w > 0 && h > 0) {
                flRankListContainer.setPadding(w * 20 / 516, h * 30 / 324, w * 20 / 516, h *30 /
                        324);
            }
        });
    }

    /**
     * 通过 ItemDecoration 给排行列表的非首行 item 添加顶部间距
     *
     * @param stuCount 当前榜单人数，用于区分 SMALL(≥9人) / LARGE(≤8人) 两种档位
     */
    protected void applyRowSpacing(int stuCount) {
        // 等 Layout 生效后再计算比例间距（依赖 clContentArea 已完成测量）
        clContentArea.post(() -> {
            // Posted because the area height is only known after layout; e.g. a 648 px area gives
            // 12 px gaps for up to 8 students and 8 px for more, and an unmeasured area leaves the
            // decoration as it was.
            int areaH = clContentArea.getHeight();
            if (areaH <= 0) {
                return;
            }
            // ≤8 人：6/324；>8 人：4/324
            int rowSpacingPx = stuCount <= 8 ? areaH * 6 / 324 : areaH * 4 / 324;

            // The old decoration is removed first, otherwise offsets from each call would add up.
            if (mRowSpacingDecoration != null) {
                mRvRankList.removeItemDecoration(mRowSpacingDecoration);
            }
            // Rows are counted as 4 items, matching the default column count.
            mRowSpacingDecoration = new RowSpacingDecoration(rowSpacingPx, 4);
            mRvRankList.addItemDecoration(mRowSpacingDecoration);
        });
    }

    // ==================== 行间距 ItemDecoration ====================

    /**
     * 给 GridLayoutManager 中非首行 item 顶部添加间距的 ItemDecoration。
     */
    private static class RowSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int rowSpacing;
        private final int spanCount;

        RowSpacingDecoration(int rowSpacing, int spanCount) {
            this.rowSpacing = rowSpacing;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull android.view.View view,
                @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Positions below spanCount form the first row and get no gap; e.g. with 4, items 0–3
            // get none and items from 4 onward get rowSpacing. A view with no adapter position
            // yields -1 and gets none.
            int position = parent.getChildAdapterPosition(view);
            // 非第一行的 item 才加顶部间距
            if (position >= spanCount) {
                outRect.top = rowSpacing;
            }
        }
    }

    /**
     * 按给定区域调整 Fragment 根布局的尺寸与位置。
     *
     * @param area 绝对坐标区域；null 时不做调整
     */
    @Override
    protected void updateFragmentLayout(RectF area) {
        if (area == null) {
            return;
        }
        // The root must sit in a FrameLayout, since its params are cast to
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) mRootView.getLayoutParams();
        // Float sizes are truncated, e.g. a 300.8 px wide area gives 300.
        layoutParams.width = (int) area.width();
        layoutParams.height = (int) area.height();
        layoutParams.topMargin = (int) area.top;
        layoutParams.leftMargin = (int) area.left;
        mRootView.setLayoutParams(layoutParams);
    }

}
