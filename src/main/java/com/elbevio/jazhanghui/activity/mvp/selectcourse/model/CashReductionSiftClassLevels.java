/*
 * Describes a two-level list of class levels: each outer entry has an id, a name and child entries
 * that carry only an id and a name.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;
import java.util.List;

/**
 * 返回数据结构
 */
public class CashReductionSiftClassLevels implements Serializable {
    public String id;
    public String name;
    public List<CashReductionSiftClassLevelsInner> childList;

    /**
     * Static, so it can be built without an outer instance; it must stay Serializable because the
     * outer class serializes childList.
     */
    public static class CashReductionSiftClassLevelsInner implements Serializable {
        public String id;
        public String name;
    }

}
