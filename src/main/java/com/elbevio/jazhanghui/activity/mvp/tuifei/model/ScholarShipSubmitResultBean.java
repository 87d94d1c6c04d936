package com.elbevio.jazhanghui.activity.mvp.tuifei.model;


import java.io.Serializable;
import java.util.*;

public class ScholarShipSubmitResultBean implements Serializable {

}
