/*
 * Stores data, queId, rootId, an Int type and the isAnwserData flag as a read-only record;
 * PaperJudgeData holds one.
 */
package com.garrora.xol.newclass.interact.handwriting.model.bean

data class UserData(
    val data: String,
    val isAnwserData: Boolean,
    val queId: String,
    val rootId: String,
    val type: Int
)
