/*
 * Runs the PK game screen. Interaction messages arrive through the start, answer, rank, stop,
 * finish and revert overrides, which pass their JSON payloads to PkRankVM. The fragment observes
 * the view model's LiveData to drive the battle, result and ranking views. Each stage is also
 * reported to iInteractRequestIncentiveListener: group and champion seats going on or off stage,
 * incentive status, and pausing or resuming the game, each behind a null check. Two flags carry
 * state between messages: one blocks answers once ranking has begun, and one stops finish from
 * taking the group seats off stage a second time.
 */
package com.tormetra.lele.interact.interact.pk.view;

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
import com.tormetra.lele.interact.base.servicevm.PKInteractServiceVM;
import com.tormetra.lele.interact.base.track.TrackConstant;
import com.tormetra.lele.interact.databinding.LelePkRankFragmentLayoutBinding;
import com.tormetra.lele.interact.interact.base.game.BaseGameFragment;
import com.tormetra.lele.interact.interact.pk.logic.PKGameLog;
import com.tormetra.lele.interact.interact.pk.model.AnswerResultModel;
import com.tormetra.lele.interact.interact.pk.model.RankInfoModel;
import com.tormetra.lele.interact.interact.pk.model.RankModel;
import com.tormetra.lele.interact.interact.pk.vm.PkRankVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import java.util.List;

import org.json.JSONObject;

public class PkGameFragment extends BaseGameFragment<LelePkRankFragmentLayoutBinding, PkRankVM> {
    private final static String TAG = "PkRankFragment";
    /**
     * Set to true when a message with module RANK reaches rank(); from then on answer() drops
     * every ANSWER message. Nothing in this class sets it back to false.
     */
    private boolean cur_rank_module = false;
    /**
     * True once handleStageOffSeatService has sent the off-stage seat call, so finish() skips its
     * own off-stage call. Each new group rank model resets it to false, so that group can be taken
     * off stage again later.
     */
    private boolean group_rank_had_stop = false;

    @Override
    protected void initView() {
    }

    @Override
    protected void initViewModel() {
        // The view model is scoped to this fragment, so it lives and dies with the fragment rather
        // than the activity.
        viewModel = ViewModelProviders.of(this).get(PkRankVM.class);
    }

