/*
 * Default toolbar settings read by UI.setToolBar: a zero id means no title or logo, and the back
 * arrow shows.
 */
package com.garrora.xes.app.picker.album.helper;

import com.garrora.xes.app.picker.R;

/**
 * toolbar配置项
 */
public class ToolBarOptions {
    public ToolBarOptions() {
    }

    public int titleId = 0;
    public int logoId = 0;
    public int navigateId = R.drawable.photo_iv_back_icon;
    public boolean isNeedNavigate = true;
    public String titleString;
}
