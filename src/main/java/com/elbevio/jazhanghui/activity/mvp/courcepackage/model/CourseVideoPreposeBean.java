package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;


import java.io.Serializable;
import java.util.*;

public class CourseVideoPreposeBean implements Serializable {

}
