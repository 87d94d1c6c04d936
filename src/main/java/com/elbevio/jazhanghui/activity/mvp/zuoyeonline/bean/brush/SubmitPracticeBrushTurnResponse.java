package com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.brush;


import java.io.Serializable;
import java.util.*;

public class SubmitPracticeBrushTurnResponse implements Serializable {

}
