/*
 * Holds one choice's label text plus its loading and selected flags.
 */
package com.garrora.xol.newclass.interact.yesorno.model;

public class QuestionYesNoItemBundle {

    public String item;
    public boolean isLoading;
    public boolean isSelected;
}
