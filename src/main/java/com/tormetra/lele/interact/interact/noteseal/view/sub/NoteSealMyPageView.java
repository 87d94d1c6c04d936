/*
 * Hosts the user's own notes as a horizontal pager, with a page indicator and an animated entry
 * that leads to other students' notes. setData builds or refreshes the pager adapter, recomputes
 * the page count and links the indicator and pager both ways: indicator taps move the pager, and
 * page changes move the indicator. curPosition remembers the selected page across setData calls
 * and is restored after each update. The router provider set from outside handles taps on a note's
 * detail and on the entry animation, so it has to be set before the first setData.
 */
package com.tormetra.lele.interact.interact.noteseal.view.sub;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.track.TrackConstant;
import com.tormetra.lele.interact.interact.noteseal.NoteSealLog;
import com.tormetra.lele.interact.interact.noteseal.helper.NoteSealPagerRouterProvider;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealData;
import com.tormetra.lele.interact.interact.noteseal.view.adapter.NoteSealMyPageAdapter;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public class NoteSealMyPageView extends ConstraintLayout {
    private static final String TAG = "NoteSealMyPageView";
    private ViewPager2 mNoteSealPage;
    private NoteSealImageIndicator mNoteSealIndicator;
    private InteractLottieAnimationView mNoteSealToStuPage;
    NoteSealMyPageAdapter noteSealMyListAdapter;
    private NoteSealPagerRouterProvider noteSealPagerRouterProvider;

    private ViewPager2.OnPageChangeCallback onPageChangeCallback;

    /**
     * 0-based pager page last seen as selected; the indicator shows it as position + 1.
     */
    private int curPosition = 0;

    public NoteSealMyPageView(Context context) {
        this(context, null);
    }

    public NoteSealMyPageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NoteSealMyPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        ImageManager.getInstance(getContext()).setCompressBackground(this, R.drawable.lele_note_seal_my_note_bg, 1);
        LayoutInflater.from(getContext()).inflate(R.layout.lele_interact_note_seal_my_note_page, this, true);
        mNoteSealPage = findViewById(R.id.note_seal_my_page);
        mNoteSealIndicator = findViewById(R.id.note_seal_my_page_indicator);
        mNoteSealToStuPage = findViewById(R.id.note_seal_to_stu_page);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            adapterPhoneLayout();
        }

    }

    /**
     * On phones the entry animation takes 28% of the parent width, and the indicator is fixed at
     * 20dp high with an 18% vertical bias.
     */
    private void adapterPhoneLayout() {
        LayoutParams layoutParams = (LayoutParams) mNoteSealToStuPage.getLayoutParams();
        layoutParams.matchConstraintPercentWidth = 0.28f;
        mNoteSealToStuPage.setLayoutParams(layoutParams);


        LayoutParams indicatorLayoutParams = (LayoutParams) mNoteSealIndicator.getLayoutParams();
        indicatorLayoutParams.height = DensityUtil.dip2px(getContext(), 20);
        indicatorLayoutParams.verticalBias = 0.18f;
        mNoteSealIndicator.setLayoutParams(indicatorLayoutParams);
    }

    private void playAnimationLoop() {
        try {
            // Removing the listeners first drops the end listener added in showToStuPageLottie, so
            // it does not call this method again. The loop then repeats frames 40 to 90 forever.
            // Frame errors are caught and logged instead of crashing the page.
            mNoteSealToStuPage.removeAllAnimatorListeners();
            mNoteSealToStuPage.setMinFrame(40);
            mNoteSealToStuPage.setMaxFrame(90);
            mNoteSealToStuPage.setRepeatCount(ValueAnimator.INFINITE);
            mNoteSealToStuPage.playAnimation();
        } catch (Exception e) {
           NoteSealLog.serverLog(TAG,"playAnimationLoop lottie 帧过大，帧数为90   Exception："+e.toString());
        }
    }

    public void showToStuPageLottie() {
        // Runs only while the entry is hidden, so the view event is tracked and the end listener
        // added only on the first show.
        if (mNoteSealToStuPage.getVisibility() == VISIBLE) return;
        TrackManager.viewTrackNew(TrackConstant.NOTE_SEAL_VIEW_STU_ENTER.name,null, null, false);

        // Devices flagged for demotion get a static image instead of the Lottie animation.
        if (!AppGlobal.getInstance().isDemotionDevice()) {
            mNoteSealToStuPage.setVisibility(VISIBLE);
            mNoteSealToStuPage.setImageAssetsFolder("lele_note_stu_enter/images");
            mNoteSealToStuPage.setAnimation("lele_note_stu_enter/data.json");
            // 首次播放结束后，循环播放40到90帧
            mNoteSealToStuPage.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    playAnimationLoop();
                }
            });
            mNoteSealToStuPage.playAnimation();
        } else {
            mNoteSealToStuPage.setVisibility(VISIBLE);
            mNoteSealToStuPage.setImageResource(R.drawable.lele_note_seal_stu_enter);
        }
    }

    public void setNoteSealPagerRouterProvider(NoteSealPagerRouterProvider noteSealPagerRouterProvider) {
        this.noteSealPagerRouterProvider = noteSealPagerRouterProvider;
    }

    public void setData(List<NoteSealData> noteData) {
        if (noteSealMyListAdapter == null) {
            noteSealMyListAdapter = new NoteSealMyPageAdapter(noteData);
            // The method reference captures noteSealPagerRouterProvider now, so a null provider
            // here throws at once. Later data updates keep this first listener.
            noteSealMyListAdapter.setOnDetailClickListener(noteSealPagerRouterProvider::toMyNoteDetail);
            mNoteSealPage.setAdapter(noteSealMyListAdapter);
        } else {
            noteSealMyListAdapter.updateData(noteData);
        }
        // Pages hold four notes: 9 notes give ceil(2.25) = 3 pages, and 4 notes give 1 page, which
        // hides the indicator.
        mNoteSealIndicator.initPageData((int) Math.ceil(noteData.size() / 4.0), new NoteSealImageIndicator.OnImageIndicatorListener() {
            @Override
            public void onItemClick(int index) {
                // The indicator is 1-based and the pager 0-based. The pager is moved only if it is
                // not already on that page.
                int i = index - 1;
                if (mNoteSealPage.getCurrentItem() != i) {
                    mNoteSealPage.setCurrentItem(i);
                }
            }
        });
        // The old callback is dropped before a new one is added, so repeated setData calls do not
        // stack callbacks.
        if(onPageChangeCallback != null) {
            mNoteSealPage.unregisterOnPageChangeCallback(onPageChangeCallback);
        }
        onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);
                // Skips repeat selections of the same page, then moves the indicator to the
                // 1-based page.
                if (curPosition != position) {
                    curPosition = position;
                    mNoteSealIndicator.updatePageIndex(position + 1);
                }
            }
        };
        mNoteSealPage.registerOnPageChangeCallback(onPageChangeCallback);
        mNoteSealToStuPage.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            TrackManager.clickTrackNew(TrackConstant.NOTE_SEAL_CLICK_STU_ENTER.name,null, null, false);
            noteSealPagerRouterProvider.toStuNotes();
        });
        // Returns the pager to the remembered page after new data is set.
        if (mNoteSealPage.getCurrentItem()!=curPosition){
            mNoteSealPage.setCurrentItem(curPosition);
        }
    }

    public void refreshData(int currentItem) {
        if (noteSealMyListAdapter == null) return;
        // Maps an item index to its page: with a page size of 4, item 9 falls on page 2. That page
        // is refreshed only if it exists in the adapter.
        int i = currentItem / noteSealMyListAdapter.getPageSize();
        if (i < noteSealMyListAdapter.getItemCount()) {
            noteSealMyListAdapter.notifyItemChanged(i);
        }
    }

}
