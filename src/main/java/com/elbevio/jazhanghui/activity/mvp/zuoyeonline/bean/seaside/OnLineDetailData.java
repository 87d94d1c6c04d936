package com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.seaside;


import java.io.Serializable;
import java.util.*;

public class OnLineDetailData implements Serializable {

}
