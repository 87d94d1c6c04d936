package com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.seaside;

import java.io.Serializable;

/** A practice answer of the web page's answer list. The app reads none of its content, so it keeps none. */
public class PracticeAnswerBean implements Serializable {
}
