/*
 * Shows a course's chapter and interaction marks as one scrolling list, and highlights the entry
 * that matches the playback position. setExpandData flattens each mark into its chapter followed
 * by its interactions, fills in missing chapter end offsets and clears the cached selection, while
 * the no-mark interactions are kept in a separate list. Each updateProgress call first checks that
 * separate list and walks the flat list only when no separate interaction is shown, then pushes
 * highlight, chapter and detail changes to the adapter and the interaction view. The pre* fields
 * hold the last result, so positions that stay in the same interval return early. needRefresh* and
 * refreshInteractList find an interaction by id whose status is not "RIGHT" and update its status.
 */
package com.tormetra.lele.playback.courseimportant.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.playback.R;
import com.tormetra.lele.playback.courseimportant.CourseImportantLog;
import com.tormetra.lele.playback.courseimportant.adapter.CenterSmoothScroller;
import com.tormetra.lele.playback.courseimportant.adapter.CourseImportantListAdapter;
import com.tormetra.lele.playback.courseimportant.model.CourseImportantData;
import com.tormetra.lele.playback.courseimportant.model.CourseImportantListData;
import com.tormetra.lele.playback.courseimportant.model.CourseImportantMarkData;

import java.util.ArrayList;
import java.util.List;

public class CourseImportantView extends ConstraintLayout {

    private static final String TAG = "CourseImportantView";
    /**
     * 重点列表标题
     */
    private TextView mCourseImportantTitle;
    /**
     * 重点列表为空时图标
     */
    private ImageView mEmptyIcon;
    /**
     * 重点列表为空时文案
     */
    private TextView mEmptyText;
    /**
     * 精彩活动块
     */
    private CourseImportantInteractView mCourseImportantInteractView;
    /**
     * 课程重点列表
     */
    private RecyclerView mCourseImportantListView;
    /**
     * Shared by the list and by scrollSelectToCenter, which starts smooth scrolls through it.
     */
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * One scroller instance is reused for every scroll, with its target position reset before each
     * start.
     */
    private CenterSmoothScroller mCenterSmoothScroller;
    private CourseImportantListAdapter mCourseImportantListAdapter;
    private List<CourseImportantListData> mCourseImportantListData;
    private List<CourseImportantListData.InteractData> mInteractDataList;
    /**
     * Last index a smooth scroll was actually started for; the first global layout that has items
     * scrolls back to it, and -1 means nothing to scroll to.
     */
    private int mListScrollIndex = -1;
    // 最後章節index
    private int lastChapterIndex = 0;
    // 上一個在章節中的index
    private int preInChapterIndex = -1;
    // 上一個選中的index
    private int preSelectIndex = -1;
    // 上一個未處於任何節點區間時，其前一節點的index
    private int preNoNodeIndex = -1;
    // 上一個選中活動index
    private int preSelectInteractIndex = -1;

