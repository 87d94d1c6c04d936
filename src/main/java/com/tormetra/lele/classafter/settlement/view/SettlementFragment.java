/*
 * Shows the after-class settlement screen (reward title, student head and info, a reward list) and
 * lets the student claim rewards and leave. The view model reads the fragment arguments and
 * supplies a SettlementBean. initData fills the views from it, then either plays a chained enter
 * animation or shows everything at once. Item clicks pass through a one-shot gate that the view
 * model reopens through updateClickStatus, and each claim goes to photo upload, a game or feedback
 * web view, or a direct receive. The close button, the leave button and system back all lead to
 * showLeaveClassDialog, which may warn about unclaimed rewards before leaveClass shows the star
 * icon and exits.
 */
package com.tormetra.lele.classafter.settlement.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.listener.AnimationListenerAdapter;
import com.tormetra.lele.basic_business.online.nav.DeviceAlertManager;
import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.basic_business.online.ui.widget.IncentiveHeadTitleView;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.classafter.R;
import com.tormetra.lele.classafter.databinding.LeleClassafterSettlementLayoutBinding;
import com.tormetra.lele.classafter.settlement.SettlementLog;
import com.tormetra.lele.classafter.settlement.game.EvaluationGameView;
import com.tormetra.lele.classafter.settlement.model.SettlementBean;
import com.tormetra.lele.classafter.settlement.utils.SettlementConstant;
import com.tormetra.lele.classafter.settlement.view.sub.FeedbackView;
import com.tormetra.lele.classafter.settlement.view.sub.FinishSettlementTakePhoto;
import com.tormetra.lele.classafter.settlement.view.sub.SettlementListView;
import com.tormetra.lele.classafter.settlement.viewmodel.SettlementViewModel;
import com.tormetra.lele.classafter.track.TrackConstant;
import com.tormetra.lele.common_ui.listener.DebouncedClickListener;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.NetReportManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description :结算页显示
 */
public class SettlementFragment extends BaseFragment<LeleClassafterSettlementLayoutBinding, SettlementViewModel> {
    private static final String TAG = "SettlementFragment";
    /**
     * 手写笔记拍照上传视图
     */
    private FinishSettlementTakePhoto mNotePhotoRoot;

    /**
     * One-shot click gate: the first item click sets it to false, so further taps are ignored
     * until the view model posts a value on updateClickStatus.
     */
    private Boolean isAllowClickItem = true;

    /**
     * Held so release can unregister it; null means no callback is registered, which onViewCreated
     * checks before registering again.
     */
    private OnBackPressedCallback onBackPressedCallback;

    /**
     * Read once at construction; when true, initData builds the title, head and background from
     * the tag key instead of from the level and pinyin fields.
     */
    boolean isGiveLike;
    private FeedbackView feedbackView;
    private EvaluationGameView mEvaluationGameView;

