/*
 * Flattens a tree of TreeNode into rows: shownNodes holds the visible nodes in display order, each
 * node's shown descendants right after it at greater levels. updateTreeNodes resets to the
 * collapsed top nodes; a tap toggles a node, splicing in its direct children or cutting out the
 * run of deeper rows, and reports exactly those ranges. The node's layout id doubles as the view
 * type, which the factory maps to a holder.
 */
package com.garrora.xol.base.business.demo.coursefile.treeview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree as a list: the top nodes, and below each expanded node its children. Tapping a
 * node with children expands or collapses it.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<TreeViewHolder> {

    private final TreeViewHolderFactory treeViewHolderFactory;
    private final List<TreeNode> shownNodes = new ArrayList<>();

    public TreeViewAdapter(TreeViewHolderFactory treeViewHolderFactory) {
        this.treeViewHolderFactory = treeViewHolderFactory;
    }

    /** Replaces the tree with these top nodes, all collapsed. */
    public void updateTreeNodes(List<TreeNode> treeNodes) {
        shownNodes.clear();
        for (TreeNode node : treeNodes) {
            collapse(node);
        }
        shownNodes.addAll(treeNodes);
        notifyDataSetChanged();
    }

    private void collapse(TreeNode node) {
        node.setExpanded(false);
        for (TreeNode child : node.getChildren()) {
            collapse(child);
        }
    }

    public List<TreeNode> getShownNodes() {
        return shownNodes;
    }

    @Override
    public int getItemViewType(int position) {
        return shownNodes.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public TreeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return treeViewHolderFactory.getTreeViewHolder(view, layoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull TreeViewHolder holder, int position) {
        TreeNode node = shownNodes.get(position);
        holder.bindTreeNode(node);
        // The position is read at tap time, since rows above may have been inserted or removed
        // after binding.
        holder.itemView.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return shownNodes.size();
    }

    private void toggle(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        TreeNode node = shownNodes.get(position);
        if (node.getChildren().isEmpty()) {
            return;
        }
        if (node.isExpanded()) {
            int count = 0;
            // Counts the contiguous deeper rows after the node; e.g. a level-0 node followed by
            // levels 1, 2, 1, 0 gives count 3.
            while (position + 1 + count < shownNodes.size()
                    && shownNodes.get(position + 1 + count).getLevel() > node.getLevel()) {
                count++;
            }
            for (int i = 0; i < count; i++) {
                // Each removal shifts the next descendant to position + 1; removed nodes are
                // marked collapsed so reopening shows only direct children.
                TreeNode removed = shownNodes.remove(position + 1);
                removed.setExpanded(false);
            }
            node.setExpanded(false);
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, count);
        } else {
            node.setExpanded(true);
            // Only direct children are inserted, collapsed as updateTreeNodes and the removal loop
            // leave them.
            shownNodes.addAll(position + 1, node.getChildren());
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, node.getChildren().size());
        }
    }
}
