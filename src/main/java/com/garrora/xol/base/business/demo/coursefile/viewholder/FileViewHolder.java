/*
 * Binds a tree node whose value is a FileModel to one row. The name and time go into text views.
 * The row counts as a folder when its layout has a file_state_icon view, and that choice sets the
 * folder or file icon; a folder also gets an open or closed icon from the node's expanded state.
 */
package com.garrora.xol.base.business.demo.coursefile.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xol.base.business.R;
import com.garrora.xol.base.business.demo.coursefile.treeview.TreeNode;
import com.garrora.xol.base.business.demo.coursefile.treeview.TreeViewHolder;

/**
 * A file or folder row: name, time and a type icon; a folder row also shows whether it is open.
 */
public class FileViewHolder extends TreeViewHolder {

    private final TextView fileName;
    private final TextView fileTime;
    private final ImageView fileTypeIcon;
    private final ImageView fileStateIcon;

    public FileViewHolder(View itemView) {
        super(itemView);
        fileName = itemView.findViewById(R.id.file_name);
        fileTime = itemView.findViewById(R.id.file_time);
        fileTypeIcon = itemView.findViewById(R.id.file_type_icon);
        // Only folder rows have the state icon.
        fileStateIcon = itemView.findViewById(R.id.file_state_icon);
    }

    @Override
    public void bindTreeNode(TreeNode treeNode) {
        super.bindTreeNode(treeNode);
        // The node's value must be a FileModel; any other value throws ClassCastException here.
        FileModel model = (FileModel) treeNode.getValue();
        fileName.setText(model.getFileName());
        fileTime.setText(model.getFileTime());
        // The folder test reads the inflated layout, not the model, so any FileModel bound in a
        // folder layout gets folder icons.
        boolean folder = fileStateIcon != null;
        fileTypeIcon.setImageResource(folder ? R.drawable.online_xolsc_ic_folder : R.drawable.online_xolsc_ic_file);
        if (folder) {
            fileStateIcon.setImageResource(treeNode.isExpanded()
                    ? R.drawable.online_xolsc_ic_folder_open : R.drawable.online_xolsc_ic_folder_closed);
        }
    }
}
