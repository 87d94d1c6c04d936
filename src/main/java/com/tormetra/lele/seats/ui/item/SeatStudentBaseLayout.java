/*
 * Hosts the student seat grid: a RecyclerView built in initView drives a StudentGroupAdapter, and
 * this layout routes list setup, late joiners and stage moves into it. setSeatList loads the
 * initial list and opens the gate that addStuItem's observers check, so student info arriving
 * earlier is ignored. Going on stage creates a separate item view for the bus, measures the
 * student's cell and rebinds it as a stage placeholder. Going off stage rebinds the cell to the
 * live view.
 */
package com.tormetra.lele.seats.ui.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.newclassroom.seat.event.ItemViewDataBus;
import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.common_ui.recycler.GroupItemDecoration;
import com.tormetra.lele.common_ui.recycler.GroupLayoutManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.CommonUtils;
import com.tormetra.lele.seats.item.view.SeatBaseItemView;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;
import com.tormetra.lele.seats.ui.adapter.StudentGroupAdapter;
import com.tormetra.lele.seats.view.SeatItemView;

import java.util.List;

public class SeatStudentBaseLayout extends SeatItemBaseLayout {
    private static final String TAG = "SeatStudentBaseLayout";

    private StudentGroupAdapter studentGroupAdapter;
    private RecyclerView.LayoutManager studentLayoutManager;
    private RecyclerView recyclerView;

    public SeatStudentBaseLayout(Context context) {
        super(context);
    }

    public SeatStudentBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SeatStudentBaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected SeatBaseItemView createItemView() {
        return new SeatItemView(getContext());
    }

    @Override
    public void initView() {
        recyclerView = new RecyclerView(getContext());
        // Four columns on phones and two otherwise, passed to GroupLayoutManager.
        int spanCount = AppGlobal.getInstance().isPhoneDevice() ? 4 : 2;
        studentGroupAdapter = new StudentGroupAdapter();
        studentLayoutManager = new GroupLayoutManager(getContext(), spanCount);
        recyclerView.setAdapter(studentGroupAdapter);
        recyclerView.setLayoutManager(studentLayoutManager);
        recyclerView.addItemDecoration(new GroupItemDecoration(10.0f));
        // With no item animator, notifyItemChanged rebinds cells without a change animation.
        recyclerView.setItemAnimator(null);
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Stays false until setSeatList runs; addStuItem observers drop every update before then.
     */
    private boolean isInitData = false;

    public void setSeatList(List<SeatItemVM> seatItemVMList, LifecycleOwner lifecycleOwner) {
        isInitData = true;
        SeatLog.info(TAG, "setSeatList 初始化学生列表 size [ " + seatItemVMList.size() + " ] " + ",SeatItemInfo [ " + CommonUtils.nullableToString(seatItemVMList) + " ]");
        studentGroupAdapter.setData(seatItemVMList, lifecycleOwner);
    }

    public void addStuItem(SeatItemVM seatItemVM, LifecycleOwner lifecycleOwner) {
        // Each call registers a new observer tied to the lifecycle owner, and the decision to add
        // is made each time a student id is published, not at registration.
        seatItemVM.initInfoLiveData.observe(lifecycleOwner, stuId -> {
            if (!isInitData || TextUtils.isEmpty(stuId)) {
                SeatLog.info(TAG, stuId, "addStuItem onChanged isInitData : " + isInitData + " stuId : [ " + stuId + " ] return");
                return;
            }
            // View models already in the list are skipped, so repeated notifications do not add a
            // second seat.
            if (studentGroupAdapter.contains(seatItemVM)) {
                SeatLog.info(TAG, seatItemVM.getStuId(), "addStuItem onChanged  : 已经包含该学生");
                return;
            }
            // A student who replaces a robot takes over the robot's cell first; the size check
            // that follows stops appending once the list holds ITEM_MAX_COUNT (4) entries.
            studentGroupAdapter.replaceRobotByPosition(seatItemVM);
            if (studentGroupAdapter.getStudentItemVMSize() == studentGroupAdapter.getItemMaxCount()) {
                SeatLog.info(TAG, seatItemVM.getStuId(), "addStuItem onChanged  : 列表已经四人");
                return;
            }
            // Below four entries the student is appended, and the adapter chooses between insert
            // and change.
            studentGroupAdapter.addItem(seatItemVM);
            SeatLog.info(TAG, seatItemVM.getStuId(), "addStuItem onChanged  : 添加该学生到坐席区");
        });
    }

    /**
     * The lose-view flag is set first so the later rebind of this student's cell shows the stage
     * placeholder; the separate stage view uses the StagePlayView key.
     */
    public void setItemViewStageUp(ItemViewDataBus itemViewDataBus, SeatItemVM seatItemVM, LifecycleOwner lifecycleOwner) {
        seatItemVM.setLoseViewState(true);
        SeatBaseItemView itemView = createItemView();
        itemView.bindItemVM(seatItemVM, IStreamLiveManager.PlayViewKey.StagePlayView);
        itemView.bindLiveData(lifecycleOwner);
        if (seatItemVM.getSeatItemInfo() != null) {
            seatItemVM.getSeatItemInfo().stageModel = itemViewDataBus.stageInfo;
        }
        itemViewDataBus.view = itemView;
        // Only a student in the list has a cell to measure and flip; otherwise the bus keeps its
        // previous position and just a log is written.
        if (studentGroupAdapter.contains(seatItemVM)) {
            int position = getSeatItemLocation(itemViewDataBus, seatItemVM);
            studentGroupAdapter.notifyItemChanged(position);
        } else {
            SeatLog.info(TAG, "上台  未找到item stuId = " + itemViewDataBus.stuId);
        }
        if (itemViewDataBus.stageInfo.isRoundViewType) {
            itemView.setCornersBackground();
            itemView.setRoundStageViewStyles();
        }
    }

    public void giveSeatItem(SeatItemVM seatItemVM) {
        seatItemVM.setLoseViewState(false);//已下台,恢复正常显示
        seatItemVM.getSeatItemInfo().micStatus.setNativeMicStatus(false);//下台的东西，麦克风关闭
        // A student in the grid gets its cell rebound to the live view; one outside the grid gets
        // checkStream(false) instead.
        if (studentGroupAdapter.contains(seatItemVM)) {
            int position = studentGroupAdapter.getSeatItemVMPosition(seatItemVM);
            studentGroupAdapter.notifyItemChanged(position);//下台
            SeatLog.info(TAG, "下台 seatItemVMList 设置view " + itemInfoToStr(seatItemVM.getSeatItemInfo()));
        } else {
            seatItemVM.checkStream(false);
        }
    }

    /**
     * Returns the adapter index; when that cell is not laid out, findViewByPosition gives null and
     * the bus position is left as it was.
     */
    public int getSeatItemLocation(ItemViewDataBus itemViewDataBus, SeatItemVM seatItemVM) {
        int position = studentGroupAdapter.getSeatItemVMPosition(seatItemVM);
        View view = studentLayoutManager.findViewByPosition(position);
        if (view != null) {
            setSeatLocation(view, itemViewDataBus);
        }
        return position;
    }

    @Override
    public void clear() {

    }


}
