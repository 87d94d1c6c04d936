/*
 * Game ViewModel for voice answers. It turns each answer JSON object into an audio danmu item and
 * publishes it, and it exposes the commit flag stream that ICommit requires. Committing answer
 * data does nothing at this level.
 */
package com.tormetra.lele.interact.base.voice;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.interact.base.danmu.DanmuItem;
import com.tormetra.lele.interact.base.danmu.DanmuType;
import com.tormetra.lele.interact.base.model.GameAnswerModel;
import com.tormetra.lele.interact.interact.base.game.BaseGameVM;

import org.json.JSONObject;

public class BaseVoiceAnswerVM extends BaseGameVM implements ICommit {
    /**
     * Created in the constructor but never set in this class.
     */
    private MutableLiveData<Boolean> myCommit;
    private MutableLiveData<DanmuItem> danMuLiveData;

    public BaseVoiceAnswerVM(Application application) {
        super(application);
        myCommit = new MutableLiveData<>();
        danMuLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<DanmuItem> getDanMuLiveData() {
        return danMuLiveData;
    }

    @Override
    public MutableLiveData<Boolean> getMyCommit() {
        return myCommit;
    }

    @Override
    protected void handleCommitAnswerData(GameAnswerModel gameAnswerModel) {
    }

    public void handleAnswerData(JSONObject data) {
        // Uses setValue, so this method must run on the main thread.
        DanmuItem danmuItem = parseJsonWithGson(data);
        getDanMuLiveData().setValue(danmuItem);
    }

    /**
     * Missing fields become empty strings or 0 through the opt lookups, so partial JSON still
     * yields an item. The fixed "no speech recognized" text is turned into empty content, so the
     * item carries no text.
     */
    public DanmuItem parseJsonWithGson(JSONObject data) {
        DanmuItem danmuItem = new DanmuItem();
        danmuItem.setType(DanmuType.AUDIO);
        danmuItem.setAudioUrl(data.optString("answerUrl"));
        danmuItem.setAvatar(data.optString("avatar"));
        danmuItem.setName(data.optString("stuName"));
        danmuItem.setId(data.optInt("stuId"));
        String content = data.optString("answer");
        if ("未识别到语音".equals(content)) {
            content = "";
        }

        danmuItem.setContent(content);
        return danmuItem;
    }
}
