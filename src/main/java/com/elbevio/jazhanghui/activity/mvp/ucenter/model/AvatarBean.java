package com.elbevio.jazhanghui.activity.mvp.ucenter.model;


import java.io.Serializable;
import java.util.*;

public class AvatarBean implements Serializable {

}
