/*
 * Base view model for games that adds a JSON extra, gameExt, on top of the countdown model. It
 * also filters answer commits by interaction ID before handing them to the subclass.
 */
package com.tormetra.lele.interact.interact.base.game;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tormetra.lele.interact.base.model.GameAnswerModel;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.interact.base.countdown.BaseCountDownVM;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 游戏的模板类
 */

public abstract class BaseGameVM extends BaseCountDownVM {

    public JSONObject gameExt;

    public BaseGameVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void interactData(InteractModel interactModel) {
        super.interactData(interactModel);
        // Order matters here: the subclass extra is taken first and the trace id is added to it
        // afterwards; reversed, getGameExt would replace the object and drop interactTraceId.
        this.gameExt = getGameExt(interactModel);
        enhanceInteractTrack(interactModel);
    }

    /**
     * 处理答案上传的通知
     *
     * @param gameAnswerModel 答案
     */
    public void dealCommitAnswerData(GameAnswerModel gameAnswerModel) {
        //  增加interactID的判断，如果不一致，不进行回调
        if (gameAnswerModel == null || TextUtils.equals(interactID, gameAnswerModel.getInteractId())) {
            // Reached when the model is null or its interactId equals interactID; TextUtils.equals
            // also treats two null IDs as equal. A mismatch, such as interactID "a" against an
            // answer for "b", is only logged.
            handleCommitAnswerData(gameAnswerModel);
        } else {
            BaseGameLog.serverLog("BaseGameVM", "dealCommitAnswerData:" + interactID + " AnswerModel:" + gameAnswerModel);
        }
    }

    /**
     * 将interactTraceId写入gameExt
     **/
    protected void enhanceInteractTrack(InteractModel interactModel) {
        try {
            // getGameExt returns null unless a subclass overrides it, so by default gameExt
            // becomes a new object holding only interactTraceId.
            if (gameExt == null) {
                this.gameExt = new JSONObject();
            }
            gameExt.put("interactTraceId", interactModel.interactTraceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取子类的ext
     */
    protected JSONObject getGameExt(InteractModel interactModel) {
        return null;
    }

    protected abstract void handleCommitAnswerData(GameAnswerModel gameAnswerModel);
}
