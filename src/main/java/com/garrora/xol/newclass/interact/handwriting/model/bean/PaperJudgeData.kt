/*
 * Groups a list of Extra, a list of JudgeResult and a single UserData, all read-only once
 * constructed.
 */
package com.garrora.xol.newclass.interact.handwriting.model.bean

data class PaperJudgeData(
    val extra: List<Extra>,
    val judgeResult: List<JudgeResult>,
    val userData: com.garrora.xol.newclass.interact.handwriting.model.bean.UserData
)
