/*
 * Pairs each performance rating with an English label (key) and a Chinese label (value);
 * getValue(boolean) picks one of them by language.
 */
package com.garrora.xol.base.business.utility;

public enum LanguageTranslation {
    PERFECT("Perfect!","成绩优异"),
    WONDERFUL("Wonderful","十分优秀"),
    GOOD_JOB("Good job","再接再厉"),
    NICE_JOB("Nice job","仍需努力"),
    TRY_HARDER_NEXT_TIME("Try harder next time","有待进步");
    private String key;
    private String value;

    LanguageTranslation(String key,String value){
        this.key=key;
        this.value=value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getValue(boolean isEnglish) {
        return isEnglish?this.key:this.value;
    }

    @Override
    public String toString() {
        // Returns the Chinese label, so printing or concatenating a constant shows Chinese text
        // and not the English key.
        return getValue();
    }
}
