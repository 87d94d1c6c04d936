/*
 * A small serializable class entry that sorts by its index field.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

import java.io.Serializable;

public class ClassItemsBean implements Serializable,Comparable<ClassItemsBean>{
    public String preId;
    public String classId;
    public int index;//排序数
    public int surplusQuota;
    public int sortNum;
    public boolean executeRes;//抢课结果
    public String registTime;//抢课时间

    /**
     * Orders by ascending index: an entry with index 3 against one with index 5 gives -2, so the
     * index 3 entry comes first.
     */
    @Override
    public int compareTo(ClassItemsBean classItemsBean) {
        return this.index-classItemsBean.index;
    }
}
