package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;


import java.io.Serializable;
import java.util.*;

public class PYCommentRequestBean implements Serializable {

}
