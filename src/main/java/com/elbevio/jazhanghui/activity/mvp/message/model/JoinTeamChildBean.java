package com.elbevio.jazhanghui.activity.mvp.message.model;

import java.io.Serializable;
import java.util.List;

/**
 * One class group: its IM team (tid, tname, ext: the team's extension JSON), the class's subject,
 * teacher and dates, and the section title the list puts above the first group of a kind.
 */
public class JoinTeamChildBean implements Serializable {
    public String tid;
    public String tname;
    public String ext;
    public String subject;
    public List<String> teacherName;
    public String startDate;
    public String endDate;
    /** The section title; set on the client, not sent by the server. */
    public String title;
}