    @Override
    protected void initData() {
        super.initData();

        PKGameLog.logD(TAG, "initData");

        // The emitted value is ignored; any emission starts the battle effect animation.
        viewModel.getPreStart().observe(this, preStart -> {
            //播放冲突特效动画
            binding.pkBattleView.startPKLottie();
        });

        viewModel.getRankInfoModel().observe(this, new Observer<RankInfoModel>() {
            @Override
            public void onChanged(RankInfoModel rankInfoModel) {
                if (null != rankInfoModel) {
                    // On demotion devices the two-part Lottie transition is skipped and the
                    // ranking is shown at once. Otherwise pkRaiseView gets its data only after the
                    // first part of the animation ends.
                    if (!AppGlobal.getInstance().isDemotionDevice()) {
                        startBigLottieView(rankInfoModel);
                    } else {
                        hideParseAndResultView();
                        binding.pkLottieSessionView.setVisibility(View.GONE);
                        binding.pkRaiseView.setFrom("pk");
                        binding.pkRaiseView.setData(rankInfoModel);
                    }
                }
            }
        });

        viewModel.getRankGroupIndex().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer pageIndex) {
                binding.pkRaiseView.setPkGroupPageNum(pageIndex);
            }
        });

        viewModel.getGroupRankModel().observe(this, new Observer<RankModel>() {
            @Override
            public void onChanged(RankModel groupRankModel) {
                // Every new group rank model puts the group on stage, sent as JSON with nulls
                // serialized. Clearing the flag lets a later stop, skip or finish take this group
                // off stage.
                group_rank_had_stop = false;
                processSeatService(true, GsonUtils.toJsonWithSerializeNulls(groupRankModel));
            }
        });

        viewModel.getAnswerInfoModel().observe(this, new Observer<AnswerResultModel>() {
            @Override
            public void onChanged(AnswerResultModel answerInfoModel) {
                if (null != answerInfoModel) {
                    binding.pkResultView.setData(answerInfoModel);
                }
            }
        });

        viewModel.getRevertStartGameInteractModel().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel interactModel) {
                // A restored start replays the game start through the base class, then reports the
                // incentive as started with order true.
                if (null != interactModel) {
                    //handle revert
                    handleRevertStart(interactModel);
                    processIncentiveService(true, true, interactModel.getActId());
                }
            }
        });

        viewModel.getStageCData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String stageCData) {
                processChampionSeatService(true, stageCData);
            }
        });

        viewModel.getStopInteract().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String stopInteract) {
                // Only the exact string "START" restores the countdown, using the inherited
                // interactModel field, not a parameter. Any other value, including null, reports
                // the incentive as stopped.
                boolean isStart = TextUtils.equals(stopInteract, "START");
                if (isStart) {
                    revertCountDownTime(interactModel);
                }
                processIncentiveService(isStart, true, interactModel.getActId());
            }
        });

        viewModel.getRevertRankType().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String rankType) {
                PKGameLog.serverLog("revert", "说明恢复阶段-有榜单数据-需要通知游戏 互动 stop");
                // A non-empty revert rank type means the session resumed inside a ranking phase,
                // so the game is stopped and paused. Null or an empty value only logs.
                if (!TextUtils.isEmpty(rankType)) {
                    stopGame();
                    processPauseOrResumeGame(true);
                }
            }
        });
    }

    //冠军上下台
    private void processChampionSeatService(boolean isStage, String stageCData) {
        // Only the on-stage case is forwarded; with isStage false the call is logged and nothing
        // is sent. The only caller in this class passes true.
        PKGameLog.serverLog("SeatService", "冠军是否上台: " + isStage + "MVP数据: " + stageCData);
        if (isStage) {
            if (null != iInteractRequestIncentiveListener) {
                iInteractRequestIncentiveListener.handleSeatServicePkGroupMvpStage(stageCData);
            }
        }
    }

    //动态座位逻辑
    private void processSeatService(boolean isStage, String stageData) {
        PKGameLog.serverLog("SeatService", "是否上台: " + isStage + " 座位席数据: " + stageData);
        // Unlike the champion variant, both on-stage and off-stage calls are forwarded, with the
        // group rank model JSON as the seat data.
        if (null != iInteractRequestIncentiveListener) {
            iInteractRequestIncentiveListener.handleSeatServiceSameGroupStage(isStage, stageData);
        }
    }

    //激励服务
    private void processIncentiveService(boolean isStart, boolean order, String gameID) {
        // Calls in this class pass (true, false) from start, (false, false) from stop, (false,
        // true) from finish, (true, true) from a restored start, and (isStart, true) from the
        // stop-interact observer.
        if (null != iInteractRequestIncentiveListener) {
            iInteractRequestIncentiveListener.handlePkInteractStatus(isStart, order, gameID);
        }
    }

    //暂停和恢复游戏
    private void processPauseOrResumeGame(boolean isPause) {
        // Pause (true) is requested by answers, by rank start and by a restored rank type. Resume
        // (false) is requested by rank stop or skip and by finish.
        if (null != iInteractRequestIncentiveListener) {
            iInteractRequestIncentiveListener.handlePauseOrResumeGame(isPause);
        }
    }

    @Override
    protected LelePkRankFragmentLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LelePkRankFragmentLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    protected void start(InteractModel interactModel) {
        // The track event fires before the module check, so it is logged for every start message,
        // whatever its module.
        TrackManager.viewTrackNew(TrackConstant.PK_GAME_BEGIN.name, null, null, false);
        PKGameLog.serverLog("start", "" + interactModel.toString());
        JSONObject data = interactModel.getData();
        String module = data.optString("module");
        String command = data.optString("command");
        // A module other than START returns before super.start and the incentive report, so the
        // base class never sees it.
        if (!"START".equals(module)) {
            return;
        }
        // A START module with a different command skips only the view model; super.start and the
        // incentive report still run.
        if ("START".equals(command)) {
            if (null != viewModel) {
                viewModel.dealStartMessage(interactModel);
            }
        }

        super.start(interactModel);
        processIncentiveService(true, false, interactModel.getActId());
    }

    @Override
    protected void answer(InteractModel interactModel) {
        super.answer(interactModel);
        PKGameLog.serverLog("answer", "" + interactModel.toString());

        // When the restored rank type is "Any", the base class has already handled the answer, but
        // nothing here does.
        String revertRankType = viewModel.getRevertRankType().getValue();
        if ("Any".equals(revertRankType)) {
            PKGameLog.serverLog("answer", "恢复的时机补充-stop");
            return;
        }
        try {
            JSONObject data = interactModel.getData();
            String module = data.optString("module");
            String command = data.optString("command");
            if (!"ANSWER".equals(module)) {
                return;
            }
            // Once ranking has begun, late answers are dropped so they cannot pause the game or
            // change the result view.
            if (cur_rank_module) {
                return;
            }
            if ("ANSWER".equals(command)) {
                // The game is paused before the view model handles the answer, so the answer
                // result is shown while the game is paused.
                processPauseOrResumeGame(true);

                if (null != viewModel) {
                    viewModel.processAnswerMessage(data);
                }

                TrackManager.viewTrackNew(TrackConstant.PK_GAME_FINISH_ANSWER.name, null, null, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            PKGameLog.serverLog("answer", "Exception:" + e.getMessage());
        }
    }

    @Override
    protected void rank(InteractModel interactModel) {
        super.rank(interactModel);
        PKGameLog.serverLog("rank", "" + interactModel.toString());

        // These defaults mean that if reading the payload throws, command stays "" and none of the
        // branches below match.
        JSONObject data = null;
        String command = "";
        String action = "";
        try {
            data = interactModel.getData();
            String module = data.optString("module");
            if (!"RANK".equals(module)) {
                return;
            }

            // The flag is set before command is read, so any RANK module message blocks later
            // answers, even one with an unknown command.
            cur_rank_module = true;
            command = data.optString("command");
            action = data.optString("action");
        } catch (Exception e) {
            e.printStackTrace();
            PKGameLog.serverLog("rank", "Exception:" + e.getMessage());
        }

        if ("PK_RANK".equals(command) || "GROUP_RANK".equals(command) || "CHAMPION_RANK".equals(command)) {
            if ("start".equals(action)) {
                if (null != viewModel) {
                    // Recorded lessons also pass seat data from getSeatDate(). Any other course
                    // type skips the view model, but the game is still paused below.
                    switch (AppGlobal.getInstance().getCourseStatusType()) {
                        case RECORD_LESSON:
                            viewModel.dealRankMessage(data, getSeatDate());
                            break;
                        case LIVE_CLASS:
                        case STUDY_ROOM:
                        case PLAYBACK:
                            viewModel.dealRankMessage(data);
                            break;
                        default:
                            break;
                    }
                }
                processPauseOrResumeGame(true);
            } else if ("control".equals(action)) {
                viewModel.dealPKRankControl(data);
            } else if ("stop".equals(action) || "skip".equals(action)) {
                // In recorded lessons both group and champion ranks take their seats off stage; in
                // live class, study room and playback only group ranks do. PK_RANK never does. The
                // game is resumed in every case.
                switch (AppGlobal.getInstance().getCourseStatusType()) {
                    case RECORD_LESSON:
                        if ("GROUP_RANK".equals(command) || "CHAMPION_RANK".equals(command)) {
                            handleStageOffSeatService(command);
                        }
                        break;
                    case LIVE_CLASS:
                    case STUDY_ROOM:
                    case PLAYBACK:
                        if ("GROUP_RANK".equals(command)) {
                            handleStageOffSeatService(command);
                        }
                        break;
                }

                PKGameLog.serverLog("rank", "action ==" + action);

                processPauseOrResumeGame(false);
            }
        }
    }

    private void handleStageOffSeatService(String command) {
        // The flag is set before the call so finish() will not send a second off-stage call. The
        // data sent is the current group rank model value, serialized with nulls.
        PKGameLog.serverLog("rank-stop", command + "-下台");
        group_rank_had_stop = true;
        String groupRank = GsonUtils.toJsonWithSerializeNulls(viewModel.getGroupRankModel().getValue());
        processSeatService(false, groupRank);
    }

    @Override
    protected void stop(InteractModel interactModel) {
        super.stop(interactModel);
        PKGameLog.serverLog("stop", "" + interactModel.toString());
        if (null != interactModel) {
            // A stop reports the incentive as ended with order false; finish sends the same report
            // with order true.
            processIncentiveService(false, false, interactModel.getActId());
        }
    }

    @Override
    protected void finish(InteractModel interactModel) {
        super.finish(interactModel);
        PKGameLog.serverLog("finish", "" + interactModel.toString());

        // The result view is hidden without showing the playback cover; the cover is hidden later,
        // before the views are released.
        hideParseAndResultViewJumpRank();
        processPauseOrResumeGame(false);
        // Group seats are taken off stage here only when a rank stop or skip has not already done
        // so.
        if (!group_rank_had_stop) {
            group_rank_had_stop = false;
            if (null != viewModel) {
                String groupRank = GsonUtils.toJsonWithSerializeNulls(viewModel.getGroupRankModel().getValue());
                processSeatService(false, groupRank);
            }
        }
        processIncentiveService(false, true, interactModel.getActId());
        hidePlaybackCoverView();
        releaseView();
        removeFragment();
        // Any error while clearing Glide's memory cache is swallowed, so teardown still completes.
        try {
            if (null != getContext()) {
                Glide.get(getContext()).clearMemory();
            }
        } catch (Exception e) {}
    }

    @Override
    protected void revert(InteractModel interactModel) {
        super.revert(interactModel);
        PKGameLog.serverLog("revert", "" + interactModel.toString());
        if (null != viewModel) {
            viewModel.dealRevertMessage(interactModel);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // On detach this fragment is handed to the PK service view model's release, taken from the
        // outer scope.
        PKInteractServiceVM serviceVM = getOuterVm(PKInteractServiceVM.class);
        serviceVM.release(this);
    }

    private void handleRevertStart(InteractModel interactModel) {
        PKGameLog.serverLog("revertStartGame", "" + interactModel.toString());
        revertStartGame(interactModel);
    }

    private void startBigLottieView(RankInfoModel rankInfoModel) {
        // This is the first part of the two-part transition, frames 0 to 26. Old listeners are
        // removed first so that callbacks from an earlier run cannot fire again. When the part
        // ends, pkRaiseView gets the ranking and the second part starts.
        binding.pkLottieSessionView.setVisibility(View.VISIBLE);
        binding.pkLottieSessionView.removeAllAnimatorListeners();
        binding.pkLottieSessionView.enableMergePathsForKitKatAndAbove(true);
        binding.pkLottieSessionView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.pkRaiseView.setFrom("pk");
                binding.pkRaiseView.setData(rankInfoModel);
                startScaleLottieView();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                hideParseAndResultView();
                PKGameLog.serverLog("startRankLottieView", "转场动画第一部分");
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }
        });
        binding.pkLottieSessionView.setMinAndMaxFrame(0, 26);
        // A repeat count of 0 plays the range exactly once, so onAnimationEnd fires and starts the
        // next part.
        binding.pkLottieSessionView.setRepeatCount(0);
        binding.pkLottieSessionView.playAnimation();
    }

    private void startScaleLottieView() {
        // The second part plays frames 36 to 49, so frames 27 to 35 are never shown. When it ends,
        // the Lottie view is hidden.
        binding.pkLottieSessionView.removeAllAnimatorListeners();
        binding.pkLottieSessionView.setMinAndMaxFrame(36, 49);
        binding.pkLottieSessionView.setRepeatCount(0);
        binding.pkLottieSessionView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.pkLottieSessionView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                PKGameLog.serverLog("startRankLottieView", "转场动画第二部分");
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }
        });
        binding.pkLottieSessionView.playAnimation();
    }

    private void hideParseAndResultView() {
        // This variant also shows the playback cover; the finish path calls only the result-hiding
        // part.
        hideParseAndResultViewJumpRank();
        showPlaybackCoverView();
    }

    private void hideParseAndResultViewJumpRank() {
        binding.pkResultView.setVisibility(View.GONE);
    }

    private void releaseView() {
        // releaseLottieBitmap is called only when the binding holds the Lottie view.
        if (null != binding.pkLottieSessionView) {
            binding.pkLottieSessionView.releaseLottieBitmap();
        }
    }

    private void showPkParseView(List<AnswerResultModel.AnswerParse> answerParseList) {
    }
}