    public SettlementFragment(){
        isGiveLike = AppGlobal.getInstance().isGiveLikeType();
    }
    @Override
    protected void initViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives a
        // destroyed and recreated view and keeps fields such as isShowAnimation.
        viewModel = ViewModelProviders.of(this).get(SettlementViewModel.class);
    }

    @Override
    protected LeleClassafterSettlementLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LeleClassafterSettlementLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the fragment arguments to the view model; initData later reads the resulting bean
        // through getSettlementBean.
        viewModel.initViewMode(getArguments());
        // Registered in onCreate, removed when the view is destroyed and registered again in
        // onViewCreated when the view is recreated.
        initCallBackListener();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView runs before super.onViewCreated, so the view fields and click listeners are set
        // before the base class handles the new view.
        initView();
        super.onViewCreated(view, savedInstanceState);
        // Observers are tied to getViewLifecycleOwner, so they go away with the view and are added
        // again for each new view.
        initLiveData();
        if (onBackPressedCallback == null) {
            initCallBackListener();
        }
        TrackManager.viewTrackNew(TrackConstant.SETTLEMENT_VIEW_SUMMARY_PAGE.name, null, null, false);

        // Marks the class as over while this screen is shown; release clears the flag again when
        // the view is destroyed.
        NetReportManager.getInstance().liveClassIsOver = true;
        DeviceAlertManager.Companion.getInstance().hideNetWorkView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        release();
    }

    private void release(){
        try {
            if (onBackPressedCallback != null) {
                // Unregisters from the activity's dispatcher; clearing the field lets
                // onViewCreated register a fresh callback for the next view.
                onBackPressedCallback.remove();
                onBackPressedCallback = null;
            }
            binding.settlementMainBackground.release();
            binding.settlementMainTitle.release();
            binding.settlementMineHead.release();
            binding.settlementMineInfo.release();
            binding.settlementItemList.release();
            // Undoes the flag set in onViewCreated.
            NetReportManager.getInstance().liveClassIsOver = false;
            DeviceAlertManager.Companion.getInstance().hideNetWorkView();
            binding.afterEvaluationGame.destroy();
            binding.afterFeedback.destroy();
        }catch(Exception e){
        }
    }

    private void initView(){
        mNotePhotoRoot =binding.finishFragmentNote;
        feedbackView = binding.afterFeedback;
        mEvaluationGameView = binding.afterEvaluationGame;
        // The close button uses a plain listener, not a debounced one. When
        // MethodAgent.trackSwitch is set the click is only reported, and no dialog opens. Passing
        // true means leaving removes just this fragment.
        binding.settlementBtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                showLeaveClassDialog(true);
            }
        });
        // Debounced, and passes false, so leaving this way finishes the host activity.
        binding.settlementBtLeave.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            showLeaveClassDialog(false);
            TrackManager.clickTrackNew(TrackConstant.SETTLEMENT_CLICK_REWARD_PAGE_LEAVE_CLASS.name, null, null, false);
        }));


        ImageManager.getInstance(getContext()).setCompressSampleImageView(binding.settlementMainBg,R.drawable.lele_classafter_settlement_bg,4);

        // Phone devices get tighter margins, a smaller arrow and smaller text than the layout
        // defaults.
        if (AppGlobal.getInstance().isPhoneDevice()){
            adapterPhoneLayout();
        }
    }

    /**
     * 手机端布局适配
     */
    private void adapterPhoneLayout() {
        ConstraintLayout.LayoutParams settlementMineHeadParams = (ConstraintLayout.LayoutParams) binding.settlementMineHead.getLayoutParams();
        // A bias of 0.5 centres the view between its constraints, so 0.55 moves the head slightly
        // toward the bottom.
        settlementMineHeadParams.verticalBias = 0.55f;
        binding.settlementMineHead.setLayoutParams(settlementMineHeadParams);

        // 10dp is converted to pixels once and used as the top margin of both buttons.
        int  topMargin =DensityUtil.dip2px(getContext(),10f);

        ConstraintLayout.LayoutParams bottomCloseParams = (ConstraintLayout.LayoutParams) binding.settlementBtLeave.getLayoutParams();
        bottomCloseParams.topMargin =topMargin;
        binding.settlementBtLeave.setLayoutParams(bottomCloseParams);

        ConstraintLayout.LayoutParams topLeaveParams = (ConstraintLayout.LayoutParams) binding.settlementBtClose.getLayoutParams();
        topLeaveParams.topMargin =topMargin;
        binding.settlementBtClose.setLayoutParams(topLeaveParams);

        ConstraintLayout.LayoutParams rewardParams = (ConstraintLayout.LayoutParams) binding.settlementListReceiveContainer.getLayoutParams();
        rewardParams.bottomMargin =DensityUtil.dip2px(getContext(),8f);
        binding.settlementListReceiveContainer.setLayoutParams(rewardParams);

        // The arrow becomes a 20dp square with a 6dp right margin.
        int arrowSize = DensityUtil.dip2px(getContext(),20f);
        ViewGroup.MarginLayoutParams arrowParams = (ViewGroup.MarginLayoutParams) binding.settlementListReceiveArrow.getLayoutParams();
        arrowParams.rightMargin = DensityUtil.dip2px(getContext(),6f);
        arrowParams.width = arrowSize;
        arrowParams.height  = arrowSize;
        binding.settlementListReceiveArrow.setLayoutParams(arrowParams);

        // setTextSize with a bare number uses sp units.
        binding.settlementListReceiveText.setTextSize(12);
        binding.settlementSlaveText.setTextSize(14);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
         SettlementBean settlementBean = viewModel.getSettlementBean();

        // With no bean nothing is filled, no list listener is set and neither the animation nor
        // downgradingShow runs, so views keep their layout defaults.
        if (settlementBean == null) {
            return;
        }
        if (isGiveLike){
            binding.settlementMainTitle.setTitleTagData(settlementBean.getMasterContext(), settlementBean.getBigTagKey());
            // The head animates only when the view model asks for animation and the device is not
            // flagged for demotion.
            binding.settlementMineHead.setTitleAndHead(settlementBean.getBigTagKey(),
                    settlementBean.getStuAvatar(),
                    viewModel.isShowAnimation && !AppGlobal.getInstance().isDemotionDevice());
            binding.settlementMainBackground.setLevelTag(settlementBean.getBigTagKey());
        }else {
            binding.settlementMainTitle.setTitleData(settlementBean.getMasterContext(), settlementBean.getLevel());
            binding.settlementMineHead.setTitleAndHead(settlementBean.getTotalWinPinYin(),
                    settlementBean.getStuAvatar(),
                    viewModel.isShowAnimation && !AppGlobal.getInstance().isDemotionDevice());
            binding.settlementMainBackground.setLevel(settlementBean.getLevel());
        }
        //标题文字
        binding.settlementSlaveText.setText(settlementBean.getSlaveContextV2());
        //头部模块
        binding.settlementMineInfo.setMineInfo(settlementBean.getStuName(), settlementBean.getTotalPointNum());
        //更新奖励列表
        binding.settlementItemList.setDataList(settlementBean.getDataList(), new SettlementListView.OnItemClickListener() {
            @Override
            public void onReceiveClick(int position, SettlementBean.DataListItem dataListItem) {
                // Closes the gate before branching, so each claim path runs at most once until the
                // view model reopens it.
                if (isAllowClickItem){
                    isAllowClickItem = false;
                    // 金星领取逻辑
                    if (dataListItem.getType() == 9 && Objects.equals(dataListItem.getIsReceive(), SettlementConstant.CANT_RECEIVED)) {//领取手写笔记金星逻辑
                        mNotePhotoRoot.showTakePhoto(getActivity(),dataListItem.getEid(), viewModel, position, dataListItem);
                    } else if (dataListItem.getType() == 8 && Objects.equals(dataListItem.getIsReceive(), SettlementConstant.CANT_RECEIVED)){
                        // Example: type 8 with status "2" in a live or study-hall lesson and
                        // afterEvaluateType "game" opens the game view. The same item with any
                        // other type string opens the feedback view.
                        if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson() && "game".equals(dataListItem.getAfterEvaluateType())) {
                            //游戏落地页
                            LogUtil.d(TAG, "dataListItem == " + dataListItem);
                            mEvaluationGameView.loadUrl(viewModel, position, dataListItem);
                            reportAliyunExposureLog();
                        } else {
                            feedbackView.loadUrl(viewModel, position, dataListItem);
                        }
                    } else {// 直接领取逻辑
                        // Every other item, including type 8 or 9 in any other state, is received
                        // directly with an empty extra argument.
                        viewModel.receiveStarBean(position, dataListItem,"");
                    }
                }
            }
        });
        LogUtil.d("SettlementFragment", "viewModel"+viewModel+" isShowAnimation"+viewModel.isShowAnimation);
        // After a 300 ms delay the flag is cleared first, so a recreated view, whose view model
        // still holds the flag, shows the static layout instead of replaying the animation.
        if(viewModel.isShowAnimation){
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewModel.isShowAnimation = false;
                    try {
                        //开启动画
                        enterAnimation();
                    }catch (Exception e){

                    }
                }
            }, 300);

        }else {
            //   我的头像和info、返回按钮、背景底色都直接静止显示出来
            downgradingShow();
        }
    }

    private void reportAliyunExposureLog() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The stage key tells the log which step the game evaluation reached; it is sent right
            // after the game view starts loading.
            jsonObject.put("stage", "enter_game_evaluation");
            LeleAliyunLogManager.getInstance().classShortestQuotaLog("webview_gl_state", jsonObject);
        } catch (JSONException e) {
        }
    }

    private void initLiveData() {
        //更新个人累积奖励数
        viewModel.starBeanNum.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                binding.settlementMineInfo.updateStarBean(integer);
            }
        });
        //更新领取状态
        viewModel.updateReceiveStatus.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The observed value is the list position whose receive state changed; only that
                // row is redrawn.
                binding.settlementItemList.notifyItemChanged(integer);
                LogUtil.d(TAG, "updateReceiveStatus:" + integer);
            }
        });
        //刷新列表点击状态
        viewModel.updateClickStatus.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean integer) {
                isAllowClickItem = integer;
            }
        });
        //更新已领取数量文案
        viewModel.receivedNum.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Example with 5 items: 0 shows the prompt text, 5 shows the all-received text, 3
                // shows "已领取3/5惊喜奖励", and 7 is capped by Math.min to 5/5.
                if (integer == 0){
                    binding.settlementListReceiveText.setText("领取惊喜奖励");
                }else if (integer == viewModel.getSettlementListCount()){
                    binding.settlementListReceiveText.setText("已全部领取");
                }else {
                    int startReceive = Math.min(integer, viewModel.getSettlementListCount());
                    binding.settlementListReceiveText
                            .setText("已领取" + startReceive + "/" + viewModel.getSettlementListCount()+"惊喜奖励");
                }
            }
        });
    }

    /**
     * 获取拍照上传的实例
     */
    public FinishSettlementTakePhoto getNotePhotoRoot(){
        // Returns the photo view bound in initView; it is null before the first view is created.
        return mNotePhotoRoot;
    }

    public void initCallBackListener(){
        // Back presses go first to an open feedback view, then to an open game view, and only then
        // to the leave dialog with false, so leaving finishes the activity.
        onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                SettlementLog.logD(TAG, "handleOnBackPressed");
                if (feedbackView != null && feedbackView.isShown()) {
                    feedbackView.releaseFeedback();
                } else if (mEvaluationGameView != null && mEvaluationGameView.isShown()) {
                    mEvaluationGameView.releaseEvaluationGame();
                } else {
                    showLeaveClassDialog(false);
                }
            }
        };
        // Added without a lifecycle owner, so it stays active until release calls remove.
        getActivity().getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
    }

    /**
     * 降级处理，不播放动画直接显示
     */
    private  void downgradingShow(){
        try {
            // The main title is hidden rather than shown, unlike the other parts. The list is
            // shown with false, without the flip animation used at the end of transitionAnimation.
            binding.settlementMainTitle.setVisibility(View.GONE);
            binding.settlementMineInfo.setVisibility(View.VISIBLE);
            binding.settlementBtLeave.setVisibility(View.VISIBLE);
            binding.settlementBtClose.setVisibility(View.VISIBLE);
            binding.settlementListReceiveContainer.setVisibility(View.VISIBLE);
            binding.settlementMainBackground.downgradingShow();
            binding.settlementMineHead.downgradingShow();
            binding.settlementItemList.showViewData(false);
        }catch (Exception e){

        }
    }

    /**
     * 开始执行动画
     */
    private  void enterAnimation(){
        // Guards the delayed call: nothing runs if the binding is null when the posted runnable
        // fires.
        if(binding ==null)return;
        binding.settlementMainBackground.startEnterAnimation(150);
        // The steps are chained through end callbacks. When the title ends, the arrow animation,
        // title container and head start. When the head image ends, the buttons appear and
        // transitionAnimation begins.
        binding.settlementMainTitle.startEnterAnimation(150, 200, new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                //标题动画结束
                binding.settlementMainBackground.startArrowLottie();
                binding.settlementTitleContainer.setVisibility(View.VISIBLE);
                //个人信息
                binding.settlementMineHead.playView(!AppGlobal.getInstance().isDemotionDevice(), new IncentiveHeadTitleView.OnHeadTitleViewListener() {
                    @Override
                    public void onImageShowEnd() {
                        //头像展示结束
                        try {
                            binding.settlementBtLeave.setVisibility(View.VISIBLE);
                            binding.settlementBtClose.setVisibility(View.VISIBLE);
                            transitionAnimation();
                        }catch (Exception e){

                        }
                    }
                });
            }
        });
    }

    /**
     *开启缩小动画
     */
    private  void transitionAnimation(){
        // The list data is shown here with true, before the shrink animations start; the rows flip
        // only after the head transition ends.
        binding.settlementItemList.showViewData(true);
        binding.settlementMainTitle.startTransitionAnimation(400);
        binding.settlementMineInfo.startTransitionAnimation(400);
        binding.settlementMainBackground.startTransitionAnimation(400);
        // The title container shown after the title animation is hidden again once the shrink
        // starts.
        binding.settlementTitleContainer.setVisibility(View.GONE);
        binding.settlementMineHead.startTransitionAnimation(400,new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
               //转场动画结束
                try {
                    // The title is released as soon as the transition ends, so release later calls
                    // its release a second time.
                    binding.settlementMainTitle.release();
                    binding.settlementListReceiveContainer.setVisibility(View.VISIBLE);
                    binding.settlementItemList.startFlipAnimation();
                }catch (Exception e){}
            }
        });
    }




    /**
     * 离开课堂弹窗
     * @param isClose
     * true:点击关闭按钮离开，离开后移除当前页面
     * false:点击离开按钮或返回键离开，离开后关闭页面所在Activity
     */
    public  void showLeaveClassDialog(boolean isClose){
        SettlementLog.serverLog("showLeaveClassDialog","isClose："+isClose);
       // While the star icon is showing, leaving is already in progress, so repeated close, leave
       // or back requests are ignored.
       if(binding.settlementStarIcon.isShowing()){
            return;
        }
       // If the view model reports that rewards can still be accepted, the dialog asks first: the
       // positive button does nothing more, and the negative one records a click and leaves.
       // Otherwise the student leaves at once.
       if(viewModel.checkAcceptSize()){
           new PadCustomDialog.Builder(getContext())
                   .setTitle(R.string.lele_finish_settlement_gold_receive_tips)
                   .setMessage(R.string.lele_finish_settlement_gold_receive_context)
                   .setPositiveButton(R.string.lele_finish_settlement_gold_receive_back,(dialog, which) -> {

                   }).setNegativeButton(R.string.lele_finish_settlement_gold_receive_leave,(dialog, which) -> {
                       TrackManager.clickTrackNew(TrackConstant.SETTLEMENT_CLICK_LEAVE_CLAAS_IN_WIN.name, null, null, false);
                       leaveClass(isClose);
                   }).setCanceledOnTouchOutside(false).create().show();
       }else{
            leaveClass(isClose);
       }
    }

    /**
     * 离开课堂：展示星星数量后关闭
     * @param isClose true 移除当前页面，false 关闭所在Activity
     */
    private void leaveClass(boolean isClose){
        // With a null binding no star icon is shown and no exit happens.
        if(binding !=null){
            // The text is the current star total. The callback passed to show hides the icon and
            // then exits.
            binding.settlementStarIcon.show(""+viewModel.starBeanNum.getValue(), view -> {
                try {
                    binding.settlementStarIcon.hide();
                    SettlementLog.serverLog("leaveClass","isClose："+isClose);
                    if (isClose) {
                        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                        // Inside the lambda, this still refers to the fragment, since lambdas do
                        // not bring in their own this.
                        transaction.remove(this);
                        // commitAllowingStateLoss does not throw if the fragment manager has
                        // already saved its state.
                        transaction.commitAllowingStateLoss();
                    } else {
                        Activity activity = getActivity();
                        // The fragment may already be detached, in which case there is no activity
                        // to finish.
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
