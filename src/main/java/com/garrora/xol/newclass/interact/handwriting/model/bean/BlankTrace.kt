/*
 * One blank's handwriting trace, with a time, a size and a type code.
 */
package com.garrora.xol.newclass.interact.handwriting.model.bean

data class BlankTrace(
    val time: Long,
    val size: Int,
    //事件列表，数组大小为3的倍数，依次为 xy + 时间戳。
    val trace: List<Int>,
     //0：交由judge进行判定，1:直接判定对错，2:文本答案，3:图片答案
    val type:Int
)
