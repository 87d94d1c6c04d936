/*
 * Runs the settlement panel flow for a lesson. It is started by a signal consumer created in the
 * constructor when a class ends, and by the showPlaybackSettlement and resetPlaybackSettlement
 * entry points for non-live lessons. Each flow checks the lesson type, fetches settlement data and
 * checks it, and when the data is usable it swaps a SettlementFragment into the inflated
 * container. The isFinishSettlement flag is shared by every path: it blocks a second flow while
 * set, and it is cleared when the data is unusable, the fetch fails, playback is still running, a
 * reset arrives or the shown fragment is destroyed.
 */
package com.tormetra.lele.classafter.settlement.service;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tormetra.lele.classafter.R;
import com.tormetra.lele.classafter.settlement.SettlementLog;
import com.tormetra.lele.classafter.settlement.logics.SettlementNetWorkLogic;
import com.tormetra.lele.classafter.settlement.model.SettlementBean;
import com.tormetra.lele.classafter.settlement.view.SettlementFragment;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.synenix.services.api.playback.IVideoPlayerService;
import com.synenix.services.api.playback.SeekLoadingService;
import com.synenix.services.api.system.NavService;
import com.synenix.services.api.system.SettlementService;
import com.garrora.service_provider.AbsService;

public class SettlementServiceImpl extends AbsService implements SettlementService {
    private static final String TAG = "SettlementServiceImpl";
    private ViewGroup viewGroup;
    private SettlementFragment fragment;
    private SettlementSignalConsumer settlementSignalConsumer;
    private FragmentActivity fragmentActivity;
    public boolean isFinishSettlement = false;

    /**
     * The ViewGroup's context must be a FragmentActivity, or the cast throws. The container layout
     * is inflated straight into viewGroup so that settlement_main_container exists before any
     * fragment transaction runs.
     */
    public SettlementServiceImpl(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        fragmentActivity = (FragmentActivity)viewGroup.getContext();
        LayoutInflater.from(fragmentActivity).inflate(R.layout.lele_classafter_settlement_container,viewGroup,true);
        settlementSignalConsumer = new SettlementSignalConsumer(this);
        settlementSignalConsumer.register();
    }

    /**
     * Only live or study-hall lessons get past the first check. A second call while a flow is
     * flagged returns early, so repeated end signals produce a single fetch.
     */
    public void showLiveSettlementFragment(){
        //直播或自习课
        if(AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
            if (isFinishSettlement){
                SettlementLog.serverLog("showSettlementFragment","isFinishSettlement："+isFinishSettlement);
                return;
            }
            isFinishSettlement = true;
            showSettlementFragment(true);
        }else{
            SettlementLog.serverLog("showSettlementFragment","isLive："+false);
        }
    }

    /**
     * The note judgement is forwarded only when the fragment and its photo area both exist;
     * otherwise it is logged and dropped.
     */
    public void handleSettlementNoteSeal(String actId,boolean judgeResult, String imageToken, String imageUrl) {
        if (fragment == null || fragment.getNotePhotoRoot() == null){
            SettlementLog.serverLog("SettlementServiceImpl","handleSettlementNoteSeal:"+(fragment == null));
            return;
        }
        fragment.getNotePhotoRoot().handleJudgeResult(actId,judgeResult, imageToken, imageUrl);
    }

    private void showSettlementFragment(boolean isLive) {
        // The fetch receives !isLive as its flag, so live calls pass false and playback calls pass
        // true.
        SettlementNetWorkLogic.getFinishSettlementInfo(new SettlementNetWorkLogic.FinishSettlementCallBack() {
            @Override
            public void onSuccess(SettlementBean model) {
                LogUtil.d(TAG,"获取下课结算："+model);
                SettlementLog.serverLog("getFinishSettlementInfo","获取下课结算："+model);
                if (model != null) {
                    if (model.getBigTagKey() == null){
                        model.setBigTagKey("b_xiaoXiaoXinShou");
                    }
                    if (model.getTotalWinPinYin() == null){
                        model.setTotalWinPinYin("xinshou");
                    }
                }
                // Because of the defaults above, only empty strings for both tag values, or a null
                // or empty dataList, lead to the hide-loading path. For example, bigTagKey null,
                // totalWinPinYin "" and one item in dataList: bigTagKey gets the default, and the
                // panel is shown.
                if (model != null && (!TextUtils.isEmpty(model.getTotalWinPinYin()) || !TextUtils.isEmpty(model.getBigTagKey())) && model.getDataList()!= null && model.getDataList().size() > 0){
                    dealSmallClassSettlement(model);
                }else{
                    //结算任务项为空，不展示下课结算面板
                    isFinishSettlement = false;
                    finishSettlementLoad();
                }
            }

            @Override
            public void onError(String error) {
                SettlementLog.serverLog("getFinishSettlementInfo","获取下课结算：onError"+error);
                isFinishSettlement = false;
                finishSettlementLoad();
            }
        },!isLive);
        // This runs right after the request is issued, without waiting for onSuccess or onError.
        NavService navService = findService(NavService.class);
        if (navService != null){
            navService.handlePop();
        }
    }

