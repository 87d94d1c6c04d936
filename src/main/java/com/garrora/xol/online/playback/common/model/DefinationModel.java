/*
 * Pairs a display string with a selected flag, both public fields that the constructor sets and
 * that code can reach directly, bypassing the accessors.
 */
package com.garrora.xol.online.playback.common.model;

public class DefinationModel {
    public boolean isSelect;//是否选中
    public String defination;//显示名

    public DefinationModel(String defination, boolean isSelect) {
        this.isSelect = isSelect;
        this.defination = defination;
    }

    public String getDefination() {
        return defination;
    }

    public void setDefination(String defination) {
        this.defination = defination;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
