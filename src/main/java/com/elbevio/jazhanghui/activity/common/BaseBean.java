package com.elbevio.jazhanghui.activity.common;

import java.io.Serializable;

/**
 * 数据实体基类: the app's response and request beans extend it (they are serialized by Gson and handed between
 * screens in Intents, hence Serializable).
 */
public class BaseBean implements Serializable {

    /** Whether the item is selected in the app's lists (single-choice rows, the checkout's classes). */
    private boolean selectedApp;

    public boolean isSelectedApp() {
        return selectedApp;
    }

    public void setSelectedApp(boolean selectedApp) {
        this.selectedApp = selectedApp;
    }

    /**
     * The page a paged list asks for (TeacherListBaseFragment sets it before each request). Transient: a request
     * bean that sends a page declares its own page field (Gson refuses two fields of one name).
     */
    private transient int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
