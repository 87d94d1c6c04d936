/*
 * Deprecated serializable record of a tracking event. ids is a HashMap of arbitrary values, so
 * serializing it succeeds only when every value in that map is itself serializable.
 */
package com.garrora.saas.corebusiness.bean;

import java.io.Serializable;
import java.util.HashMap;

@Deprecated
public class WebViewTrack implements Serializable {

    public String event;
    public String describe;
    public HashMap<String, Object> ids;
    public String projectId;
    public String source;
    public String id;
    public String eventType;
}
