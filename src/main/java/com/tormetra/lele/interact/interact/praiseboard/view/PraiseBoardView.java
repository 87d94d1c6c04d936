/*
 * Shows a ranking board styled either for a PK game or for a praise board, chosen by the string
 * given to setFrom. Callers set that style with setFrom first and then call setData, which makes
 * the view visible and branches on the model's rank type. START and PK_RANK show a vertical list
 * fed to PkGroupAdapter; CHAMPION_RANK and GROUP_RANK hide the list and fill a single group card
 * with icon, name, rank badge and score. Before display, group names and icons in the rank data
 * are overwritten in place from the group configuration map, and detaching from the window empties
 * and hides the list.
 */
package com.tormetra.lele.interact.interact.praiseboard.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.utility.TeamGroupInfoUtils;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.track.TrackConstant;
import com.tormetra.lele.interact.interact.pk.logic.PKGameLog;
import com.tormetra.lele.interact.interact.pk.model.RankInfoModel;
import com.tormetra.lele.interact.interact.pk.model.RankModel;
import com.tormetra.lele.interact.interact.pk.view.PkGroupAdapter;
import com.tormetra.lele.interact.interact.praiseboard.logic.PraiseBoardLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.LeLeCommonConfig;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 管理PK 的排行榜 随机点赞榜View
 */
public class PraiseBoardView extends ConstraintLayout {
    private static final String TAG = "PKPraiseView";
    private Context mContext;
    private RecyclerView mRecyclerView;
    private PkGroupAdapter pkGroupAdapter;
    private ImageView mGroupTitle;
    private ConstraintLayout mGroupInfoLayout;
    private ImageView mGroupIcon;
    private TextView mGroupName;
    private ImageView mGroupLeaver;
    private TextView mGroupPkResult;// 答对题数/分数
    private ConstraintLayout mClGroupPkResult;//自己的PK结果布局
    private ConstraintLayout mMiddleLayout;//展示主要内容的布局
    /**
     * Read on every setData call; the default empty string selects the praise-board style, because
     * only the exact value "pk" selects the PK style.
     */
    private String from = "";
    private ConstraintLayout pkRoot;
    private ConstraintLayout mTitleTopBg;

    /**
     * The one- and two-argument constructors chain into this one with a null AttributeSet and a
     * defStyleAttr of 0, so every construction path runs initView exactly once.
     */
    public PraiseBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PraiseBoardView(Context context) {
        this(context, null);
    }

