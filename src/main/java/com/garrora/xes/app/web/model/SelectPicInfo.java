package com.garrora.xes.app.web.model;

import java.io.Serializable;

/** A picture the learner picked for a page: its local file and, once compressed, its thumbnail as base64, and where it was uploaded. */
public class SelectPicInfo implements Serializable {
    public String localUrl;
    public String thumbImg;
    /** Its address once uploaded. */
    public String remoteUrl;
}
