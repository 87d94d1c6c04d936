/*
 * Displays a horizontal team PK leaderboard. It inflates a phone or pad layout, sorts team answer
 * data by answer count, then answer time, then team id, and shows it through
 * IncentivePKPanelAdapter beside a separate view for the current user's team. initPKStudentList
 * must run after initView has created the adapter, and it keeps the sorted list, which the adapter
 * shares. updatePKRankingList then merges new data into that list and replays the resulting moves
 * as notifyItemMoved calls so TeamRankingAnimator can animate them. It reports completion to the
 * external listener, either from the animator or at once, and a crown group is shown once any team
 * has answered and stays shown after that.
 */
package com.tormetra.lele.incentive.pkpanel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.wiget.CommonGradientTextView;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.pkpanel.adapter.IncentivePKPanelAdapter;
import com.tormetra.lele.incentive.pkpanel.model.IncentivePkAnswerData;
import com.tormetra.lele.incentive.pkpanel.utils.IncentivePKPanelUtil;
import com.tormetra.lele.incentive.pkpanel.widget.IncentivePKMyTeamView;
import com.tormetra.lele.incentive.teamtask.util.ResortGroupListUtil;
import com.tormetra.lele.incentive.teamtask.util.TeamRankingAnimator;
import com.tormetra.lele.incentive.teamtask.view.AbsTeamIncentiveConstraintLayout;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IncentivePKPanelView extends AbsTeamIncentiveConstraintLayout {

    private static final String TAG = "TeamPkRankingView";

    // runtime data param
    private List<IncentivePkAnswerData> pkStudentAnswerList;

    // ui
    private IncentivePKMyTeamView incentivePKMyView;
    /**
     * Created in initLayoutView; while it is null, initPKStudentList returns without storing any
     * data.
     */
    private IncentivePKPanelAdapter incentivePKRankAdapter;
    /**
     * Crown group from the layout; its visibility is set only through showPKRankingCrown.
     */
    private Group teamPKRankingIconContainer;
    /**
     * Latches to true the first time any team has a positive answer count; after that
     * changePKRankingCrownContainer returns early, so the crown is not hidden again.
     */
    private boolean showPkCrowned = false;

    // listener
    private TeamRankingAnimator.OnTeamRankingAnimatorListener onTeamRankingAnimatorListener;

    public IncentivePKPanelView(Context context) {
        this(context, null);
    }

    public IncentivePKPanelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IncentivePKPanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The stored listener is called once per updatePKRankingList, either directly or when the item
     * animator finishes; onDetachedFromWindow clears it.
     */
    public void setOnTeamRankingAnimatorListener(TeamRankingAnimator.OnTeamRankingAnimatorListener onTeamRankingAnimatorListener) {
        this.onTeamRankingAnimatorListener = onTeamRankingAnimatorListener;
    }

    @Override
    protected void initView() {
        setBackgroundResource(R.drawable.lele_shape_radius_12_e60f0f1a);
        // Phone devices get a separate layout; both layouts must define the ids looked up in
        // initLayoutView.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            initLayoutView(R.layout.lele_incentive_team_pk_ranking_view_phone);
        } else {
            initLayoutView(R.layout.lele_incentive_team_pk_ranking_view);
        }
    }

    private void initLayoutView(int layoutId) {
        // With attachToRoot true the inflated views are added to this view and rootView is this
        // layout, so the lookups below search its children.
        View rootView = LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        teamPKRankingIconContainer = rootView.findViewById(R.id.team_recycler_view_crown);
        incentivePKMyView = rootView.findViewById(R.id.team_my_view);
        RecyclerView recyclerView = rootView.findViewById(R.id.team_recycler_view);
        CommonGradientTextView boardTitle = rootView.findViewById(R.id.tv_team_task_name);
        String title = getContext().getString(R.string.lele_incentive_team_pk_title);
        boardTitle.setGradientColor(new int[]{
                Color.parseColor("#37E7FF"),
                Color.parseColor("#EDFF22")});
        boardTitle.setText(title);

        // Ranks run left to right in one horizontal row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        incentivePKRankAdapter = new IncentivePKPanelAdapter(getContext());
        recyclerView.setAdapter(incentivePKRankAdapter);

        TeamRankingAnimator itemAnimator = new TeamRankingAnimator();
        // Forwards the animator's finish to whichever external listener is set at that moment;
        // because the field is read at call time, a listener cleared on detach is not called.
        itemAnimator.setOnTeamRankingAnimatorListener(new TeamRankingAnimator.OnTeamRankingAnimatorListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                PKPanelLog.serverLog(TAG, "OnTeamRankingAnimatorListener:onFinish");
                if (onTeamRankingAnimatorListener != null) {
                    onTeamRankingAnimatorListener.onFinish();
                }
            }
        });
        recyclerView.setItemAnimator(itemAnimator);
        // 预缓存8个 vh;
        recyclerView.setItemViewCacheSize(8);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the item at adapter position 3, the fourth rank, gets a 10 px left gap;
                // every other item keeps zero offsets.
                if (parent.getChildAdapterPosition(view) == 3) {
                    outRect.set(10, 0, 0, 0);
                }
            }
        });

        // The width is the design size scaled by LayerSizeAdapterUtil: 158 on phones, 212
        // otherwise. The title font size is about 11 percent of that width, converted from pixels
        // to sp, so it scales with the panel.
        float rankViewWidth;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            rankViewWidth = LayerSizeAdapterUtil.getInstance().getRatioViewPx(158.0f);
            boardTitle.setTextSize(DensityUtil.px2sp(getContext(), 0.114f * rankViewWidth));
        } else {
            rankViewWidth = LayerSizeAdapterUtil.getInstance().getRatioViewPx(212.0f);
            boardTitle.setTextSize(DensityUtil.px2sp(getContext(), 0.113f * rankViewWidth));
        }
        // The animator's horizontal offset is one pixel less than the rank width after truncation
        // to int; for example a width of 212.7 gives 211.
        itemAnimator.setOffsetX((int) rankViewWidth - 1);
    }

    /**
     * 初始化混战学生列表
     * 综合排名规则:总数量降序->答题时间升序->小组号id升序
     *
     * @param currentTeamId   我所在的小组id
     * @param resultDataList
     */
    public void initPKStudentList(final int currentTeamId, List<IncentivePkAnswerData> resultDataList) {
        PKPanelLog.serverLog(TAG, "initPkStudentList:" + resultDataList + " currentTeamId:" + currentTeamId);
        // Null or empty input leaves the current list, adapter and crown untouched.
        if (resultDataList == null || resultDataList.size() <= 0) {
            return;
        }
        // The adapter exists only after initView, so a call before that is dropped.
        if (incentivePKRankAdapter == null) {
            return;
        }
        // The caller's list itself is kept and sorted in place, and the adapter receives the same
        // reference, so later merges in updatePKRankingList change what the adapter shows.
        pkStudentAnswerList = resultDataList;
        // 根据综合排名规则重新对小组排名
        Collections.sort(pkStudentAnswerList, this::sortRuleByNumAndID);
        // 更新排名列表
        incentivePKRankAdapter.setDataList(pkStudentAnswerList);
        // 画出我的排名
        int myTeamRankPosition = IncentivePKPanelUtil.getMyTeamRankPosition(currentTeamId, pkStudentAnswerList);
        // A position of -1 means currentTeamId was not found in the list, and the my-team view
        // keeps its previous content.
        if (myTeamRankPosition > -1) {
            incentivePKMyView.setPkAnswerData(pkStudentAnswerList.get(myTeamRankPosition), myTeamRankPosition);
        }
        changePKRankingCrownContainer(pkStudentAnswerList);
    }

    /**
     * 更新组userInfo
     *
     * @param studentList
     */
    public void updatePKUserInfoList(List<UserInfo> studentList) {
        if (incentivePKMyView != null) {
            incentivePKMyView.updateStudentHeader(studentList);
        }
    }

    /**
     * 更新PK排名数据
     *
     * @param stuId
     * @param newPKAnswerDataList
     */
    public void updatePKRankingList(int stuId, final List<IncentivePkAnswerData> newPKAnswerDataList) {
        PKPanelLog.serverLog(TAG, "updatePKRankingList: stuId:" + stuId + " newList" + newPKAnswerDataList);
        boolean needWaitAnimatorFinish = false;
        // Reordering needs both an initialized old list and non-empty new data; otherwise it is
        // skipped, but the LiveData post, my-team update and listener call below still happen.
        if (pkStudentAnswerList != null && pkStudentAnswerList.size() > 0 && newPKAnswerDataList != null && newPKAnswerDataList.size() > 0) {
            try {
                // Teams are matched by teamId and re-sorted with the same rule as
                // initPKStudentList. For each match the callback copies the new answer count into
                // the existing object, and each returned pair is a from and to position for the
                // adapter.
                ArrayList<Pair<Integer, Integer>> indexPairArray = ResortGroupListUtil.updateGroupList(pkStudentAnswerList, newPKAnswerDataList, new ResortGroupListUtil.IDataHandler<IncentivePkAnswerData>() {
                    @Override
                    public int uniqueId(IncentivePkAnswerData incentivePkAnswerData) {
                        return incentivePkAnswerData.teamId;
                    }

                    @Override
                    public int sort(IncentivePkAnswerData o1, IncentivePkAnswerData o2) {
                        return sortRuleByNumAndID(o1, o2);
                    }

                    @Override
                    public void onDataUpdate(IncentivePkAnswerData newData, IncentivePkAnswerData oldData) {
                        // 更新答题数量
                        oldData.answerNum = newData.answerNum;
                    }
                });
                PKPanelLog.serverLog(TAG, "updatePKRankingList->notifyItemMoved:" + indexPairArray);
                // When moves were issued, the animator's onFinish reports completion, so the
                // direct call at the end is skipped and the listener is not told twice.
                if (!indexPairArray.isEmpty()) {
                    for (Pair<Integer, Integer> integerIntegerPair : indexPairArray) {
                        incentivePKRankAdapter.notifyItemMoved(integerIntegerPair.first, integerIntegerPair.second);
                    }
                    needWaitAnimatorFinish = true;
                }
                // The crown is judged from the new data, not from the merged list.
                changePKRankingCrownContainer(newPKAnswerDataList);
            } catch (Exception exception) {
                PKPanelLog.serverLog(TAG, "updatePKRankingList: Exception " + exception.getMessage());
            }
        }
        // 更新我的队伍和pk数据
        viewModel.getTeamPkStudentAnswerDataMutableLiveData().postValue(newPKAnswerDataList);
        if (incentivePKMyView != null) {
            // The my-team view reads the new list directly, using stuId.
            incentivePKMyView.updatePkAnswerData(stuId, newPKAnswerDataList);
        }
        if (onTeamRankingAnimatorListener != null && !needWaitAnimatorFinish) {
            PKPanelLog.serverLog(TAG, "updatePKRankingList:onFinish");
            onTeamRankingAnimatorListener.onFinish();
        }
    }

    /**
     * 排序规则
     * 总数量降序->答题时间升序->id升序
     */
    private int sortRuleByNumAndID(IncentivePkAnswerData o1, IncentivePkAnswerData o2) {
        // A higher answer count ranks first: with counts 5 and 3, 3 - 5 = -2, so the team with 5
        // sorts ahead. Equal counts fall through to the earlier answer time, then the lower
        // teamId.
        if (o2.answerNum != o1.answerNum) {
            return ((o2.answerNum) - (o1.answerNum));
        }
        // 答题时间升序
        if (o1.groupAnswerTime != o2.groupAnswerTime) {
            return Long.compare(o1.groupAnswerTime, o2.groupAnswerTime);
        }
        // id升序
        return o1.teamId - o2.teamId;
    }

    private void changePKRankingCrownContainer(List<IncentivePkAnswerData> newPKAnswerDataList) {
        // 只显示一次
        if (showPkCrowned) {
            return;
        }

        // A single team with a positive answer count is enough to show the crown; if every count
        // is zero or below, it is hidden and the latch stays false.
        for (IncentivePkAnswerData pkAnswerData : newPKAnswerDataList) {
            // 显示皇冠
            if (pkAnswerData.answerNum > 0) {
                showPKRankingCrown(true);
                return;
            }
        }
        showPKRankingCrown(false);
    }

    private void showPKRankingCrown(boolean show) {
        // Setting the latch here means a true value blocks later calls of
        // changePKRankingCrownContainer.
        showPkCrowned = show;
        if (teamPKRankingIconContainer != null) {
            teamPKRankingIconContainer.setVisibility(show ? VISIBLE : GONE);
        }
        // crown visibility also toggles my team rank text
        if (incentivePKMyView != null) {
            incentivePKMyView.setTeamRankTextVisibility(show);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the external listener so animations finishing after detach report to no one.
        onTeamRankingAnimatorListener = null;
    }

    public void release() {
        // Casts the context to LifecycleOwner, so the view must be created with such a context;
        // observers are removed before the value is cleared to null.
        viewModel.getTeamPkStudentAnswerDataMutableLiveData().removeObservers((LifecycleOwner) getContext());
        viewModel.getTeamPkStudentAnswerDataMutableLiveData().setValue(null);
    }
}
