package com.garrora.xol.newclass.interact.ui.question.view.bundle;

import org.json.JSONObject;

/**
 * A question of an old-style paper page: the page judges the answer itself and hands back its answer JSON
 * (answer flag, score, blank extras), kept here as the user's answer.
 */
public class PaperQuestionBundle extends BaseQuestionBundle {

    private JSONObject paperAnswer;

    public JSONObject getPaperAnswer() {
        return paperAnswer;
    }

    public void setPaperAnswer(JSONObject paperAnswer) {
        this.paperAnswer = paperAnswer;
    }
}
