/*
 * Public fields for one media item: class id, first frame, package id, request id and URL.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import java.io.Serializable;
import java.util.*;

public class MediaBean implements Serializable {
    public String claId;
    public String first_frame;
    public String package_id;
    public String requestId;
    public String url;

}
