/*
 * Shows the user's notes as a paged carousel with left and right arrows, plus an animated entry
 * that opens other students' lists, all sized from the courseware area. The constructor calls the
 * subclass's initView first, so it must bind leftArrow, rightArrow, viewPager and imgOtherList
 * before initSize and initListener use them. setData splits the notes into pages of four and
 * builds a fresh adapter. It also installs a page listener that updates currentIndex once
 * scrolling settles. The arrow clicks and dealArrowState both read currentIndex and the page count
 * in myNoteListData to decide what is allowed.
 */
package com.garrora.xol.newclass.interact.notestamp.view.abs;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.classdispatch.view.DispatchLottieListener;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.notestamp.adapter.NoteStampNoteListPagerAdapter;
import com.garrora.xol.newclass.interact.notestamp.model.NoteDetailViewType;
import com.garrora.xol.newclass.interact.notestamp.model.NoteListAdapterData;
import com.garrora.xol.newclass.interact.notestamp.model.NoteListItemData;
import com.garrora.xol.newclass.interact.notestamp.model.NoteStampClickOtherListInter;
import com.garrora.xol.newclass.interact.notestamp.model.NoteStampItemClickListener;
import com.garrora.xol.newclass.interact.notestamp.utils.NoteStampViewPager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AbsNoteStampMainView extends ConstraintLayout {

    protected ImageView leftArrow;
    protected ImageView rightArrow;
    protected TALLottieAnimationView imgOtherList;
    protected NoteStampViewPager viewPager;
    NoteStampNoteListPagerAdapter pagerAdapter;
    /**
     * Index of the page the pager last settled on. It is reset to 0 by setData and otherwise
     * changes only when a scroll becomes idle, so it can briefly lag behind
     * viewPager.getCurrentItem() during a swipe.
     */
    private int currentIndex = 0;
    /**
     * Kept so the next setData can remove it before adding a new one; otherwise listeners would
     * pile up across calls.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    private NoteStampClickOtherListInter noteStampClickOtherListInter;

    private NoteStampItemClickListener noteStampItemClickListener;

    /**
     * Ratios of the real courseware size to a fixed design size, used to scale every dimension
     * below.
     */
    private float scaleX;
    private float scaleY;
    private float pagerWidth;
    private float pagerHeight;
    private float arrowMargin;
    private float arrowWidth;
    private float pagerMarginTop;
    private float pagerMarginRight;


    private static final String TAG = "AbsNoteStampMainView";

    public AbsNoteStampMainView(Context context)
    {
        this(context, null);
    }

    public AbsNoteStampMainView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public AbsNoteStampMainView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
        initSize();
        initListener();
    }

    private void initSize()
    {
        // Reads the courseware rectangle twice and truncates each side to int before scaling.
        int interactWidth = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().width();
        int interactHeight = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().height();

        LayoutParams pagerViewParams = (LayoutParams) viewPager.getLayoutParams();
        LayoutParams leftArrowLayoutParams = (LayoutParams) leftArrow.getLayoutParams();
        LayoutParams rightArrowLayoutParams = (LayoutParams) rightArrow.getLayoutParams();

        // Phones use a 588x330 design reference and other devices use 788x444. For example, a
        // phone courseware width of 1176 gives scaleX 2, so the pager width is 427*2 = 854 and
        // each arrow is 60 wide.
        if (AppGlobal.getInstance().isPhoneDevice())
        {
            scaleX = interactWidth / 588f;
            scaleY = interactHeight / 330f;

            pagerWidth = 427 * scaleX;
            pagerHeight = 256 * scaleY;
            arrowMargin = 16 * scaleX;
            arrowWidth = 30 * scaleX;
            pagerMarginTop = 45 * scaleY;
            pagerMarginRight = 5 * scaleX;
        }
        else
        {
            scaleX = interactWidth / 788f;
            scaleY = interactHeight / 444f;

            pagerWidth = 570 * scaleX;
            pagerHeight = 345 * scaleY;
            arrowMargin = 27 * scaleX;
            arrowWidth = 40 * scaleX;
            pagerMarginTop = 60 * scaleY;
            pagerMarginRight = 10 * scaleX;
        }

        // The computed sizes are written into the existing layout params in place; each float is
        // truncated to an int here.
        pagerViewParams.width = (int) (pagerWidth);
        pagerViewParams.height = (int) (pagerHeight);
        pagerViewParams.setMargins(0, (int) (pagerMarginTop),(int) (pagerMarginRight), 0);

        leftArrowLayoutParams.height = (int) (arrowWidth);
        leftArrowLayoutParams.width = (int) (arrowWidth);
        leftArrowLayoutParams.setMarginStart((int) (arrowMargin));

        rightArrowLayoutParams.height = (int) (arrowWidth);
        rightArrowLayoutParams.width = (int) (arrowWidth);
        rightArrowLayoutParams.setMarginEnd((int) (arrowMargin));
    }

    protected abstract void initView();

    public void initLottie()
    {
        // Does nothing unless the entry view is still GONE, so calls after the first successful
        // one are ignored.
        if (imgOtherList == null) return;
        if (imgOtherList.getVisibility() != GONE) return;
        // Demotion devices, or devices where the super Lottie switch is down, get a static
        // drawable instead of the animation.
        if (AppGlobal.getInstance().isDemotionDevice() || AppGlobal.getInstance().isSuperLottieDown())
        {
            imgOtherList.setVisibility(VISIBLE);
            imgOtherList.setImageResource(R.drawable.online_xolsc_note_stamp_main_other_enter);
        }
        else
        {
            imgOtherList.setVisibility(VISIBLE);
            imgOtherList.setImageAssetsFolder("sameclassenter/images");
            imgOtherList.setAnimation("sameclassenter/data.json");
            // After the full intro animation ends once, playback switches to a looping segment.
            imgOtherList.addAnimatorListener(new DispatchLottieListener()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    super.onAnimationEnd(animation);
                    playAnimationLoop();
                }
            });
            imgOtherList.playAnimation();
        }
    }

    /**
     * 设置播放帧
     */
    private void playAnimationLoop()
    {
        if (imgOtherList != null)
        {
            try
            {
                // Listeners are removed first so this end listener cannot call back into
                // playAnimationLoop again.
                imgOtherList.removeAllAnimatorListeners();
                // Restricts playback to frames 40 through 90 and repeats that range forever. If
                // setting the range throws, the exception is logged and no loop plays.
                imgOtherList.setMinFrame(40);
                imgOtherList.setMaxFrame(90);
                imgOtherList.setRepeatCount(ValueAnimator.INFINITE);
                imgOtherList.playAnimation();
            }
            catch (Exception e){
                AliyunLogManager.logger().addMainModule(TAG)
                        .addSubModule("playAnimationLoop")
                        .addObjContent("lottie 帧过大，帧数为90" + "   Exception：" + e.toString())
                        .log();
            }
        }
    }

    public void setNoteStampClickOtherListInterface(NoteStampClickOtherListInter otherListInter)
    {
        this.noteStampClickOtherListInter = otherListInter;
    }

    /**
     * 设置数据源，一个4个，做抽取处理
     */
    public void setData(List<NoteListItemData> data)
    {
        // Pages are rebuilt from scratch on each call. For null or empty input, the method returns
        // right after clearing, without touching the adapter, pager or arrows.
        myNoteListData.clear();
        if (data == null || data.size() == 0) return;

        List<NoteListItemData> tempNoteData = new ArrayList<>();
        // Items are grouped in runs of four, and a final short run becomes its own page. With 10
        // items, full pages are closed at i=3 and i=7. At i=9, 2*4=8 is less than 10, so a third
        // page holds the last 2 items. With 8 items, 2*4=8 is not less than 8, so no empty page is
        // added.
        for (int i = 0; i < data.size(); i++)
        {
            tempNoteData.add(data.get(i));
            if (tempNoteData.size() == 4)
            {

                NoteListAdapterData adapterData = new NoteListAdapterData();
                adapterData.setAdapterList(tempNoteData);
                myNoteListData.add(adapterData);
                tempNoteData = new ArrayList<>();
            }

            if (i == data.size() - 1 && (myNoteListData.size() * 4 < data.size()))
            {
                NoteListAdapterData adapterData = new NoteListAdapterData();
                adapterData.setAdapterList(tempNoteData);
                myNoteListData.add(adapterData);
            }
        }

        currentIndex = 0;
        dealArrowInit();

        // A new adapter is created on every call, and it receives the item click listener as it is
        // at this moment.
        pagerAdapter = new NoteStampNoteListPagerAdapter(getContext(), NoteDetailViewType.MY_VIEW);
        pagerAdapter.setNoteStampItemClickListener(noteStampItemClickListener);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter.setData(myNoteListData);
        if (pageChangeListener != null)
        {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                MethodAgent.onViewPagerPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

                // State 0 is the idle scroll state, so the index and arrow enablement update only
                // after a swipe or arrow move has settled.
                if (state == 0)
                {
                    currentIndex = viewPager.getCurrentItem();
                    dealArrowState();
                }
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Pages of up to four notes each, filled by setData; its size is the page count that bounds
     * both arrows.
     */
    List<NoteListAdapterData> myNoteListData = new ArrayList<>();

    private void initListener()
    {
        leftArrow.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is set, the click is reported to MethodAgent and
                // then ignored.
                if (MethodAgent.trackSwitch) return;

                // Moves back one page only if the last settled page is not the first and the
                // adapter has pages.
                if (currentIndex > 0)
                {
                    if (pagerAdapter != null && pagerAdapter.getCount() > 0)
                    {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    }
                }
            }
        });

        rightArrow.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) return;

                // Moves forward one page only if the last settled page is not the final one.
                if (currentIndex < myNoteListData.size() - 1)
                {

                    if (pagerAdapter != null && pagerAdapter.getCount() > 0)
                    {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                }
            }
        });

        imgOtherList.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) return;

                // Only when a handler is set does the click open the other students' list and
                // record a click event with inouttype "in".
                if (noteStampClickOtherListInter != null)
                {

                    noteStampClickOtherListInter.openOtherStudentList();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("inouttype", "in");
                    TrackManager.clickTrackNew("click_UfxRPguT", params, null, false);
                }
            }
        });
    }

    /**
     * Disables whichever arrow points past either end. With a single page, index 0 is both first
     * and last, so both are disabled; they are already hidden by dealArrowInit in that case.
     */
    private void dealArrowState()
    {
        if (currentIndex == 0)
        {

            leftArrow.setEnabled(false);
        }
        else
        {

            leftArrow.setEnabled(true);
        }

        if (currentIndex == myNoteListData.size() - 1)
        {

            rightArrow.setEnabled(false);
        }
        else
        {

            rightArrow.setEnabled(true);
        }
    }

    private void dealArrowInit()
    {
        // With zero or one page there is nothing to page through, so both arrows are hidden.
        // Otherwise the pager starts on page 0, so only the right arrow is enabled.
        if (myNoteListData.size() < 2)
        {
            leftArrow.setVisibility(GONE);
            rightArrow.setVisibility(GONE);
        }
        else
        {
            leftArrow.setVisibility(VISIBLE);
            rightArrow.setVisibility(VISIBLE);
            leftArrow.setEnabled(false);
            rightArrow.setEnabled(true);
        }
    }

    /**
     * Takes effect only for adapters built by later setData calls, since the listener is passed to
     * the adapter when it is created.
     */
    public void setNoteStampItemClickListener(NoteStampItemClickListener noteStampItemClickListener)
    {
        this.noteStampItemClickListener = noteStampItemClickListener;
    }

    protected abstract void setBackground();
}
