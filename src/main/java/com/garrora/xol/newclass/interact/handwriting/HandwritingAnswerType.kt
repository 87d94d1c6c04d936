package com.garrora.xol.newclass.interact.handwriting

/**
 * State of a handwriting answer sheet, from setup through submission.
 */
enum class HandwritingAnswerType {
    //初始化
    INIT,
    //时间结束
    TIMEFINISHED,
    //交卷
    COMMITTING,
    //已交卷
    COMMITTED
}
