/*
 * Lays out one group's students on one works wall page as a fixed grid of six cells. Cell 1 is
 * always hidden, so list index 0 goes to cell 0 and index i (i ≥ 1) goes to cell i + 1, which
 * leaves room for five students. Cells past the end of the list show an empty placeholder. Tapping
 * a student who has an answer asks WorksWallVM to show that student, and the cell of the logged-in
 * student gets a highlighted background.
 */
package com.tormetra.lele.interact.interact.workswall.view.adapter;

import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.workswall.WorksWallLog;
import com.tormetra.lele.interact.interact.workswall.model.WorksWallGroupData;
import com.tormetra.lele.interact.interact.workswall.view.sub.WorkWallStudentImageView;
import com.tormetra.lele.interact.interact.workswall.view.sub.WorkWallStudentInfoView;
import com.tormetra.lele.interact.interact.workswall.vm.WorksWallVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.UserInfo;

import java.util.List;

public class WorksWallListAdapter extends RecyclerView.Adapter<WorksWallListAdapter.WorksWallListHolder> {
    private static final String TAG = "WorksWallListAdapter";

    private int groupId;
    private WorksWallVM worksWallVM;
    private int pageIndex;
    private List<WorksWallGroupData.WorksWallStudent> stuList;

    /**
     * page is the index of the page that owns this grid and is sent with every student tap;
     * stuList is kept by reference.
     */
    public WorksWallListAdapter(int page, int groupId, WorksWallVM ww, List<WorksWallGroupData.WorksWallStudent> stuList) {
        worksWallVM = ww;
        this.pageIndex = page;
        this.groupId = groupId;
        this.stuList = stuList;
    }

    /** Item 1 is a hidden placeholder, so list indices after the first are shifted by one. */
    public void notifyItemChangedWithOffset(int position) {
        // Maps a list index to its cell: index 0 stays 0 and index 3 becomes cell 4.
        if (position > 0) {
            position = position + 1;
        }
        // Index 5 would map to cell 6, past the six cells, so no refresh is sent for it.
        if (position < 6) {
            notifyItemChanged(position);
        }
    }

    @NonNull
    @Override
    public WorksWallListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lele_interact_works_wall_list_item, parent, false);
        return new WorksWallListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WorksWallListHolder holder, int position) {
        WorksWallLog.logD(TAG, "pageIndex:" + pageIndex + " onBindViewHolder:" + position);
        // Cell 1 is the hidden placeholder and never shows a student.
        if (position == 1) {
            holder.clearView();
            return;
        }
        // Undoes the shift, so cell 4 reads list index 3; with three students, cells 0, 2 and 3
        // show students 0, 1 and 2, and cells 4 and 5 show empty placeholders.
        if (position > 1) {
            position = position - 1;
        }
        if (position < stuList.size()) {
            holder.bindData(position, stuList.get(position));
        } else {
            holder.emptyView();
        }
    }

    @Override
    public int getItemCount() {
        // The grid always has six cells, however many students the group has.
        return 6;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class WorksWallListHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout mItemContainer;
        private WorkWallStudentInfoView mItemInfoView;
        private WorkWallStudentImageView mItemImage;

        public WorksWallListHolder(@NonNull View itemView) {
            super(itemView);
            mItemContainer = itemView.findViewById(R.id.works_wall_item_container);
            mItemInfoView = itemView.findViewById(R.id.works_wall_list_stu_info);
            mItemImage = itemView.findViewById(R.id.works_wall_list_image_item);
            mItemImage.setPageID("1");
            mItemInfoView.setPageID("1");
        }

        /**
         * Removes the click listener so an empty cell ignores taps, and resets the default
         * background, which a recycled holder may still show in its highlighted form.
         */
        public void emptyView() {
            mItemImage.emptyData();
            mItemInfoView.emptyData(worksWallVM.syncScreenStatus);
            itemView.setOnClickListener(null);
            mItemContainer.setBackgroundResource(R.drawable.lele_works_wall_list_item_background);
            // A recycled holder may have been hidden as cell 1, so visibility is restored here.
            itemView.setVisibility(View.VISIBLE);
        }

        public void clearView() {
            itemView.setVisibility(View.GONE);
        }

        public void bindData(int position, WorksWallGroupData.WorksWallStudent student) {
            // Restores visibility for a holder that was hidden as cell 1 before being recycled.
            itemView.setVisibility(View.VISIBLE);
            mItemImage.showData(worksWallVM, student);
            mItemInfoView.showData(groupId, student, worksWallVM.syncScreenStatus);

            // position here is already the list index, so the pair names the student as (page,
            // index in stuList).
            itemView.setOnClickListener(view -> {
                if (worksWallVM != null) {
                    if (hasAnswer(student)) {
                        worksWallVM.showStudentIndex(new Pair<>(pageIndex, position));
                    }
                }
            });

            mItemInfoView.setOnInfoClickListener(new WorkWallStudentInfoView.OnInfoClickListener() {
                @Override
                public void onLikeClick(int groupID, int stuID, String pageId, WorkWallStudentInfoView.OnInfoClickStatusListener onInfoClickStatusListener) {
                    worksWallVM.likeStudent(groupID, stuID + "", pageId, onInfoClickStatusListener);
                }
            });
            // The own-student background has separate phone and non-phone drawables; every other
            // cell falls back to the default so that recycling cannot leave a stale highlight.
            if (isMySelf(student)) {
                if (AppGlobal.getInstance().isPhoneDevice()) {
                    mItemContainer.setBackgroundResource(R.drawable.lele_works_wall_list_item_background_phone_my);
                } else {
                    mItemContainer.setBackgroundResource(R.drawable.lele_works_wall_list_item_background_my);
                }
            } else {
                mItemContainer.setBackgroundResource(R.drawable.lele_works_wall_list_item_background);
            }
        }

        /**
         * Lets outside code reach the cell's work image view.
         */
        public View getImageView() {
            return mItemImage;
        }

        /**
         * Returns false when no user info is available; otherwise it compares the student id with
         * the logged-in student's id.
         */
        private boolean isMySelf(WorksWallGroupData.WorksWallStudent student) {
            UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
            if (userInfo != null && student.getStuId() == userInfo.stuId) {
                return true;
            }
            return false;
        }

        /**
         * A student counts as answered only if the answer list exists, is not empty and its first
         * entry is non-empty; a list holding only "" does not count.
         */
        private boolean hasAnswer(WorksWallGroupData.WorksWallStudent student) {
            if (student.getAnswer() != null && !student.getAnswer().isEmpty() && !TextUtils.isEmpty(student.getAnswer().get(0))) {
                return true;
            }
            return false;
        }

    }
}
