/*
 * Operations a choice-question panel offers its owner: showing a question, handling a failed
 * submit, resetting or marking the loading option, marking right and wrong answers, and hiding,
 * showing, clearing or destroying the panel.
 */
package com.garrora.xol.newclass.interact.questiononcechoice.view.subview;

import com.garrora.xol.newclass.interact.ui.question.view.bundle.ChoiceQuestionBundle;

public interface QuestionChoiceViewable {
    void showChoiceQuestion(ChoiceQuestionBundle bundle);

    void onSubmitErr(String s);

    void setQuestionEventListener(QuestionChoiceViewNew.QuestionOnceChoiceListener eventListener);

    void resetSingleChoice();

    void setChooseAnswerState();

    void hideView();

    void clear();


    void destroy();

    /**
     * 设置正确答案状态
     */
    void setChooseRightAnswerState();


    /**
     * 隐藏提交按钮
     */
    void hideSubmitView();


    /**
     * 隐藏面板
     */
    public void hideBoardBack(int type);

    /**
     * 显示面板
     **/
    public void showBoardBack();

}
