/*
 * Shows every student's detail page in one horizontal RecyclerView that settles on one page at a
 * time, and scrolls it to a chosen student. loadData and playVoice follow the same path. First
 * they write the chosen content index into the matching items of the caller's list; playVoice also
 * writes the voice-play flag. Next they create the detail-mode adapter on first use and hand it
 * the whole list. Last, they look up the student's position through WorkRankDataHelper and scroll
 * there. clear releases the adapter and drops the reference, so the next loadData or playVoice
 * builds a new one.
 */
package com.tormetra.lele.interact.interact.previewworksrank.compoment.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.base.view.ScaleItemDecoration;
import com.tormetra.lele.interact.interact.previewworksrank.logic.PreviewWorkLog;
import com.tormetra.lele.interact.interact.previewworksrank.logic.WorkRankDataHelper;
import com.tormetra.lele.interact.interact.previewworksrank.model.PreviewWorkRankItemData;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.List;

/**
 * 作品评价 - 具体某个学生的详情分页控件
 * <p>
 * 这个View使用1个横向分页的RecyclerView,每个item里面是一个详情分页内容.
 */
public class PreviewWorkStuDetailPageView extends ConstraintLayout {
    private RecyclerView stuDetailList;
    private PreviewWorkStuPageAdapter previewWorkStuDetailAdapter;
    private static final String TAG = "PreviewWorkStuDetailPageView";
    /**
     * currStuId and currContentIndex record the student and content index from the latest loadData
     * or playVoice call.
     */
    private int currStuId;
    private int currContentIndex;

    public PreviewWorkStuDetailPageView(Context context) {
        super(context);
        initView(context);
    }

    public PreviewWorkStuDetailPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PreviewWorkStuDetailPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lele_interact_preview_work_stu_datail_page, this, true);
        stuDetailList = findViewById(R.id.stu_page_detail_rv);
        // PagerSnapHelper makes a drag or fling settle on a single page instead of stopping
        // between items.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(stuDetailList);
        // Side padding in design units: 86 on tablets and 56 on phones. LayerSizeAdapterUtil
        // converts it to pixels before it is applied.
        int padding = 86;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            padding = 56;
            adapterPhoneLayout();
        }
        padding = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(padding);
        // Only the left and right sides are padded; top and bottom stay 0.
        stuDetailList.setPadding(padding, 0, padding, 0);
        initDetailList();
        stuDetailList.setFocusable(false);
        stuDetailList.setClickable(false);
    }

    private void initDetailList() {
        // With no item animator, refreshing the data through setData does not animate items.
        stuDetailList.setItemAnimator(null);
        stuDetailList.addItemDecoration(new ScaleItemDecoration());
        // Horizontal and not reversed, so position 0 is the leftmost page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        stuDetailList.setLayoutManager(linearLayoutManager);
    }

    /**
     * @param originalData   所有学生的分页数据
     * @param stuId          要切换内容的学生
     * @param currClickIndex 该学生要展示的作品内容索引
     */
    public void loadData(List<PreviewWorkRankItemData> originalData, int stuId, int currClickIndex) {
        currStuId = stuId;
        currContentIndex = currClickIndex;
        // Mutates the caller's items in place. Every item with a matching stuId gets the index, so
        // if several items share the id, all of them change. If none match, nothing is updated,
        // but the list is still loaded.
        for (PreviewWorkRankItemData stuItem : originalData) {
            if (stuId == stuItem.getStuId()) {
                stuItem.setWorkAnswerIndex(currClickIndex);
            }
        }
        // The adapter is created only when the field is null: on the first call, or after clear().
        if (previewWorkStuDetailAdapter == null) {
            previewWorkStuDetailAdapter = new PreviewWorkStuPageAdapter(getContext(), PreviewWorkStuPageAdapter.TYPE_DETAIL_ADAPTER);
            stuDetailList.setAdapter(previewWorkStuDetailAdapter);
        }
        previewWorkStuDetailAdapter.setData(originalData);
        // A position of -1 makes scrollRecycleView skip scrolling, while the data is still set.
        int posistion = WorkRankDataHelper.getStuPosition(originalData, stuId);
        PreviewWorkLog.logE(TAG, "stuId == " + stuId + " position == " + posistion + " contentIndex == " + currClickIndex);
        scrollRecycleView(posistion);
    }

    /**
     * 点击单独的某个学生详情分页 - 查看语音
     *
     * @param originalData 所有学生的数据
     * @param stuId        学生的Id
     */
    public void playVoice(List<PreviewWorkRankItemData> originalData, int stuId, int currClickIndex, boolean isPlayVoice) {
        // Same flow as loadData, but isPlayVoice is also stored on the matching items. The
        // play-state listener is registered only when this call is the one that creates the
        // adapter; an adapter created earlier by loadData gets no listener here.
        currStuId = stuId;
        currContentIndex = currClickIndex;
        for (PreviewWorkRankItemData stuItem : originalData) {
            if (stuId == stuItem.getStuId()) {
                stuItem.setWorkAnswerIndex(currClickIndex);
                stuItem.setVoiceAnswerPlay(isPlayVoice);
            }
        }
        if (previewWorkStuDetailAdapter == null) {
            previewWorkStuDetailAdapter = new PreviewWorkStuPageAdapter(getContext(), PreviewWorkStuPageAdapter.TYPE_DETAIL_ADAPTER);
            previewWorkStuDetailAdapter.setOnPlayStateChangeListener(new PreviewWorkStuPageAdapter.OnPlayStateChangeListener() {
                @Override
                public void onAudioPlayStarted(int position, String audioUrl) {
                }

                @Override
                public void onAudioPlayStopped(int position) {
                }
            });
            stuDetailList.setAdapter(previewWorkStuDetailAdapter);
        }
        previewWorkStuDetailAdapter.setData(originalData);
        int posistion = WorkRankDataHelper.getStuPosition(originalData, stuId);
        PreviewWorkLog.logE(TAG, "stuId == " + stuId + " position == " + posistion + " contentIndex == " + currClickIndex);
        scrollRecycleView(posistion);
    }

    /**
     * 控制语音播放的生命周期，反注册回调、释放资源
     */
    public void clear() {
        // Setting the field to null after adapter.clear() makes the next load create and attach a
        // new adapter.
        if (previewWorkStuDetailAdapter != null) {
            previewWorkStuDetailAdapter.clear();
            previewWorkStuDetailAdapter = null;
        }
    }

    private void scrollRecycleView(int position) {
        if (position != -1 && stuDetailList != null) {
            // Posted to the view's message queue, so the scroll runs after the current call
            // returns, with the new data already handed to the adapter. smoothScrollToPosition
            // animates to the page rather than jumping.
            stuDetailList.post(() -> stuDetailList.smoothScrollToPosition(position));
        }
    }


    private void adapterPhoneLayout() {
    }
}
