/*
 * Holds course constants: codes for class types, the home subject id and its names, sex codes
 * (some also as strings), and flags for whether a test is needed.
 */
package com.garrora.xes.business.course.constant

object Constant {


    const val TRAGET_CLASS = 0 //目标班型

    const val ORIGIN_CLASS = 1 //原始班型

    const val HOME_SUBJECT_ID = "00"

    val HOME_SUBJECT_NAME = listOf("首页","首頁")

    //性别  男
    const val SEX_MAN = 1
    /**
     * String form of SEX_MAN, kept equal to it.
     */
    const val SEX_MAN_STR = "1"
    //女
    const val SEX_GIRL = 2
    //未知
    const val SEX_UNKNOWN = 3
    const val SEX_UNKNOWN_STR= "3"

    //测试中
    const val IS_TEST = 2
    //1考试需要
    const val IS_NEED_TEST = 1
//0考试不需要
    const val DONT_NEED_TEST = 0
}
