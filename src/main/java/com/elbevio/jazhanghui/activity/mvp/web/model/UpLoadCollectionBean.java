package com.elbevio.jazhanghui.activity.mvp.web.model;

import java.io.Serializable;

/**
 * The answer to collecting an article; the web page is told it succeeded.
 */
public class UpLoadCollectionBean implements Serializable {

    public static class DataEntity implements Serializable {
    }
}