    private void dealSmallClassSettlement(SettlementBean model){
        // For playback or recorded lessons, the panel waits until the player reports it has
        // finished. If the player service is not found, this check is skipped.
        if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()){
            IVideoPlayerService videoPlayerService = findService(IVideoPlayerService.class);
            if (videoPlayerService != null && !videoPlayerService.isPlayerFinish()){
                //正在播放时不予展示结算界面
                isFinishSettlement = false;
                finishSettlementLoad();
                SettlementLog.serverLog("dealSmallClassSettlement","isPlayerFinish:"+false);
                return;
            }
        }
        SettlementLog.logE("SettlementServiceImpl","dealSmallClassSettlement");
        fragment = new SettlementFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("settlementData",model);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        // The instance is captured so the destroy callback compares against this exact fragment
        // even after the field has been replaced or cleared.
        final SettlementFragment settlementFragment = fragment;
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                // This fires for any fragment attached to this manager while the callback is
                // registered. It schedules the loading indicator to be hidden after 300 ms if the
                // flow is still flagged then.
                super.onFragmentAttached(fm, f, context);
                SettlementLog.serverLog("dealSmallClassSettlement","onFragmentAttached");
                delayFinishSettlementLoad(300);
            }

            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentDestroyed(fm, f);
                // The callback removes itself only when its own SettlementFragment is destroyed.
                if(f == settlementFragment) {
                    LogUtil.d(TAG,"onFragmentDestroyed");
                    fragmentManager.unregisterFragmentLifecycleCallbacks(this);
                    // Shared state is cleared only when the field still holds this instance, so
                    // destroying an older panel does not reset a newer one.
                    if (fragment == settlementFragment) {
                        isFinishSettlement = false;
                        fragment = null;
                    }
                }
            }
        },false);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.settlement_main_container, fragment);
        // Allowing state loss lets the commit go through after the activity has saved its state,
        // but the change may be lost when the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void release() {
        super.release();
        if (settlementSignalConsumer != null){
            settlementSignalConsumer.release();
        }
    }

    @Override
    public void showPlaybackSettlement() {
        // Only non-live lessons get past the first check. A 3000 ms fallback is also scheduled,
        // which hides the loading indicator if the flow is still flagged then.
        if(!AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()){
            if (isFinishSettlement){
                SettlementLog.serverLog("showSettlementFragment","isFinishSettlement："+isFinishSettlement);
                return;
            }
            isFinishSettlement = true;
            showSettlementFragment(false);
            delayFinishSettlementLoad(3000);
        }
    }

    @Override
    public void resetPlaybackSettlement() {
        SettlementLog.serverLog("resetPlaybackSettlement","isFinishSettlement："+isFinishSettlement);
        // Clearing the guard lets the next showPlaybackSettlement call start a new fetch.
        isFinishSettlement = false;
        finishSettlementLoad();
    }

    /**
     * The check of isFinishSettlement happens when the delay ends, not when it is scheduled. If
     * viewGroup is null, nothing is scheduled.
     */
    private void delayFinishSettlementLoad(int delay){
        if (viewGroup != null){
            viewGroup.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SettlementLog.serverLog("postDelayed","isFinishSettlement："+isFinishSettlement);
                    if (isFinishSettlement){
                        finishSettlementLoad();
                    }
                }
            },delay);
        }
    }

    private void finishSettlementLoad() {
        SeekLoadingService service = findService(SeekLoadingService.class);
        if (service != null){
            service.hideLoading();
        }
    }
}
