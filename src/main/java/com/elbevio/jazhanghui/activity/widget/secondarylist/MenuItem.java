package com.elbevio.jazhanghui.activity.widget.secondarylist;

import java.io.Serializable;

/**
 * One entry of the two-level list (SecondaryListLayout): its id and text; a second-level entry also carries
 * the id and text of the first-level entry it was picked under (set when it is picked).
 */
public class MenuItem implements Serializable {
    private String id;
    private String text;
    private String parentId;
    private String parentText;

    public MenuItem(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentText() {
        return parentText;
    }

    public void setParentText(String parentText) {
        this.parentText = parentText;
    }
}
