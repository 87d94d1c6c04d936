package com.jiuzhang.picture.lib.style;

/** Stand-in for the picture selector library's gallery list style. */
public class SelectMainStyle {
    private int mainListBackgroundColor;
    private int adapterItemSpacingSize;
    private boolean selectNumberStyle;
    private int selectBackground;
    private int adapterSelectTextColor;

    public int getMainListBackgroundColor() { return mainListBackgroundColor; }
    public void setMainListBackgroundColor(int color) { this.mainListBackgroundColor = color; }
    public int getAdapterItemSpacingSize() { return adapterItemSpacingSize; }
    public void setAdapterItemSpacingSize(int size) { this.adapterItemSpacingSize = size; }
    public boolean isSelectNumberStyle() { return selectNumberStyle; }
    public void setSelectNumberStyle(boolean selectNumberStyle) { this.selectNumberStyle = selectNumberStyle; }
    public int getSelectBackground() { return selectBackground; }
    public void setSelectBackground(int resId) { this.selectBackground = resId; }
    public int getAdapterSelectTextColor() { return adapterSelectTextColor; }
    public void setAdapterSelectTextColor(int color) { this.adapterSelectTextColor = color; }
}
