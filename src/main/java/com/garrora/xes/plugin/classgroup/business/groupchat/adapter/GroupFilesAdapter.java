/*
 * Lists a group's shared files, filling each row with a type icon, a name built from the file name
 * and its type, upload time, uploader and size. When the list has no items, the empty view keeps
 * its text and hides its image. Rows are filled by convert, which the base adapter calls with each
 * item.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.adapter;

import android.content.Context;
import android.view.View;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.adapter.BaseRecyclerAdapter;
import com.garrora.xes.plugin.classgroup.base.viewholder.BaseViewHolder;
import com.garrora.xes.plugin.classgroup.business.fileCloud.bean.GroupFileListInfo;
import com.garrora.xes.plugin.classgroup.utils.FileIcons;

/**
 * 群文件列表
 */
public class GroupFilesAdapter extends BaseRecyclerAdapter<GroupFileListInfo> {

    private Context mContext;

    public GroupFilesAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.classgroup_item_group_file;
    }

    @Override
    public void bind(BaseViewHolder holder, int position) {
    }

    @Override
    public void convert(BaseViewHolder holder, GroupFileListInfo item, int position) {
        // The icon is looked up from the raw fileType, but the name shows it in lower case:
        // fileName "Notes" with fileType "PDF" shows "Notes.PDF"'s icon lookup key "PDF" and the
        // text "Notes.pdf".
        holder.setImage(R.id.img_file_type_icon, FileIcons.smallIcon(item.fileType));
        holder.setText(R.id.tv_file_name, item.fileName + "." + item.fileType.toLowerCase());
        // Adding "" makes a text from any value; a null field shows as the word "null".
        String upTime = item.upTime + "";
        holder.setText(R.id.tv_file_time, upTime);
        String createName = item.teacherName + "";
        holder.setText(R.id.tv_file_user, createName);
        // Size and unit are joined with no space, for example 12 and "MB" give "12MB".
        holder.setText(R.id.tv_file_size, item.fileSize + item.fileUnit);
    }

    @Override
    protected void bindEmpty(BaseViewHolder holder) {
        // After the base adapter sets up the empty view, its image is hidden and its text is
        // replaced with the no-files message.
        super.bindEmpty(holder);
        holder.setVisibility(R.id.iv_base_empty, View.GONE);
        holder.setText(R.id.tv_base_empty, NimHelper.getmContext().getString(R.string.classgroup_im_group_files_no_file));

    }
}
