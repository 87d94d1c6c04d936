/*
 * Lays out the phone title-praise screen: a title image, an optional "my rank" card, and a grid of
 * ranked students. initView binds the views, sets up the grid adapter and sets the colours.
 * showData then fills the title and the grid and hides the content area. Later, showMyCardData
 * binds the card, switches the layout to on-list or off-list, and shows the content area again.
 * Both paths go through applyContainerLayout. That method rewrites the ConstraintLayout params,
 * then posts callbacks that size margins and padding once the views have real dimensions.
 * mLayoutGeneration is shared by these calls and their posted callbacks, so a margin callback from
 * an older layout does nothing.
 */
package com.garrora.online_new_phone.newclassroom.interact.titlepraise.view;

import android.graphics.RectF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscBusinessFragmentTitlePraisePhoneBinding;
import com.garrora.online_new_phone.newclassroom.interact.commonpraise.view.RankGridAdapterPhone;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.interact.commonpraise.model.CommonPraiseModel;
import com.garrora.xol.newclass.interact.commonpraise.model.MyBoardInfoBean;
import com.garrora.xol.newclass.interact.commonpraise.view.AbstractRankGridAdapter;
import com.garrora.xol.newclass.interact.titlepraise.model.TitlePraiseBundle;
import com.garrora.xol.newclass.interact.titlepraise.model.TitlePraiseStuBean;
import com.garrora.xol.newclass.interact.titlepraise.view.AbstractTitlePraiseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 称号展示互动 - 手机端 Fragment 实现。
 * <p>
 * 通过 ViewBinding（{@link OnlineXolscBusinessFragmentTitlePraisePhoneBinding}）创建根 View，
 * 将 mRootView 设为 binding.getRoot()，再从中取出各子 View 引用。
 * <p>
 * 主要结构：
 * <ul>
 *   <li>ClContentArea — 内容区容器</li>
 *   <li>MyRankCardView — 我的排名卡片</li>
 *   <li>FlRankListContainer（FrameLayout）— 排行容器</li>
 *   <li>RvAllstuList（RecyclerView）— 排行榜学生列表</li>
 * </ul>
 * 布局策略：
 * <ul>
 *   <li>未上榜：FlRankListContainer 铺满 ClContentArea，MyRankCardView GONE</li>
 *   <li>已上榜：MyRankCardView 位于左侧，FlRankListContainer 位于其右侧</li>
 *   <li>上榜祝贺图标 IvCongOnboard 仅上榜时展示</li>
 * </ul>
 */
public class TitlePraiseFragmentPhone extends AbstractTitlePraiseFragment<OnlineXolscBusinessFragmentTitlePraisePhoneBinding> {

    /**
     * Created in initView and reused for each data set. showData only replaces its contents and
     * the grid's layout manager.
     */
    private RankGridAdapterPhone mRankGridAdapter;

    /**
     * 布局代数计数器，每次调用 {@link #applyContainerLayout(boolean)} 递增。
     * 内容区 post 回调执行时校验代数是否一致，若已有新的布局则跳过，避免用旧尺寸覆盖新布局。
     */
    private int mLayoutGeneration = 0;

    @Override
    protected int setLayout() {
        // Returns 0 because the root view is inflated by getViewBinding.
        return 0;
    }

