/*
 * Shows student works one at a time in a horizontal, snapping detail list inflated into the given
 * layer. The constructor builds the views first and then the adapter and listeners, which need
 * those views. setDetailData flattens the group list into studentDetailList, keeping answered
 * students plus the target slot, and jumps to the target. setSyncPosition and refreshList edit
 * that list in place and notify single items. The back control is shown only while the VM's
 * syncScreenStatus is NO_SYNC_SCREEN, checked again on each rebuild and each showView.
 */
package com.tormetra.lele.interact.interact.workswall.view.holder;

import android.graphics.RectF;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.base.view.ScaleItemDecoration;
import com.tormetra.lele.interact.interact.workswall.WorksWallLog;
import com.tormetra.lele.interact.interact.workswall.helper.WorksWallConstant;
import com.tormetra.lele.interact.interact.workswall.model.WorksWallGroupData;
import com.tormetra.lele.interact.interact.workswall.view.WorksWallFragment;
import com.tormetra.lele.interact.interact.workswall.view.adapter.WorksWallDetailAdapter;
import com.tormetra.lele.interact.interact.workswall.vm.WorksWallVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class WorksWallDetailHolder {

    private static final String TAG = "WorksWallDetailHolder";

    private WorksWallFragment worksWallFragment;
    private WorksWallVM worksWallVM;

    private Group worksWallDetail;
    private RecyclerView worksWallDetailList;
    private ConstraintLayout worksWallDetailBack;
    private TextView worksWallDetailBackText;

    private WorksWallDetailAdapter worksWallDetailAdapter;
    /**
     * The same instance is passed to the adapter in every setData call, and setSyncPosition and
     * refreshList edit it in place before calling notifyItemChanged.
     */
    private List<WorksWallGroupData.WorksWallStudent> studentDetailList = new ArrayList<>();

    public WorksWallDetailHolder(WorksWallFragment worksWallFragment, ViewGroup worksWallLayer, WorksWallVM worksWallVM) {
        this.worksWallFragment = worksWallFragment;
        this.worksWallVM = worksWallVM;
        initDetailView(worksWallLayer);
        initDetailData();
    }

    private void initDetailView(ViewGroup worksWallLayer) {
        // Passing true attaches the inflated layout to worksWallLayer, so the findViewById calls
        // below search the layer for the new views.
        LayoutInflater.from(worksWallFragment.getContext()).inflate(R.layout.lele_interact_works_wall_detail, worksWallLayer, true);
        worksWallDetail = worksWallLayer.findViewById(R.id.works_wall_detail);
        worksWallDetailList = worksWallLayer.findViewById(R.id.works_wall_detail_list);
        worksWallDetailBack = worksWallLayer.findViewById(R.id.works_wall_detail_back);
        worksWallDetailBackText = worksWallLayer.findViewById(R.id.works_wall_detail_back_text);

        // PagerSnapHelper makes a fling stop with one item snapped into place, so the list pages
        // through works one by one.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(worksWallDetailList);

        //设置列表左右padding
        LayerSizeAdapterUtil layerSizeAdapterUtil = LayerSizeAdapterUtil.getInstance();
        RectF courseWareRectF = layerSizeAdapterUtil.getCourseWareRectF();
        // Leaves the middle 78% of the courseware width for the item, so each side gets 11%: a
        // width of 1000 px gives (int)(1000 * 0.22 / 2) = 110 px. A width under about 9.1 px
        // truncates to 0.
        int padding = (int) (courseWareRectF.width() * (1 - 0.78f) / 2f);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            worksWallDetailBackText.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(12));
            // Fallback for a zero result, for example an empty courseware rect: 50dp here, 90dp on
            // non-phone devices.
            if (padding == 0) {
                padding = DensityUtil.dip2px(worksWallDetailList.getContext(), 50);
            }
        } else {
            worksWallDetailBackText.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(16));
            if (padding == 0) {
                padding = DensityUtil.dip2px(worksWallDetailList.getContext(), 90);
            }
        }
        worksWallDetailList.setPadding(padding, 0, padding, 0);
    }

    private void initDetailData() {
        worksWallDetailAdapter = new WorksWallDetailAdapter(worksWallVM);
        //设置细节图列表监听
        worksWallDetailAdapter.setOnDetailClickListener(new WorksWallDetailAdapter.OnDetailClickListener() {
            @Override
            public void onLikeClick(int groupId, int stuId) {
                worksWallFragment.handleDetailLikeMessage(groupId, stuId);
            }

            @Override
            public void onItemClick(int position) {
                // A tap on an item smoothly scrolls to it, and the snap helper then settles the
                // list on it.
                worksWallDetailList.smoothScrollToPosition(position);
            }
        });

        //返回细节图列表
        worksWallDetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // The two MethodAgent calls report the click first. When trackSwitch is set, the
                // handler returns and the VM is not called.
                if (MethodAgent.trackSwitch){
                    return;
                }
                worksWallVM.showStudentIndex(null);
            }
        });

        // With no item animator, notifyItemChanged rebinds the item in place instead of running
        // the default change animation.
        worksWallDetailList.setItemAnimator(null);
        worksWallDetailList.addItemDecoration(new ScaleItemDecoration());
        worksWallDetailList.setLayoutManager(new LinearLayoutManager(worksWallDetailList.getContext(), LinearLayoutManager.HORIZONTAL, false));
        worksWallDetailList.setAdapter(worksWallDetailAdapter);
    }

    /**
     * Replaces the list with just this one student. A later setSyncPosition therefore scrolls only
     * when the incoming student has the same stuId; otherwise it rebuilds.
     */
    public void setSyncData(WorksWallGroupData.WorksWallStudent worksWallStudent) {
        studentDetailList.clear();
        studentDetailList.add(worksWallStudent);
        worksWallDetailAdapter.setData(studentDetailList);
    }

    /**
     * Without animation the list is always rebuilt. With animation, the first entry whose stuId
     * matches is replaced, smooth-scrolled to and rebound. No match, or an exception, falls back
     * to a full rebuild. worksWallStudent must be non-null once the list holds a non-null entry,
     * because getStuId is called on it.
     */
    public void setSyncPosition(List<WorksWallGroupData> worksWallGroupDataList, Pair<Integer, Integer> pageIndexPair, WorksWallGroupData.WorksWallStudent worksWallStudent, boolean needAnimation) {
        WorksWallLog.logD(TAG, "setSyncPosition:pageIndexPair->" + pageIndexPair);
        if (!needAnimation) {
            setDetailData(worksWallGroupDataList, pageIndexPair);
            return;
        }
        int position = -1;
        for (int i = 0; i < studentDetailList.size(); i++) {
            WorksWallGroupData.WorksWallStudent student = studentDetailList.get(i);
            if (student != null && worksWallStudent.getStuId() == student.getStuId()) {
                position = i;
                studentDetailList.set(position, worksWallStudent);
                break;
            }
        }
        if (position > -1) {
            try {
                WorksWallLog.logD(TAG, "setSyncPosition:smoothScrollToPosition->" + position);
                worksWallDetailList.smoothScrollToPosition(position);
                worksWallDetailAdapter.notifyItemChanged(position);
            } catch (Exception e) {
                WorksWallLog.serverLog(TAG, "setSyncPosition:Exception->" + e.getMessage());
                setDetailData(worksWallGroupDataList, pageIndexPair);
            }
        } else {
            setDetailData(worksWallGroupDataList, pageIndexPair);
        }
    }

    /**
     * Walks groups i and students j, keeping a student when its answer is non-empty or when it
     * sits at (pageIndexPair.first, pageIndexPair.second). So the target is kept even with no
     * answer. The count of kept students that come before the target is the target's index in the
     * flat list. For example, with pair (1,2), three answered students in group 0, and in group 1
     * slot 0 answered, slot 1 empty and slot 2 the target, the count is 3 + 1 = 4, and the list
     * jumps to 4.
     */
    public void setDetailData(List<WorksWallGroupData> worksWallGroupDataList, Pair<Integer, Integer> pageIndexPair) {
        WorksWallLog.logD(TAG, "setDetailData:pageIndexPair->" + pageIndexPair);
        studentDetailList.clear();
        int worksWallDetailIndex = 0;
        //遍历原列表查找可以显示的view
        for (int i = 0; i < worksWallGroupDataList.size(); i++) {
            //一个groupData数据对应一个页面
            WorksWallGroupData groupData = worksWallGroupDataList.get(i);
            if (groupData == null || groupData.getStudentList() == null) {
                continue;
            }

            List<WorksWallGroupData.WorksWallStudent> worksWallStudentList = groupData.getStudentList();
            for (int j = 0; j < worksWallStudentList.size(); j++) {
                WorksWallGroupData.WorksWallStudent student = worksWallStudentList.get(j);
                // Stamps the group id on every student, kept or not, so each entry carries its
                // group once it sits in the flat list. Student entries must be non-null; only the
                // group and its list are checked.
                student.setGroupId(groupData.getGroupId());
                //筛选出了当前要显示的视图 或者 当前页面需要展示的动画视图
                boolean resultShow = student.getAnswer() != null && !student.getAnswer().isEmpty()
                        || i == pageIndexPair.first && (pageIndexPair.second == j);
                if (resultShow) {
                    //在当页之后的直接添加
                    if (i > pageIndexPair.first || (i == pageIndexPair.first && j >= pageIndexPair.second)) {
                        //记录正式位置
                    } else {
                        // Counts only kept students before the target. Students after it, and the
                        // target itself, take the empty branch.
                        worksWallDetailIndex++;
                    }
                    studentDetailList.add(student);
                }
            }
        }
        WorksWallLog.logD(TAG, "setDetailData:worksWallDetailIndex->" + worksWallDetailIndex);
        worksWallDetailAdapter.setData(studentDetailList);
        // Jumps without animation, unlike the smooth scroll used in setSyncPosition.
        worksWallDetailList.scrollToPosition(worksWallDetailIndex);
        updateLeftRightImage();
    }

    private void updateLeftRightImage() {
        // The back control is visible only when syncScreenStatus is NO_SYNC_SCREEN, and gone in
        // every other state.
        if (worksWallVM.syncScreenStatus == WorksWallConstant.NO_SYNC_SCREEN) {
            //左右箭头
            if (worksWallDetailBack.getVisibility() != View.VISIBLE) {
                worksWallDetailBack.setVisibility(View.VISIBLE);
            }
        } else {
            worksWallDetailBack.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新列表数据
     * 在点赞状态会动态修改，需要刷新显示的星星点赞量数
     *
     * @param studentId
     * @param worksWallStudent
     */
    public void refreshList(int studentId, WorksWallGroupData.WorksWallStudent worksWallStudent) {
        // Only the first entry with a matching stuId is touched. It is replaced when a non-null
        // student is given and rebound either way, so an in-place change to the existing object is
        // redrawn too. With no match, nothing happens.
        if (studentDetailList != null) {
            for (int i = 0; i < studentDetailList.size(); i++) {
                WorksWallGroupData.WorksWallStudent student = studentDetailList.get(i);
                if (student != null) {
                    if (studentId == student.getStuId()) {
                        if (worksWallStudent != null) {
                            studentDetailList.set(i, worksWallStudent);
                        }
                        worksWallDetailAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Re-applies the back control rule on each show so it follows the current syncScreenStatus.
     */
    public void showView() {
        if (worksWallDetail.getVisibility() != View.VISIBLE) {
            worksWallDetail.setVisibility(View.VISIBLE);
        }
        updateLeftRightImage();
    }

    public void hideView() {
        // A ConstraintLayout Group sets the visibility of all the views it references, so this
        // hides the whole detail layer.
        worksWallDetail.setVisibility(View.GONE);
    }
}
