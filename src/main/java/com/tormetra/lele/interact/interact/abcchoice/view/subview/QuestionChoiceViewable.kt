/*
 * Declares what a choice-question view must offer: a listener hookup, showing an AbcChoiceBundle,
 * board-back and visibility toggles, submit-error display, and clear and destroy calls.
 */
package com.tormetra.lele.interact.interact.abcchoice.view.subview

import com.tormetra.lele.interact.interact.abcchoice.model.AbcChoiceBundle

/**
 * 选择题业务接口模板
 */
interface QuestionChoiceViewable {
    fun setQuestionEventListener(mQuestionOnceChoiceListener: InteractAbcChoiceView.InteractAbcChoiceListener?)
    // 显示选择题
    fun showChoiceQuestion(choiceQuestionBundle: AbcChoiceBundle?)
    fun clear()
    fun destroy()
    fun showBoardBack()
    fun hideBoardBack()
    fun hideView()
    fun onSubmitErr(error: String?)
}
