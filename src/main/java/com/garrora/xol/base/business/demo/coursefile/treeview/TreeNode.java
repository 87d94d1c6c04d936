package com.garrora.xol.base.business.demo.coursefile.treeview;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a tree: its value, the layout it is shown with, its children and whether they are
 * shown (expanded).
 */
public class TreeNode {

    private final Object value;
    private final int layoutId;
    private final List<TreeNode> children = new ArrayList<>();
    private TreeNode parent;
    private int level;
    private boolean expanded;

    public TreeNode(Object value, int layoutId) {
        this.value = value;
        this.layoutId = layoutId;
    }

    /** Adds the child below this node; the child and its subtree get their levels from here. */
    public void addChild(TreeNode child) {
        child.parent = this;
        child.setLevel(level + 1);
        children.add(child);
    }

    private void setLevel(int level) {
        this.level = level;
        for (TreeNode child : children) {
            child.setLevel(level + 1);
        }
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public TreeNode getParent() {
        return parent;
    }

    public Object getValue() {
        return value;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /** The depth below the tree's root (its children are at 1). */
    public int getLevel() {
        return level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
