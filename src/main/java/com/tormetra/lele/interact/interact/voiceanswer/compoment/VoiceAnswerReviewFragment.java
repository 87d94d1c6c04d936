/*
 * Drives the review-mode voice answer interaction. It routes incoming interaction messages to a
 * recording control, a view model, a danmu container and a voice wall. initViewModel forwards
 * view-model LiveData to the danmu container and the wall. initView looks up those views. start
 * and revert create the recording control and its handler once. answer and rank dispatch on the
 * "command", "action" and "controlType" fields. revert rebuilds state from stored down and up
 * messages, and finish tears everything down and clears the shared iVoiceControl and voiceHandler
 * references, so a later setup can build them again.
 */
package com.tormetra.lele.interact.interact.voiceanswer.compoment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.tormetra.lele.basic_business.online.bean.InteractEventState;
import com.tormetra.lele.interact.base.danmu.DanmuContainer;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.voice.AbsVoiceHandler;
import com.tormetra.lele.interact.base.voice.IVoiceControl;
import com.tormetra.lele.interact.base.voice.RecordingVoiceManager;
import com.tormetra.lele.interact.base.voice.RecordingVoiceView;
import com.tormetra.lele.interact.base.voice.VoiceRecordMode;
import com.tormetra.lele.interact.databinding.LeleInteractVoiceAnswerReviewFragmentLayoutBinding;
import com.tormetra.lele.interact.interact.base.game.BaseGameFragment;
import com.tormetra.lele.interact.interact.voiceanswer.logic.VoiceAnswerAssesLog;
import com.tormetra.lele.interact.interact.voiceanswer.logic.VoiceAnswerHandler;
import com.tormetra.lele.interact.interact.voiceanswer.model.VoiceAnswerInfo;
import com.tormetra.lele.interact.interact.voiceanswer.vm.VoiceAnswerVM;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音回答题（回显）
 */
public class VoiceAnswerReviewFragment extends BaseGameFragment<LeleInteractVoiceAnswerReviewFragmentLayoutBinding, VoiceAnswerVM> {

    /**
     * Log tag passed to every serverLog call in this fragment.
     */
    private static final String TAG = "语音互动";
    private RecordingVoiceManager voiceManager;
    private RecordingVoiceWall recordingVoiceWall;
    private DanmuContainer danmuContainer;

