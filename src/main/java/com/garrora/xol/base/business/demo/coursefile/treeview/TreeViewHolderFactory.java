/*
 * Makes the holder for a tree row's view, given that row's layout id.
 */
package com.garrora.xol.base.business.demo.coursefile.treeview;

import android.view.View;

public interface TreeViewHolderFactory {
    TreeViewHolder getTreeViewHolder(View view, int layout);
}
