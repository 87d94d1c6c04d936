package com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.response;

import java.io.Serializable;

/** The result of an online practice task. The app reads none of its content, so it keeps none. */
public class PracticeTaskResultBean implements Serializable {
}