    /**
     * Created together with voiceHandler in startVoiceRecording and set back to null together in
     * finish; both being null is the condition that lets setup run.
     */
    private IVoiceControl iVoiceControl;
    private AbsVoiceHandler voiceHandler;
    /**
     * Kept for the fragment's lifetime and refilled each time startVoiceRecording builds a new
     * handler.
     */
    private VoiceAnswerInfo interactInfo = new VoiceAnswerInfo();
    protected ViewGroup mRootView;

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VoiceAnswerVM.class);
        // Each observer checks its target view for null, so an emission that arrives before
        // initView has assigned the views is dropped instead of failing.
        viewModel.getDanMuLiveData().observe(this, voiceDanmuItems -> {
            if (danmuContainer != null) {
                danmuContainer.setVoiceData(voiceDanmuItems);
            }
        });
        // For each new wall data set, the recording control's view is unbound first, and then the
        // data goes to the wall's preRank.
        viewModel.getWallDataLiveData().observe(this, wallData -> {
            if (iVoiceControl != null) {
                iVoiceControl.unBindView();
            }
            if (recordingVoiceWall != null) {
                recordingVoiceWall.preRank(wallData);
            }
        });
        // Select and interrupt emissions are resolved by item id on the wall; a null item is
        // ignored.
        viewModel.getSelectLiveData().observe(this, item -> {
            if (recordingVoiceWall != null && item != null) {
                recordingVoiceWall.playVoiceById(item.getId());
            }
        });
        viewModel.getInterruptLiveData().observe(this, item -> {
            if (recordingVoiceWall != null && item != null) {
                recordingVoiceWall.interruptVoiceById(item.getId());
            }
        });
        // The emitted Boolean is never read, so any emission, true or false, switches the
        // container to scroll only on the user's own commit.
        viewModel.getMyCommit().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (danmuContainer != null) {
                    danmuContainer.setOnlyNyCommitScroll(true);
                }
            }
        });
    }

    @Override
    protected LeleInteractVoiceAnswerReviewFragmentLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LeleInteractVoiceAnswerReviewFragmentLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        mRootView = binding.getRoot();
        danmuContainer = binding.voiceDanmuContainer;
        recordingVoiceWall = binding.voiceDanmuWall;
        // A view that is neither focusable nor clickable does not consume touches, so the cover
        // lets input reach the views beneath it.
        mCoverLayoutView.setFocusable(false);
        mCoverLayoutView.setClickable(false);
        VoiceAnswerAssesLog.serverLog(TAG, "initView 可见");

        // This manager is bound to the danmu container here, and finish stops its audio through
        // the same instance.
        voiceManager = new RecordingVoiceManager();
        danmuContainer.bindVoiceManager(voiceManager);
        showPlaybackCoverView();
    }

    @Override
    protected void start(InteractModel interactModel) {
        super.start(interactModel);
        VoiceAnswerAssesLog.serverLog(TAG, "start");
        // Live start: not a revert, animation shown, and recording starts in the started state.
        startRecordingConfig(false, true, true);
    }

    /**
     * Passes all three flags straight through to startVoiceRecording.
     */
    private void startRecordingConfig(boolean isRevert, boolean isNeedAnia, boolean isStart) {
        startVoiceRecording(isRevert, isNeedAnia, isStart);
    }

    /**
     * Does nothing unless the fragment is attached (activity and context non-null) and no control
     * or handler exists yet. If revert calls this after start already built the control, the new
     * flags are ignored and the existing control is reused.
     */
    private void startVoiceRecording(boolean isRevert, boolean isNeedAnia, boolean isStart) {
        // only set up once
        if (getActivity() != null && getContext() != null
                && iVoiceControl == null && voiceHandler == null) {
            interactInfo.actId = viewModel.interactID;
            interactInfo.actType = viewModel.interactType;
            interactInfo.queType = InteractEventType.VOICE_ANSWER_REVIEW.getType();
            // Only the first question id from the view model is used for this interaction.
            interactInfo.queId = viewModel.getQuesIds().get(0);
            interactInfo.lang = viewModel.lang;
            // The control is bound to the root view and set to accurate mode before the handler
            // exists. The start status is set just before the handler is bound with the revert and
            // animation flags.
            iVoiceControl = new RecordingVoiceView(getContext());
            iVoiceControl.bindView(mRootView);
            iVoiceControl.bindRecordMode(VoiceRecordMode.ACCURATE_MODE);
            voiceHandler = new VoiceAnswerHandler();
            voiceHandler.bindData(interactInfo, viewModel);
            iVoiceControl.setStartStatus(isStart);
            iVoiceControl.bindHandler(isRevert, isNeedAnia,voiceHandler);
        }
    }

    @Override
    protected void answer(InteractModel interactModel) {
        super.answer(interactModel);
        VoiceAnswerAssesLog.serverLog(TAG, "answer " + GsonUtils.toJsonWithSerializeNulls(interactModel));
        // A null payload or an empty "command" ends handling here. IDENTIFY goes to the recording
        // control, ANSWER goes to the view model, and any other command is ignored.
        JSONObject content = interactModel.getData();
        if (content == null) {
            return;
        }
        String command = content.optString("command");
        //命令为空说明消息有问题
        if (TextUtils.isEmpty(command)) {
            return;
        }
        if ("IDENTIFY".equals(command)) {
            if (iVoiceControl != null) {
                // The false flag marks a live recognition result; revert passes true when it
                // replays a stored answer.
                iVoiceControl.identifyVoiceResult(false, content);
            }
        } else if ("ANSWER".equals(command)) {
            if (viewModel != null) {
                viewModel.handleAnswerData(content);
            }
        }
    }

    @Override
    protected void stop(InteractModel interactModel) {
        super.stop(interactModel);
        VoiceAnswerAssesLog.serverLog(TAG, "stop");
        // Unlike finish, this keeps the control and handler references, so startVoiceRecording
        // will not rebuild them until finish clears them.
        if (danmuContainer != null) {
            danmuContainer.removeView();
        }
        if (iVoiceControl != null) {
            iVoiceControl.destroy();
            iVoiceControl.unBindView();
        }
    }

    @Override
    protected void rank(InteractModel interactModel) {
        super.rank(interactModel);
        VoiceAnswerAssesLog.serverLog(TAG, "rank" + GsonUtils.toJsonWithSerializeNulls(interactModel));

        JSONObject content = interactModel.getData();
        if (content == null) {
            return;
        }
        // Only rank messages of type VOICE_ANSWER_RANK are handled; every other rank type returns
        // here.
        String rankType = content.optString("rankType");
        VoiceAnswerAssesLog.serverLog(TAG, "rankType == " + rankType);
        if (!"VOICE_ANSWER_RANK".equals(rankType)) {
            return;
        }

        String action = content.optString("action");
        // A rank "start" pauses the game through the listener and loads rank data with true. Under
        // "control", "turnPage" loads rank data with false, while "playVoice" and
        // "interruptPlayVoice" pass the control type string to the other dealRankDate overload.
        // "stop" and "skip" resume the game, and any other action does nothing.
        if ("start".equals(action)) {
            processPauseOrResumeGame(true);
            if (viewModel != null) {
                JSONObject rankData = content.optJSONObject("rankData");
                viewModel.dealRankDate(true, rankData);
            }
        } else if ("control".equals(action)) {
            String controlType = content.optString("controlType");
            VoiceAnswerAssesLog.serverLog(TAG, "controlType == " + controlType);
            if ("playVoice".equals(controlType)) {
                if (viewModel != null) {
                    JSONObject rankData = content.optJSONObject("rankData");
                    viewModel.dealRankDate(controlType, rankData);
                }
            } else if ("turnPage".equals(controlType)) {
                if (viewModel != null) {
                    JSONObject rankData = content.optJSONObject("rankData");
                    viewModel.dealRankDate(false, rankData);
                }
            } else if ("interruptPlayVoice".equals(controlType)) {
                if (viewModel != null) {
                    JSONObject rankData = content.optJSONObject("rankData");
                    viewModel.dealRankDate(controlType, rankData);
                }
            }
        } else if ("stop".equals(action) || "skip".equals(action)) {
            processPauseOrResumeGame(false);
        }
    }

    /**
     * Returns true only when upMessage holds a map under "ANSWER" whose own "ANSWER" entry is a
     * non-empty list. For example, {"ANSWER":{"ANSWER":[{...}]}} gives true and
     * {"ANSWER":{"ANSWER":[]}} gives false. A failed cast is caught and gives false.
     */
    private boolean isAnswer(RevertInteractMessage message) {
        try {
            if (message.upMessage == null) {
                return false;
            }
            Map answerMap = (Map) message.upMessage.get("ANSWER");
            if (answerMap == null) {
                return false;
            }
            List answerList = (List) answerMap.get("ANSWER");
            if (answerList != null && answerList.size() > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void revert(InteractModel interactModel) {
        super.revert(interactModel);
        VoiceAnswerAssesLog.serverLog(TAG, "revert" + GsonUtils.toJsonWithSerializeNulls(interactModel));
        // Restores state in a fixed order: stored rank or stop down-messages first, then a stored
        // answer from upMessage, and only if neither returned, the last interaction command.
        RevertInteractMessage message = interactModel.getRevertInteractMessage();
        if (message == null) {
            VoiceAnswerAssesLog.logD("处理恢复", "error");
            return;
        }
        if (message.downMessage != null) {
            if (!message.downMessage.isEmpty()) {
                // The STOP map is checked only when the RANK branch is not taken, because it sits
                // in an else-if after the rank check.
                Map rank = (Map) message.downMessage.get("RANK");
                Map stopMap = (Map) message.downMessage.get("STOP");
                if (rank != null && rank.get("VOICE_ANSWER_RANK") != null) {
                    List temp = (List) rank.get("VOICE_ANSWER_RANK");
                    if (temp != null && !temp.isEmpty()) {
                        // Scans the stored rank entries in order and returns at the first
                        // "turnPage" control or "start" entry, loading its rank data with true.
                        // Here turnPage passes true, while live rank() passes false for it.
                        // Entries with other actions are skipped, and a body that fails to parse
                        // is logged before moving to the next. If no entry matches, control falls
                        // through to the answer check.
                        for (Object o : temp) {
                            String rankJson = (String) ((Map) o).get("body");
                            try {
                                JSONObject content = new JSONObject(rankJson);
                                String action = content.optString("action");
                                if ("control".equals(action)) {
                                    String controlType = content.optString("controlType");
                                    VoiceAnswerAssesLog.serverLog(TAG, "controlType == " + controlType);
                                    if ("turnPage".equals(controlType)) {
                                        if (viewModel != null) {
                                            JSONObject rankData = content.optJSONObject("rankData");
                                            viewModel.dealRankDate(true, rankData);
                                        }
                                        return;
                                    }
                                }
                                if ("start".equals(action)) {
                                    if (viewModel != null) {
                                        JSONObject rankData = content.optJSONObject("rankData");
                                        viewModel.dealRankDate(true, rankData);
                                    }
                                    return;
                                }
                            } catch (JSONException e) {
                                VoiceAnswerAssesLog.serverLog(TAG, "JSONException == RANK ");
                            }
                        }
                    }
                } else if (stopMap != null && stopMap.get("STOP") != null) {
                    if (danmuContainer != null) {
                        danmuContainer.removeView();
                    }
                    return;
                }
            } else {
                VoiceAnswerAssesLog.serverLog(TAG, "message.downMessage.isEmpty() == " + message.downMessage.isEmpty());
            }
        }

        // Rebuilds the recognition result from the first stored answer body. It takes the first
        // item of "answerList" plus the "suggestion" and "fileUrl" from its "ext", and repacks
        // them under the keys suggestion, content and fileUrl. Recording is then set up as a
        // revert with no animation and not started, and the result is shown with the revert flag
        // true. Any exception here is logged and swallowed.
        if (isAnswer(message) && message.upMessage != null) {
            Map answerMap = (Map) message.upMessage.get("ANSWER");
            if (answerMap != null) {
                List answerList = (List) answerMap.get("ANSWER");
                if (answerList != null && answerList.size() > 0) {
                    String answerJson = (String) ((Map) answerList.get(0)).get("body");
                    try {
                        JSONObject content = new JSONObject(answerJson);
                        JSONArray arr = content.optJSONArray("answerList");
                        if (arr != null) {
                            JSONObject answerItem = arr.optJSONObject(0);
                            VoiceAnswerAssesLog.serverLog(TAG, "revert answerItem = " + answerItem);
                            JSONObject ext = answerItem.optJSONObject("ext");

                            String answer = answerItem.optString("answer");
                            String queId = answerItem.optString("queId");
                            String suggestion = ext.optString("suggestion");
                            String fileUrl = ext.optString("fileUrl");
                            JSONObject upMessageContent = new JSONObject();
                            upMessageContent.putOpt("suggestion", suggestion);
                            upMessageContent.putOpt("content", answer);
                            upMessageContent.putOpt("fileUrl", fileUrl);
                            startRecordingConfig(true, false, false);
                            iVoiceControl.identifyVoiceResult(true, upMessageContent);
                        }
                    } catch (Exception e) {
                        VoiceAnswerAssesLog.serverLog(TAG, "JSONException == ANSWER ");
                    }
                }
                // Once a stored answer map is found, the interaction-command fallback below is
                // skipped.
                return;
            }
        }

        // Falls back to the most recent interaction command. START recreates recording in the
        // started state and restores the countdown, STOP removes the danmu view, and any other
        // command leaves everything as it is.
        int size = message.interaction.size();
        String command = message.interaction.get(size - 1).command;
        if (command.equals(InteractEventState.START.getState())) {
            startRecordingConfig(true, false, true);
            VoiceAnswerAssesLog.serverLog(TAG, "恢复 startVoiceRecording ");
            revertCountDownTime(interactModel);
        } else if (command.equals(InteractEventState.STOP.getState())) {
            if (danmuContainer != null) {
                danmuContainer.removeView();
            }
            return;
        }

    }

    @Override
    protected void finish(InteractModel interactModel) {
        super.finish(interactModel);
        VoiceAnswerAssesLog.serverLog(TAG, "finish");
        // Teardown order: stop audio, destroy the control, clear both references so a later
        // startVoiceRecording can rebuild, hide the cover, and remove the fragment. After that,
        // Glide's memory cache is cleared, and any exception from that step is ignored.
        if (voiceManager != null) {
            voiceManager.stopPlayAudio();
        }
        if (iVoiceControl != null) {
            iVoiceControl.destroy();
        }
        iVoiceControl = null;
        voiceHandler = null;
        hidePlaybackCoverView();
        removeFragment();
        try {
            Glide.get(getContext()).clearMemory();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the recording control's state on resume only when it has been built.
        if (iVoiceControl != null) {
            iVoiceControl.setStateOnResume();
        }
    }

    /**
     * Passes pause (true, on rank start) or resume (false, on rank stop or skip) to the incentive
     * listener; if no listener is set, nothing happens.
     */
    private void processPauseOrResumeGame(boolean isPause) {
        if (iInteractRequestIncentiveListener != null) {
            iInteractRequestIncentiveListener.handlePauseOrResumeGame(isPause);
        }
    }

}
