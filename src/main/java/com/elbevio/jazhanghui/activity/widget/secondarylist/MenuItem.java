package com.elbevio.jazhanghui.activity.widget.secondarylist;

/**
 * One entry of the two-level list (SecondaryListLayout: an area on the left, its venues on the right): its id and
 * text, and for a right-hand entry the id and text of the left-hand entry it was picked under.
 */
public class MenuItem {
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

    public String getText() {
        return text;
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
