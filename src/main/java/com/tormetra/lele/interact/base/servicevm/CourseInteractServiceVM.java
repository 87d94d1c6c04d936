/*
 * Routes classroom interaction events between the course and an embedded game through three
 * LiveData streams in this ViewModel. Pause or resume notices and outgoing game commands are
 * wrapped in InteractToGameModel and posted to pauseOrResumeGame and toGameData. Submit-answer
 * requests are parsed from JSON into GameAnswerModel and posted to commitAnswerData, or sent at
 * once through InteractModelHelper when nothing observes that stream. release ends the cycle by
 * detaching the owner's answer observers and setting all three streams to null.
 */
package com.tormetra.lele.interact.base.servicevm;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.interact.base.model.GameAnswerModel;
import com.tormetra.lele.interact.base.model.InteractToGameModel;
import com.tormetra.lele.interact.base.utility.InteractModelHelper;
import com.tormetra.lele.interact.base.utils.InteractLog;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课堂互动消息分发服务.
 */
public class CourseInteractServiceVM extends BaseViewModel {
    //接收到老师打开/关闭暂停游戏的通知
    private MutableLiveData<InteractToGameModel<Boolean>> pauseOrResumeGame = new MutableLiveData<>();
    //发往游戏的课堂数据
    private MutableLiveData<InteractToGameModel<JSONObject>> toGameData = new MutableLiveData<>();
    //接收到课堂发起的提交答案通知
    private MutableLiveData<GameAnswerModel> commitAnswerData = new MutableLiveData<>();

    public CourseInteractServiceVM(Application application) {
        super(application);
    }

    public MutableLiveData<InteractToGameModel<Boolean>> getPauseOrResumeGame() {
        return pauseOrResumeGame;
    }

    public MutableLiveData<InteractToGameModel<JSONObject>> getToGameData() {
        return toGameData;
    }

    /**
     * Returned as LiveData rather than MutableLiveData, so callers see only the observe API while
     * this class sets the values.
     */
    public LiveData<GameAnswerModel> getCommitAnswerData() {
        return commitAnswerData;
    }

    /**
     * ext is parsed by passing its JSON text to Gson. hasObservers also counts inactive observers,
     * so a registered but paused screen still receives the value. With no observers at all, the
     * answer is logged and sent at once through InteractModelHelper with the parsed interactId and
     * a zero long.
     */
    public void onCommitAnswerResult(String interactType, JSONObject ext) {
        GameAnswerModel gameAnswerModel = GsonUtils.parseJsonWithGson(ext.toString(), GameAnswerModel.class);
        if (commitAnswerData.hasObservers()) {
            commitAnswerData.setValue(gameAnswerModel);
        } else {
            InteractLog.log("AbsInteractService", "commitAnswerData noObservers:" + interactType + " gameAnswerModel:" + gameAnswerModel);
            InteractModelHelper.sendGameAnswer(interactType, gameAnswerModel.getInteractId(), 0L, gameAnswerModel);
        }
    }

    /**
     * setValue must run on the main thread. An exception in this block is caught and ends the call
     * with nothing posted.
     */
    public void handlePauseOrResumeGame(String interactType, Boolean isPause) {
        InteractLog.log("AbsInteractService", "handlePauseOrResumeGame " + interactType + " pause " + isPause);
        try {
            InteractToGameModel<Boolean> model = new InteractToGameModel<>();
            model.interactType = interactType;
            model.data = isPause;
            pauseOrResumeGame.setValue(model);
        } catch (Exception e) {
        }
    }

    /**
     * A JSONException while building the command is caught, and then nothing is posted to
     * toGameData.
     */
    public void handleGameDataToCourse(String cmd, String interactType, String interactId, String pageId, JSONObject ext) {
        InteractLog.log("AbsInteractService", "handleGameDataToCourse " + interactType + " command " + cmd);
        try {
            InteractToGameModel<JSONObject> model = new InteractToGameModel<>();
            model.interactType = interactType;
            model.interactId = interactId;
            model.data = generateToGameJSONObject(cmd, interactId, pageId, ext);
            toGameData.setValue(model);
        } catch (Exception e) {
        }
    }

    /**
     * A null ext leaves the data object holding only interactId and pageId.
     */
    public void handleGameDataToCourse(String cmd, String interactType, String interactId, String pageId) {
        handleGameDataToCourse(cmd, interactType, interactId, pageId, null);
    }

    /**
     * Nests ext under data next to the two ids. For example, command start, interactId i1, pageId
     * p1 and ext {score:3} give {command:start, data:{interactId:i1, pageId:p1, score:3}}. ext
     * keys are copied after the ids, so an ext key named interactId or pageId replaces that id. A
     * null id removes its key, because org.json put with a null value removes the mapping.
     */
    private JSONObject generateToGameJSONObject(String command, String interactId, String pageId, JSONObject ext) throws JSONException {
        JSONObject output = new JSONObject();
        output.put("command", command);

        JSONObject objectData = new JSONObject();
        objectData.put("interactId", interactId);
        objectData.put("pageId", pageId);
        if (ext != null) {
            Iterator<String> iterator = ext.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                objectData.put(key, ext.get(key));
            }
        }
        output.put("data", objectData);
        return output;
    }

    /**
     * Only the answer stream drops observers, and only those tied to owner. Setting null
     * afterwards means any observer that stays or attaches later gets null instead of the last
     * value, so every observer must accept null.
     */
    public synchronized void release(LifecycleOwner owner) {
        InteractLog.log("CourseInteractServiceVM", "release");
        commitAnswerData.removeObservers(owner);
        commitAnswerData.setValue(null);

        pauseOrResumeGame.setValue(null);
        toGameData.setValue(null);
    }
}
