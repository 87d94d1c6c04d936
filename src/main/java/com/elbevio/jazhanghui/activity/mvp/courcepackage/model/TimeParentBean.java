/*
 * Represents one time-filter group whose child rows are built on demand from its list of time
 * strings. The id and name are mirrored in timeTypeId and timeTypeName, and the overridden setters
 * write both copies. getChildItemList calls initViewData whenever the parent class holds no
 * children, so once a non-empty child list exists, later setTimes calls do not rebuild it.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 筛选时间父类
 */

public class TimeParentBean<V extends MultipleItemParentBean.MultipleItemChildBean> extends MultipleItemParentBean<V> implements Serializable {

    private String timeTypeId;
    private String timeTypeName;
    private List<String> times;
    private String earliestTime; //超过此时间点不可选
    /**
     * Backing list handed to the parent as its children; it is created once and kept across
     * rebuilds.
     */
    private List<TimeChildBean> viewTimeList;

    /**
     * Appends one TimeChildBean per time string, using the string as both id and name: times
     * ["t1","t2"] yield two children with ids "t1" and "t2". viewTimeList is reused, not cleared,
     * and because of the raw cast every child is a TimeChildBean whatever V is.
     */
    void initViewData() {
        if (viewTimeList == null) {
            viewTimeList = new ArrayList<>();
        }
        if (times != null && !times.isEmpty()) {
            for (String s : times) {
                viewTimeList.add(new TimeChildBean(s, s));
            }
        }
        setChildItemList((List<V>) (List) viewTimeList);
    }

    @Override
    public List<V> getChildItemList() {
        // Rebuilds when the list is null or empty, so with null or empty times every call runs
        // initViewData again and returns an empty list.
        if (super.getChildItemList() == null || super.getChildItemList().isEmpty()) {
            initViewData();
        }
        return super.getChildItemList();
    }

    public TimeParentBean(String id, String name) {
        super(id, name);
        this.timeTypeId = id;
        this.timeTypeName = name;
    }

    public String getTimeTypeId() {
        return timeTypeId;
    }

    public void setTimeTypeId(String timeTypeId) {
        this.timeTypeId = timeTypeId;
    }

    public String getTimeTypeName() {
        return timeTypeName;
    }

    public void setTimeTypeName(String timeTypeName) {
        this.timeTypeName = timeTypeName;
    }

    public List<String> getTimes() {
        return times;
    }

    public void setTimes(List<String> times) {
        this.times = times;
    }

    @Override
    public String getId() {
        return timeTypeId;
    }

    @Override
    public void setId(String id) {
        super.setId(id);
        this.timeTypeId = id;
    }

    @Override
    public String getName() {
        return timeTypeName;
    }

    @Override
    public void setName(String name) {
        super.setName(name);
        this.timeTypeName = name;
    }

    /**
     * Never returns null: a null or empty earliestTime becomes "".
     */
    public String getEarliestTime() {
        return TextUtils.isEmpty(earliestTime) ? "" : earliestTime;
    }

    public void setEarliestTime(String earliestTime) {
        this.earliestTime = earliestTime;
    }

    /**
     * Time child row; its constructor is package-private, so rows are created by initViewData
     * within this package.
     */
    public static class TimeChildBean extends MultipleItemChildBean implements Serializable {

        private String time_id;
        private String time_name;

        TimeChildBean(String id, String name) {
            super(id, name);
            this.time_id = id;
            this.time_name = name;
        }

        public String getTime_id() {
            return time_id;
        }

        public void setTime_id(String time_id) {
            this.time_id = time_id;
        }

        public String getTime_name() {
            return time_name;
        }

        public void setTime_name(String time_name) {
            this.time_name = time_name;
        }

        @Override
        public String getId() {
            return time_id;
        }

        @Override
        public void setId(String id) {
            super.setId(id);
            this.time_id = id;
        }

        @Override
        public String getName() {
            return time_name;
        }

        @Override
        public void setName(String name) {
            super.setName(name);
            this.time_name = name;
        }
    }
}
