package com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.response;


import java.io.Serializable;
import java.util.*;

public class PracticeTaskResultBean implements Serializable {

}
