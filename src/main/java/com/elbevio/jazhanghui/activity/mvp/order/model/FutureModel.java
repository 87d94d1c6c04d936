package com.elbevio.jazhanghui.activity.mvp.order.model;


import java.io.Serializable;
import java.util.*;

public class FutureModel implements Serializable {

}
