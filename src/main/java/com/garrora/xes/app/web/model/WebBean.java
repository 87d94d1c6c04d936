package com.garrora.xes.app.web.model;

import java.io.Serializable;

/** A page's request to open a view: a web url (with its title) or a native route (nativepath) and its data. */
public class WebBean<T> implements Serializable {
    private String url;
    private String title;
    private String nativepath;
    private T data;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getNativepath() {
        return nativepath;
    }

    public T getData() {
        return data;
    }
}
