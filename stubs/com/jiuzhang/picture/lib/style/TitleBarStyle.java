package com.jiuzhang.picture.lib.style;

/** Stand-in for the picture selector library's title bar style. */
public class TitleBarStyle {
    private boolean hideTitleBar;

    public boolean isHideTitleBar() { return hideTitleBar; }
    public void setHideTitleBar(boolean hideTitleBar) { this.hideTitleBar = hideTitleBar; }
}
