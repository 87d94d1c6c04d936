/*
 * Builds two-level selectable groups: a parent item holding a typed list of child items, both
 * based on SelectMultiItemBean with an id and a name. The parent's child list is null unless
 * passed to the three-argument constructor or to setChildItemList. A child's parentId and
 * parentName start as the child's own id and name, and keep those values until the setters replace
 * them.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;
import java.util.List;

/**
 * 包含分割线的group对象
 */
public class MultipleItemParentBean<T extends MultipleItemParentBean.MultipleItemChildBean> extends SelectMultiItemBean implements Serializable {
    private List<T> childItemList;

    public MultipleItemParentBean(String id, String name){
        super(id, name);
        // Sets the same id and name again right after passing them to super.
        this.setId(id);
        this.setName(name);
    }

    public MultipleItemParentBean(String id, String name, List<T> childItemList){
        super(id, name);
        this.setId(id);
        this.setName(name);
        this.childItemList = childItemList;
    }

    public List<T> getChildItemList() {
        return childItemList;
    }

    public void setChildItemList(List<T> childItemList) {
        this.childItemList = childItemList;
    }

    public static class MultipleItemChildBean extends SelectMultiItemBean implements Serializable  {

        private String parentId;
        private String parentName;

        /**
         * Uses the child's own id and name as its parent values. For example, new
         * MultipleItemChildBean("5", "Math") reports parentId "5" and parentName "Math" until
         * setParentId and setParentName are called.
         */
        public MultipleItemChildBean(String id, String name) {
            super(id, name);
            this.setId(id);
            this.setName(name);
            this.parentId = id;
            this.parentName = name;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }
    }


}
