/*
 * String values of queType. getUserAnswer switches on these, and any type not listed here yields
 * an empty answer.
 */
package com.tormetra.lele.interact.base.bundle;

public class QuestionType {
    public static final String MULTIPLECHOICE = "multipleChoice";
    public static final String SINGLECHOICE = "singleChoice";
    public static final String SAYITLOUDLY="sayItLoudly";
    public static final String BLANKFILLING="blankFilling";
    public static final String SPELLTHEWORD="spellTheWord";
}
