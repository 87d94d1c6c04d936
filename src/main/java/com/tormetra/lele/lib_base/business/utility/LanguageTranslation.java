/*
 * Pairs each result grade with an English label and a Chinese label, so the same rating can be
 * shown on pages in either language.
 */
package com.tormetra.lele.lib_base.business.utility;

public enum LanguageTranslation {
    /**
     * 成绩优异
     */
    PERFECT("Perfect!", "成绩优异"),
    /**
     * 十分优秀
     */
    WONDERFUL("Wonderful", "十分优秀"),
    /**
     * 再接再厉
     */
    GOOD_JOB("Good job", "再接再厉"),
    /**
     * 仍需努力
     */
    NICE_JOB("Nice job", "仍需努力"),
    /**
     * 有待进步
     */
    TRY_HARDER_NEXT_TIME("Try harder next time", "有待进步");

    private String key;
    private String value;

    LanguageTranslation(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
    /**
     * Given true, returns the English label: GOOD_JOB gives "Good job", and false gives its
     * Chinese text.
     */
    public String getValue(boolean isEnglishPage) {
        return isEnglishPage ? key : value;
    }

    @Override
    public String toString() {
        // String conversion always gives the Chinese label, whatever the page language.
        return getValue();
    }
}