    /**
     * The layout must be inflated into this view before initLayout, because every findViewById
     * there reads the inflated children; phone adjustments run last because they change views that
     * initLayout looked up.
     */
    public CourseImportantView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.lele_playback_course_important_layout, this, true);
        setBackgroundResource(R.drawable.lele_playback_course_important_bg);
        setClipToOutline(true);
        initLayout();
        if (AppGlobal.getInstance().isPhoneDevice()) {
            adapterPhoneLayout();
        }
    }

    private void initLayout() {
        mCourseImportantTitle = findViewById(R.id.course_important_title);
        mEmptyIcon = findViewById(R.id.course_important_empty_icon);
        mEmptyText = findViewById(R.id.course_important_empty_text);
        mCourseImportantInteractView = findViewById(R.id.course_important_interact);

        mCourseImportantListView = findViewById(R.id.course_important_list);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mCenterSmoothScroller = new CenterSmoothScroller(getContext());
        mCourseImportantListAdapter = new CourseImportantListAdapter(getContext());
        mCourseImportantListView.setAdapter(mCourseImportantListAdapter);
        mCourseImportantListView.setLayoutManager(mLinearLayoutManager);
        mCourseImportantListView.setItemAnimator(null);
        // RecyclerView视图绘制完成后触发该方法
        mCourseImportantListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtil.e(TAG, "onGlobalLayout");
                // The listener removes itself only once the adapter has items, so it keeps firing
                // on each layout pass until data arrives and then re-centres mListScrollIndex
                // once.
                if (mCourseImportantListAdapter.getItemCount() > 0) {
                    scrollSelectToCenter(mListScrollIndex);
                    mCourseImportantListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // The 16 is passed through the layer size ratio, and the result is applied in raw pixels
        // so the platform does not scale it again.
        float titleSize = LayerSizeAdapterUtil.getInstance().getRatioViewPx(16);
        mCourseImportantTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
    }

    private void adapterPhoneLayout() {
        // For example, at a density of 3, offset is 30 px, so the title gets 30 px of left padding
        // and 15 px top and bottom.
        int offset = DensityUtil.dip2px(getContext(), 10);
        mCourseImportantTitle.setPadding(offset, offset / 2, 0, offset / 2);

        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) mEmptyText.getLayoutParams();
        // Clearing the bottom constraint releases the empty text from the parent's bottom edge,
        // leaving its other constraints to place it.
        layoutParams.bottomToBottom = LayoutParams.UNSET;
        mEmptyText.setLayoutParams(layoutParams);
        // setTextSize(float) uses scaled-pixel units.
        mEmptyText.setTextSize(10);
    }

    /**
     * 设置课程重点监听器
     *
     * @param listener
     */
    public void setCourseImportantListener(CourseImportantListener listener) {
        // The adapter and the interaction view receive the same listener instance.
        mCourseImportantListAdapter.setCourseImportantListener(listener);
        mCourseImportantInteractView.setCourseImportantListener(listener);
    }

    /**
     * 是否需要刷新预制互动节点进入播放区间
     */
    public int needRefreshPreList(String actId) {
        if (mCourseImportantListData == null || mCourseImportantListData.isEmpty()) {
            return -1;
        }
        // Fast path: the cached selection is tried first, so the usual case avoids a scan, and the
        // bounds check guards against a stale cache after the list shrank.
        if (preSelectIndex > -1 && preSelectIndex < mCourseImportantListData.size() && matchPreInteractDataRight(preSelectIndex, actId)) {
            return preSelectIndex;
        }
        // Returns the first interaction in list order with this id and a status other than
        // "RIGHT"; chapters never match.
        for (int i = 0; i < mCourseImportantListData.size(); i++) {
            if (matchPreInteractDataRight(i, actId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 是否需要刷新非预制互动节点进入播放区间
     */
    public int needRefreshNoPreList(String actId) {
        if (mInteractDataList == null || mInteractDataList.isEmpty()) {
            return -1;
        }
        // Same fast path as needRefreshPreList, but for the no-mark list and its own cached index.
        if (preSelectInteractIndex > -1 && preSelectInteractIndex < mInteractDataList.size() && matchNoPreInteractDataRight(preSelectInteractIndex, actId)) {
            return preSelectInteractIndex;
        }
        for (int i = 0; i < mInteractDataList.size(); i++) {
            if (matchNoPreInteractDataRight(i, actId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 刷新重点列表数据
     */
    public void refreshInteractList(boolean isPre, int index, CourseImportantListData.InteractData interactData) {
        if (interactData == null) {
            return;
        }
        CourseImportantLog.serverLog(TAG, "刷新：是否是预制互动：" + isPre + " index:" + index + " interactData:" + interactData);
        if (isPre) {
            if (mCourseImportantListAdapter != null) {
                mCourseImportantListAdapter.updateInteractItemStatus(index, interactData);
            }
        } else {
            // Status is copied only when the index is in range and the ids still agree, so an
            // index from an older list leaves the entries unchanged.
            if (index > -1 && index < mInteractDataList.size()) {
                CourseImportantListData.InteractData interact = mInteractDataList.get(index);
                if (TextUtils.equals(interactData.getActId(), interact.getActId())) {
                    interact.setStatus(interactData.getStatus());
                }
            }
        }
        if (mCourseImportantInteractView != null) {
            // The detail block is refreshed in both branches, whether the interaction came from
            // the flat list or the no-mark list.
            mCourseImportantInteractView.refreshInteract(interactData);
        }
    }

    /**
     * 设置课程重点展开数据
     *
     * @param courseImportantData
     */
    public void setExpandData(CourseImportantData courseImportantData) {
        if (courseImportantData == null) {
            // mCourseImportantListData is not cleared on this path, so a list loaded earlier stays
            // visible, because showEmpty checks it.
            showEmpty();
            return;
        }
        // Cached indices are cleared before the list is rebuilt, so they never point into the old
        // list.
        resetSelect();
        // Assigned before the empty check, so no-mark interactions still drive updateProgress when
        // there are no marks.
        mInteractDataList = courseImportantData.getNoMarkList();

        if (courseImportantData.getMarkList() == null || courseImportantData.getMarkList().isEmpty()) {
            mCourseImportantListData = null;
            showEmpty();
            return;
        }
        mCourseImportantListData = new ArrayList<>();
        CourseImportantListData.ChapterData last = null;
        try {
            // Example: marks A (interacts i1, i2) and B (none) flatten to [A, i1, i2, B], and
            // lastChapterIndex ends at 3.
            for (CourseImportantMarkData courseImportantMarkData : courseImportantData.getMarkList()) {
                CourseImportantListData.ChapterData chapter = courseImportantMarkData.getChapters();
                // 拿到最后的章节的下标
                lastChapterIndex = mCourseImportantListData.size();
                mCourseImportantListData.add(chapter);
                if (courseImportantMarkData.getInteracts() != null) {
                    mCourseImportantListData.addAll(courseImportantMarkData.getInteracts());
                }
                // A chapter with end -1 takes the next chapter's start as its end; only chapter
                // ends are filled, and interaction ends are left as given.
                if (last != null && last.getEndOffset() == -1) {
                    last.setEndOffset(chapter.getStartOffset());
                }
                last = chapter;
            }
            if (last != null && last.getEndOffset() == -1) {
                // A last chapter with no end never closes, so any later position stays inside it.
                last.setEndOffset(Long.MAX_VALUE);
            }
        } catch (Exception e) {
            CourseImportantLog.logE(TAG, "setExpandData: Exception " + e.getMessage());
            CourseImportantLog.serverLog(TAG, "setExpandData: Exception " + e.getMessage());
        }
        // If an exception cut the loop short, the entries added so far are still handed to the
        // adapter.
        mCourseImportantListAdapter.setCourseImportantListData(mCourseImportantListData);
        mCourseImportantListView.setVisibility(VISIBLE);
        mEmptyIcon.setVisibility(GONE);
        mEmptyText.setVisibility(GONE);
    }

    /**
     * 没有课程重点数据时显示
     */
    public void showEmpty() {
        // Does nothing while list data is present, so the list is never hidden by a call that
        // arrives after data loaded.
        if (mCourseImportantListData == null || mCourseImportantListData.isEmpty()) {
            mEmptyIcon.setVisibility(VISIBLE);
            mEmptyText.setVisibility(VISIBLE);
            mCourseImportantListView.setVisibility(GONE);
        }
    }

    /**
     * 更新对应播放时间
     *
     * @param position
     * @param seekByUser 是否按了快进快退
     */
    public void updateProgress(long position, boolean seekByUser) {
        // A no-mark interaction takes precedence; the chapter list is walked only when
        // updateInteractPosition reports nothing shown.
        if (!updateInteractPosition(position, seekByUser)) {
            updateImportantList(position, seekByUser);
        }
    }

    /**
     * 更新非预制区间争取位置
     *
     * @return 是否显示非预制区域
     */
    private boolean updateInteractPosition(long position, boolean seekByUser) {
        if (mInteractDataList == null || mInteractDataList.isEmpty()) {
            return false;
        }
        if (preSelectInteractIndex > -1 && preSelectInteractIndex < mInteractDataList.size()) {
            CourseImportantListData.InteractData preInteract = mInteractDataList.get(preSelectInteractIndex);
            // Intervals are half-open: the start counts and the end does not.
            if (position >= preInteract.getStartOffset() && position < preInteract.getEndOffset()) {
                CourseImportantLog.logD(TAG, "当前有非预制互动：" + preSelectInteractIndex);
                return true;
            }
        }
        int selectInteractIndex = -1;
        // There is no break, so when intervals overlap the highest matching index wins.
        for (int i = 0; i < mInteractDataList.size(); i++) {
            CourseImportantListData.InteractData interactData = mInteractDataList.get(i);
            if (position >= interactData.getStartOffset() && position < interactData.getEndOffset()) {
                selectInteractIndex = i;
            }
        }
        // Only a change of interaction does any work; staying outside every interaction returns
        // false so the caller walks the chapter list.
        if (preSelectInteractIndex != selectInteractIndex) {
            preSelectInteractIndex = selectInteractIndex;
            boolean showInteract = selectInteractIndex > -1;
            if (showInteract) {
                // On entry the flat list is updated first, so preSelectIndex and preNoNodeIndex
                // are current before they are used below.
                updateImportantList(position, seekByUser);
            }
            // The third argument is true only when leaving an interaction.
            mCourseImportantListAdapter.updateSelectIndex(preNoNodeIndex, false, !showInteract);
            // On exit the detail falls back to the flat list's current selection, which shows only
            // if that entry is an interaction.
            updateInteractView(showInteract ? selectInteractIndex : preSelectIndex, showInteract);
            return showInteract;
        }
        return false;
    }

    /**
     * 更新章节位置
     *
     * @param position
     * @param seekByUser
     */
    private void updateImportantList(long position, boolean seekByUser) {
        if (mCourseImportantListData == null || mCourseImportantListData.isEmpty()) {
            return;
        }
        int selectIndex = -1;
        int inChapterIndex = -1;
        int noNodeIndex = -1;
        // Both shortcuts are skipped after a user seek, which forces a full scan.
        if (!seekByUser && matchStartOrEnd(position)) {
            // At the head, with no state yet, this passes (-1, -1, -1). At the tail,
            // matchStartOrEnd has already set preNoNodeIndex to the last index.
            updateRecyclerView(selectIndex, preInChapterIndex, preNoNodeIndex);
            return;
        }
        if (!seekByUser && matchPreCacheIndex(position)) {
            return;
        }
        // Relies on entries being ordered by start offset. Example with A [0,5), i1 [10,20), B
        // [30,MAX): at 25, A sets inChapter 0 and noNode 0, i1 sets noNode 1, and B breaks, giving
        // (-1, 0, 1). At 15, i1 gives select 1 and noNode -1.
        for (int i = 0; i < mCourseImportantListData.size(); i++) {
            CourseImportantListData courseImportantListData = mCourseImportantListData.get(i);
            if (courseImportantListData.getType() == CourseImportantListData.TYPE_CHAPTER && position >= courseImportantListData.getStartOffset()) {
                inChapterIndex = i;
            }
            if (position >= courseImportantListData.getEndOffset()) {
                noNodeIndex = i;
            } else if (position >= courseImportantListData.getStartOffset()) {
                selectIndex = i;
                noNodeIndex = -1;
                break;
            } else {
                break;
            }
        }
        updateRecyclerView(selectIndex, inChapterIndex, noNodeIndex);
    }

    /**
     * 更新RecycleView
     *
     * @param selectIndex
     * @param inChapterIndex
     * @param noNodeIndex
     */
    private void updateRecyclerView(final int selectIndex, int inChapterIndex, int noNodeIndex) {
        CourseImportantLog.serverLog(TAG, "selectIndex:" + selectIndex + " preSelectIndex:" + preSelectIndex + " preSelectNoIndex:" + preNoNodeIndex + " noNodeIndex：" + noNodeIndex + " preSelectInteractIndex：" + preSelectInteractIndex);
        // Scrolling runs before the pre* fields are overwritten, because scrollRecycleView
        // compares against the old values.
        scrollRecycleView(selectIndex, inChapterIndex, noNodeIndex);
        if (selectIndex != preSelectIndex || preNoNodeIndex != noNodeIndex) {
            mCourseImportantListAdapter.updateSelectIndex(selectIndex, true, false);
            // Unmarks whichever of the old selection or old gap was set; normally only one is
            // above -1, because preNoNodeIndex is cleared whenever something is selected.
            mCourseImportantListAdapter.updateSelectIndex(Math.max(preSelectIndex, preNoNodeIndex), false, false);
            mCourseImportantListAdapter.updateSelectIndex(noNodeIndex, false, true);
            updateInteractView(selectIndex, false);
            preSelectIndex = selectIndex;
        } else {
            // On no change the select flag is re-applied rather than skipped.
            mCourseImportantListAdapter.updateSelectIndex(selectIndex, true, false);
        }
        if (inChapterIndex != preInChapterIndex) {
            mCourseImportantListAdapter.updateChapterIndex(inChapterIndex, true);
            mCourseImportantListAdapter.updateChapterIndex(preInChapterIndex, false);
            preInChapterIndex = inChapterIndex;
        } else {
            mCourseImportantListAdapter.updateChapterIndex(inChapterIndex, true);
        }
        // The gap index is kept only when no entry is selected.
        preNoNodeIndex = selectIndex > -1 ? -1 : noNodeIndex;
    }

    /**
     * 滚动RecycleView
     *
     * @param selectIndex
     * @param inChapterIndex
     * @param noNodeIndex
     */
    private void scrollRecycleView(int selectIndex, int inChapterIndex, int noNodeIndex) {
        // A selection that did not change does not scroll.
        if (selectIndex <= -1 || selectIndex == preSelectIndex) {
            selectIndex = -1;
        }
        if (inChapterIndex != preInChapterIndex && selectIndex < 0) {
            // A chapter change with no new selection scrolls to the chapter's row, or to row 0
            // when the chapter index is -1.
            selectIndex = Math.max(inChapterIndex, 0);
        }
        if (noNodeIndex == preNoNodeIndex) {
            noNodeIndex = -1;
        }
        LogUtil.e(TAG, "scrollToIndex:" + selectIndex + " scrollNoNodeIndex:" + noNodeIndex);
        // Example: selection unchanged at 1, chapter moving from 0 to 3, gap unchanged gives
        // selectIndex 3 and noNodeIndex -1, so the scroll goes to 3.
        final int finalScrollToIndex = Math.max(selectIndex, noNodeIndex);
        if (finalScrollToIndex > -1) {
            // The target is fixed when posted, and the scroll starts 500 ms later.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollSelectToCenter(finalScrollToIndex);
                }
            }, 500);
        }
    }

    /**
     * 滚动到选中位置
     *
     * @param selectIndex
     */
    private void scrollSelectToCenter(int selectIndex) {
        CourseImportantLog.serverLog(TAG, "scrollSelectToCenter:" + selectIndex + " mCourseImportantListAdapter.getItemCount()：" + mCourseImportantListAdapter.getItemCount());
        if (selectIndex > -1) {
            try {
                // Checked against the adapter's count, so an index from a longer, older list is
                // ignored.
                if (selectIndex < mCourseImportantListAdapter.getItemCount()) {
                    mCenterSmoothScroller.setTargetPosition(selectIndex);
                    mLinearLayoutManager.startSmoothScroll(mCenterSmoothScroller);
                    // Recorded only after the scroll started, which is what the global layout
                    // listener replays.
                    mListScrollIndex = selectIndex;
                }
            } catch (Exception e) {
                CourseImportantLog.serverLog(TAG, "scrollSelectToCenter: Exception:" + e.getMessage());
            }
        }
    }

    /**
     * 更新互动内容
     *
     * @param selectIndex
     * @param isInteract
     */
    private void updateInteractView(int selectIndex, boolean isInteract) {
        CourseImportantLog.serverLog(TAG, "updateInteractView selectIndex:" + selectIndex + " isInteract:" + isInteract);
        if (isInteract) {
            // With isInteract true, the index refers to mInteractDataList; otherwise it refers to
            // the flat list.
            if (selectIndex > -1 && selectIndex < mInteractDataList.size()) {
                mCourseImportantInteractView.showInteractDetail(mInteractDataList.get(selectIndex));
            } else {
                mCourseImportantInteractView.hide();
            }
        } else {
            // The cast below relies on this type check; chapters and out-of-range indices hide the
            // block.
            if (selectIndex > -1 && selectIndex < mCourseImportantListData.size() && mCourseImportantListData.get(selectIndex).getType() == CourseImportantListData.TYPE_INTERACT) {
                mCourseImportantInteractView.showInteractDetail((CourseImportantListData.InteractData) mCourseImportantListData.get(selectIndex));
            } else {
                mCourseImportantInteractView.hide();
            }
        }
    }

    /**
     * 是否在上次已选中或不选中的区间中
     *
     * @param position
     * @return
     */
    private boolean matchPreCacheIndex(long position) {
        // True while the position is still inside the cached selection's [start, end) range.
        if (preSelectIndex > -1 && preSelectIndex < mCourseImportantListData.size()) {
            CourseImportantListData preData = mCourseImportantListData.get(preSelectIndex);
            if (position >= preData.getStartOffset() && position < preData.getEndOffset()) {
                CourseImportantLog.logD(TAG, "当前有互动：" + preSelectIndex);
                return true;
            }
        }
        // Requires a following entry, because the gap runs from the cached entry's end to the next
        // entry's start.
        if (preNoNodeIndex > -1 && preNoNodeIndex < mCourseImportantListData.size() - 1) {
            CourseImportantListData preData = mCourseImportantListData.get(preNoNodeIndex);
            CourseImportantListData next = mCourseImportantListData.get(preNoNodeIndex + 1);
            if (position >= preData.getEndOffset() && position < next.getStartOffset()) {
                CourseImportantLog.logD(TAG, "当前没有互动：" + preNoNodeIndex);
                return true;
            }
        }
        return false;
    }

    /**
     * 头部或尾部区域刷新
     *
     * @param position
     * @return
     */
    private boolean matchStartOrEnd(long position) {
        // Index 0 is valid here, because the caller returns early on an empty list.
        if (position < mCourseImportantListData.get(0).getStartOffset()) {
            // Before the first entry, this is true only with no cached state. With old state it
            // returns false, so a full scan clears stale highlights.
            if (preInChapterIndex == -1 && preNoNodeIndex == -1 && preSelectIndex == -1) {
                CourseImportantLog.logD(TAG, "在头部");
                return true;
            }
            return false;
        }
        // Past the last entry's end while inside the last chapter, the tail gap is cached and the
        // scan is skipped.
        if (position >= mCourseImportantListData.get(mCourseImportantListData.size() - 1).getEndOffset() && preInChapterIndex == lastChapterIndex) {
            preNoNodeIndex = mCourseImportantListData.size() - 1;
            CourseImportantLog.logD(TAG, "在尾部章节中：" + preNoNodeIndex);
            return true;
        }
        return false;
    }

    /**
     * 是否匹配未答对的预制互动
     *
     * @param position
     * @return
     */
    private boolean matchPreInteractDataRight(int position, String actId) {
        // The parameter is a flat-list index, not a playback time.
        CourseImportantListData data = mCourseImportantListData.get(position);
        if (data.getType() == CourseImportantListData.TYPE_INTERACT) {
            CourseImportantListData.InteractData interactData = (CourseImportantListData.InteractData) data;
            return TextUtils.equals(actId, interactData.getActId()) && !TextUtils.equals(interactData.getStatus(), "RIGHT");
        }
        return false;
    }

    /**
     * 是否匹配未答对的非预制互动
     *
     * @param position
     * @return
     */
    private boolean matchNoPreInteractDataRight(int position, String actId) {
        CourseImportantListData.InteractData interactData = mInteractDataList.get(position);
        return TextUtils.equals(actId, interactData.getActId()) && !TextUtils.equals(interactData.getStatus(), "RIGHT");
    }

    /**
     * 重置选中下标
     */
    private void resetSelect() {
        // lastChapterIndex is reset too, although setExpandData recomputes it as soon as there are
        // marks.
        lastChapterIndex = 0;
        preInChapterIndex = -1;
        preSelectIndex = -1;
        preNoNodeIndex = -1;
        preSelectInteractIndex = -1;
    }

    /**
     * Implemented outside this view; the adapter and the interaction view both call it through the
     * instance given to setCourseImportantListener.
     */
    public interface CourseImportantListener {
        void seekToPosition(long position, boolean autoPlay);
    }
}