    public PraiseBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        mContext = context;
        // attachToRoot is true, so the returned view is this layout itself, and the lookups below
        // search the children that were just inflated into it.
        View view = LayoutInflater.from(context).inflate(R.layout.lele_pk_praise_view_layout, this, true);
        pkRoot = view.findViewById(R.id.pk_praise_root);
        mGroupTitle = view.findViewById(R.id.iv_pk_title);
        mGroupInfoLayout = view.findViewById(R.id.iv_group_flag);
        mGroupIcon = view.findViewById(R.id.iv_group_icon);
        mGroupName = view.findViewById(R.id.tv_group_name);
        mGroupLeaver = view.findViewById(R.id.iv_group_leve_icon);
        mClGroupPkResult = view.findViewById(R.id.cl_praise_group_pk_result);
        mGroupPkResult = view.findViewById(R.id.tv_group_pk_result);
        mTitleTopBg = view.findViewById(R.id.iv_pk_title_top);
        mMiddleLayout = view.findViewById(R.id.cl_mid_layout);
        // On phones the middle content area takes 73.6% of the height and 84.8% of the width of
        // its constraints. This runs before the first layout pass, so editing the params in place
        // is enough.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mMiddleLayout.getLayoutParams();
            layoutParams.matchConstraintPercentHeight = 0.736f;
            layoutParams.matchConstraintPercentWidth = 0.848f;
        }

        mRecyclerView = view.findViewById(R.id.rv_pk_list);
        // Turning nested scrolling off stops the list from passing scroll events up to a scrolling
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Adds spacing below every row except the last one; see CustomItemDecoration.
        mRecyclerView.addItemDecoration(new CustomItemDecoration());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list, and handleTop4RankData later replaces that data
        // with setNewData.
        pkGroupAdapter = new PkGroupAdapter(new ArrayList<>());
        pkGroupAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(pkGroupAdapter);

        // On phones the group card and its name label are sized through LayerSizeAdapterUtil and
        // both text views use 12sp; on other devices the layout sizes stay and the text is 16sp.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            ConstraintLayout.LayoutParams layoutParams = (LayoutParams) mGroupInfoLayout.getLayoutParams();
            layoutParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(76);
            layoutParams.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(76);
            mGroupName.getLayoutParams().height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(16);
            mGroupName.getLayoutParams().width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(76);
            mGroupName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mGroupPkResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            mGroupName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mGroupPkResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    /**
     * 设置数据
     */
    public void setData(RankInfoModel bundle) {
        // Visibility is set before the type check, so a model with a null rank type still makes
        // the view visible but leaves its previous title and background unchanged.
        this.setVisibility(View.VISIBLE);
        setPKTitleIconByType(bundle);
    }

    /**
     * Passes the page index to the adapter and rebinds every row, because notifyDataSetChanged
     * does not say which rows changed.
     */
    public void setPkGroupPageNum(int pk_group_page_num) {
        if (null != pkGroupAdapter) {
            pkGroupAdapter.setPageIndex(pk_group_page_num);
            pkGroupAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 设置 PK 排行榜的 TITLE 以及背景
     * iv_pk_title
     */
    private void setPKTitleIconByType(RankInfoModel rankInfoModel) {
        // Stays null when the rank type matches none of the four known values, and in that case
        // the final setImageDrawable call clears the title image.
        Drawable titleImg = null;
        String type = rankInfoModel.getRankType();
        if (null == type) {
            return;
        }
        // The top background and the server log are set before the type check, so they update for
        // any non-null type, including types not handled below.
        if ("pk".equals(from)) {
            mTitleTopBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.lele_pk_rank_title_top_bg));
            PKGameLog.serverLog("RankInfoModel", GsonUtils.toJsonWithSerializeNulls(rankInfoModel));
        } else {
            mTitleTopBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.lele_praise_board_title_top_bg));
            PraiseBoardLog.serverLog("RankInfoModel", GsonUtils.toJsonWithSerializeNulls(rankInfoModel));
        }
        // Both START and PK_RANK show the full list. The sort, the config replacement and the
        // adapter update in handleTop4RankData all act on the model's own list.
        if ("START".equals(type) || "PK_RANK".equals(type)) {
            //题目开始 获取PK排行榜
            if ("pk".equals(from)) {
                ImageManager.getInstance(pkRoot.getContext()).setCompressBackground(pkRoot, R.drawable.lele_pk_rank_bg, 1);
                titleImg = ContextCompat.getDrawable(mContext, R.drawable.lele_pk_rank_all_group);
                TrackManager.viewTrackNew(TrackConstant.PK_GAME_PRAISE_LIST.name, null, null, false);
            } else {
                ImageManager.getInstance(pkRoot.getContext()).setCompressBackground(pkRoot, R.drawable.lele_praise_board_all_rank_bg, 1);
                titleImg = ContextCompat.getDrawable(mContext, R.drawable.lele_praise_board_all_title);
                TrackManager.viewTrackNew(TrackConstant.PRAISE_LIST.name, null, null, false);
            }
            showPKList(true);
            // The adapter receives the style string on each list refresh, so its rows follow the
            // current PK or praise style.
            pkGroupAdapter.setFrom(getFrom());
            if (rankInfoModel.getRankData() != null) {
                handleTop4RankData(rankInfoModel.getRankData());
            }
        } else if ("CHAMPION_RANK".equals(type)) {
            //冠军诞生
            showPKList(false);
            if ("pk".equals(from)) {
                ImageManager.getInstance(pkRoot.getContext()).setCompressBackground(pkRoot, R.drawable.lele_pk_champion_rank_bg, 1);
                titleImg = ContextCompat.getDrawable(mContext, R.drawable.lele_pk_rank_champion);
                TrackManager.viewTrackNew(TrackConstant.PK_GAME_CHAMPION_GROUP_LIST.name, null, null, false);
            } else {
                ImageManager.getInstance(pkRoot.getContext()).setCompressBackground(pkRoot, R.drawable.lele_praise_board_champion_rank_bg, 1);
                titleImg = ContextCompat.getDrawable(mContext, R.drawable.lele_praise_board_champion_title);
                TrackManager.viewTrackNew(TrackConstant.CHAMPION_LIST.name, null, null, false);
            }
            if (rankInfoModel.getRankData() != null) {
                List<RankModel> list = rankInfoModel.getRankData();
                if (list != null && !list.isEmpty()) {
                    RankModel rankModel = list.get(0);
                    if (rankModel != null) {
                        //判断是否需要替换为小组配置信息
                        replaceRankItemData(rankModel, TeamGroupInfoUtils.getGroupInfoByConfig());
                        ImageManager.getInstance(getContext()).showImage(mGroupIcon, rankModel.getGroupIcon());
                        mGroupName.setText(rankModel.getGroupName());
                        // The badge comes from the entry's rank value, and ranks outside 1 to 8
                        // fall back to the number-8 drawable.
                        mGroupLeaver.setImageDrawable(getCurrentGroupIcon(mContext, rankModel.getRank()));
                        if ("pk".equals(from)) {
                            /** 回答了多少题,需要将数字"X"部分文字变色 **/
                            String content = String.valueOf(rankModel.getTotalRightQueNum());
                            String totalText = mContext.getString(R.string.lele_interact_pk_answer_result, content);
                            SpannableString inviteWord = new SpannableString(totalText);
                            ForegroundColorSpan secondSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.lele_color_FFE565));
                            int indexOf1 = totalText.indexOf(content);
                            inviteWord.setSpan(secondSpan, indexOf1, indexOf1 + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mGroupPkResult.setText(inviteWord);
                        } else {
                            // The praise style shows the group's coin total with a point icon on
                            // its left and 4 pixels of padding between the icon and the text.
                            String content = String.valueOf(rankModel.getGroupCoin());
                            mGroupPkResult.setText(content);
                            Drawable pointDrawable = ContextCompat.getDrawable(mContext, com.tormetra.lele.basic_business.R.drawable.lele_phone_seat_point_icon);
                            mGroupPkResult.setCompoundDrawablesWithIntrinsicBounds(pointDrawable, null, null, null);
                            mGroupPkResult.setCompoundDrawablePadding(4);
                        }
                    }
                }
            }

        } else if ("GROUP_RANK".equals(type)) {
            //小组得分
            showPKList(false);
            if ("pk".equals(from)) {
                ImageManager.getInstance(pkRoot.getContext()).setCompressBackground(pkRoot, R.drawable.lele_pk_rank_bg, 1);
                titleImg = ContextCompat.getDrawable(mContext, R.drawable.lele_praise_board_l);
                TrackManager.viewTrackNew(TrackConstant.PK_GAME_PERSONAL_GROUP_LIST.name, null, null, false);
            } else {
                ImageManager.getInstance(pkRoot.getContext()).setCompressBackground(pkRoot, R.drawable.lele_praise_board_group_bg, 1);
                titleImg = ContextCompat.getDrawable(mContext, R.drawable.lele_praise_board_group_title);
                TrackManager.viewTrackNew(TrackConstant.GROUP_LIST.name, null, null, false);
            }
            if (rankInfoModel.getRankData() != null) {
                List<RankModel> list = rankInfoModel.getRankData();
                if (list != null && !list.isEmpty()) {
                    for (RankModel rankModel : list) {
                        if (AppGlobal.getInstance().getmGroupInfo() != null && rankModel.getGroupId() == Integer.parseInt(AppGlobal.getInstance().getmGroupInfo().mGroupId)) {
                            //判断是否需要替换为小组配置信息
                            replaceRankItemData(rankModel, TeamGroupInfoUtils.getGroupInfoByConfig());
                            ImageManager.getInstance(getContext()).showImage(mGroupIcon, rankModel.getGroupIcon());
                            mGroupName.setText(rankModel.getGroupName());
                            mGroupLeaver.setImageDrawable(getCurrentGroupIcon(mContext, rankModel.getRank()));
                            if ("pk".equals(from)) {
                                /** 回答了多少题,需要将数字"X"部分文字变色 **/
                                String content = String.valueOf(rankModel.getTotalRightQueNum());
                                String totalText = mContext.getString(R.string.lele_interact_pk_answer_result, content);
                                SpannableString inviteWord = new SpannableString(totalText);
                                ForegroundColorSpan secondSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.lele_color_FFE565));
                                int indexOf1 = totalText.indexOf(content);
                                inviteWord.setSpan(secondSpan, indexOf1, indexOf1 + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mGroupPkResult.setText(inviteWord);
                            } else {
                                mGroupPkResult.setText(rankModel.getGroupCoin() + "");
                                Drawable pointDrawable = ContextCompat.getDrawable(mContext, com.tormetra.lele.basic_business.R.drawable.lele_phone_seat_point_icon);
                                mGroupPkResult.setCompoundDrawablesWithIntrinsicBounds(pointDrawable, null, null, null);
                                mGroupPkResult.setCompoundDrawablePadding(4);
                            }
                            // Stops at the first matching entry, so if the same group id appears
                            // twice only the first entry is shown.
                            break;
                        }
                    }
                }
            }
        }
        // Set once after all branches, so each branch only chooses the drawable.
        mGroupTitle.setImageDrawable(titleImg);
    }


    /**
     * @param rankData void
     * @method 处理top4的数据，要判断是否是在TOP4中
     */
    private void handleTop4RankData(List<RankModel> rankData) {
        Collections.sort(rankData, new Comparator<RankModel>() {
            @Override
            public int compare(RankModel o1, RankModel o2) {
                return Integer.compare(o1.getRank(), o2.getRank());
            }
        });
        // Falls back to 1 when there is no global group info or the viewer's group is not in the
        // list. The value is only logged.
        int selfRankIndex = 1;
        for (RankModel pkGroupModel : rankData) {
            if (AppGlobal.getInstance().getmGroupInfo() != null && pkGroupModel.getGroupId() == Integer.valueOf(AppGlobal.getInstance().getmGroupInfo().mGroupId)) {
                selfRankIndex = pkGroupModel.getRank();
                break;
            }
        }
        PKGameLog.serverLog(TAG, "遍历后 selfRankIndex =" + selfRankIndex);
        replaceRankData(rankData);
        pkGroupAdapter.setNewData(rankData);
    }

    /**
     * 替换需要替换的数据
     *
     * @param rankData
     */
    private void replaceRankData(List<RankModel> rankData) {
        // The configuration map is fetched once and reused for every entry, rather than fetched
        // per row.
        HashMap<Integer, LeLeCommonConfig.LeLeCommonGroupBeam> LeLeCommonGroupHashMap = TeamGroupInfoUtils.getGroupInfoByConfig();
        for (RankModel rankModel : rankData) {
            //判断是否需要替换为小组配置信息
            replaceRankItemData(rankModel, LeLeCommonGroupHashMap);
        }
    }

    /**
     * 替换RankModel 需要替换的数据
     *
     * @param LeLeCommonGroupHashMap
     */
    private void replaceRankItemData(RankModel rankModel, HashMap<Integer, LeLeCommonConfig.LeLeCommonGroupBeam> LeLeCommonGroupHashMap) {
        if (rankModel == null) {
            return;
        }
        int groupId = rankModel.getGroupId();
        if (LeLeCommonGroupHashMap.containsKey(groupId)) {
            LeLeCommonConfig.LeLeCommonGroupBeam groupBeam = LeLeCommonGroupHashMap.get(groupId);
            if (groupBeam != null) {
                // Writes and logs only when the configured value differs, so an entry that already
                // matches produces no log line.
                if (!rankModel.getGroupName().equals(groupBeam.groupName)) {
                    rankModel.setGroupName(groupBeam.groupName);
                    PKGameLog.serverLog(TAG, "替换云控的组名为 :" + groupBeam.groupName);
                }

                if (!rankModel.getGroupIcon().equals(groupBeam.groupIcon)) {
                    rankModel.setGroupIcon(groupBeam.groupIcon);
                    PKGameLog.serverLog(TAG, "替换云控的组logo为 :" + groupBeam.groupIcon);
                }
            }
        }
    }


    /**
     * 根据 RankModel中的RANK（）排行返回 当前小组的图标
     */
    public Drawable getCurrentGroupIcon(Context context, int currentItemPosition) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.lele_pk_group_number_8);
        switch (currentItemPosition) {
            case 1:
                drawable = ContextCompat.getDrawable(context, R.drawable.lele_pk_group_number_1);
                break;
            case 2:
                drawable = ContextCompat.getDrawable(context, R.drawable.lele_pk_group_number_2);
                break;
            case 3:
                drawable = ContextCompat.getDrawable(context, R.drawable.lele_pk_group_number_3);
                break;
            case 4:
                drawable = ContextCompat.getDrawable(context, R.drawable.lele_pk_group_number_4);
                break;
            case 5:
                drawable = ContextCompat.getDrawable(context, R.drawable.lele_pk_group_number_5);
                break;
            case 6:
                drawable = ContextCompat.getDrawable(context, R.drawable.lele_pk_group_number_6);
                break;
            case 7:
                drawable = ContextCompat.getDrawable(context, R.drawable.lele_pk_group_number_7);
                break;
            case 8:
                drawable = ContextCompat.getDrawable(context, R.drawable.lele_pk_group_number_8);
                break;
            default:
                break;

        }
        return drawable;
    }

    /**
     * 区别其它集中榜单中 人气榜和诞生冠军的展示 true 人气榜
     *
     * @param isAll
     */
    private void showPKList(boolean isAll) {
        mGroupInfoLayout.setVisibility(isAll ? View.GONE : View.VISIBLE);
        mClGroupPkResult.setVisibility(isAll ? View.GONE : View.VISIBLE);
        mRecyclerView.setVisibility(isAll ? View.VISIBLE : View.GONE);
    }


    /**
     * 区别PK 点赞榜的 内层样式显示
     *
     * @param from
     */
    public void setFrom(String from) {
        this.from = from;
    }


    public String getFrom() {
        return from;
    }

    /**
     * Adds a bottom gap of 5dp on phones and 8dp elsewhere below every row except the last.
     */
    public class CustomItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            //子view的项索引
            int itemPosition = parent.getChildViewHolder(view).getAdapterPosition();
            // Relies on the adapter that initView sets before any decoration pass can run.
            int itemCount = parent.getAdapter().getItemCount();
            if (itemPosition == itemCount - 1) {
                //最后一项不设置底部间隔
                outRect.set(0, 0, 0, 0);
                return;
            }

            if (AppGlobal.getInstance().isPhoneDevice()) {
                outRect.set(0, 0, 0, DensityUtil.dip2px(parent.getContext(), 5));
            } else {
                // 设置item 底部间隔
                outRect.set(0, 0, 0, DensityUtil.dip2px(parent.getContext(), 8));
            }

        }
    }

    /***
     * 排行榜的横向两边横向间距
     */
    public class CustomStuItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            //子view的项索引
            int itemPosition = parent.getChildViewHolder(view).getAdapterPosition();
            int itemCount = parent.getAdapter().getItemCount();
            if (itemPosition == itemCount - 1) {
                //最后一项不设置右侧间隔
                outRect.set(0, 0, 0, 0);
                return;
            }
            // 设置item 右侧间隔
            if (AppGlobal.getInstance().isPhoneDevice()) {
                outRect.set(0, 0, DensityUtil.dip2px(parent.getContext(), 5), 0);
            } else {
                outRect.set(0, 0, DensityUtil.dip2px(parent.getContext(), 10), 0);
            }
        }
    }

    /**
     * Clears the list on detach so that no stale rows stay on screen when the view is reattached.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PKGameLog.logD(TAG, "PraiseBoardView -onDetachedFromWindow ");
        clearData();
    }

    /**
     * Removes the list's child views and hides it, but the adapter keeps its data. A later START
     * or PK_RANK setData makes the list visible again through showPKList(true).
     */
    protected void clearData() {
        PKGameLog.logD(TAG, "PraiseBoardView -clearData ");
        if (mRecyclerView != null) {
            mRecyclerView.removeAllViews();
            mRecyclerView.setVisibility(View.GONE);
        }
    }
}
