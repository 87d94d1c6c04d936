package com.elbevio.jazhanghui.activity.mvp.message.model;

import java.io.Serializable;
import java.util.List;

/**
 * The class groups the student is in: those of classes under way, not yet begun, and closed.
 */
public class JoinTeamBean implements Serializable {
    public List<JoinTeamChildBean> classStarting;
    public List<JoinTeamChildBean> noClass;
    public List<JoinTeamChildBean> classClosed;
}
