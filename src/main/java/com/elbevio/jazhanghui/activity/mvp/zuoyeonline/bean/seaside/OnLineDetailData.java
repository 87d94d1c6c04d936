package com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.seaside;

import java.io.Serializable;

/** The online homework detail a web link carries, handed on to the web screen. The app reads none of its content, so it keeps none. */
public class OnLineDetailData implements Serializable {
}
