/*
 * Full-screen, horizontally paged detail list for note-seal images, used in three modes: a
 * student's own notes, a teacher watching students' replies, and a synced classroom view that
 * follows one student. Each mode builds a NoteSealDetailAdapter through
 * initNoteSealDetailRecycler, which also swaps the page listener and jumps to the start page. The
 * synced mode caches the current group and student so later updates only scroll. Hiding the view
 * clears that cache and the adapter, so refreshes sent after hiding do nothing until data is set
 * again. Entry and exit are reported as tracking events chosen by pageType.
 */
package com.tormetra.lele.interact.interact.noteseal.view.sub;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.track.TrackConstant;
import com.tormetra.lele.interact.interact.base.view.InteractPageBackView;
import com.tormetra.lele.interact.interact.base.view.ScaleItemDecoration;
import com.tormetra.lele.interact.interact.noteseal.NoteSealLog;
import com.tormetra.lele.interact.interact.noteseal.helper.NoteSealConstant;
import com.tormetra.lele.interact.interact.noteseal.helper.NoteSealDataHelper;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealData;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealStuData;
import com.tormetra.lele.interact.interact.noteseal.view.adapter.NoteSealDetailAdapter;
import com.tormetra.lele.interact.interact.workswall.helper.RecyclerViewPageChangeListener;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoteSealDetailView extends ConstraintLayout {
    private static final String TAG = "NoteSealDetailView";
    private InteractPageBackView noteSealDetailBack;
    private RecyclerView noteSealDetailList;

    private NoteSealDetailAdapter mNoteSealDetailAdapter;
    private NoteSealStuData mSyncNoteSealStuData;
    private int mSyncScreenStuId = -1;  // 当前笔记章围观所选中的学生id
    /**
     * Kept so the next initNoteSealDetailRecycler can remove it before adding a new one.
     */
    private RecyclerView.OnScrollListener mPageChangeListener;

    /**
     * Holds MY_NOTE_DETAIL or STUDENT_NOTE_DETAIL; it decides which tracking event fires and
     * whether page changes update myDetailIndex.
     */
    private int pageType;
    /**
     * Last page shown in my-note mode; refreshRevertDetailData reopens the list at this page.
     */
    private int myDetailIndex;

    public int getMyDetailIndex() {
        return myDetailIndex;
    }

    public NoteSealDetailView(Context context) {
        this(context, null);
    }

    public NoteSealDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NoteSealDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        ImageManager.getInstance(getContext()).setCompressBackground(this, R.drawable.lele_note_seal_detail_bg,1);
        LayoutInflater.from(getContext()).inflate(R.layout.lele_interact_note_seal_detail, this, true);

        noteSealDetailList = findViewById(R.id.note_seal_detail_list);
        noteSealDetailBack = findViewById(R.id.note_seal_detail_back);
        // Pager滑动，禁止Item滚动方式
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(noteSealDetailList);
        float viewWidth = LayerSizeAdapterUtil.getInstance().getCourseWareRectF().width();
        // Each side is padded by 11% of the courseware width, so a 1000px width gives 110px per
        // side and leaves the centred page 78% of the width. A zero width falls back to 90dp, or
        // 50dp on phones.
        int containerPadding = (int) (viewWidth * 0.22000003F / 2);
        int dip2px = 90;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            adapterPhoneLayout();
            dip2px = 50;
        }
        containerPadding = containerPadding == 0 ? DensityUtil.dip2px(getContext(), dip2px) : containerPadding;
        noteSealDetailList.setPadding(containerPadding, 0, containerPadding, 0);
        initDetailList();
    }

    /**
     * Phones shrink the back button to 6.8% of the height at a 52:20 ratio and move it toward the
     * top-left corner.
     */
    private void adapterPhoneLayout() {
        ConstraintLayout.LayoutParams backLayoutParams = (ConstraintLayout.LayoutParams) noteSealDetailBack.getLayoutParams();
        backLayoutParams.matchConstraintPercentHeight = 0.068f;
        backLayoutParams.horizontalBias = 0.05f;
        backLayoutParams.verticalBias = 0.06f;
        backLayoutParams.dimensionRatio = "52:20";
        noteSealDetailBack.setLayoutParams(backLayoutParams);
    }

    private void initDetailList() {
        // With no item animator, notifyItemChanged from refreshDetailData redraws a page without a
        // change animation.
        noteSealDetailList.setItemAnimator(null);
        ScaleItemDecoration itemDecoration = new ScaleItemDecoration();
        noteSealDetailList.addItemDecoration(itemDecoration);

        noteSealDetailList.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));

        //点击退出按钮
        noteSealDetailBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                NoteSealLog.serverLog(TAG, "noteSealDetailBack");
                // Hiding goes through the overridden setVisibility, which drops the adapter and
                // the sync state. pageType is left unchanged, so the exit event still matches the
                // mode.
                setVisibility(View.GONE);
                viewTrack("out");
            }
        });
    }

    /**
     * 显示我的笔记章图片详情
     */
    public void setMyNoteDetailData(List<NoteSealData> noteSealDataList, int position) {
        // position indexes noteSealDataList directly; each call also sends an "in" tracking event.
        this.pageType = NoteSealConstant.MY_NOTE_DETAIL;
        myDetailIndex = position;
        initNoteSealDetailRecycler(new NoteSealDetailAdapter(NoteSealConstant.MY_NOTE_DETAIL),
                noteSealDataList, position);
        viewTrack("in");
    }

    /**
     * 显示教师围观对话框图片详情
     */
    public void setStuNoteDetailData(List<NoteSealStuData> noteSealStuDataList, int firstIndex, int secondIndex) {
        this.pageType = NoteSealConstant.STUDENT_NOTE_DETAIL;
        // The adapter receives only students with reply images, so the tapped group and student
        // pair is converted into an index in that filtered list.
        Pair<Integer, List<NoteSealData>> dataPair = filterReplyImages(noteSealStuDataList, firstIndex, secondIndex);
        initNoteSealDetailRecycler(new NoteSealDetailAdapter(NoteSealConstant.STUDENT_NOTE_DETAIL),
                dataPair.second, dataPair.first);
        viewTrack("in");
    }

    /**
     * 显示课堂围观对话框图片详情
     */
    public void setSyncScreenDetailData(List<NoteSealStuData> noteSealDataList, int syncScreenStuId) {
        this.pageType = NoteSealConstant.STUDENT_NOTE_DETAIL;
        // The synced view hides the back button, so this mode offers no exit inside the view.
        noteSealDetailBack.setVisibility(GONE);
        if (noteSealDataList == null || noteSealDataList.size() == 0) {
            NoteSealLog.serverLog(TAG, "setSyncScreenDetailData noteSealDataList:" + noteSealDataList);
            return;
        }

        Pair<Integer, Integer> stuPositionPair = getStuPositionInGroup(noteSealDataList, syncScreenStuId);
        // A student id that is not found in any group stops here and leaves the current list
        // unchanged.
        if (stuPositionPair.first <= -1 || stuPositionPair.second <= -1) {
            return;
        }
        NoteSealStuData noteSealStuData = noteSealDataList.get(stuPositionPair.first);
        // The same group and a live adapter mean the list already holds this group, so a smooth
        // scroll is enough. Otherwise a new adapter is built for the group's students.
        if (mSyncNoteSealStuData != null && noteSealStuData.getGroupId() == mSyncNoteSealStuData.getGroupId()
                && mNoteSealDetailAdapter != null) {
            noteSealDetailList.smoothScrollToPosition(stuPositionPair.second);
        } else {
            initNoteSealDetailRecycler(new NoteSealDetailAdapter(NoteSealConstant.STUDENT_NOTE_DETAIL, true),
                    noteSealStuData.getStudentList(), stuPositionPair.second);
        }
        // Stored only after a successful switch, so a failed lookup keeps the previous student.
        mSyncScreenStuId = syncScreenStuId;
        mSyncNoteSealStuData = noteSealStuData;
    }

    /**
     * 课堂笔记章围观刷新详情数据
     */
    public void refreshSyncScreenDetailData(int syncScreenStuId, String imageStatus, String unlockIndex) {
        // A null adapter means the view was hidden or never filled, so the update is dropped.
        if (mNoteSealDetailAdapter != null) {
            // A different student in the cached group is scrolled to first. An id outside the
            // group leaves the list where it is, but the status is still forwarded to the adapter.
            if (mSyncScreenStuId != syncScreenStuId && mSyncNoteSealStuData != null && mSyncNoteSealStuData.getStudentList() != null) {
                int position = NoteSealDataHelper.getStuPosition(mSyncNoteSealStuData.getStudentList(), syncScreenStuId);
                if (position > -1) {
                    noteSealDetailList.smoothScrollToPosition(position);
                    mSyncScreenStuId = syncScreenStuId;
                }
            }
            mNoteSealDetailAdapter.refreshSyncScreenData(syncScreenStuId, imageStatus, unlockIndex);
        }
    }

    public void refreshDetailData(int position) {
        // 防止itemCount数量变少时，调用notifyItemChanged可能会触发crash
        if (mNoteSealDetailAdapter != null && position < mNoteSealDetailAdapter.getItemCount()) {
            mNoteSealDetailAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Only my-note mode is rebuilt, at the last selected page, and the rebuild sends another "in"
     * tracking event.
     */
    public void refreshRevertDetailData(List<NoteSealData> noteSealDataList) {
        int detailIndex = getMyDetailIndex();
        NoteSealLog.logD(TAG, "详情恢复 index : " + detailIndex);
        if (pageType == NoteSealConstant.MY_NOTE_DETAIL) {
            setMyNoteDetailData(noteSealDataList, detailIndex);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any state other than VISIBLE, whether GONE or INVISIBLE, clears the sync cache and the
        // adapter reference, so the next setSyncScreenDetailData builds a fresh adapter.
        if (visibility != View.VISIBLE) {
            mSyncScreenStuId = -1;
            mSyncNoteSealStuData = null;
            mNoteSealDetailAdapter = null;
        }
    }

    private void initNoteSealDetailRecycler(NoteSealDetailAdapter noteSealDetailAdapter, List<NoteSealData> noteSealDataList, int position) {
        mNoteSealDetailAdapter = noteSealDetailAdapter;
        mNoteSealDetailAdapter.setData(noteSealDataList);
        mNoteSealDetailAdapter.setOnDetailClickListener(scrollIndex ->
                noteSealDetailList.smoothScrollToPosition(scrollIndex));
        // Removing the old listener keeps page callbacks from piling up each time the list is
        // rebuilt.
        if (mPageChangeListener != null) {
            noteSealDetailList.removeOnScrollListener(mPageChangeListener);
        }
        mPageChangeListener = new RecyclerViewPageChangeListener() {
            @Override
            protected void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);
                super.onPageSelected(position);
                // Only my-note mode remembers the page, for refreshRevertDetailData.
                if (pageType == NoteSealConstant.MY_NOTE_DETAIL) {
                    myDetailIndex = position;
                }
            }
        };
        noteSealDetailList.addOnScrollListener(mPageChangeListener);
        noteSealDetailList.setAdapter(mNoteSealDetailAdapter);
        // Jumps to the start page without animation; later student switches use
        // smoothScrollToPosition.
        noteSealDetailList.scrollToPosition(position);
    }

    /**
     * 过滤有回复图片的数据
     */
    private Pair<Integer, List<NoteSealData>> filterReplyImages(List<NoteSealStuData> noteSealStuDataList,
                                                                int firstIndex, int secondIndex) {
        // index counts the kept entries that come before (firstIndex, secondIndex). For example,
        // take groups [[A, B], [C, D]] where B has no reply images and the target is (1, 1) = D: A
        // and C are counted and B is dropped, giving index 2 in [A, C, D]. Every visited entry is
        // also stamped with its group id.
        int index = 0;
        List<NoteSealData> dataList = new ArrayList<>();
        for (int i = 0; i < noteSealStuDataList.size(); i++) {
            NoteSealStuData noteSealStuData = noteSealStuDataList.get(i);
            if (noteSealStuData == null || noteSealStuData.getStudentList() == null) {
                continue;
            }
            List<NoteSealData> noteSealDataList = noteSealStuData.getStudentList();
            for (int j = 0; j < noteSealDataList.size(); j++) {
                NoteSealData noteSealData = noteSealDataList.get(j);
                noteSealData.setGroupId(noteSealStuData.getGroupId());
                if (noteSealData.getReplyImgs() != null && !noteSealData.getReplyImgs().isEmpty()) {
                    // If the target itself has no reply images, index points at the next kept
                    // entry.
                    if (i < firstIndex || (i == firstIndex && j < secondIndex)) {
                        index++;
                    }
                    dataList.add(noteSealData);
                }
            }
        }
        return new Pair<>(index, dataList);
    }

    /**
     * 根据学生id查找在详情页的顺序
     *
     * @return 返回学生所在组的位置和组内位置
     */
    private Pair<Integer, Integer> getStuPositionInGroup(List<NoteSealStuData> noteSealDataList, int stuId) {
        // Scans every entry without stopping, so if an id appears twice the last match wins, and
        // (-1, -1) means not found. Group ids are stamped onto the entries as a side effect.
        int firstIndex = -1, secondIndex = -1;
        for (int i = 0; i < noteSealDataList.size(); i++) {
            NoteSealStuData noteSealStuData = noteSealDataList.get(i);
            if (noteSealStuData == null || noteSealStuData.getStudentList() == null) {
                continue;
            }
            List<NoteSealData> noteSealList = noteSealStuData.getStudentList();
            for (int j = 0; j < noteSealList.size(); j++) {
                NoteSealData noteSeal = noteSealList.get(j);
                noteSeal.setGroupId(noteSealStuData.getGroupId());
                if (stuId == noteSeal.getStuId()) {
                    firstIndex = i;
                    secondIndex = j;
                }
            }
        }
        return new Pair<>(firstIndex, secondIndex);
    }

    /**
     * Any pageType other than the two known modes sends no event.
     */
    private void viewTrack(String inOutType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("inouttype", inOutType);
        if (pageType == NoteSealConstant.MY_NOTE_DETAIL) {
            TrackManager.clickTrackNew(TrackConstant.NOTE_SEAL_CLICK_MY_SEAL_DETAIL.name, params, null, false);
        } else if (pageType == NoteSealConstant.STUDENT_NOTE_DETAIL) {
            TrackManager.clickTrackNew(TrackConstant.NOTE_SEAL_CLICK_STU_DETAIL.name, params, null, false);
        }
    }

    public int getPageType() {
        return pageType;
    }
}
