package com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.subView;

/**
 * One number tile of the settlement page: its background, the text shown, its title and the number
 * the tile counts up to.
 */
public class SettlementNumBundle {
    public int bgResId;
    public String num;
    public String title;
    public int animationNum;
}
