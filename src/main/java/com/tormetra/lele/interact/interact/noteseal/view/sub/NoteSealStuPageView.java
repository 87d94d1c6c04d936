/*
 * Shows student note groups as a horizontal list that pages one group at a time, with a group
 * indicator and a back button, and switches between a browsing mode and a sync-screen mode.
 * initView inflates the layout and wires the list to a snapping layout. It keeps the indicator in
 * step both when an indicator is tapped and when a swipe settles on a new page. setData picks the
 * mode on every call, builds the adapter on the first call and afterwards only hands it new lists.
 * refreshData redraws one group page in place when its holder exists, and otherwise asks the
 * adapter to rebind that item.
 */
package com.tormetra.lele.interact.interact.noteseal.view.sub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.track.TrackConstant;
import com.tormetra.lele.interact.interact.base.view.InteractGroupPageIndicator;
import com.tormetra.lele.interact.interact.base.view.InteractPageBackView;
import com.tormetra.lele.interact.interact.noteseal.NoteSealLog;
import com.tormetra.lele.interact.interact.noteseal.helper.NoteSealPagerRouterProvider;
import com.tormetra.lele.interact.interact.noteseal.helper.PreloadLayoutManager;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealStuData;
import com.tormetra.lele.interact.interact.noteseal.view.adapter.NoteSealStuPageAdapter;
import com.tormetra.lele.interact.interact.workswall.helper.RecyclerViewPageChangeListener;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;
import java.util.List;

public class NoteSealStuPageView extends ConstraintLayout {
    private static final String TAG = "NoteSealStuPageView";
    private NoteSealStuPageAdapter noteSealStuPageAdapter;
    private RecyclerView noteSealStuPageList;
    private InteractGroupPageIndicator noteSealGroupPageIndicator;
    private InteractPageBackView noteSealStuBack;
    private NoteSealPagerRouterProvider noteSealPagerRouterProvider;
    private boolean isSyncScreen = false;

    /**
     * The two shorter constructors chain here, so initView runs exactly once per instance
     * whichever constructor is used.
     */
    public NoteSealStuPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public NoteSealStuPageView(Context context) {
        this(context, null);
    }

