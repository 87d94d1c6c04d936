/*
 * Runs a two-page team incentive panel: page 0 shows the team's treasure-box progress and page 1
 * shows the group points ranking. A countdown flips the panel back to its resting page. Data
 * arrives by two paths. In the HTTP chain, setCurrentId or onRefreshData requests the task list,
 * and that callback stores progress and then requests the point ranking. In the socket path,
 * updateCurrentTeamPointData merges per-group points into a cumulative map. Both paths feed one
 * ranking list and a progress check against the 0.2, 0.5 and 1.0 thresholds. The flags isFirst,
 * isOpenBox, isGrantFirst and recoverStateRight decide when a box popup, the first-place popup or
 * a page switch is allowed.
 */
package com.tormetra.lele.incentive.teamtask.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.tormetra.lele.basic_business.online.utility.TeamGroupInfoUtils;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.databinding.LeleIncentiveTeamProgressPanelViewBinding;
import com.tormetra.lele.incentive.teamtask.adapter.TeamProgressPanelPagerAdapter;
import com.tormetra.lele.incentive.teamtask.logic.IncentiveTeamPanelLogic;
import com.tormetra.lele.incentive.teamtask.model.TeamBoxProgressData;
import com.tormetra.lele.incentive.teamtask.model.TeamPointRankingData;
import com.tormetra.lele.incentive.teamtask.model.TeamRequestPointRankListData;
import com.tormetra.lele.incentive.teamtask.model.TeamRequestTaskListData;
import com.tormetra.lele.incentive.teamtask.util.TeamInfoUtil;
import com.tormetra.lele.incentive.teamtask.util.TeamRankingAnimator;
import com.tormetra.lele.incentive.teamtask.view.widget.NoScrollViewPager;
import com.tormetra.lele.incentive.teamtask.view.widget.TeamPointFirstRankView;
import com.tormetra.lele.incentive.track.TrackConstant;
import com.tormetra.lele.incentive.utils.IncentiveLogUtils;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * One instance receives callbacks from the box and first-place views, the panel request logic and
 * the task publish view, so all of them read and change the same state fields below.
 */
