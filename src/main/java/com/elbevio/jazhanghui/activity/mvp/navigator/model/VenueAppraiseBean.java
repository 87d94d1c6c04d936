/*
 * Serializable venue review payload. The int fields start at 0, so anonymous reads as not
 * anonymous until set to 1, and tags stays null until assigned.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;
import java.util.List;

public class VenueAppraiseBean implements Serializable {
    public String msg_id;
    public String venue_id;
    public String venue_name;
    public String service_center_id;
    public String service_center_name;
    public  int source;
    /**是否匿名，1是匿名*/
    public int anonymous;
    public List<String> tags;
    public String comment;
    public int score;
}
