package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;


import java.io.Serializable;
import java.util.*;

public class PeiYouGradeItem implements Serializable {

}
