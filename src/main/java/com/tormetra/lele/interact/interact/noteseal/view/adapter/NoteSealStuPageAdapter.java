/*
 * Shows one row per student group, each with a group icon, a group name and five
 * NoteSealListItemView slots. bindData hides rows with no data or group id 0, loads the icon and
 * name through TeamGroupInfoUtils, and fills the first five students. Slots without a student are
 * blanked according to the sync-screen flag. Clicks report the group and slot only for filled
 * slots. refreshData re-reads one student from the adapter's current list to redraw a single slot.
 */
package com.tormetra.lele.interact.interact.noteseal.view.adapter;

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
import com.tormetra.lele.interact.interact.noteseal.NoteSealLog;
import com.tormetra.lele.interact.interact.noteseal.helper.OnNoteSealGroupClickListener;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealData;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealStuData;
import com.tormetra.lele.interact.interact.noteseal.view.sub.NoteSealListItemView;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.List;

public class NoteSealStuPageAdapter extends RecyclerView.Adapter<NoteSealStuPageAdapter.NoteSealPageHolder> {
    private static final String TAG = "NoteSealStuPageAdapter";
    /**
     * Replaced by updateData; getItemCount treats null as an empty list.
     */
    private List<NoteSealStuData> noteSealStuGroupData;
    private OnNoteSealGroupClickListener onNoteSealGroupClickListener;
    private boolean isSyncScreen;

    public NoteSealStuPageAdapter(List<NoteSealStuData> noteSealStuGroupData, boolean isSync) {
        this.noteSealStuGroupData = noteSealStuGroupData;
        this.isSyncScreen = isSync;
        setHasStableIds(false);
    }

    public void setOnNoteSealGroupClickListener(OnNoteSealGroupClickListener onNoteSealGroupClickListener) {
        this.onNoteSealGroupClickListener = onNoteSealGroupClickListener;
    }

    public void updateData(List<NoteSealStuData> noteSealStuGroupData){
        this.noteSealStuGroupData = noteSealStuGroupData;
        // Marks rows 0 to size-1 of the new list as changed so they rebind from it.
        notifyItemRangeChanged(0, noteSealStuGroupData.size());
    }

    @NonNull
    @Override
    public NoteSealPageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View noteSealNoteItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.lele_interact_note_seal_stu_note_page_group, parent, false);
        return new NoteSealPageHolder(noteSealNoteItem);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteSealPageHolder holder, int position) {
        try {
            holder.bindData(position, noteSealStuGroupData.get(position));
        } catch (Exception ex) {
            NoteSealLog.serverLog(TAG, "onBindViewHolder Exception:" + ex.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        if (noteSealStuGroupData == null) {
            return 0;
        }

        return noteSealStuGroupData.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; with stable ids turned off in the constructor,
        // RecyclerView does not rely on it to match rows.
        return position;
    }

    public class NoteSealPageHolder extends RecyclerView.ViewHolder {

        private ImageView groupIcon;
        private TextView groupName;
        /**
         * Fixed at five slots, so students past the fifth in a group are not shown.
         */
        private NoteSealListItemView[] noteSealItemViewList = new NoteSealListItemView[5];


        public NoteSealPageHolder(@NonNull View itemView) {
            super(itemView);
            groupIcon = itemView.findViewById(R.id.note_seal_group_icon);
            groupName = itemView.findViewById(R.id.note_seal_group_name);
            noteSealItemViewList[0] = itemView.findViewById(R.id.note_seal_note_view_1);
            noteSealItemViewList[1] = itemView.findViewById(R.id.note_seal_note_view_2);
            noteSealItemViewList[2] = itemView.findViewById(R.id.note_seal_note_view_3);
            noteSealItemViewList[3] = itemView.findViewById(R.id.note_seal_note_view_4);
            noteSealItemViewList[4] = itemView.findViewById(R.id.note_seal_note_view_5);

            // Phones get a 14-unit group name and other devices 22, both scaled through
            // LayerSizeAdapterUtil.
            if(AppGlobal.getInstance().isPhoneDevice()){
                groupName.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(14));
            } else {
                groupName.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(22));
            }
        }

        public void emptyGroup() {
            // GONE removes the row from the layout; bindData sets it back to VISIBLE, which
            // recycled holders need.
            itemView.setVisibility(View.GONE);
        }

        public void bindData(int groupPosition, NoteSealStuData noteSealStuData) {

            // A group id of 0 is treated as no group, and the row is hidden.
            if (noteSealStuData == null || noteSealStuData.getGroupId() == 0) {
                emptyGroup();
                return;
            }
            itemView.setVisibility(View.VISIBLE);

            // A failed group lookup is logged, and the student slots below are still bound.
            try {
                final int groupID = noteSealStuData.getGroupId();
                NoteSealLog.logD(TAG, "bindData groupID: " + groupID);
                String groupIconUrl = TeamGroupInfoUtils.getCurrentGroupIconUrl(groupID, false);
                NoteSealLog.logD(TAG, "bindData groupUrl: " + groupIconUrl);
                ImageManager.getInstance(itemView.getContext())
                        .showImage(groupIcon, groupIconUrl);
                String groupName = TeamGroupInfoUtils.getCurrentGroupName(groupID);
                this.groupName.setText(groupName);
            } catch (Exception ex) {
                NoteSealLog.serverLog(TAG, "bindData Exception" + ex.getMessage());
            }

            List<NoteSealData> studentList = noteSealStuData.getStudentList();
            for (int index = 0; index < 5; index++) {
                if (index < studentList.size()) {
                    noteSealItemViewList[index].setStuNoteData(studentList.get(index));
                } else {
                    // Blanks a slot left over from an earlier bind; the sync flag decides how the
                    // empty slot is drawn.
                    noteSealItemViewList[index].emptyData(isSyncScreen);
                }

                // Copied into an effectively final local so that each slot's lambda keeps its own
                // index.
                int finalIndex = index;
                noteSealItemViewList[index].setOnClickListener(view -> {
                    NoteSealLog.serverLog(TAG, "noteSealItemViewList ClickgroupPosition:" + groupPosition + " position:" + finalIndex);
                    // Every click is logged, but only clicks on filled slots reach the listener,
                    // so empty slots do nothing.
                    if (onNoteSealGroupClickListener != null && finalIndex < studentList.size()) {
                        onNoteSealGroupClickListener.onGroupItemClick(groupPosition, finalIndex);
                    }
                });
            }
        }

        public void refreshData(int groupPosition, int position) {
            try {
                // Reads from the adapter's current list, not from the data last bound; a group or
                // slot out of range throws here and is logged.
                NoteSealData noteSealData = noteSealStuGroupData.get(groupPosition).getStudentList().get(position);
                noteSealItemViewList[position].setStuNoteData(noteSealData);
            } catch (Exception ex) {
                NoteSealLog.serverLog(TAG, "refreshData: Exception:" + ex.getMessage());
                ex.printStackTrace();
            }
        }
    }

}
