/*
 * A BaseGameVM subclass that reads the game's extension settings from the interaction model's
 * data. When an answer is committed, it forwards the answer to InteractModelHelper.sendGameAnswer.
 * It also passes the inherited interaction type, interaction id and start timestamp.
 */
package com.tormetra.lele.interact.interact.game.vm;

import android.app.Application;

import com.tormetra.lele.interact.base.model.GameAnswerModel;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.utility.InteractModelHelper;
import com.tormetra.lele.interact.interact.base.game.BaseGameVM;

import org.json.JSONObject;

/**
 * @description 通用的游戏互动，负责处理互动的通用逻辑
 */
public class NormalGameVM extends BaseGameVM {

    public NormalGameVM(Application application) {
        super(application);
    }

    /**
     * Returns the "ext" object of the model's data. Returns null when the data is missing, or when
     * that key is absent or is not a JSON object.
     */
    @Override
    protected JSONObject getGameExt(InteractModel model) {
        if (model.getData() != null) {
            final JSONObject extObject = model.getData().optJSONObject("ext");
            if (extObject != null) {
                return extObject;
            }
        }
        return null;
    }

    @Override
    protected void handleCommitAnswerData(GameAnswerModel gameAnswerModel) {
        InteractModelHelper.sendGameAnswer(interactType, interactID, interactStartTimestamp, gameAnswerModel);
    }
}
