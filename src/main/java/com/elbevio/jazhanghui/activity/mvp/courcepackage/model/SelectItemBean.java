package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;

/**
 * An item of the course package's pickers: its id and name, whether it was clicked and is selected,
 * and how many of its children are selected (the multi-select items parcel these in this order).
 */
public class SelectItemBean implements Serializable {
    private String id;
    private String name;
    private boolean click;
    private boolean select;
    private int selectSize;

    public SelectItemBean() {
    }

    public SelectItemBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSelectSize() {
        return selectSize;
    }

    public void setSelectSize(int selectSize) {
        this.selectSize = selectSize;
    }
}
