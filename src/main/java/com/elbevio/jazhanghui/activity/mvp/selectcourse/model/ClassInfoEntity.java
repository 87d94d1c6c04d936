package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;


import java.io.Serializable;
import java.util.*;

public class ClassInfoEntity implements Serializable {

    public static class Avator implements Serializable {

    }

}
