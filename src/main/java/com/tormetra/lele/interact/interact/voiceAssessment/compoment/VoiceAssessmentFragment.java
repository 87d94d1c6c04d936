/*
 * Runs a voice-assessment interaction: it sets up a recording widget when a question starts,
 * forwards recognition and answer commands, restores progress on revert, and tears everything down
 * on finish. initView creates one RecordingVoiceManager and binds it to the danmu container. Each
 * startVoiceRecording builds a fresh RecordingVoiceView and VoiceAssessmentHandler from the
 * question JSON and IDs held in the view model. The view model reports back through LiveData:
 * danmu data goes to the container, the user's own commit switches the container's scrolling and
 * shows the playback cover, and score levels go to an outer VoiceInteractServiceVM. iVoiceControl
 * is null until a recording is set up and again after finish, which is why most calls on it are
 * null-checked.
 */
package com.tormetra.lele.interact.interact.voiceAssessment.compoment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.tormetra.lele.basic_business.online.bean.InteractEventState;
import com.tormetra.lele.interact.base.danmu.DanmuContainer;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.servicevm.VoiceInteractServiceVM;
import com.tormetra.lele.interact.base.voice.AbsVoiceHandler;
import com.tormetra.lele.interact.base.voice.IVoiceControl;
import com.tormetra.lele.interact.base.voice.RecordingVoiceManager;
import com.tormetra.lele.interact.base.voice.RecordingVoiceView;
import com.tormetra.lele.interact.base.voice.VoiceRecordMode;
import com.tormetra.lele.interact.databinding.LeleInteractSpeechEvaluatorLayoutBinding;
import com.tormetra.lele.interact.interact.base.game.BaseGameFragment;
import com.tormetra.lele.interact.interact.voiceAssessment.logic.VoiceAssessmentHandler;
import com.tormetra.lele.interact.interact.voiceAssessment.logic.VoiceAssessmentLog;
import com.tormetra.lele.interact.interact.voiceAssessment.model.VoiceAssessInteractInfo;
import com.tormetra.lele.interact.interact.voiceAssessment.vm.VoiceAssessmentVM;
import com.tormetra.lele.interact.interact.voiceanswer.logic.VoiceAnswerAssesLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音评测互动
 */
public class VoiceAssessmentFragment extends BaseGameFragment<LeleInteractSpeechEvaluatorLayoutBinding, VoiceAssessmentVM> {

  /**
   * One instance is reused for every recording; startVoiceRecording overwrites its fields each
   * time before passing it to the handler.
   */
  private VoiceAssessInteractInfo interactInfo = new VoiceAssessInteractInfo();
  /**
   * Created once in initView, shared with the danmu container, and stopped in finish.
   */
  private RecordingVoiceManager voiceManager;
  /**
   * Replaced on each startVoiceRecording call; null before the first start and after finish.
   */
  private IVoiceControl iVoiceControl;
  private AbsVoiceHandler voiceHandler;

  private DanmuContainer danmuContainer;

  private static final String TAG = "语音评测互动";

  @Override
  protected void initViewModel() {
    viewModel = ViewModelProviders.of(this).get(VoiceAssessmentVM.class);
    // Observers use the fragment as lifecycle owner, so they stop delivering once it is destroyed.
    viewModel.getDanMuLiveData().observe(this, danMuData -> {
      if (danmuContainer != null) {
        danmuContainer.setVoiceData(danMuData);
      }
    });
    //当前用户提交
    viewModel.getMyCommit().observe(this, commit -> {
      // Only a true value acts: the danmu container is put into setOnlyNyCommitScroll mode and the
      // playback cover is shown; false does nothing.
      if (commit) {
        if (danmuContainer != null) {
          danmuContainer.setOnlyNyCommitScroll(true);
        }
        showPlaybackCoverView();
      }
    });

    viewModel.getScoreLevelLiveData().observe(this, this::notificationIncentive);
  }