    public NoteSealStuPageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void initView() {
        // Sets the default background before inflating; setData later swaps it through
        // showBackground, and only when the mode flag flips.
        ImageManager.getInstance(getContext()).setCompressBackground(this, R.drawable.lele_note_seal_stu_bg, 1);
        LayoutInflater.from(getContext()).inflate(R.layout.lele_interact_note_seal_stu_note_page, this, true);
        noteSealStuPageList = findViewById(R.id.note_seal_stu_page);
        noteSealGroupPageIndicator = findViewById(R.id.note_seal_stu_page_indicator);
        noteSealStuBack = findViewById(R.id.note_seal_stu_back);

        // Prefetching eight items and caching eight detached views keeps nearby pages built, so
        // swiping back and forth does not rebind them each time.
        LinearLayoutManager layoutManager = new PreloadLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        layoutManager.setInitialPrefetchItemCount(8);
        noteSealStuPageList.setLayoutManager(layoutManager);
        noteSealStuPageList.setItemViewCacheSize(8);
        // With no item animator, notifyItemChanged in refreshData rebinds a page without the
        // default change animation.
        noteSealStuPageList.setItemAnimator(null);
        // Snapping makes each scroll settle on a single page, which gives the page-change listener
        // one position to report.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(noteSealStuPageList);

        // A tap scrolls smoothly and moves the indicator at once rather than waiting for the
        // scroll to end.
        noteSealGroupPageIndicator.setOnIndicatorClickListener(position -> scrollToPosition(position, true));
        // Back records the click and an "out" view event, hides with GONE, and jumps to page 0
        // without animation so the next showing starts at the first group.
        noteSealStuBack.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            NoteSealLog.serverLog(TAG, "noteSealStuBack");
            TrackManager.clickTrackNew(TrackConstant.NOTE_SEAL_CLICK_STU_BACK.name, null, null, false);
            viewTrack("out");
            setVisibility(GONE);
            scrollToPosition(0, false);
        });

        noteSealStuPageList.addOnScrollListener(new RecyclerViewPageChangeListener() {
            @Override
            protected void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);
                noteSealGroupPageIndicator.setPosition(position);
            }
        });

        // Only phones get the smaller, repositioned back button.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            adapterPhoneLayout();
        }

        // INVISIBLE keeps the view in layout passes but hidden until something makes it visible.
        setVisibility(INVISIBLE);
    }

    /**
     * On phones the back button is sized to 6.8% of the parent height with a 52:20 aspect ratio,
     * and biased toward the top-left (0.05 horizontal, 0.06 vertical).
     */
    private void adapterPhoneLayout() {
        LayoutParams layoutParams = (LayoutParams) noteSealStuBack.getLayoutParams();
        layoutParams.matchConstraintPercentHeight = 0.068f;
        layoutParams.horizontalBias = 0.05f;
        layoutParams.verticalBias = 0.06f;
        layoutParams.dimensionRatio = "52:20";
        noteSealStuBack.setLayoutParams(layoutParams);
    }

    /**
     * The indicator is set here directly, so it is right for both the smooth and the instant path
     * without depending on the scroll listener.
     */
    private void scrollToPosition(int position, boolean isSmooth) {
        if (isSmooth) {
            noteSealStuPageList.smoothScrollToPosition(position);
        } else {
            noteSealStuPageList.scrollToPosition(position);
        }
        noteSealGroupPageIndicator.setPosition(position);
    }

    public void setNoteSealPagerRouterProvider(NoteSealPagerRouterProvider noteSealPagerRouterProvider) {
        this.noteSealPagerRouterProvider = noteSealPagerRouterProvider;
    }

    public void setData(List<NoteSealStuData> noteSealStuDataList, boolean isSyncScreen) {
        // The field starts false and initView already set the normal background, so a first call
        // with false skips a reload.
        if(this.isSyncScreen != isSyncScreen){
            this.isSyncScreen = isSyncScreen;
            showBackground(isSyncScreen);
        }
        // Sync mode builds the adapter with true and no click listener, and hides both the back
        // button and the indicator.
        if (isSyncScreen) {
            // The flag and listener given to the adapter are fixed when it is created; later calls
            // in either mode only call updateData.
            if (noteSealStuPageAdapter == null) {
                noteSealStuPageAdapter = new NoteSealStuPageAdapter(noteSealStuDataList, true);
                noteSealStuPageList.setAdapter(noteSealStuPageAdapter);
            } else {
                noteSealStuPageAdapter.updateData(noteSealStuDataList);
            }
            noteSealStuPageList.setVisibility(VISIBLE);
            noteSealStuBack.setVisibility(GONE);
            noteSealGroupPageIndicator.setVisibility(GONE);
        } else {
            // Every non-sync call records an "in" view event, including repeat calls that only
            // bring new data.
            viewTrack("in");

            if (noteSealStuPageAdapter == null) {
                noteSealStuPageAdapter = new NoteSealStuPageAdapter(noteSealStuDataList, false);
                // The provider is read at click time, so it may be set after setData; while it is
                // null, group clicks do nothing.
                noteSealStuPageAdapter.setOnNoteSealGroupClickListener((groupIndex, noteId) -> {
                    if (noteSealPagerRouterProvider != null) {
                        noteSealPagerRouterProvider.toStuNoteDetail(groupIndex, noteId);
                    }
                });
                noteSealStuPageList.setAdapter(noteSealStuPageAdapter);
                // The indicator is initialised from group ids at position 0 only when the adapter
                // is first created; later data updates leave it as is.
                noteSealGroupPageIndicator.initView(noteSealStuDataList, NoteSealStuData::getGroupId, 0);
            } else {
                noteSealStuPageAdapter.updateData(noteSealStuDataList);
            }
            noteSealGroupPageIndicator.setVisibility(VISIBLE);
            noteSealStuBack.setVisibility(VISIBLE);


        }

    }

    public void refreshData(final int groupIndex, final int stuIndex) {
        // groupIndex serves as the item id for the holder lookup and as the adapter position for
        // the fallback. For example, refreshData(2, 5) calls holder.refreshData(2, 5) if a holder
        // with id 2 exists, otherwise notifyItemChanged(2).
        NoteSealStuPageAdapter.NoteSealPageHolder holder = (NoteSealStuPageAdapter.NoteSealPageHolder) noteSealStuPageList.findViewHolderForItemId(groupIndex);
        if (holder != null) {
            NoteSealLog.serverLog(TAG,"refreshData" + "groupIndex:" + groupIndex + " stuIndex:" + stuIndex);
            LogUtil.d(TAG, "refreshData: holder !=null");
            holder.refreshData(groupIndex, stuIndex);
        } else {
            // Before setData has created an adapter there is nothing to rebind, so the call only
            // has an effect once data is set.
            if (noteSealStuPageAdapter != null) {
                NoteSealLog.serverLog(TAG,"refreshData" + "notifyItemChanged:" + groupIndex + " stuIndex:" + stuIndex);
                noteSealStuPageAdapter.notifyItemChanged(groupIndex);
            }
        }
    }

    /**
     * Sync mode shows the praise background and browsing mode shows the normal one.
     */
    private void showBackground(boolean isSyncScreen) {
        int normalBg = R.drawable.lele_note_seal_stu_bg;
        if (isSyncScreen) {
            normalBg = R.drawable.lele_note_seal_stu_prise_bg;
        }
        ImageManager.getInstance(getContext()).setCompressBackground(this, normalBg, 1);
    }

    private void viewTrack(String type) {
        // Each view event carries "inouttype" set to "in" or "out".
        HashMap<String, String> map = new HashMap<>();
        map.put("inouttype", type);
        TrackManager.viewTrackNew(TrackConstant.NOTE_SEAL_VIEW_STU_LIST.name, map, null, false);
    }
}
