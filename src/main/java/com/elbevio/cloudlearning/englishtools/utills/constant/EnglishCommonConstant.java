package com.elbevio.cloudlearning.englishtools.utills.constant;

/**
 * Values the English pages share while they are open: the grade group and grade the course study page was opened
 * with (cleared when it closes).
 */
public class EnglishCommonConstant {
    public static String studyGradeGroupId = "";
    public static String studyGradeId = "";
}
