/*
 * View data for one answer button: choice index, choice key and selection flag.
 */
package com.tormetra.lele.interact.interact.yesorno.model;

public class QuestionYesNoItemBundle {
   public int itemType;
   public String item;
   public boolean isSelected;
}
