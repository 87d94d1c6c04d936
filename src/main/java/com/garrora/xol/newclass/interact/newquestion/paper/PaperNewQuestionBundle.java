package com.garrora.xol.newclass.interact.newquestion.paper;

import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import org.json.JSONObject;

/**
 * A question of a new-style paper page: the page judges the answer itself and hands back its answer JSON
 * (answer flag, score, blank extras), kept here as the user's answer.
 */
public class PaperNewQuestionBundle extends BaseQuestionBundle {

    private JSONObject paperAnswer;

    public JSONObject getPaperAnswer() {
        return paperAnswer;
    }

    public void setPaperAnswer(JSONObject paperAnswer) {
        this.paperAnswer = paperAnswer;
    }
}
