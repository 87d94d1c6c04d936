package com.jiuzhang.picture.lib.style;

/** Stand-in for the picture selector library's whole style. */
public class PictureSelectorStyle {
    private TitleBarStyle titleBarStyle = new TitleBarStyle();
    private SelectMainStyle selectMainStyle = new SelectMainStyle();

    public TitleBarStyle getTitleBarStyle() { return titleBarStyle; }
    public void setTitleBarStyle(TitleBarStyle style) { this.titleBarStyle = style; }
    public SelectMainStyle getSelectMainStyle() { return selectMainStyle; }
    public void setSelectMainStyle(SelectMainStyle style) { this.selectMainStyle = style; }
}