  private void notificationIncentive(Integer scoreLevel) {
    // The level is passed on to the shared outer VoiceInteractServiceVM so it is visible beyond
    // this fragment.
    VoiceInteractServiceVM voiceInteractServiceVM = getOuterVm(VoiceInteractServiceVM.class);
    voiceInteractServiceVM.getScoreLevelOutLiveData().setValue(scoreLevel);
  }

  @Override
  protected LeleInteractSpeechEvaluatorLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
    return LeleInteractSpeechEvaluatorLayoutBinding.inflate(inflater, parent, false);
  }

  @Override
  protected void initView() {
    mRootView = binding.getRoot();
    danmuContainer = binding.voiceDanmuContainer;
    voiceManager = new RecordingVoiceManager();
    danmuContainer.bindVoiceManager(voiceManager);
    // The cover is made non-focusable and non-clickable so it does not take input from the views
    // beneath it.
    if (mCoverLayoutView != null) {
      mCoverLayoutView.setFocusable(false);
      mCoverLayoutView.setClickable(false);
    }
  }

  @Override
  protected void start(InteractModel message) {
    super.start(message);
    VoiceAssessmentLog.serverLog(TAG, "start " + GsonUtils.toJsonWithSerializeNulls(message));
    if (viewModel != null) {
      // A live start: not a revert, no countdown animation, and start status true.
      startRecordingConfig(false, false, true);
    }
  }

  /**
   * Root view assigned in initView; startVoiceRecording hands it to the voice control's bindView.
   */
  protected ViewGroup mRootView;

  /**
   * @param isRevert            是否是恢复
   * @param isNeedAnia          需要计时器动画
   * @param isSingTimeoutOrDone 是否为开始状态
   */
  private void startVoiceRecording(boolean isRevert, boolean isNeedAnia, boolean isSingTimeoutOrDone) {

    // Without an activity or context the fragment is detached, so nothing is built.
    if (getActivity() == null || getContext() == null) { return; }

    // No question JSON in the view model means there is nothing to record.
    JSONObject questionJson = viewModel.voiceJson;
    if (questionJson == null) {
      return;
    }
    interactInfo.actId = viewModel.interactID;
    interactInfo.actType = viewModel.interactType;
    interactInfo.queType = InteractEventType.VOICE_ASSESSMENT.getType();
    // Only the first question id is used.
    interactInfo.queId = viewModel.getQuesIds().get(0);
    interactInfo.lang = viewModel.lang;
    VoiceAssessmentLog.serverLog(TAG, "startVoiceRecording " + questionJson.toString());
    String voiceQuestionType = questionJson.optString("voiceQuestionType");
    String answerTime = questionJson.optString("answerTime");
    String speechParam = questionJson.optString("speechParam");
    interactInfo.speechParam = speechParam;

    // A new RecordingVoiceView is created on every call.
    iVoiceControl = new RecordingVoiceView(getContext());

    int maxAnswerTime;
    try {
      // Example: answerTime "30" gives 30 and "90" is capped to 59; "" or "abc" throws
      // NumberFormatException and falls back to 59, which is logged.
      maxAnswerTime = Math.min(Integer.parseInt(answerTime), 59);
    }
    catch (NumberFormatException e) {
      maxAnswerTime = 59;
      VoiceAssessmentLog.serverLog(TAG, "answerTime格式错误，answerTime = " + answerTime);
    }

    iVoiceControl.setSeekBarMax(maxAnswerTime);
    iVoiceControl.bindView(mRootView);
    // A voiceQuestionType other than "accurate" or "loudly" leaves the record mode unset.
    if ("accurate".equals(voiceQuestionType)) {
      iVoiceControl.bindRecordMode(VoiceRecordMode.ACCURATE_MODE);
    }
    else if ("loudly".equals(voiceQuestionType)) {
      iVoiceControl.bindRecordMode(VoiceRecordMode.LOUD_MODE);
    }

    voiceHandler = new VoiceAssessmentHandler();
    voiceHandler.bindData(interactInfo, viewModel);

    // The start status and handler are bound only after the seek bar, view and mode are
    // configured.
    iVoiceControl.setStartStatus(isSingTimeoutOrDone);
    iVoiceControl.bindHandler(isRevert, isNeedAnia, voiceHandler);

  }

  @Override
  protected void stop(InteractModel message) {
    super.stop(message);
    VoiceAssessmentLog.serverLog(TAG, "stop = " + GsonUtils.toJsonWithSerializeNulls(message));
    // Stop only halts recording; the view stays until revert or finish removes it.
    if (iVoiceControl != null) {
      iVoiceControl.stopRecording();
    }
  }

  @Override
  protected void answer(InteractModel message) {
    super.answer(message);
    VoiceAssessmentLog.serverLog(TAG, "answer " + GsonUtils.toJsonWithSerializeNulls(message));
    JSONObject data = message.getData();
    if (data == null) {
      return;
    }
    String command = data.optString("command");

    if (TextUtils.isEmpty(command)) {
      return;
    }

    VoiceAssessmentLog.serverLog(TAG, "answer " + command);

    // IDENTIFY is passed to the voice control with the revert flag false and is ignored if no
    // recording exists; ANSWER goes to the view model; other commands are ignored.
    if ("IDENTIFY".equals(command)) {
      if (iVoiceControl != null) {
        iVoiceControl.identifyVoiceResult(false,data);
      }
    }
    else if ("ANSWER".equals(command)) {
      if (viewModel == null) {
        return;
      }
      viewModel.handleAnswerDataByVoiceQuestionType(data);
    }
  }

  @Override
  protected void revert(InteractModel interactModel) {
    super.revert(interactModel);
    VoiceAssessmentLog.serverLog(TAG, "revert" + GsonUtils.toJsonWithSerializeNulls(interactModel));
    RevertInteractMessage message = interactModel.getRevertInteractMessage();
    if (message == null) {
      VoiceAssessmentLog.logD("处理恢复", "error");
      return;
    }
    // A null downMessage stops the restore at once. An empty one means the interaction has not
    // ended downstream, so if the user has not answered and the last command was START, recording
    // restarts in revert mode and the countdown is restored.
    if (message.downMessage == null) {
      return;
    }
    if (message.downMessage.isEmpty()) {
      VoiceAssessmentLog.serverLog(TAG, "message.downMessage.isEmpty() == " + message.downMessage.isEmpty());
      if (!isAnswer(message)) {
        // The most recent entry in interaction decides the state.
        String command = message.interaction.get(message.interaction.size() - 1).command;
        if (command.equals(InteractEventState.START.getState())) {
          startRecordingConfig(true, false, true);
          VoiceAssessmentLog.serverLog(TAG, "恢复 startVoiceRecording command = " + command);
          revertCountDownTime(interactModel);
        }
      }
      return;
    }

    // A STOP entry means the interaction already ended: the voice control and danmu are torn down
    // and no recording restarts.
    Map stopMap = (Map) message.downMessage.get("STOP");
    if (stopMap != null) {
      Object stopValue = stopMap.get("STOP");
      if (stopValue != null) {
        if (iVoiceControl != null) {
          iVoiceControl.destroy();
          iVoiceControl.unBindView();
        }
        if (danmuContainer != null) {
          danmuContainer.removeView();
        }
        return;
      }
    }

    // The user's own submitted answer in upMessage means the earlier result is replayed instead of
    // restarting recording.
    if (isAnswer(message)) {
      Map map = (Map) message.upMessage.get("ANSWER");
      if (map != null) {
        List answerList = (List) map.get("ANSWER");
        if (answerList == null || answerList.size() <= 0) {
          return;
        }
        Map data = (Map) answerList.get(0);
        String body = (String) data.get("body");
        try {
          if (viewModel != null) {

            String voiceQuestionType = viewModel.voiceJson.optString("voiceQuestionType");
            // Only "accurate" questions replay a result; other types return without changes.
            if (!"accurate".equals(voiceQuestionType)) {
              return;
            }

            // Setting this fires the commit observer, which changes the danmu scrolling and shows
            // the playback cover.
            viewModel.getMyCommit().setValue(true);
            // Expected body: {"answerList":[{"answer":…, "ext":{"fileUrl":…, "suggestion":…}}]}.
            // resultJson gets fileUrl, suggestion and content=answer, and stays empty when there
            // is no ext.
            JSONObject bodyJson = new JSONObject(body);
            JSONObject jsonObject = new JSONObject();
            JSONObject resultJson = new JSONObject();
            JSONArray answerList1 = bodyJson.optJSONArray("answerList");
            if (answerList1 != null && answerList1.length() > 0) {
              JSONObject answerItem = answerList1.optJSONObject(0);
              VoiceAnswerAssesLog.serverLog(TAG, "revert answerItem = " + answerItem);
              JSONObject ext = answerItem.optJSONObject("ext");
              if (ext != null) {
                String mp3Url = ext.optString("fileUrl", "");
                String answer = answerItem.optString("answer", "");
                jsonObject.put("fileUrl", mp3Url);//mp3Url
                jsonObject.put("answer", answer);
                resultJson.putOpt("fileUrl", mp3Url);//mp3Url
                resultJson.putOpt("suggestion", ext.optString("suggestion", ""));//suggestion
                resultJson.putOpt("content", answer);
              }
            }
            String lastAvatar = AppGlobal.getInstance().getUserInfo() != null ? AppGlobal.getInstance().getUserInfo().avatar : null;
            // The avatar falls back to getLeleAvatar when user info is missing or its avatar is
            // empty.
            jsonObject.put("avatar", TextUtils.isEmpty(lastAvatar) ? AppGlobal.getInstance().getLeleAvatar() : lastAvatar);//avatar
            jsonObject.put("stuName", AppGlobal.getInstance().getUserInfo() != null ? AppGlobal.getInstance().getUserInfo().userName : "");//stuName
            jsonObject.put("stuId", AppGlobal.getInstance().getUserInfo() != null ? AppGlobal.getInstance().getUserInfo().stuId : "");//stuId
            // If no control exists yet, one is built with the revert flag true and start status
            // false before the result is shown as a reverted one.
            if (iVoiceControl != null) {
              iVoiceControl.identifyVoiceResult(true,resultJson);
            } else {
              startRecordingConfig(true, false, false);
              iVoiceControl.identifyVoiceResult(true,resultJson);
            }
          }
        }
        catch (JSONException e) {
          VoiceAssessmentLog.serverLog(TAG, "JSONException == ANSWER ");
        }
      }
    }
    else {
      // Not answered: as in the empty-downMessage case, a last command of START restarts recording
      // in revert mode and restores the countdown.
      String command = message.interaction.get(message.interaction.size() - 1).command;
      if (command.equals(InteractEventState.START.getState())) {
        startRecordingConfig(true, false, true);
        VoiceAssessmentLog.serverLog(TAG, "恢复 startVoiceRecording command = " + command);
        revertCountDownTime(interactModel);
      }
    }
  }

  /**
   * Plain pass-through; the first argument becomes startVoiceRecording's isRevert flag.
   */
  private void startRecordingConfig(boolean isNeedAnalyzing, boolean isNeedAnia,
                                    boolean isSingTimeoutOrDone) {
    startVoiceRecording(isNeedAnalyzing, isNeedAnia, isSingTimeoutOrDone);
  }

  /**
   * True only when upMessage["ANSWER"]["ANSWER"] is a non-empty list; any cast or lookup exception
   * is caught and gives false.
   */
  private boolean isAnswer(RevertInteractMessage message) {
    try {
      if (message.upMessage != null) {
        Map map = (Map) message.upMessage.get("ANSWER");
        if (map != null) {
          List answerList = (List) map.get("ANSWER");
          if (answerList != null && answerList.size() > 0) {
            return true;
          }
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  protected void finish(InteractModel interactModel) {
    super.finish(interactModel);
    VoiceAssessmentLog.serverLog(TAG, "finish");
    // Teardown order: stop audio, destroy the control, drop both references, hide the cover,
    // remove the fragment, then clear Glide's memory cache, ignoring any exception from that last
    // step.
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
    }
    catch (Exception e) {
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    // Lets an active voice control update its state when the fragment comes back to the
    // foreground.
    if (iVoiceControl != null) {
      iVoiceControl.setStateOnResume();
    }
  }
}
