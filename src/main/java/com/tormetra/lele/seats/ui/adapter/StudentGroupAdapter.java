/*
 * Feeds a four-cell seat grid in a RecyclerView from a list of seat view models, and setData
 * stores the caller's list itself. Each cell within the list shows the student's live view, or a
 * stage placeholder while that student is flagged as having lost its view. Cells past the end of
 * the list show an empty-seat hint. The owner calls setData first, which also saves the lifecycle
 * owner that bound cells observe with. It later grows or patches the list through addItem and
 * replaceRobotByPosition, or through notifyItemChanged.
 */
package com.tormetra.lele.seats.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.item.view.SeatBaseItemView;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;

import java.util.ArrayList;
import java.util.List;

public class StudentGroupAdapter extends RecyclerView.Adapter<StudentGroupAdapter.ViewHolder> {
    // group 模式
    private List<SeatItemVM> seatItemVMS = new ArrayList<>();
    /**
     * Cap on visible cells: getItemCount never reports more than this, and SeatStudentBaseLayout
     * compares the list size against it to stop appending students.
     */
    private final int ITEM_MAX_COUNT = 4;
    private static final String TAG = "StudentGroupAdapter";

    private LifecycleOwner lifecycleOwner;

    /**
     * Replaces the whole list and rebinds every cell; the lifecycle owner saved here is the one
     * ViewHolder.bindViewItemVM passes to each cell's live data.
     */
    public void setData(List<SeatItemVM> seatItemVMList, LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.seatItemVMS = seatItemVMList;
        notifyDataSetChanged();
    }

    /**
     * Where the new index already exists as an empty placeholder (outside enlighten mode, or the
     * first two enlighten slots), rebinding that one slot fills it. Where the grid grows with the
     * list (the third and fourth enlighten slot), the slot is inserted.
     */
    public void addItem(SeatItemVM seatItemVM) {
        // The count is read before the add because getItemCount may stay the same (a placeholder
        // cell already existed) or grow by one, and that difference picks insert versus change.
        int oldCount = getItemCount();
        seatItemVMS.add(seatItemVM);
        if (getItemCount() > oldCount) {
            notifyItemInserted(seatItemVMS.size() - 1);
        } else {
            notifyItemChanged(seatItemVMS.size() - 1);
        }
    }

    public boolean contains(SeatItemVM seatItemVM) {
        return seatItemVMS.contains(seatItemVM);
    }

    public int getSeatItemVMPosition(SeatItemVM seatItemVM) {
        return seatItemVMS.indexOf(seatItemVM);
    }

    public int getStudentItemVMSize() {
        return seatItemVMS.size();
    }

    /**
     * Scans for the first entry whose student id equals the incoming info's replaceRobotId and
     * puts the new view model at that same index, so the robot's cell is taken over in place;
     * without a match, or with null info, the list is left unchanged.
     */
    public void replaceRobotByPosition(SeatItemVM seatItemVM) {
        if (seatItemVM == null || seatItemVM.getSeatItemInfo() == null) return;
        String replaceRobotId = String.valueOf(seatItemVM.getSeatItemInfo().replaceRobotId);
        for (int i = 0; i < seatItemVMS.size(); i++) {
            if (TextUtils.equals(seatItemVMS.get(i).getStuId(), replaceRobotId)) {
                SeatLog.info(TAG, seatItemVM.getStuId(), "[replaceRobotByPosition] 机器人replaceRobotId == " + replaceRobotId);
                // The robot is dropped from the helper's seat students only while it is not
                // flagged as lost-view; a robot currently shown on stage is swapped out of the
                // list without that removal.
                if (!seatItemVMS.get(i).isLoseView()) {
                    seatItemVM.seatViewModel.getVmHelper().removeSeatStu(replaceRobotId);
                    SeatLog.info(TAG, seatItemVM.getStuId(), "[replaceRobotByPosition] getSeatStudents == " + seatItemVM.seatViewModel.getVmHelper().getSeatStudents());
                }
                seatItemVMS.set(i, seatItemVM);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lele_phone_view_seat_student_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lele_pad_view_seat_student_item, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions beyond the list exist because getItemCount can exceed the list size: outside
        // enlighten mode with two students, positions 2 and 3 get the empty hint.
        if (position < seatItemVMS.size()) {
            SeatItemVM itemVM = seatItemVMS.get(position);
            if (itemVM.isLoseView()) {
                holder.bindViewStage();
            } else {
                holder.bindViewItemVM(itemVM);
            }
        } else {
            holder.seatItemViewHint();
        }
    }

    @Override
    public int getItemCount() {
        // Enlighten mode shows at least two and at most four cells: sizes 0 to 2 give 2, size 3
        // gives 3, size 6 gives 4. Other modes always show four cells and pad with empty hints.
        if (AppGlobal.getInstance().isEnlightenGroupMode()) {
            return seatItemVMS.size() <= 2 ? 2 : Math.min(seatItemVMS.size(), ITEM_MAX_COUNT);
        } else {
            return ITEM_MAX_COUNT;
        }
    }

    public int getItemMaxCount() {
        return ITEM_MAX_COUNT;
    }

    /**
     * One seat cell that switches between live view, stage placeholder and empty hint by toggling
     * the live item view against the hint background.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout seatItemViewRoot;
        private ViewGroup seatItemViewHint;
        private TextView itemStageText;
        private ImageView itemStageImage;
        private SeatBaseItemView seatItemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            seatItemViewHint = itemView.findViewById(R.id.itemBgView);
            itemStageText = itemView.findViewById(R.id.itemStageText);
            itemStageImage = itemView.findViewById(R.id.item_stage_image);
            seatItemView = itemView.findViewById(R.id.itemView);
        }

        /**
         * The view model is bound first so the following live-data observation and video refresh
         * act on it; the hint turns INVISIBLE, keeping its space, and chat state is reset last.
         */
        public void bindViewItemVM(SeatItemVM itemVM) {
            seatItemView.bindItemVM(itemVM, IStreamLiveManager.PlayViewKey.SeatPlayView);
            seatItemView.bindLiveData(lifecycleOwner);
            seatItemView.updateVideoView();
            seatItemView.setVisibility(View.VISIBLE);
            seatItemViewHint.setVisibility(View.INVISIBLE);
            seatItemView.resetChatViewStatus();
        }

        /**
         * Placeholder for a student whose view is on stage: the hint background shows the stage
         * image while the live view is hidden. The text view is optional, since findViewById gives
         * null when the layout lacks it.
         */
        public void bindViewStage() {
            if (itemStageText != null) {
                itemStageText.setVisibility(View.VISIBLE);
            }
            seatItemViewHint.setVisibility(View.VISIBLE);
            seatItemView.setVisibility(View.INVISIBLE);
            itemStageImage.setImageResource(com.tormetra.lele.basic_business.R.drawable.lele_image_small_seat_stage_bg);
        }

        /**
         * Empty-seat state for positions with no student; it uses the no-one background instead of
         * the stage image.
         */
        public void seatItemViewHint() {
            seatItemViewHint.setVisibility(View.VISIBLE);
            seatItemView.setVisibility(View.INVISIBLE);
            itemStageImage.setImageResource(com.tormetra.lele.basic_business.R.drawable.lele_seat_no_pepole_bg);
        }
    }

}
