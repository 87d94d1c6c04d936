package com.elbevio.cloudlearning.subjectivequestion.constant;

import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils;

/**
 * The English picture-book library's choices kept between visits (the library type and level a link last opened it
 * with), and whether the learner has a class in study (set from their class list). Keys chosen.
 */
public class EngPicBookConstant {
    private static final String SP_NAME = "eng_pic_book";
    private static final String KEY_LIB_TYPE = "lib_type";
    private static final String KEY_LIB_LEVEL = "lib_level";

    /** 1: the learner has a class in study, 0: none. */
    public static int isInStudyMiddleSchool = 0;

    public static void saveLibType(String type) {
        CommonUtils.setMySP(BcmptInitor.context, SP_NAME, KEY_LIB_TYPE, type);
    }

    public static String getLibType() {
        return (String) CommonUtils.getMySP(BcmptInitor.context, SP_NAME, KEY_LIB_TYPE, String.class, "");
    }

    public static void saveLibLevel(String level) {
        CommonUtils.setMySP(BcmptInitor.context, SP_NAME, KEY_LIB_LEVEL, level);
    }

    public static String getLibLevel() {
        return (String) CommonUtils.getMySP(BcmptInitor.context, SP_NAME, KEY_LIB_LEVEL, String.class, "");
    }
}
