/*
 * Lists the files under the app's private course directory as a tree. onCreate sets the layout and
 * calls initTreeView, which wires a RecyclerView to a TreeViewAdapter. It then calls initData,
 * which walks the directory recursively into TreeNode objects and hands the top-level ones to the
 * adapter. initTreeView must run first because initData uses the adapter it creates. Each
 * lifecycle override wraps its super call in tracing agent calls.
 */
package com.garrora.xol.base.business.demo.coursefile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.R;
import com.garrora.xol.base.business.demo.coursefile.treeview.TreeNode;
import com.garrora.xol.base.business.demo.coursefile.treeview.TreeViewAdapter;
import com.garrora.xol.base.business.demo.coursefile.treeview.TreeViewHolder;
import com.garrora.xol.base.business.demo.coursefile.treeview.TreeViewHolderFactory;
import com.garrora.xol.base.business.demo.coursefile.viewholder.FileModel;
import com.garrora.xol.base.business.demo.coursefile.viewholder.FileViewHolder;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CourseFilesActivity extends AppCompatActivity {

    /**
     * Both fields are set once in initTreeView. treeViewAdapter is then used by initData.
     */
    private RecyclerView recyclerView;
    private TreeViewAdapter treeViewAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Opens a trace for onCreate that is paired with the false call at the end of this method.
        ActivityAgent.onTrace("com.garrora.xol.base.business.demo.coursefile.CourseFilesActivity", "onCreate", true);
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_xolsc_activity_course_files);

        initTreeView();
        initData();
        ActivityAgent.onTrace("com.garrora.xol.base.business.demo.coursefile.CourseFilesActivity", "onCreate", false);
    }

    private void initTreeView() {
        recyclerView = findViewById(R.id.recycler_view);
        // The layout argument is ignored, so every node gets a FileViewHolder, whether it is a
        // directory or a file.
        TreeViewHolderFactory treeViewHolderFactory = new TreeViewHolderFactory() {
            @Override
            public TreeViewHolder getTreeViewHolder(View view, int layout) {
                return new FileViewHolder(view);
            }
        };
        treeViewAdapter = new TreeViewAdapter(treeViewHolderFactory);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Turns off nested scrolling, so this list does not pass scroll events on to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(treeViewAdapter);
    }

    private void initData() {
        // Builds the path by plain string joining: the absolute files directory followed by
        // "/course".
        String coursePath = OnlineApplication.APPLICATION.getFilesDir().getAbsoluteFile() + "/course";
        treeViewAdapter.updateTreeNodes(getFiles(coursePath));
    }

    private List<TreeNode> getFiles(String path) {
        TreeNode treeNode = getFileTreeNode(new File(path));
        // The course directory's own node is dropped; only its direct children become top-level
        // rows, copied into a new list for the adapter. If the path is not a directory, it is
        // built as a leaf and no children are added to it.
        return new ArrayList<>(treeNode.getChildren());
    }

    private TreeNode getFileTreeNode(File file) {
        FileModel fileModel = new FileModel();
        fileModel.setFileName(file.getName());
        // A new formatter is made on each call and uses the device's default time zone.
        // lastModified returns 0 for a file that cannot be read, which formats as the 1970 epoch
        // in local time, such as 1970-01-01 00:00:00 under UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        fileModel.setFileTime(simpleDateFormat.format(file.lastModified()));
        if (file.isDirectory()) {
            // Directories use the root item layout and files use the child item layout. Recursion
            // goes as deep as the directory nesting.
            TreeNode root = new TreeNode(fileModel, R.layout.online_xolsc_list_item_root);
            // listFiles returns null on an I/O error, so the directory then shows no children. The
            // order of entries is not guaranteed, and rows keep whatever order is returned.
            File[] files = file.listFiles();
            if (files != null) {
                for (File subFile : files) {
                    root.addChild(getFileTreeNode(subFile));
                }
            }
            return root;
        }
        return new TreeNode(fileModel, R.layout.online_xolsc_list_item_child);
    }

    @Override
    public void onRestart() {
        // Trace calls open and close around super.onRestart, as in the other lifecycle methods.
        ActivityAgent.onTrace("com.garrora.xol.base.business.demo.coursefile.CourseFilesActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xol.base.business.demo.coursefile.CourseFilesActivity", "onRestart", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.xol.base.business.demo.coursefile.CourseFilesActivity", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xol.base.business.demo.coursefile.CourseFilesActivity", "onResume", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.garrora.xol.base.business.demo.coursefile.CourseFilesActivity", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xol.base.business.demo.coursefile.CourseFilesActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xol.base.business.demo.coursefile.CourseFilesActivity", "onWindowFocusChanged",
                true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
