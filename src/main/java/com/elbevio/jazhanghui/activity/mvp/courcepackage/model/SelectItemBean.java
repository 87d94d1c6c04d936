package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;


import java.io.Serializable;
import java.util.*;

public class SelectItemBean implements Serializable {
    private String id;
    private String name;
    private int selectSize;
    private boolean click;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSelectSize() {
        return selectSize;
    }

    public void setSelectSize(int selectSize) {
        this.selectSize = selectSize;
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

}
