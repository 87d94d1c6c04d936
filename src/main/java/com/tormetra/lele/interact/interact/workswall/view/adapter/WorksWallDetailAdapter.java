/*
 * Shows every student of a works wall as one detail item holding the group icon and name, the
 * student's work image and the student info row. setData swaps in a new list and rebinds every
 * item, and each bind routes a like tap to WorksWallVM.likeStudent. Refreshed likes and item taps
 * go out through OnDetailClickListener. The list starts empty, so no items show until setData is
 * called.
 */
package com.tormetra.lele.interact.interact.workswall.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.utility.TeamGroupInfoUtils;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.workswall.WorksWallLog;
import com.tormetra.lele.interact.interact.workswall.model.WorksWallGroupData;
import com.tormetra.lele.interact.interact.workswall.view.sub.WorkWallStudentImageView;
import com.tormetra.lele.interact.interact.workswall.view.sub.WorkWallStudentInfoView;
import com.tormetra.lele.interact.interact.workswall.vm.WorksWallVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class WorksWallDetailAdapter extends RecyclerView.Adapter<WorksWallDetailAdapter.WorksWallDetailHolder> {

    private static final String TAG = "WorksWallDetailAdapter";
    /**
     * May stay null; every use checks it first, so taps and refreshed likes are dropped until a
     * listener is set.
     */
    private OnDetailClickListener onDetailClickListener;
    /**
     * Shared with every holder: it feeds the image view, receives like requests and supplies
     * syncScreenStatus to the info view.
     */
    private WorksWallVM worksWallVM;

    /**
     * Starts as an empty list so getItemCount returns 0 before the first setData.
     */
    private List<WorksWallGroupData.WorksWallStudent> studentList = new ArrayList<>();

    public WorksWallDetailAdapter(WorksWallVM worksWallVM) {
        this.worksWallVM = worksWallVM;
    }

    public void setOnDetailClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    @NonNull
    @Override
    public WorksWallDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lele_interact_works_wall_detail_item, parent, false);
        return new WorksWallDetailHolder(view);
    }

    /**
     * The given list reference is kept as is, not copied, and must not be null because
     * getItemCount calls size() on it.
     */
    public void setData(List<WorksWallGroupData.WorksWallStudent> studentList) {
        this.studentList = studentList;
        WorksWallLog.logD(TAG, "studentList->" + studentList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull WorksWallDetailHolder holder, int position) {
        WorksWallLog.logD(TAG, "onBindViewHolder->" + position);
        // Positions map one to one onto studentList, with no offset or placeholder items.
        holder.show(position, studentList.get(position));
    }

    @Override
    public int getItemCount() {
        return studentList.size();
    }

    public class WorksWallDetailHolder extends RecyclerView.ViewHolder {
        private ImageView mDetailBackground;
        private WorkWallStudentImageView mDetailImage;
        private WorkWallStudentInfoView mDetailStuInfo;
        private ImageView mDetailGroupIcon;
        private TextView mDetailGroupName;

        public WorksWallDetailHolder(@NonNull View itemView) {
            super(itemView);
            mDetailBackground = itemView.findViewById(R.id.works_wall_detail_image_bg);
            mDetailStuInfo = itemView.findViewById(R.id.works_wall_detail_stu_info);
            mDetailGroupIcon = itemView.findViewById(R.id.works_wall_detail_group_icon);
            mDetailGroupName = itemView.findViewById(R.id.works_wall_detail_group_name);
            mDetailImage = itemView.findViewById(R.id.works_wall_detail_image);

            // Both sub-views are tagged "2" on this detail page; the list adapter tags its views
            // "1" instead.
            mDetailImage.setPageID("2");
            mDetailStuInfo.setPageID("2");

            // Group name text is scaled from 12 on phones and 16 on other devices.
            if (AppGlobal.getInstance().isPhoneDevice()) {
                mDetailGroupName.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(12f));
            } else {
                mDetailGroupName.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(16f));
            }

            // The background is loaded once per holder because it does not depend on the bound
            // student.
            ImageManager.getInstance(itemView.getContext())
                    .showImage(mDetailBackground, R.drawable.lele_interact_works_wall_detail_bg);
        }

        /**
         * Both listeners are set again on every bind, so a recycled holder never keeps the
         * callbacks of the student it showed before; the item click reports the position captured
         * at bind time.
         */
        public void show(int position, WorksWallGroupData.WorksWallStudent student) {
            /** 设置组名 */
            setGroupIcon(student);
            /** 设置图片 */
            mDetailImage.showData(worksWallVM, student);
            /** 设置学生信息 */
            mDetailStuInfo.showData(student.getGroupId(), student, worksWallVM.syncScreenStatus);
            mDetailStuInfo.setOnInfoClickListener(new WorkWallStudentInfoView.OnInfoClickListener() {
                @Override
                public void onLikeClick(int groupID, int stuID, String pageId, WorkWallStudentInfoView.OnInfoClickStatusListener onInfoClickStatusListener) {
                    // The student id is sent as text, so 42 becomes "42".
                    worksWallVM.likeStudent(groupID, stuID + "", pageId, onInfoClickStatusListener);
                }

                @Override
                public void onRefreshLike(int groupID, int stuID) {
                    // A refreshed like is not handled here; it is reported outward through the
                    // listener's onLikeClick with the group and student ids.
                    if (onDetailClickListener != null) {
                        onDetailClickListener.onLikeClick(groupID, stuID);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is always passed to the two agent calls; when
                    // MethodAgent.trackSwitch is set, the method returns before onItemClick is
                    // reached.
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    if (onDetailClickListener != null) {
                        onDetailClickListener.onItemClick(position);
                    }
                }
            });
        }

        /**
         * The group icon URL and the group name are both looked up from the student's group id, so
         * students of one group share the same header.
         */
        private void setGroupIcon(WorksWallGroupData.WorksWallStudent student) {
            int groupID = student.getGroupId();
            String groupUrl = TeamGroupInfoUtils.getCurrentGroupIconUrl(groupID, false);
            ImageManager.getInstance(mDetailGroupIcon.getContext()).showImage(mDetailGroupIcon, groupUrl);
            String groupName = TeamGroupInfoUtils.getCurrentGroupName(groupID);
            mDetailGroupName.setText(groupName);
        }
    }

    /**
     * onItemClick receives the adapter position of the tapped item, and onLikeClick receives the
     * ids of a student whose like was refreshed.
     */
    public interface OnDetailClickListener {
        void onItemClick(int position);

        void onLikeClick(int groupId, int stuId);
    }

}