public class TeamIncentiveProgressPanelView extends AbsTeamIncentiveConstraintLayout implements TeamGetOrNotGetBoxView.TeamGetAnfNotGetBoxViewListener,
        IncentiveTeamPanelLogic.IncentiveTeamPanelResultListener,
        TeamTaskPublishView.TeamTaskPublishViewListener {

    private static final String TAG = "TeamIncentiveProgressPanelView";
    private LeleIncentiveTeamProgressPanelViewBinding binding;
    /**
     * viewPager, flTeamBox and imgSlideTips alias views from binding and are assigned in initView;
     * most methods use them without null checks, so they must not run before initView.
     */
    private NoScrollViewPager viewPager;
    private FrameLayout flTeamBox;
    private ImageView imgSlideTips;
    //当前团队宝箱数据
    private TeamBoxProgressData currentTeamBoxData;
    //当前团队宝箱进度，用来判断是否跨过宝箱解锁进度
    private float currentTeamBoxProgress = 0;


    /**
     * 当前组的ID
     */
    private int mineGroupId = 0;

    /**
     * 是否第一次进来
     */
    private boolean isFirst = true;

    /**
     * 当前组的排名
     * 排名方便记录，知道从哪个排名上升到最前面，给出第一名的恭喜弹框
     */
    private int currentGroupRank = -1;

    /**
     * At most one countdown exists at a time, because startTimer releases the previous one before
     * creating another.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Set once the team reaches full progress, from groupRate at 1.0 or from a third-threshold
     * crossing. Page 1 then becomes the resting page, the timer flips back to it, and socket box
     * checks stop scheduling their delayed rank refresh. Nothing in this class sets it back to
     * false.
     */
    private boolean recoverStateRight = false;
    private TeamProgressPanelPagerAdapter pagerAdapter;

    /**
     * 是否显示小组排名
     */
    private boolean isShowGroupRank = false;
    /**
     * 是否是第一名
     */
    private boolean isGrantFirst = false;

    /**
     * 记住当前颠倒状态
     */
    private int myInvert = 1;

    /**
     * 团队任务总点值
     */
    private float totalCoin;

    /**
     * 是否是用户正在滑动
     */
    private boolean userScroll = false;

    /**
     * key = 组ID value：组的积分
     * 记住接受到的socket通知，记住各组积分数据
     */
    private HashMap<Integer, Integer> mUpdateTeamPointMap = new HashMap<>();


    /**
     * 自动翻页的倒计时时长，没有宝箱数据时为无限大（即不自动翻页）
     * 否则就是5000毫秒
     */
    private long timeLong = 5000;
    /**
     * 倒计时间隔
     */
    private final long timeInterval = 1000;
    /**
     * Ranked groups shared by HTTP and socket updates; while it is empty, the map overload of
     * tryInitAllGroups may seed it, and once filled only the HTTP path clears and rebuilds it.
     */
    private final List<TeamPointRankingData> teamPointRankingDataList;
    /**
     * Last settled page index, compared in updateTipsImage so that refreshes and timer restarts
     * happen only when the page actually changes.
     */
    private int currentPosition;
    private TeamRankingAnimator.OnTeamRankingAnimatorListener teamRankingAnimatorListener;
    private ViewPager.SimpleOnPageChangeListener onPageChangeListener;
    /**
     * Box list from the task-list response; updateBoxData indexes it with box positions 0, 1 or 2.
     */
    private List<TeamBoxProgressData> currentTeamTaskPublishList;
    /**
     * Kept so a running slide animation can be cancelled before a new one starts or when the view
     * detaches.
     */
    private ObjectAnimator teamViewTranslationYAnimation;
    public TeamIncentiveProgressPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        teamPointRankingDataList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        // Starts as an empty holder that the request and socket handlers later change in place.
        currentTeamBoxData = new TeamBoxProgressData();
    }

    @Override
    protected void initView() {
        // Inflates the layout directly into this view (attachToParent is true), so the binding's
        // views become children of the panel.
        binding = LeleIncentiveTeamProgressPanelViewBinding.inflate(LayoutInflater.from(getContext()),this,true);
        // On phones several containers switch to a wider 158:87 ratio and the slide hint is
        // narrowed to 10% width and pinned to the top right.
        if(AppGlobal.getInstance().isPhoneDevice()){
            //手机端部分宽高比做调整
            ((ConstraintLayout.LayoutParams)binding.viewPager.getLayoutParams()).dimensionRatio = "158:87";
            ((ConstraintLayout.LayoutParams)binding.flTeamBox.getLayoutParams()).dimensionRatio = "158:87";
            ((ConstraintLayout.LayoutParams)binding.flTeamFirst.getLayoutParams()).dimensionRatio = "158:87";
            ((ConstraintLayout.LayoutParams)binding.imgSlideTips.getLayoutParams()).matchConstraintPercentWidth = 0.1f;
            ((ConstraintLayout.LayoutParams)binding.imgSlideTips.getLayoutParams()).horizontalBias = 0.97f;
            ((ConstraintLayout.LayoutParams)binding.imgSlideTips.getLayoutParams()).verticalBias = 0f;

            ((ConstraintLayout.LayoutParams)binding.flTeamTaskPublish.getLayoutParams()).dimensionRatio = "158:184";
        }
        viewPager = binding.viewPager;
        imgSlideTips = binding.imgSlideTips;
        flTeamBox = binding.flTeamBox;
        pagerAdapter = new TeamProgressPanelPagerAdapter(getContext());
        // Ranking refreshes are skipped while the ranking animation runs, so when an animation
        // ends on page 1 this applies any points that were queued in the meantime.
        teamRankingAnimatorListener = new TeamRankingAnimator.OnTeamRankingAnimatorListener() {
            @Override
            public void onFinish() {
                if(viewPager != null && viewPager.getCurrentItem() == 1){
                    //只有排名列表动画执行完之后，才能再次执行更新小组排行动画
                    IncentiveLogUtils.alLog(TAG,"animate-finished","当前是小组排名面板，且小组排名动画执行完毕");
                    updateTeamRankData();
                }
            }
        };
        pagerAdapter.setOnTeamRankingAnimatorListener(teamRankingAnimatorListener);
        viewPager.setAdapter(pagerAdapter);
        // DRAGGING marks the change as user-driven so that only swipes are tracked; IDLE handles
        // the settled page once, and the hint image is refreshed on every state change.
        onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                updateSlideTips();
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    userScroll = true;
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    updateTipsImage(viewPager.getCurrentItem());
                    userScroll = false;
                }
            }
        };
        viewPager.addOnPageChangeListener(onPageChangeListener);
        pagerAdapter.setTeamGetAnfNotGetBoxViewListener(this);
        // Two entries give the adapter two pages: index 0 is the box page and index 1 is the
        // ranking page.
        List<String> dataList = new ArrayList<>();
        dataList.add("onePager");
        dataList.add("TwoPager");
        pagerAdapter.setData(dataList);
        // Before any data arrives the panel rests on the ranking page.
        viewPager.setCurrentItem(1);
        updateSlideTips();
    }

    /**
     * 更新提示图片
     *
     * @param currentItem 当前 索引下标
     */
    private void updateTipsImage(int currentItem) {
        if (null == imgSlideTips) {
            return;
        }
        // A settle on the same page, for example a drag that snaps back, returns here without
        // tracking, restarting the timer or refreshing.
        if (currentPosition == currentItem) {
            return;
        }
        if (userScroll) {
            HashMap<String, String> map = new HashMap<>();
            // GroupPageType is "1" when the user lands on the box page and "2" when the user lands
            // on the ranking page.
            map.put("GroupPageType", currentItem == 0 ? "1" : "2");
            TrackManager.clickTrackNew(TrackConstant.CLICK_SWICTH_GROUP_PAGE.name,map,null,false);
        }
        currentPosition = currentItem;
        // On the box page the progress check runs without a socket flag, so a threshold crossing
        // deferred while page 1 was visible fires now.
        if (currentItem == 0) {
            startTimer();
            updateTeamBox(false);
        } else {
            startTimer();

            // With no animator listener (after detach) the refresh runs at once; during an
            // animation it is deferred to the listener's onFinish.
            if( teamRankingAnimatorListener == null){
                updateTeamRankData();
            }else if(teamRankingAnimatorListener.isInAnimating()){
                IncentiveLogUtils.alLog(TAG,"updateTipsImage","小组排名动画中，先不执行");
            }else {
                IncentiveLogUtils.alLog(TAG,"updateTipsImage","小组排名动画未进行，开始执行");
                updateTeamRankData();
            }
        }
    }

    /**
     * 更新宝箱信息
     */
    private void updateTeamBox(boolean isGetPoint) {
        // A socket-driven call while the ranking page shows returns before currentTeamBoxProgress
        // is updated, so the crossing is detected later when page 0 settles.
        if (isGetPoint) {
            //如果是socket处理的积分通知，当前展示小组排名页面时，不处理后面的逻辑
            if (viewPager.getCurrentItem() == 1) {
                return;
            }
        }
        viewModel.getTeamBoxProgressData().setValue(currentTeamBoxData);
        LogUtil.e(TAG,"updateTeamBox==="+currentTeamBoxProgress+" isGetPoint ==" + isGetPoint+" ==="+currentTeamBoxData.teamProgress);
        // Thresholds are tested from highest to lowest, so only the highest newly crossed box pops
        // up. Example: old progress 0.1, new 0.6 fails the 1.0 test and passes the 0.5 test, so
        // box type "2" is tracked and position 1 is shown; box 0 is skipped.
        if (currentTeamBoxProgress < 1.0f && currentTeamBoxData.teamProgress >= 1.0f) {
            // isOpenBox blocks the first-place popup and invert flips until closeBoxView, or the
            // first-call branch of postDelayed(int), clears it.
            isOpenBox = true;
            clickBoxTrack("3");
            postDelayed(2);
            // Locks the panel to the ranking page and, after the current timeLong (5000 ms with
            // box data), moves there even if a box popup is still shown.
            recoverStateRight = true;
            postDelayed(() -> {
                viewPager.setCurrentItem(1);
                LogUtil.e(TAG,"当前进度 :"+currentTeamBoxProgress+"==获得第三个宝箱后，竞合面板应该翻转到小组排名页面===");
            }, timeLong);
        } else if (currentTeamBoxProgress < 0.5f && currentTeamBoxData.teamProgress >= 0.5f) {
            isOpenBox = true;
            clickBoxTrack("2");
            postDelayed(1);
        } else if (currentTeamBoxProgress < 0.2f && currentTeamBoxData.teamProgress >= 0.2f) {
            isOpenBox = true;
            clickBoxTrack("1");
            postDelayed(0);
        }
        // A socket update that did not lock the panel also refreshes the ranking 600 ms later,
        // after the box logic above has been scheduled.
        if (isGetPoint && !recoverStateRight) {
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateTeamRankData();
                }
            }, 600);
        }
        // Storing the new progress means the next call only reacts to thresholds crossed after
        // this point, and clearing isFirst lets later crossings show popups.
        currentTeamBoxProgress = currentTeamBoxData.teamProgress;
        isFirst = false;
    }

    /**
     * boxType "1", "2" and "3" match the 0.2, 0.5 and 1.0 thresholds; tracking happens even on the
     * first call, when no popup is shown.
     */
    private void clickBoxTrack(String type) {
        HashMap<String,String> map = new HashMap<>();
        map.put("boxType",type);
        TrackManager.clickTrackNew(TrackConstant.CLICK_UNLOCK_BOX.name,map,null,false);
    }

    /**
     * Overload of View.postDelayed. On the first progress update (the initial load) it clears
     * isOpenBox and shows nothing, so progress that already exists does not pop boxes; otherwise
     * it shows the box at that position opened by the user after 600 ms.
     */
    private void postDelayed(int position){
        if(isFirst){
            isOpenBox = false;
            return;
        }
        postDelayed(()->{
            updateBoxData(position,true,true);}
        ,600);
    }

    @Override
    public void closeBoxView(boolean isOpen) {
        // Called when a box view closes, and also by the first-place view, which registers this
        // same listener.
        LogUtil.d(TAG,"closeBoxView()  "+isOpen+" , isGrantFirst="+isGrantFirst);
        isOpenBox = false;
        if(null!=flTeamBox){
            // The box container is emptied in every case; a close with isOpen false stops here
            // without any page change.
            flTeamBox.removeAllViews();
            if(!isOpen){
                return;
            }
            if(viewPager!=null){
                // A pending first-place popup waits until the box closes. When a page switch is
                // needed, the 1200 ms delay lets the pager reach page 1 before the popup is added.
                if(isGrantFirst) {
                        if (viewPager.getCurrentItem() != 1) {
                            viewPager.setCurrentItem(1);
                            viewPager.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showTeamPointFirstRankView();
                                }
                            }, 1200);
                        } else {
                            showTeamPointFirstRankView();
                        }
                }else {
                    // An invert request that arrived while the box was open (myInvert 2) is
                    // carried out now by moving to page 1.
                    if (myInvert == 2 && viewPager.getCurrentItem() != 1) {
                        myInvert = 1;
                        viewPager.setCurrentItem(1);
                    }
                }
            }
        }
    }

    @Override
    public void showBoxView(int position, boolean isOpen,boolean isOpenByMySelf) {
        updateBoxData(position,isOpen,isOpenByMySelf);
    }

    @Override
    public void closeGrantFirstView() {
        isGrantFirst = false;
    }

    /**
     * The list must be non-empty and position must be below its size; only emptiness is checked
     * here. Any existing box view is replaced rather than stacked.
     */
    private void updateBoxData(int position, boolean isOpen,boolean isOpenByMySelf) {
        if(null==flTeamBox) return;
        if(null==currentTeamTaskPublishList||currentTeamTaskPublishList.size()==0) return;
        flTeamBox.removeAllViews();
        TeamGetOrNotGetBoxView boxView = new TeamGetOrNotGetBoxView(getContext());
        boxView.setTeamGetAnfNotGetBoxViewListener(this);
        boxView.updateData(isOpen,isOpenByMySelf,currentTeamTaskPublishList.get(position),position);
        flTeamBox.addView(boxView);
    }

    /**
     * The timer only runs while the pager is away from its resting page: page 1 when locked, page
     * 0 otherwise. onFinish therefore flips back to that page. Example: unlocked on page 1, after
     * 5000 ms it moves to page 0. Without box data timeLong is Integer.MAX_VALUE ms (about 24.8
     * days), so no flip happens in practice.
     */
    public void startTimer() {
        releaseCountDownTimer();
        if (recoverStateRight && currentPosition == 1) {
            return;
        }
        if (!recoverStateRight && currentPosition == 0) {
            return;
        }
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(timeLong, timeInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    LogUtil.e(TAG,"recoverStateRight==="+recoverStateRight+"====="+currentPosition);
                    viewPager.setCurrentItem(currentPosition == 0 ? 1 : 0);
                }
            }.start();
        }
    }

    /**
     * 刷新数据
     */
    public void onRefreshData() {
        // Without a group id this only tries to read it from AppGlobal and sends no request, so a
        // later call is needed to load data.
        if (mineGroupId < 1) {
            updateCurrentGroupId();
        } else {
            IncentiveTeamPanelLogic.getTeamTaskList(mineGroupId + "", this);
        }
    }

    /**
     * 当前组id 赋值
     *
     * @param groupId 组id
     */
    public void setCurrentId(int groupId) {
        IncentiveLogUtils.alLog(TAG, "setCurrentId", "小组ID==" + groupId);
        // Only the first positive id is accepted; once mineGroupId is set, later calls are ignored
        // and do not refresh.
        if (groupId > 0 && mineGroupId < 1) {
            mineGroupId = groupId;
            IncentiveLogUtils.alLog(TAG, "setCurrentId", "小组ID赋值成功" + mineGroupId);
            onRefreshData();
        }
    }

    @Override
    public void onRequestTaskListSuccess(TeamRequestTaskListData data) {
        // With box data the panel enables swiping and shows the hint, picks page 1 if locked or
        // page 0 otherwise, and runs the progress check; on the initial load isFirst suppresses
        // popups. Without boxes it hides the hint and disables swiping. The point ranking is
        // requested in both cases.
        if (data != null && data.boxList != null && data.boxList.size() > 0) {
            totalCoin = data.totalCoin;
            currentTeamBoxData.teamPoint = data.groupCoin;
            if(data.groupRate>=1.0f){
                //已获得第三个宝箱，停留在小组排名页面
                recoverStateRight = true;
            }
            currentTeamBoxData.teamProgress = data.groupRate;
            currentTeamTaskPublishList = data.boxList;
            viewPager.setScrollAllowed(true);
            binding.imgSlideTips.setVisibility(VISIBLE);
            timeLong = 5000;
            viewPager.setCurrentItem(recoverStateRight ? 1 : 0);
            // Syncing currentPosition here makes the later IDLE callback treat this page as
            // already handled.
            currentPosition = viewPager.getCurrentItem();
            updateTeamBox(false);
        }else {
            binding.imgSlideTips.setVisibility(INVISIBLE);
            timeLong = Integer.MAX_VALUE;
            viewPager.setScrollAllowed(false);
        }
        IncentiveTeamPanelLogic.getTeamPointRank(mineGroupId + "", TeamIncentiveProgressPanelView.this);
    }

    @Override
    public void onRequestTaskPointRankSuccess(TeamRequestPointRankListData data) {
        tryInitAllGroups(data);
    }

    /**
     * 从Http 数据初始化
     *
     */
    private void tryInitAllGroups(TeamRequestPointRankListData data) {
        // Converts the HTTP list into an id-to-points map, where a repeated teamId keeps its last
        // value. The ranking list is cleared first so the map overload rebuilds it from HTTP data
        // even if socket data seeded it earlier.
        if (data.groupList == null || data.groupList.size() <= 0) return;
        HashMap<Integer, Integer> dataMap = new HashMap<>();
        for (int j = 0; j < data.groupList.size(); j++) {
            TeamPointRankingData pointRankingData = data.groupList.get(j);
            dataMap.put(pointRankingData.teamId, pointRankingData.teamPointNum);
        }
        teamPointRankingDataList.clear();
        tryInitAllGroups(dataMap,"http");
    }
    /**
     * 初始化数据
     * @param dataHashMap 初始化消息
     * @param from 数据来源
     */
    private void tryInitAllGroups(HashMap<Integer, Integer> dataHashMap,String from) {
        // Skipped when the list is already filled, so socket pushes can seed the ranking only
        // before HTTP data arrives or after a reset.
        if (null == dataHashMap || dataHashMap.isEmpty()) return;
        if (!teamPointRankingDataList.isEmpty()) return;
        IncentiveLogUtils.alLog(TAG, "init", "初始化小组数据 > 组数="+dataHashMap.size()+" , from=" + from);
        List<Integer> keyList = new ArrayList<>(dataHashMap.keySet());
        List<TeamPointRankingData> dataList = new ArrayList<>(keyList.size());
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < keyList.size(); i++) {
            Integer key = keyList.get(i);
            TeamPointRankingData data = new TeamPointRankingData();
            data.teamId = key;
            // Every group starts at the placeholder rank equal to the group count;
            // dealTeamPointRanking assigns the real ranks.
            data.teamRanking =keyList.size();
            //先预存接受到的数据
            data.teamPointNum = dataHashMap.get(key);
            data.isMineTeam = data.teamId == mineGroupId;
            data.teamName = TeamGroupInfoUtils.getCurrentGroupName(data.teamId);
            stringBuilder.append("teamName=").append(data.teamName)
                    .append(" , teamId=").append(data.teamId)
                    .append(" , coins=").append(data.teamPointNum)
                    .append(" , rank=").append(data.teamRanking)
                    .append("\n");
            // Any group with positive points enables ranking, and nothing here resets that flag to
            // false.
            if(data.teamPointNum> 0 ){
                //有积分小组出现，就排名
                isShowGroupRank = true;
            }
            dataList.add(data);
        }
        IncentiveLogUtils.alLog(TAG, "init", "小组数据 "+stringBuilder.toString());
        // Sorts by points descending, with ties broken by ascending group id. Example: {3:10,
        // 1:10, 2:25} sorts to groups 2, 1, 3.
        Collections.sort(dataList, new Comparator<TeamPointRankingData>() {
            public int compare(TeamPointRankingData s, TeamPointRankingData s1) {
                int r =  s1.teamPointNum - s.teamPointNum;
                if(r == 0){
                    //积分相同时，按组ID由小到大排序
                    return  s.teamId - s1.teamId;
                }
                return r;
            }
        });
        // The sorted list is posted before ranking; with no scored groups this is the only output,
        // and ranks stay at the placeholder.
        viewModel.getTeamPointRankingList().postValue(dataList);
        teamPointRankingDataList.clear();
        teamPointRankingDataList.addAll(dataList);
        //有小组积分大于零时，处理排名
        if(isShowGroupRank){
            dealTeamPointRanking(true);
        }
    }


    private void firePointRankingList(){
        IncentiveLogUtils.alLog(TAG, "firePointRankingList", "post小组数据");
        // Posts the shared field list itself, not a copy, so entries changed later in place are
        // the same objects observers hold.
        viewModel.getTeamPointRankingItemData().postValue(teamPointRankingDataList);
    }

    /**
     * 处理小组积分排名
     */
    private void dealTeamPointRanking(boolean fromHttp) {
        // Re-sorted on every call because socket points change teamPointNum in place.
        Collections.sort(teamPointRankingDataList, new Comparator<TeamPointRankingData>() {
            public int compare(TeamPointRankingData s, TeamPointRankingData s1) {
                int r = s1.teamPointNum - s.teamPointNum;
                if (r == 0) {
                    //积分相同时，按组ID由小到大排序
                    return s.teamId - s1.teamId;
                }
                return r;
            }
        });
        //判断是否所有的小组都是零积分
        boolean isAllCoinZero = TeamInfoUtil.isAllCoinsZero(teamPointRankingDataList);
        // Any group with points also signals the entrance animation through liveStart.
        if(!isAllCoinZero){
            //有小组出现积分时，标记启动进场动画
            viewModel.getLiveStart().postValue(true);
        }
        for (int i = 0; i < teamPointRankingDataList.size(); i++) {
            TeamPointRankingData data = teamPointRankingDataList.get(i);
            //积分都为零时，所有组都排在最后一名
            data.teamRanking = isAllCoinZero ? teamPointRankingDataList.size() - 1  : i;
            if (data.teamId == mineGroupId) {
                // HTTP loads never grant first place. For socket updates the two conditions reduce
                // to reaching rank 0 from any rank other than 0, for example a move from rank 2 to
                // 0. Staying at rank 0 does not grant it again.
                if(fromHttp){
                    isGrantFirst = false;
                }else {
                    if (!isGrantFirst) {
                        //首次得到排名即为第一，或从其他名次上升到第一
                        isGrantFirst = ((currentGroupRank == -1) && data.teamRanking == 0)
                                || (currentGroupRank != 0 && data.teamRanking == 0);
                    }

                }
                // Recorded on both paths, so a later socket rise is measured against the rank from
                // the last HTTP load or push.
                currentGroupRank = data.teamRanking;
            }

            // The first-place popup waits while a box is open; closeBoxView shows it later. The
            // 1200 ms delay gives a page switch time to settle.
            if (data.teamId == mineGroupId && isGrantFirst  && !isOpenBox) {
                if(viewPager.getCurrentItem()!=1){
                    viewPager.setCurrentItem(1);
                }
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showTeamPointFirstRankView();
                    }
                }, 1200);
            }
        }

        //处于排名页面或已固定在排名页面时，刷新排名列表
        if (recoverStateRight || viewPager.getCurrentItem()==1) {
            firePointRankingList();
        }
    }


    /**
     * 更新当前积分数据，方便接下来数据处理
     */
    public void updateCurrentTeamPointData(HashMap<Integer, Integer> updateDataHashMap) {
        //处理socket推送的积分数据
        tryInitAllGroups(updateDataHashMap, "pomelo");
        // "pomelo" is only the source label written to the log. The list is seeded when it is
        // empty, and then the pushed points are applied.
        updateTeamRankings(updateDataHashMap);
    }

    /**
     * 根据推送的积分更新小组排名和宝箱进度
     */
    private void updateTeamRankings(HashMap<Integer, Integer> updateDataHashMap) {
        if (updateDataHashMap == null ||updateDataHashMap.size() == 0) return;
        // Without a group id the push is only used to look up the id and is not merged, so its
        // points are lost.
        if (mineGroupId < 1) {
            updateCurrentGroupId();
        } else {
            // Points accumulate across pushes, and a later push for a group overwrites that
            // group's earlier value.
            mUpdateTeamPointMap.putAll(updateDataHashMap);
            if(recoverStateRight || viewPager.getCurrentItem() == 1){
                if(null == teamRankingAnimatorListener){
                    updateTeamRankData();
                }else if(!teamRankingAnimatorListener.isInAnimating()) {
                    IncentiveLogUtils.alLog(TAG,"updateTeamRankings","不在动画中，执行");
                    updateTeamRankData();
                }else {
                    IncentiveLogUtils.alLog(TAG,"updateTeamRankings","在动画中，不执行");
                }
            }
            // Own progress comes from the cumulative map, so each push re-checks the last known
            // own points. Example: 30 of 100 total gives 0.3, which crosses 0.2 and opens box 0.
            // Zero points return early, a total of 0 or less gives progress 0, and progress is
            // capped at 1.
            Integer teamTaskPoint = mUpdateTeamPointMap.get(mineGroupId);
            if (null != teamTaskPoint) {
                if (teamTaskPoint == 0) return;
                float progress;
                if (totalCoin <= 0) {
                    progress = 0;
                } else {
                    progress = teamTaskPoint / totalCoin;
                }
                currentTeamBoxData.teamProgress = Math.min(progress, 1);
                currentTeamBoxData.teamPoint = teamTaskPoint;
                IncentiveLogUtils.alLog(TAG,"updateTeamRankings","teamPoint==="+teamTaskPoint+"==="+"totalCoin=="+totalCoin+"=="+"teamProgress=="+currentTeamBoxData.teamProgress);
                updateTeamBox(true);
            }else {
                // Pushes that do not include the own group still re-rank while page 0 shows, so a
                // first-place rise can still be detected.
                if(!recoverStateRight && viewPager.getCurrentItem() == 0){
                    updateTeamRankData();
                }
            }
        }
    }

    /**
     * 修改小组排名队列数据
     *
     */
    private void updateTeamRankData(){
        // Only groups already in the list are updated; pushed ids missing from it are ignored
        // until the list is rebuilt.
        if(teamPointRankingDataList.isEmpty()){
            return;
        }
        for (int i = 0; i < teamPointRankingDataList.size(); i++) {
            TeamPointRankingData rankingData = teamPointRankingDataList.get(i);
            int id = rankingData.teamId;
            rankingData.isMineTeam = id == mineGroupId;
            if (mUpdateTeamPointMap.get(id) != null) {
                Integer teamPoint = mUpdateTeamPointMap.get(id);
                if(null!=teamPoint){
                    rankingData.teamPointNum = teamPoint;
                }
            }
        }
        dealTeamPointRanking(false);
    }

    /**
     * 添加自己本地的任务进度
     */
    public void addTeamTaskView(List<TeamRequestTaskListData> dataList) {
        // Uses only the first entry whose groupId matches, and stops there even if that entry has
        // no boxes; entries for other groups are skipped.
        for (int i = 0; i < dataList.size(); i++) {
            TeamRequestTaskListData teamRequestTaskListData = dataList.get(i);
            if (teamRequestTaskListData.groupId != mineGroupId) {
                continue;
            }
            if(teamRequestTaskListData.boxList != null && teamRequestTaskListData.boxList.size()>0){
                TeamTaskPublishView teamTaskPublishView = new TeamTaskPublishView(getContext());
                teamTaskPublishView.updateTeamBoxPoint(teamRequestTaskListData.boxList);
                teamTaskPublishView.addTeamTaskPublishViewListener(this);
                // Slides the publish container up from below, from its height to 0, and hides the
                // pager. Passing the entry to onRequestTaskListSuccess also triggers the ranking
                // request.
                viewTranslationY(binding.flTeamTaskPublish,false);
                binding.flTeamTaskPublish.addView(teamTaskPublishView);
                //用自己小组的数据刷新面板
                binding.viewPager.setVisibility(GONE);
                onRequestTaskListSuccess(teamRequestTaskListData);
            }
            break;
        }
    }

    @Override
    public void onTeamTaskPublishViewClose() {
        // Slides the container back down and shows the pager again; the container's children are
        // removed when the slide ends.
        viewTranslationY(binding.flTeamTaskPublish,true);
        binding.viewPager.setVisibility(VISIBLE);
    }

    private void viewTranslationY(ViewGroup viewGroup,boolean isClose) {
        // Android's cancel still delivers onAnimationEnd to the old listener before
        // removeAllListeners runs, so an interrupted close still empties the container.
        if (teamViewTranslationYAnimation !=null && teamViewTranslationYAnimation.isStarted()) {
            teamViewTranslationYAnimation.cancel();
            teamViewTranslationYAnimation.removeAllListeners();
        }

        // Opening animates translationY from the group's height to 0, and closing animates it from
        // 0 to the height.
        teamViewTranslationYAnimation = ObjectAnimator.ofFloat(viewGroup, "translationY",
                isClose?0:viewGroup.getHeight(), isClose?viewGroup.getHeight():0);
        teamViewTranslationYAnimation.setDuration(500);
        teamViewTranslationYAnimation.start();
        teamViewTranslationYAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if(isClose){
                    viewGroup.removeAllViews();
                    // Only the publish container reports the end of its close animation to
                    // viewModel.
                    if(viewModel != null && viewGroup.getId() == R.id.fl_team_task_publish){
                        viewModel.getTeamTaskAnimationEnd().setValue(true);
                    }
                }
            }
        });
    }

    /**
     * True from a threshold crossing until the box closes; it holds back the first-place popup and
     * invert flips.
     */
    private boolean isOpenBox = false;
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
    private void updateCurrentGroupId() {
        if (AppGlobal.getInstance().getmGroupInfo() == null) return;
        // A group id that is not numeric makes Integer.parseInt throw. Only positive ids are
        // stored, and no request is sent here.
        int groupId = Integer.parseInt(AppGlobal.getInstance().getmGroupInfo().mGroupId);
        if (groupId > 0) {
            mineGroupId = groupId;
            IncentiveLogUtils.alLog(TAG, "updateCurrentGroupId", "小组ID赋值成功" + mineGroupId);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach the ranking-animation listener is null, so updateTipsImage and
        // updateTeamRankings take their null branch and refresh immediately.
        releaseCountDownTimer();
        if (teamViewTranslationYAnimation != null) {
            teamViewTranslationYAnimation.cancel();
            teamViewTranslationYAnimation.removeAllListeners();
            teamViewTranslationYAnimation = null;
        }
        if(pagerAdapter != null){
            pagerAdapter.setOnTeamRankingAnimatorListener(null);
            pagerAdapter.setTeamGetAnfNotGetBoxViewListener(null);
        }
        teamRankingAnimatorListener = null;
        if(null != viewPager && null != onPageChangeListener){
            viewPager.removeOnPageChangeListener(onPageChangeListener);
        }
        onPageChangeListener = null;

    }

    /**
     * 处理定时器
     */
    private void releaseCountDownTimer() {
        // Nulling the timer lets startTimer build a fresh one with the current timeLong.
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * 记住接受颠倒状态
     */
    public void notifyPanelInvert(int invert) {
        // Invert value 2 asks for the ranking page. It is acted on only when no first-place popup
        // is pending, page 1 is not shown and no box is open; a box that is open defers the move
        // to closeBoxView.
        myInvert = invert;
        if(!isGrantFirst){
            if(invert == 2 && null!=viewPager){
                if(viewPager.getCurrentItem()!=1 && !isOpenBox){
                    viewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Resetting to 1 marks the invert request as handled, so closeBoxView
                            // does not repeat it.
                            myInvert = 1;
                            viewPager.setCurrentItem(1);
                        }
                    }, 600);
                }
            }
        }
    }

    /**
     * 显示小组第一名
     */
    private void showTeamPointFirstRankView() {
        // Replaces any earlier first-place view and shows the own group's icon and name. The view
        // reports back through this instance's listener methods.
        TeamPointFirstRankView view = new TeamPointFirstRankView(getContext());
        IncentiveLogUtils.alLog(TAG, "showTeamPointFirstRankView", "showTeamPointFirstRankView");
        view.setTeamGetAnfNotGetBoxViewListener(this);
        binding.flTeamFirst.removeAllViews();
        view.setTeamUrl(TeamGroupInfoUtils.getCurrentGroupIconUrl(mineGroupId,true), TeamGroupInfoUtils.getCurrentGroupName(mineGroupId));
        binding.flTeamFirst.addView(view);
        //展示后重置第一名标记
        isGrantFirst = false;
    }
    /**
     * 更新滑动提示
     */
    private void updateSlideTips() {
        // Page 0 gets the left-slide hint and page 1 the right-slide hint; this runs at init and
        // on every scroll-state change.
        if(viewPager.getCurrentItem() == 0){
            imgSlideTips.setImageResource(R.drawable.lele_incentive_team_treasure_box_slide_left_tips);
        }else {
            imgSlideTips.setImageResource(R.drawable.lele_incentive_team_treasure_box_slide_right_tips);
        }

    }
}
