/*
 * Base holder for tree rows that indents each row by its node's depth.
 */
package com.garrora.xol.base.business.demo.coursefile.treeview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TreeViewHolder extends RecyclerView.ViewHolder {

    // 每一级节点的向左偏移量
    private int nodePadding = 50;

    public TreeViewHolder(View itemView) {
        super(itemView);
    }

    public void bindTreeNode(TreeNode treeNode) {
		// Left padding grows linearly with depth: at level 2 with the default offset of 50 it is
		// 100 pixels. The other three paddings keep their current values.
		int leftPadding = treeNode.getLevel() * nodePadding;
		itemView.setPadding(
				leftPadding,
				itemView.getPaddingTop(),
				itemView.getPaddingRight(),
				itemView.getPaddingBottom()
		);
    }

    /**
     * A new value only affects rows bound after this call.
     */
    public void setNodePadding(int nodePadding) {
        this.nodePadding = nodePadding;
    }

    public int getNodePadding() {
		return nodePadding;
	}
}
