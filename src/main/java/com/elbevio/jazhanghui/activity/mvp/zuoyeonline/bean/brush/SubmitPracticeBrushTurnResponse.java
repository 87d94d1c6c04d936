package com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.brush;

import java.io.Serializable;

/** The answer to a practice turn submitted. The app reads none of its content, so it keeps none. */
public class SubmitPracticeBrushTurnResponse implements Serializable {
}
