/*
 * Pages through works wall groups, one group per page item. Each page holds a nested RecyclerView
 * in a three-column GroupLayoutManager that is driven by a fresh WorksWallListAdapter, plus a
 * header with the group icon and name. switchData swaps two pages in the shared list and rebinds
 * both. Item ids equal positions, so the ids stay fixed while groups move between them.
 */
package com.tormetra.lele.interact.interact.workswall.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.utility.TeamGroupInfoUtils;
import com.tormetra.lele.common_ui.recycler.GroupItemDecoration;
import com.tormetra.lele.common_ui.recycler.GroupLayoutManager;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.workswall.WorksWallLog;
import com.tormetra.lele.interact.interact.workswall.model.WorksWallGroupData;
import com.tormetra.lele.interact.interact.workswall.vm.WorksWallVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.List;

public class WorksWallPageAdapter extends RecyclerView.Adapter<WorksWallPageAdapter.WorksWallPageHolder> {
    private static final String TAG = "WorksWallPageAdapter";

    private List<WorksWallGroupData> worksWallGroupData;
    private WorksWallVM worksWallVM;

    public WorksWallPageAdapter(List<WorksWallGroupData> data, WorksWallVM vm) {
        worksWallVM = vm;
        worksWallGroupData = data;
        // getItemId returns the position, so after a swap each position keeps its id and
        // notifyItemChanged rebinds it with the other group's data.
        setHasStableIds(true);
    }

    /**
     * Only replaces the list reference and sends no notification, so the caller has to notify for
     * the change to show.
     */
    public void updateData(List<WorksWallGroupData> data) {
        worksWallGroupData = data;
    }

    /**
     * Swaps two pages in place in the shared list: with groups A, B, C, swapping 0 and 2 gives C,
     * B, A. Both indices must be within the list.
     */
    public void switchData(int position1, int position2) {
        WorksWallGroupData pageData = worksWallGroupData.get(position1);
        worksWallGroupData.set(position1, worksWallGroupData.get(position2));
        worksWallGroupData.set(position2, pageData);
        notifyItemChanged(position1);
        notifyItemChanged(position2);
    }

    @NonNull
    @Override
    public WorksWallPageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lele_interact_works_wall_page, parent, false);
        return new WorksWallPageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WorksWallPageHolder myViewHolder, int position) {
        if (position < worksWallGroupData.size()) {
            myViewHolder.bindData(position, worksWallGroupData.get(position));
        } else {
            myViewHolder.emptyGroup();
        }
    }

    @Override
    public int getItemCount() {
        return worksWallGroupData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class WorksWallPageHolder extends RecyclerView.ViewHolder {
        private WorksWallListAdapter worksWallListAdapter;

        private ConstraintLayout pageLayout;
        private Group pageGroup;

        private RecyclerView groupList;
        private ImageView groupIcon;
        private TextView groupName;

        /**
         * The nested list is set up once per holder; each bind only swaps its adapter.
         */
        public WorksWallPageHolder(@NonNull View view) {
            super(view);
            pageLayout = view.findViewById(R.id.works_wall_rank_page);
            pageGroup = pageLayout.findViewById(R.id.works_wall_item_group);
            groupList = pageLayout.findViewById(R.id.works_wall_group_list);
            groupIcon = pageLayout.findViewById(R.id.works_wall_group_icon);
            groupName = pageLayout.findViewById(R.id.works_wall_group_name);

            ConstraintLayout listBg = pageLayout.findViewById(R.id.works_wall_group_list_bg);
            ImageManager.getInstance(pageLayout.getContext())
                    .setCompressBackground(listBg, R.drawable.lele_works_wall_item_bg, 2);


            // Three spans and an item cache of six, which matches the six cells the inner adapter
            // always reports.
            groupList.setLayoutManager(new GroupLayoutManager(itemView.getContext(), 3));
            float space = LayerSizeAdapterUtil.getInstance().getRatioViewPx(8);
            groupList.addItemDecoration(new GroupItemDecoration(space));
            groupList.setItemViewCacheSize(6);
            // With no item animator, cell refreshes from the inner adapter redraw without change
            // animations.
            groupList.setItemAnimator(null);


            // Group name text is scaled from 16 on phones and 24 on other devices.
            if (AppGlobal.getInstance().isPhoneDevice()) {
                groupName.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(16f));
            } else {
                groupName.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(24f));
            }
        }

        public void emptyGroup() {
            // Hiding the constraint Group hides every view it references.
            pageGroup.setVisibility(View.GONE);
        }

        public void bindData(int position, WorksWallGroupData ww) {
            // A missing group or a group id of 0 is treated as an empty page.
            if (ww == null || ww.getGroupId() == 0) {
                emptyGroup();
                return;
            }
            pageGroup.setVisibility(View.VISIBLE);
            // The inner list is bound before the header lookups, so it still shows students if a
            // lookup below throws.
            setRecyclerView(position, ww.getGroupId(), ww.getStudentList());
            try {
                //首先我们要找组名,才设置进去
                int groupID = ww.getGroupId();
                WorksWallLog.logD(TAG, TAG + " bindData groupID" + groupID);
                // 设置连接
                String groupUrl = TeamGroupInfoUtils.getCurrentGroupIconUrl(groupID, false);
                WorksWallLog.logD(TAG, TAG + " bindData groupUrl" + groupUrl);
                ImageManager.getInstance(itemView.getContext()).showImage(groupIcon, groupUrl);
                String name = TeamGroupInfoUtils.getCurrentGroupName(groupID);
                groupName.setText(name);
            } catch (Exception exception) {
                // A header lookup failure is only logged; the icon and name may keep the values of
                // the page this holder showed before.
                WorksWallLog.serverLog(TAG, "bindData Exception" + exception.getMessage());
            }

        }

        private void setRecyclerView(int position, int groupId, List<WorksWallGroupData.WorksWallStudent> studentList) {

            // A new inner adapter is made on every bind, so it always carries this page's index
            // and group id; the previous adapter is dropped.
            worksWallListAdapter = new WorksWallListAdapter(position, groupId, worksWallVM, studentList);
            groupList.setAdapter(worksWallListAdapter);

            groupList.setVisibility(View.VISIBLE);
        }

        /**
         * Gives outside code the current inner adapter, for example to call
         * notifyItemChangedWithOffset; it is null until a page with a group has been bound.
         */
        public WorksWallListAdapter getWorksWallListAdapter() {
            return worksWallListAdapter;
        }

        public RecyclerView getWorksWallList() {
            return groupList;
        }
    }

}
