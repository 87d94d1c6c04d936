package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

/**
 * The anti-crawl check: posted on the event bus when the server asks for it, and the picture code
 * (its image url and the id that the answer is sent with) that the dialog shows.
 */
public class AntiCrawl implements Serializable {
    public String url;
    public String uuid;
}
