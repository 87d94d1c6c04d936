package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

/**
 * The evaluation page to open after a purchase: its state, the dialog's title and text and the url.
 */
public class EvauationUrl implements Serializable {
    public String state;
    public String title;
    public String content;
    public String url;
}
