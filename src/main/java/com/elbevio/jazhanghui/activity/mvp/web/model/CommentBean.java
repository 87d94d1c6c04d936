package com.elbevio.jazhanghui.activity.mvp.web.model;

import java.io.Serializable;

/**
 * The answer to a comment on an article; the web page is told it succeeded.
 */
public class CommentBean implements Serializable {

    public static class DataEntity implements Serializable {
    }
}
