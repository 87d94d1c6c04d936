/*
 * Filter lists: grades typed as ScFilterBean, subjects as a raw List with untyped elements.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import java.io.Serializable;
import java.util.*;

public class ScFilterListBean implements Serializable {
    public List<ScFilterBean> grades;
    public List subjects;

}
