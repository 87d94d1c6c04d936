/*
 * Shows the praise ranking board and drives seat-service stage changes for group and champion
 * rankings. The base fragment calls start, rank, finish and revert with interaction messages, and
 * these hand data to PraiseBoardVM according to course status. The observers in initData react to
 * what the view model publishes: rank info plays a two-part Lottie transition, stage data puts the
 * group on stage, and champion data puts the MVP on stage. group_rank_had_stop records that the
 * group already left the stage on a rank stop or skip, so finish does not send a second off-stage
 * call.
 */
package com.tormetra.lele.interact.interact.praiseboard.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.view.BaseInteractFragment;
import com.tormetra.lele.interact.databinding.LelePraiseFragmentLayoutBinding;
import com.tormetra.lele.interact.interact.pk.model.RankInfoModel;
import com.tormetra.lele.interact.interact.praiseboard.logic.PraiseBoardLog;
import com.tormetra.lele.interact.interact.praiseboard.vm.PraiseBoardVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import org.json.JSONObject;

/**
 * 赞赏榜单
 */
public class PraiseBoardFragment extends BaseInteractFragment<LelePraiseFragmentLayoutBinding, PraiseBoardVM> {

    private final static String TAG = "PraiseBoardFragment";

    /**
     * Set when a rank stop or skip has already sent the group off stage; finish checks it, and new
     * stage data clears it.
     */
    private boolean group_rank_had_stop = false;

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(PraiseBoardVM.class);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // A non-null rank model either plays the transition, which fills the board when its first
        // part ends, or on demoted devices shows the cover and fills the board at once with the
        // animation view hidden.
        viewModel.getRankInfoModel().observe(this, new Observer<RankInfoModel>() {
            @Override
            public void onChanged(RankInfoModel rankInfoModel) {
                if (rankInfoModel != null) {

                    if (!AppGlobal.getInstance().isDemotionDevice()) {
                        startBigLottieView(rankInfoModel);
                    } else {
                        showPlaybackCoverView();
                        binding.pkLottieSessionView.setVisibility(View.GONE);
                        binding.raiseBoardView.setData(rankInfoModel);
                    }
                }
            }
        });
        viewModel.getRankGroupIndex().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer pageIndex) {
                // The view model's page index is passed straight to the board view for its group
                // paging.
                binding.raiseBoardView.setPkGroupPageNum(pageIndex);
            }
        });
        viewModel.getStageData().observe(this, new Observer<String>() { //小组排名数据
            @Override
            public void onChanged(String s) {
                // New stage data means the group is on stage again, so the stop flag is cleared
                // before the on-stage call.
                group_rank_had_stop = false;
                processSeatService(true, s);
            }
        });
        viewModel.getStageCData().observe(this, new Observer<String>() { //冠军数据
            @Override
            public void onChanged(String s) {
                processChampionSeatService(true, s);
            }
        });
        // A revert with a non-empty rank type pauses the game, as a rank start does; null or empty
        // is ignored.
        viewModel.getRevertRankType().observe(this, type -> {
            if (!TextUtils.isEmpty(type)) {
                processPauseOrResumeGame(true);
            }
        });
    }

    private void processChampionSeatService(boolean onStage, String championData) {
        PraiseBoardLog.serverLog("SeatService", "冠军是否上台: " + onStage + "MVP数据: " + championData);
        // Only the on-stage case is forwarded, and the single caller always passes true; nothing
        // happens when no incentive listener is set.
        if (onStage && iInteractRequestIncentiveListener != null) {
            iInteractRequestIncentiveListener.handleSeatServicePkGroupMvpStage(championData);
        }
    }

    private void processSeatService(boolean onStage, String rankData) {
        PraiseBoardLog.serverLog("SeatService", "是否上台:" + onStage + " 座位席数据: " + rankData);
        // On-stage and off-stage calls both go through here with the rank data string, which is
        // null if the stage LiveData was never set.
        if (iInteractRequestIncentiveListener != null) {
            iInteractRequestIncentiveListener.handleSeatServiceSameGroupStage(onStage, rankData);
        }
    }


    @Override
    protected LelePraiseFragmentLayoutBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return LelePraiseFragmentLayoutBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    protected void start(InteractModel interactModel) {
        PraiseBoardLog.serverLog("start", GsonUtils.toJsonWithSerializeNulls(interactModel));
        if (viewModel == null || viewModel == null) {
            return;
        }
        // Live, study-room and playback courses pass only the message; recorded lessons also pass
        // seat data from getSeatDate. Other statuses are ignored.
        switch (AppGlobal.getInstance().getCourseStatusType()) {
            case STUDY_ROOM:
            case LIVE_CLASS:
            case PLAYBACK:
                viewModel.dealStartMessage(interactModel);
                break;
            case RECORD_LESSON:
                viewModel.dealStartMessage(interactModel, getSeatDate());
                break;
            default:
                break;
        }

    }

    @Override
    protected void answer(InteractModel interactModel) {
        super.answer(interactModel);
        PraiseBoardLog.serverLog("answer", GsonUtils.toJsonWithSerializeNulls(interactModel));
        try {
            JSONObject data = interactModel.getData();
            // get throws JSONException when a key is missing, and the casts throw when a value is
            // not a string; both are caught and logged below.
            String module = (String) data.get("module");
            String command = (String) data.get("command");
            if ("ANSWER".equals(module)) {
            }
        } catch (Exception e) {
            e.printStackTrace();
            PraiseBoardLog.serverLog("answer", "Exception:" + e.getMessage());
        }
    }

    @Override
    protected void rank(InteractModel interactModel) {
        super.rank(interactModel);
        PraiseBoardLog.serverLog("rank", GsonUtils.toJsonWithSerializeNulls(interactModel));
        try {
            JSONObject data = interactModel.getData();
            String module = (String) data.get("module");
            // Messages from other modules are dropped before any field other than module is read.
            if (!"RANK".equals(module)) {
                return;
            }
            String command = (String) data.get("command");
            String status = (String) data.get("action");
            if ("GROUP_RANK".equals(command) ||
                    "CHAMPION_RANK".equals(command)) { //梯段排名榜单
                // On start the view model receives the rank data, with seat data for recorded
                // lessons, and the game is paused even if the view model is null.
                if ("start".equals(status)) { //开始
                    if (viewModel != null) {
                        switch (AppGlobal.getInstance().getCourseStatusType()) {
                            case STUDY_ROOM:
                            case LIVE_CLASS:
                            case PLAYBACK:
                                viewModel.dealRankMessage(data);
                                break;
                            case RECORD_LESSON:
                                viewModel.dealRankMessage(data, getSeatDate());
                                break;
                            default:
                                break;
                        }
                    }
                    processPauseOrResumeGame(true);
                } else if ("stop".equals(status)  //结束
                        || "skip".equals(status)) { //跳过
                    //上台下台
                    switch (AppGlobal.getInstance().getCourseStatusType()) {
                        case STUDY_ROOM:
                        case LIVE_CLASS:
                        case PLAYBACK:
                            if ("GROUP_RANK".equals(command)) {
                                handleStageOffSeatService(command);
                            }
                            break;
                        case RECORD_LESSON:
                            handleStageOffSeatService(command);
                            break;
                        default:
                            break;
                    }
                    processPauseOrResumeGame(false);
                }
            } else if ("PRAISE_BOARD_RANK".equals(command)) {
                // Praise-board rank controls go to the view model whatever the course status.
                viewModel.dealPKRankControl(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            PraiseBoardLog.serverLog("rank", "Exception:" + e.getMessage());
        }
    }

    private void handleStageOffSeatService(String command) {
        PraiseBoardLog.serverLog("rank-stop", command + "-下台-");
        // The flag is set before the off-stage call so the later finish skips its own.
        group_rank_had_stop = true;
        if (viewModel != null) {
            processSeatService(false, viewModel.getStageData().getValue());
        }
    }


    @Override
    protected void stop(InteractModel interactModel) {
        PraiseBoardLog.serverLog("stop", GsonUtils.toJsonWithSerializeNulls(interactModel));
    }

    @Override
    protected void finish(InteractModel interactModel) {
        PraiseBoardLog.serverLog("finish", GsonUtils.toJsonWithSerializeNulls(interactModel));
        //小组排名和榜单赞赏需要区分
        if (!group_rank_had_stop) {
            group_rank_had_stop = false;
            PraiseBoardLog.serverLog("rank-finish", "下台");
            if (viewModel != null) {
                processSeatService(false, viewModel.getStageData().getValue());
            }
        }
        // Cleanup runs after the seat-service call: the cover is hidden, the Lottie bitmaps are
        // released, and then the fragment is removed.
        hidePlaybackCoverView();
        releaseView();
        removeFragment();
        try {
            if (getContext() != null) {
                // Clears Glide's memory cache once the board is gone; any exception from it is
                // swallowed.
                Glide.get(getContext()).clearMemory();
            }
        } catch (Exception ignore) {

        }
    }

    @Override
    protected void revert(InteractModel interactModel) {
        PraiseBoardLog.serverLog("revert", GsonUtils.toJsonWithSerializeNulls(interactModel));
        if (viewModel != null) {
            viewModel.dealRevertMessage(interactModel);
        }
    }


    private void startBigLottieView(RankInfoModel rankInfoModel) {
        binding.pkLottieSessionView.setVisibility(View.VISIBLE);
        // Old listeners are cleared first so a replay does not stack callbacks that would set data
        // and start the second part more than once.
        binding.pkLottieSessionView.removeAllAnimatorListeners();
        binding.pkLottieSessionView.enableMergePathsForKitKatAndAbove(true);
        binding.pkLottieSessionView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The board is filled only after the first part ends, and then the second part
                // begins on the same view.
                binding.raiseBoardView.setData(rankInfoModel);
                startScaleLottieView();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                showPlaybackCoverView();
                PraiseBoardLog.serverLog("startRankLottieView", "转场动画第一部分");
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }
        });
        // Plays frames 0 to 26 once; a repeat count of 0 means no repeats.
        binding.pkLottieSessionView.setMinAndMaxFrame(0, 26);
        binding.pkLottieSessionView.setRepeatCount(0);
        binding.pkLottieSessionView.playAnimation();


    }


    /*
     *播放转场动画上第二部分转场动画
     * */
    private void startScaleLottieView() {
        // Drops the first part's listeners; otherwise its onAnimationEnd would fire again at the
        // end of this segment and restart the sequence.
        binding.pkLottieSessionView.removeAllAnimatorListeners();
        // Frames 27 to 35 are not played; this part plays 36 to 49 once.
        binding.pkLottieSessionView.setMinAndMaxFrame(36, 49);
        binding.pkLottieSessionView.setRepeatCount(0);
        binding.pkLottieSessionView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The animation view is hidden once the second part ends.
                binding.pkLottieSessionView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                PraiseBoardLog.serverLog("startRankLottieView", "转场动画第二部分");
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

        });

        binding.pkLottieSessionView.playAnimation();
    }

    private void processPauseOrResumeGame(boolean pause) {
        // true pauses and false resumes, and only when an incentive listener is attached.
        if (iInteractRequestIncentiveListener != null) {
            iInteractRequestIncentiveListener.handlePauseOrResumeGame(pause);
        }
    }

    private void releaseView() {
        // Frees the Lottie view's bitmaps; finish calls this before the fragment is removed.
        if (binding.pkLottieSessionView != null) {
            binding.pkLottieSessionView.releaseLottieBitmap();
        }
    }

}
