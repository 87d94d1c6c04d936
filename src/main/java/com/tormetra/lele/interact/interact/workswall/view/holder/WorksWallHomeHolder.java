/*
 * Shows the works wall home: a horizontal, snapping list with one page per WorksWallGroupData,
 * where each page holds its own inner list of works, plus a page indicator. setHomeData builds the
 * adapter and listeners; refreshHomeData does this on its first call and afterwards only updates
 * data and rebinds one page. pageIndex is written both by the scroll listener when a page settles
 * and by scrollToPosition, and the indicator is kept in step with it. Other methods reach into
 * attached page holders to find or refresh single works, falling back to rebinding the whole page
 * when it is not attached.
 */
package com.tormetra.lele.interact.interact.workswall.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.base.view.InteractGroupPageIndicator;
import com.tormetra.lele.interact.interact.workswall.WorksWallLog;
import com.tormetra.lele.interact.interact.workswall.helper.RecyclerViewPageChangeListener;
import com.tormetra.lele.interact.interact.workswall.helper.WorksWallConstant;
import com.tormetra.lele.interact.interact.workswall.model.WorksWallGroupData;
import com.tormetra.lele.interact.interact.workswall.view.adapter.WorksWallListAdapter;
import com.tormetra.lele.interact.interact.workswall.view.adapter.WorksWallPageAdapter;
import com.tormetra.lele.interact.interact.workswall.vm.WorksWallVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public class WorksWallHomeHolder {
    private static final String TAG = "WorksWallHomeHolder";

    private Context context;

    private Group worksWallHome;
    private RecyclerView worksWallPageList;
    private InteractGroupPageIndicator interactGroupPageIndicator;

    private WorksWallVM worksWallVM;

    private WorksWallPageAdapter worksWallPageAdapter;
    private LinearLayoutManager worksWallPageLayoutManager;

    private int finalTargetIndex = -1;
    /**
     * The last selected page, set by swipes and by programmatic scrolls alike.
     */
    private int pageIndex;

    public WorksWallHomeHolder(ViewGroup worksWallLayer, WorksWallVM worksWallVM) {
        this.worksWallVM = worksWallVM;
        context = worksWallLayer.getContext();
        LayoutInflater.from(context).inflate(R.layout.lele_interact_works_wall_home, worksWallLayer, true);
        worksWallHome = worksWallLayer.findViewById(R.id.works_wall_home);
        interactGroupPageIndicator = worksWallLayer.findViewById(R.id.works_wall_page_indicator);
        worksWallPageList = worksWallLayer.findViewById(R.id.works_wall_page);

        worksWallPageList.setItemAnimator(null);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(worksWallPageList);
    }

    /**
     * Builds a new page adapter from the given list each time it is called. The scroll listener
     * turns a settled page into pageIndex and the indicator position.
     */
    public void setHomeData(List<WorksWallGroupData> worksWallGroupData) {
        worksWallPageAdapter = new WorksWallPageAdapter(worksWallGroupData, worksWallVM);

        worksWallPageList.addOnScrollListener(new RecyclerViewPageChangeListener() {
            @Override
            protected void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);
                WorksWallLog.logD(TAG, "滑动 position :" + position);
                pageIndex = position;
                interactGroupPageIndicator.setPosition(position);//更新指示器选中页码
            }
        });
        worksWallPageLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        worksWallPageList.setLayoutManager(worksWallPageLayoutManager);
        worksWallPageList.setAdapter(worksWallPageAdapter);
        // Keeps up to eight off-screen page holders bound, so swiping back to them needs no
        // rebind.
        worksWallPageList.setItemViewCacheSize(8);

        //设置页码切换监听
        interactGroupPageIndicator.setOnIndicatorClickListener(new InteractGroupPageIndicator.OnIndicatorClickListener() {
            @Override
            public void onItemClick(int position) {
                //只有分屏才有效
                if (worksWallVM.syncScreenStatus == WorksWallConstant.NO_SYNC_SCREEN) {
                    scrollToPosition(position, true);
                }
            }
        });

        updateIndicatorStatus();
    }

    public void refreshHomeData(int position, List<WorksWallGroupData> worksWallGroupData, boolean isSmoothScrollTo) {
        // On the first call the adapter does not exist yet, so the list is built and then jumped
        // to position without animation. Later calls update the data and rebind only the page at
        // position.
        if (worksWallPageAdapter == null) {
            setHomeData(worksWallGroupData);
            scrollToPosition(position, false);
        } else {
            worksWallPageAdapter.updateData(worksWallGroupData);
            worksWallPageAdapter.notifyItemChanged(position);
            scrollToPosition(position, isSmoothScrollTo);
        }
    }

    /**
     * 滚动到指定页并更新pageIndex
     *
     * @param position
     * @param smoothPosition
     */
    public void scrollToPosition(int position, boolean smoothPosition) {
        //距离当前页不超过3页时平滑滚动，否则直接跳转
        if (smoothPosition && Math.abs(position - interactGroupPageIndicator.getCurrentIndex()) <= 3) {
            worksWallPageList.smoothScrollToPosition(position);
        } else {
            worksWallPageList.scrollToPosition(position);
        }
        // Set at once, before a smooth scroll finishes; the scroll listener may write it again as
        // pages settle.
        pageIndex = position;
        setSelectPage(position);
    }

    /**
     * 更新指示器选中页码
     */
    public void setSelectPage(int position) {
        interactGroupPageIndicator.setPosition(position);
    }

    private void updateIndicatorStatus() {
        // The indicator is shown only when not in sync-screen mode and the lesson is not a
        // recorded one. It is built from the VM's current group list, keyed by group id.
        if (worksWallVM.syncScreenStatus == WorksWallConstant.NO_SYNC_SCREEN && !AppGlobal.getInstance().getCourseStatusType().isRecordLesson()) {
            //初始化小组进度
            interactGroupPageIndicator.initView(worksWallVM.getGroupDataList().getValue(), WorksWallGroupData::getGroupId);
            interactGroupPageIndicator.setVisibility(View.VISIBLE);
        } else {
            interactGroupPageIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * 通过页面index和view在list的index定位作品墙中的作品view
     * 用于实现滚动至主界面view时候的飞入动画
     *
     * @param pageIndex 页码index
     * @param viewIndex 页内view的index
     * @return
     */
    public View getMyWorksViewInList(int pageIndex, int viewIndex) {
        WorksWallLog.logD(TAG, "getMyWorksViewInList: pageIndex:" + pageIndex + " listIndex:" + viewIndex);
        // Returns null when the page is not laid out, so the lookup only works for pages on
        // screen.
        WorksWallPageAdapter.WorksWallPageHolder pageHolder = (WorksWallPageAdapter.WorksWallPageHolder) worksWallPageList
                .findViewHolderForAdapterPosition(pageIndex);
        if (pageHolder != null) {
            RecyclerView listView = pageHolder.getWorksWallList();
            if (listView != null) {
                // Index 0 maps to position 0; any other index moves up by one, so viewIndex 2
                // reads adapter position 3.
                if (viewIndex > 0) {
                    // 避免自己的姓名放入到列表中时，造成列表数据向下移动 因此列表第一个位置用来表示自己的姓名，而不实际与列表数据绑定，于是真实的viewHolder需要依次位移。
                    viewIndex++;
                }
                WorksWallListAdapter.WorksWallListHolder listItemHolder
                        = (WorksWallListAdapter.WorksWallListHolder) listView.findViewHolderForAdapterPosition(viewIndex);
                if (listItemHolder != null) {
                    return listItemHolder.getImageView();
                }
            }
        }
        // Null whenever the page or the item holder is not attached, so callers must handle it.
        return null;
    }

    /**
     * 刷新指定页中的某个作品
     *
     * @param viewIndex 改变的图片的的index
     */
    public void refreshList(int pageIndex, int viewIndex) {
        // Looks the page holder up by item id, using pageIndex as the id. When no attached holder
        // has that id, the whole page is rebound through the page adapter instead.
        WorksWallPageAdapter.WorksWallPageHolder viewHolder = (WorksWallPageAdapter.WorksWallPageHolder) worksWallPageList.findViewHolderForItemId(pageIndex);
        if (viewHolder != null) {
            WorksWallListAdapter worksWallListAdapter = viewHolder.getWorksWallListAdapter();
            if (worksWallListAdapter != null) {
                //指定这一页刷新,这个位置也是实际绘制位置的position
                worksWallListAdapter.notifyItemChangedWithOffset(viewIndex);
            }
        } else {
            //没有滑到目标页
            if (worksWallPageAdapter != null) {
                worksWallPageAdapter.notifyItemChanged(pageIndex);
            }
        }
    }

    /**
     * Uses the same lookup by item id. It rebinds the whole inner list rather than one item, and
     * needs setHomeData to have run, since the fallback uses worksWallPageAdapter unchecked.
     */
    public void insertStudent(int pageIndex) {
        WorksWallPageAdapter.WorksWallPageHolder viewHolder = (WorksWallPageAdapter.WorksWallPageHolder) worksWallPageList.findViewHolderForItemId(pageIndex);
        if (viewHolder != null) {
            viewHolder.getWorksWallListAdapter().notifyDataSetChanged();
        } else {
            //无法滑动到指定页 ，刷新目标页
            worksWallPageAdapter.notifyItemChanged(pageIndex);
        }
    }

    public void showView() {
        worksWallHome.setVisibility(View.VISIBLE);
        updateIndicatorStatus();
    }

    public void hideView() {
        worksWallHome.setVisibility(View.GONE);
        // The indicator is hidden on its own here, and showView decides again through
        // updateIndicatorStatus whether it returns.
        interactGroupPageIndicator.setVisibility(View.GONE);
    }

    public RecyclerView getWorksWallPageList() {
        return worksWallPageList;
    }

    /**
     * May hold the target of a smooth scroll that is still moving.
     */
    public int getPageIndex() {
        return pageIndex;
    }
}