    @Override
    protected OnlineXolscBusinessFragmentTitlePraisePhoneBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false, so the caller decides where the inflated root is added.
        return OnlineXolscBusinessFragmentTitlePraisePhoneBinding.inflate(inflater, container, false);
    }

    @Override
    protected void updateFragmentLayout(RectF rectF) {
        // A null rect leaves the current size and position unchanged. The root's layout params
        // must be FrameLayout params, or the cast throws.
        if (rectF != null) {
            // 按给定区域设置根 View 的尺寸与位置
            FrameLayout.LayoutParams rootLp = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
            // The casts drop the fraction, so a width of 300.7 becomes 300 px.
            rootLp.width = (int) rectF.width();
            rootLp.height = (int) rectF.height();
            rootLp.topMargin = (int) rectF.top;
            rootLp.leftMargin = (int) rectF.left;
            mRootView.setLayoutParams(rootLp);
        }
    }

    @Override
    protected void initView() {
        // This assignment must come before the lookups below, which search inside mRootView.
        mRootView = binding.getRoot();

        // 从根 View 取出各 View 引用
        clContentArea = mRootView.findViewById(R.id.cl_content_area);
        mMyRankCardView = mRootView.findViewById(R.id.view_my_rank_card);
        flRankListContainer = mRootView.findViewById(R.id.fl_rank_list_container);
        mRvAllStuList = mRootView.findViewById(R.id.rv_allstu_list);
        vContentOuterBg = mRootView.findViewById(R.id.v_content_outer_bg);
        ivTitle = mRootView.findViewById(R.id.iv_title);
        ivCongOnboard = mRootView.findViewById(R.id.iv_cong_onboard);

        // 排行 Adapter，传入排行容器
        mRankGridAdapter = new RankGridAdapterPhone(getContext(), flRankListContainer);
        mRankGridAdapter.setMyStuId(getMyStuId());
        // This four-column grid is a starting value; showData replaces it with a span count based
        // on the total.
        mRvAllStuList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRvAllStuList.setAdapter(mRankGridAdapter);

        // 配色：未上榜卡片背景、未上榜提示文字色、名字颜色、我的条目背景色
        mMyRankCardView.setOffboardMyCardBgRes(R.drawable.online_business_title_praise_unboard_my_bg);
        mMyRankCardView.setOffboardMsgTextColor(0xFF333333);
        mRankGridAdapter.setNameTextColor(0xFF494C5D);
        // The colour is ARGB, so 0xB3 makes the highlight about 70% opaque.
        mRankGridAdapter.setMyItemBgColor(0xB3FFB330);
    }

    @Override
    protected void showData(TitlePraiseBundle bundle) {
        loadDefaultBg(isPD1);

        // 加载初始称号图片
        int titleRes = getTitleImageRes(bundle.getPraiseInfo().getCurrentTitle());
        if (ivTitle != null && titleRes != 0) {
            ivTitle.setImageResource(titleRes);
        }

        // 展示内容区
        if (clContentArea != null) {
            clContentArea.setVisibility(View.VISIBLE);
        }

        // ---- 排行榜列表数据绑定 ----
        if (mMyRankCardView != null) {
            mMyRankCardView.setVisibility(View.VISIBLE);
        }
        if (flRankListContainer != null) {
            flRankListContainer.setVisibility(View.VISIBLE);
        }

        if (bundle.getAllStuList() != null && !bundle.getAllStuList().isEmpty()) {
            mRvAllStuList.setVisibility(View.VISIBLE);

            // The layout mode and column count come from the action's total, not from the list
            // size. For total 3: LARGE, 3 columns. For 6: LARGE, 4 columns. For 12: SMALL, 4
            // columns. A total of 0 or less gives LARGE with 4 columns.
            int total = bundle.getAction().getTotal();
            AbstractRankGridAdapter.RankLayoutMode layoutMode = total <= 8
                    ? AbstractRankGridAdapter.RankLayoutMode.LARGE
                    : AbstractRankGridAdapter.RankLayoutMode.SMALL;
            int spanCount = (total > 0 && total < 4) ? total : 4;
            mRvAllStuList.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            mRankGridAdapter.setData(toAttendanceList(bundle.getAllStuList()), layoutMode);
        } else {
            mRvAllStuList.setVisibility(View.GONE);
        }

        // 默认状态：内容区不可见，待 showMyCardData 时再显示
        clContentArea.setVisibility(View.INVISIBLE);

        // 默认状态：未上榜（待 showMyCardData 回调时再调整）
        applyContainerLayout(false);
    }

    @Override
    protected void showMyCardData(MyBoardInfoBean myCardBean) {
        // The card's layout params are changed later, so nothing is done without the card.
        if (mMyRankCardView == null) return;

        // 奖牌显示：仅 shenwang 称号下启用
        mMyRankCardView.setMedalsEnabled("shenwang".equals(mCurrentDisplayTitle));

        mMyRankCardView.bindData(myCardBean, getUserName(), getUserAvatar());

        // A null bean counts as not on the list, so the off-list layout is used.
        boolean isOnList = myCardBean != null && myCardBean.isOnList();
        applyContainerLayout(isOnList);
        clContentArea.setVisibility(View.VISIBLE);
    }

    // ---- 用户信息获取，异常时返回空串 ----
    private String getUserName() {
        // Any exception, such as missing user info, gives an empty name instead of stopping the
        // bind.
        try { return AppGlobal.getInstance().getUserInfo().userName; } catch (Exception ignored) { return ""; }
    }
    private String getUserAvatar() {
        try { return AppGlobal.getInstance().getUserInfo().avatar; } catch (Exception ignored) { return ""; }
    }

    @Override
    protected void onTopDisplayed(String topTitle) {
        if (ivTitle != null) {
            // This updates only the title image; the layout is left unchanged.
            int titleRes = getTitleImageRes(topTitle);
            if (titleRes != 0) {
                ivTitle.setImageResource(titleRes);
            }
        }
    }

    // ---- 排行榜列表/上榜状态布局 ----

    /**
     * 应用容器布局。
     * <p>
     * 上榜：
     *   <ul>
     *     <li>外层背景 {@code v_content_outer_bg} 显示</li>
     *     <li>{@code view_my_rank_card} 显示，宽度占 28%，位于左侧</li>
     *     <li>{@code fl_rank_list_container} 位于卡片右侧，透明背景，
     *         内部按比例设置 padding</li>
     *   </ul>
     * 未上榜：
     *   <ul>
     *     <li>外层背景隐藏</li>
     *     <li>{@code view_my_rank_card} 隐藏</li>
     *     <li>{@code fl_rank_list_container} 铺满内容区，使用未上榜内容背景，
     *         宽高比 516:324，内部按比例设置 padding</li>
     *   </ul>
     *
     * @param isOnList true=上榜；false=未上榜
     */
    private void applyContainerLayout(boolean isOnList) {
        // 每次布局变更递增代数，旧的 post 回调会因代数不匹配而跳过
        int generation = ++mLayoutGeneration;
        if (isOnList) {
            vContentOuterBg.setVisibility(View.VISIBLE);
            flRankListContainer.setBackground(null);
            mMyRankCardView.setVisibility(View.VISIBLE);
            // 上榜：卡片占左侧，排行容器位于其右侧
            ConstraintLayout.LayoutParams myLp =
                    (ConstraintLayout.LayoutParams) mMyRankCardView.getLayoutParams();
            // The card takes 28% of the content width, anchored to the parent's start, top and
            // bottom. Setting endToEnd to -1 removes its end anchor.
            myLp.matchConstraintPercentWidth = 0.28f;
            myLp.dimensionRatio = null;
            myLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            myLp.endToEnd = -1;
            myLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            myLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            myLp.setMargins(0, 0, 0, 0);
            mMyRankCardView.setLayoutParams(myLp);

            ConstraintLayout.LayoutParams containerLp =
                    (ConstraintLayout.LayoutParams) flRankListContainer.getLayoutParams();
            containerLp.matchConstraintPercentWidth = 1.0f;
            containerLp.dimensionRatio = null;
            // The rank container's start is tied to the card's end, and startToStart is cleared so
            // the two start rules do not conflict.
            containerLp.startToEnd = R.id.view_my_rank_card;
            containerLp.startToStart = ConstraintLayout.LayoutParams.UNSET;
            containerLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            containerLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            containerLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            containerLp.setMargins(0, 0, 0, 0);
            flRankListContainer.setLayoutParams(containerLp);

            // 卡片四边 margin = 内容区高度 * 10/324
            // post 闭包捕获代数，若已有新的布局则跳过，避免覆盖新布局
            clContentArea.post(() -> {
                if (generation != mLayoutGeneration) return;
                int h = clContentArea.getHeight();
                // Before layout the height is 0, and the margins are then left at the zero set
                // above.
                if (h > 0) {
                    int margin = h * 10 / 324;
                    ConstraintLayout.LayoutParams bgLp =
                            (ConstraintLayout.LayoutParams) mMyRankCardView.getLayoutParams();
                    bgLp.setMargins(margin, margin, margin, margin);
                    mMyRankCardView.setLayoutParams(bgLp);
                }
            });
        } else {
            vContentOuterBg.setVisibility(View.GONE);
            mMyRankCardView.setVisibility(View.GONE);
            // 未上榜：排行容器占满内容区，使用未上榜内容背景
            flRankListContainer.setBackgroundResource(R.drawable.online_business_title_praise_unboard_content_bg);
            ConstraintLayout.LayoutParams containerLp =
                    (ConstraintLayout.LayoutParams) flRankListContainer.getLayoutParams();
            containerLp.matchConstraintPercentWidth = 1.0f;
            // 按背景图比例 516:324
            containerLp.dimensionRatio = "W,516:324";
            containerLp.startToEnd = ConstraintLayout.LayoutParams.UNSET;
            containerLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            containerLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            containerLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            containerLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            containerLp.setMargins(0, 0, 0, 0);
            flRankListContainer.setLayoutParams(containerLp);
        }
        // 卡片背景随上榜状态切换
        mMyRankCardView.setOnListBackground(isOnList);
        // 上榜祝贺图标仅上榜时展示
        if (ivCongOnboard != null) {
            ivCongOnboard.setVisibility(isOnList ? View.VISIBLE : View.GONE);
        }
        // 容器尺寸在布局完成后才有值，post 后再读取
        flRankListContainer.post(() -> {
            int w = flRankListContainer.getWidth();
            int h = flRankListContainer.getHeight();
            if (w > 0 && h > 0) {
                // padding 按容器宽高比例：左右 20/516，上下 30/324
                int lr, ud;
                // For a 1032 x 648 container, lr = 1032 * 20 / 516 = 40 and ud = 648 * 30 / 324 =
                // 60. Integer division drops any remainder.
                lr = w * 20 / 516;
                ud = h * 30 / 324;
                flRankListContainer.setPadding(lr, ud, lr, ud);
            }
        });
    }

    // ---- 工具方法 ----

    /**
     * 根据称号拼音返回对应的称号图片资源，为空或无对应称号时返回 canyu 图片。
     */
    private static int getTitleImageRes(final String pinyIn) {
        // A null or empty title, or one not listed below, falls back to the canyu image, so this
        // method never returns 0.
        if (TextUtils.isEmpty(pinyIn)) {
            return R.drawable.online_business_title_praise_title_canyu;
        }
        switch (pinyIn) {
            case "shenwang": return R.drawable.online_business_title_praise_title_shenwang;
            case "gaoshou":  return R.drawable.online_business_title_praise_title_gaoshou;
            case "xueba3":   return R.drawable.online_business_title_praise_title_xueba3;
            case "xueba2":   return R.drawable.online_business_title_praise_title_xueba2;
            case "xueba1":   return R.drawable.online_business_title_praise_title_xueba1;
            case "xueba":    return R.drawable.online_business_title_praise_title_xueba;
            case "xueshen":  return R.drawable.online_business_title_praise_title_xueshen;
            case "xuesheng2":return R.drawable.online_business_title_praise_title_xuesheng2;
            case "xuesheng1":return R.drawable.online_business_title_praise_title_xuesheng1;
            case "xuesheng": return R.drawable.online_business_title_praise_title_xuesheng;
            case "nengshou": return R.drawable.online_business_title_praise_title_nengshou;
            case "xinshou":  return R.drawable.online_business_title_praise_title_xinshou;
            case "canyu":
            default:         return R.drawable.online_business_title_praise_title_canyu;
        }
    }

    private List<CommonPraiseModel.StuList> toAttendanceList(List<TitlePraiseStuBean> source) {
        // A null source gives an empty list. Each student is copied into a new StuList with only
        // its id, name, avatar and total-win pinyin.
        List<CommonPraiseModel.StuList> result = new ArrayList<>();
        if (source == null) return result;
        for (TitlePraiseStuBean stu : source) {
            CommonPraiseModel.StuList item = new CommonPraiseModel.StuList();
            item.setStuId(stu.getStuId());
            item.setName(stu.getName());
            item.setAvatar(stu.getAvatar());
            item.setTotalWinPinYin(stu.getTotalWinPinYin());
            result.add(item);
        }
        return result;
    }

    /** 获取我的学生 ID，异常时返回空串 */
    private String getMyStuId() {
        try {
            // Any exception while reading user info gives an empty id, so no grid item matches as
            // "mine".
            return AppGlobal.getInstance().getUserInfo().stuId + "";
        } catch (Exception e) {
            return "";
        }
    }

}
