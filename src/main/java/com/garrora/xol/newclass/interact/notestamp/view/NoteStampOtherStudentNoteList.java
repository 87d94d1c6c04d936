/*
 * Shows other students' notes as pages of six inside a view pager, with left and right arrows, a
 * back button and an empty-state area. At construction it sizes its children from the courseware
 * rectangle, scaling one of two reference layouts chosen by whether the device is a phone. setData
 * resets everything and builds a new adapter, while addStudentNoteList appends entries with unseen
 * student ids and rebuilds the pages. The current page is read back only when the pager's
 * scrolling settles, and that value drives the arrows' enabled state.
 */
package com.garrora.xol.newclass.interact.notestamp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.notestamp.adapter.NoteStampNoteListPagerAdapter;
import com.garrora.xol.newclass.interact.notestamp.model.NoteDetailViewType;
import com.garrora.xol.newclass.interact.notestamp.model.NoteListAdapterData;
import com.garrora.xol.newclass.interact.notestamp.model.NoteListItemData;
import com.garrora.xol.newclass.interact.notestamp.model.NoteStampItemClickListener;
import com.garrora.xol.newclass.interact.notestamp.utils.NoteStampViewPager;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoteStampOtherStudentNoteList extends ConstraintLayout {
    private static final String TAG = "NoteStampOtherStudentNoteList";
    private NoteStampViewPager viewPager;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private ImageView imgBack;
    private ImageView imgEmpty;
    private TextView tvEmpty;
    private RelativeLayout relEmpty;
    private View view;

    /** 当前页面 */
    private int currentIndex = 0;

    /** 适配器 */
    NoteStampNoteListPagerAdapter pagerAdapter;

    /** 翻页监听 */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Pages built from myNoteOriginalList, each holding up to six entries; this is the list handed
     * to the adapter and used for the right-arrow bound.
     */
    List<NoteListAdapterData> myNoteListData = new ArrayList<>();
    /**
     * Flat list of every entry shown; when it is empty, addStudentNoteList falls back to setData
     * instead of appending.
     */
    List<NoteListItemData> myNoteOriginalList = new ArrayList<>();


    /**
     * Ratios of the courseware area to the reference design size (588x330 on phones, 788x444
     * otherwise); every size below is a reference value times one of these, e.g. a 1176 px wide
     * area on a phone gives scaleX 2 and a pager width of 992 px.
     */
    private float scaleX;
    private float scaleY;
    private float pagerWidth;
    private float pagerHeight;
    private float pagerMarginTop;
    private float backWidth;
    private float backHeight;
    private float backMargin;
    private float imgEmptySize;
    private float tvEmptySize;
    private float arrowMargin;
    private float arrowWidth;

    public NoteStampOtherStudentNoteList(Context context) {
        this(context, null);
    }

    public NoteStampOtherStudentNoteList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run first, because initSize and initListener both use the child views it looks
     * up.
     */
    public NoteStampOtherStudentNoteList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initSize();
        initListener();
    }

    private void initSize() {
        // The width and height are truncated to int before dividing, so fractional pixels of the
        // courseware area are dropped.
        int courseAreaWidth = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().width();
        int courseAreaHeight = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().height();
        ConstraintLayout.LayoutParams pagerLayoutParams = (ConstraintLayout.LayoutParams) viewPager.getLayoutParams();
        ConstraintLayout.LayoutParams leftArrowParams = (ConstraintLayout.LayoutParams) leftArrow.getLayoutParams();
        ConstraintLayout.LayoutParams rightArrowParams = (ConstraintLayout.LayoutParams) rightArrow.getLayoutParams();
        ConstraintLayout.LayoutParams imgBackParams = (ConstraintLayout.LayoutParams) imgBack.getLayoutParams();
        // This cast only succeeds while the layout keeps imgEmpty inside a RelativeLayout.
        RelativeLayout.LayoutParams imgEmptyParams = (RelativeLayout.LayoutParams) imgEmpty.getLayoutParams();
        if (AppGlobal.getInstance().isPhoneDevice()) {
            scaleX = courseAreaWidth / 588f;
            scaleY = courseAreaHeight / 330f;
            pagerWidth = 496 * scaleX;
            pagerHeight = 256 * scaleY;
            arrowMargin = 12 * scaleX;
            // Arrow height and width both use this scaleX-based value, so the arrows stay square
            // even when scaleX and scaleY differ.
            arrowWidth = 30 * scaleX;
            backWidth = 68 * scaleX;
            backHeight = 24 * scaleY;
            backMargin = 18 * scaleX;
            pagerMarginTop = 50 * scaleY;
            imgEmptySize = 133 * scaleX;
            tvEmptySize = 12 * scaleX;
        } else {
            scaleX = courseAreaWidth / 788f;
            scaleY = courseAreaHeight / 444f;
            pagerWidth = 658 * scaleX;
            pagerHeight = 345 * scaleY;
            arrowMargin = 15 * scaleX;
            arrowWidth = 40 * scaleX;
            pagerMarginTop = 70 * scaleY;
            backWidth = 86 * scaleX;
            backHeight = 32 * scaleY;
            backMargin = 24 * scaleX;
            imgEmptySize = 190 * scaleX;
            tvEmptySize = 16 * scaleX;
        }
        // The int casts truncate, e.g. a pager width of 496 * 1.5 = 744.0 becomes 744 px.
        pagerLayoutParams.width = (int) pagerWidth;
        pagerLayoutParams.height = (int) pagerHeight;
        pagerLayoutParams.setMargins(0, (int) pagerMarginTop, 0, 0);

        leftArrowParams.height = (int) arrowWidth;
        leftArrowParams.width = (int) arrowWidth;
        leftArrowParams.setMarginStart((int) arrowMargin);

        rightArrowParams.height = (int) arrowWidth;
        rightArrowParams.width = (int) arrowWidth;
        rightArrowParams.setMarginEnd((int) arrowMargin);

        imgBackParams.width = (int) backWidth;
        imgBackParams.height = (int) backHeight;
        imgBackParams.setMargins((int) backMargin, (int) backMargin, 0, 0);

        imgEmptyParams.width = (int) imgEmptySize;
        imgEmptyParams.height = (int) imgEmptySize;
        // The size is given in raw pixels, so the text scales with the courseware area rather than
        // with the user's font setting.
        tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvEmptySize);
    }

    private void initView() {
        // With attachToRoot true, inflate returns this layout itself, so view is the panel and
        // setBackground styles the whole panel.
        view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_business_note_stamp_other_student_list_view, this, true);
        viewPager = view.findViewById(R.id.view_pager);
        leftArrow = view.findViewById(R.id.img_left_arrow);
        rightArrow = view.findViewById(R.id.img_right_arrow);
        imgBack = view.findViewById(R.id.img_back);
        relEmpty = view.findViewById(R.id.rel_empty);
        imgEmpty = view.findViewById(R.id.img_empty);
        tvEmpty = view.findViewById(R.id.tv_empty);
    }

    public void setBackground() {
        if (view != null) {
            ImageManager.getInstance(getContext()).setCompressBackground(view, R.drawable.online_xolsc_note_stamp_ohter_student_note_bg, 2);
            ImageManager.getInstance(getContext()).setCompressBackground(imgEmpty, R.drawable.online_xolsc_note_stamp_main_ohter_student_note_empty, 2);
        }
    }

    /**
     * Null or empty input shows the empty area and makes the pager invisible, which keeps its
     * layout space; with zero pages dealArrowInit hides both arrows. Otherwise a fresh adapter is
     * made on each call, so the listener from setNoteStampItemClickListener must be set before
     * this call to reach it.
     */
    public void setData(List<NoteListItemData> data) {
        myNoteOriginalList.clear();
        currentIndex = 0;
        if (data == null || data.size() == 0) {
            myNoteListData.clear();
            relEmpty.setVisibility(VISIBLE);
            viewPager.setVisibility(INVISIBLE);
            dealArrowInit();
        } else {
            myNoteOriginalList.addAll(data);
            dealStudentNoteListInfo(data);
            pagerAdapter = new NoteStampNoteListPagerAdapter(getContext(), NoteDetailViewType.OTHER_VIEW);
            pagerAdapter.setNoteStampItemClickListener(noteStampItemClickListener);
            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.setData(myNoteListData);
            // Removing the previous listener keeps a single page-change listener attached, however
            // often setData runs.
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int i) {
                    MethodAgent.onViewPagerPageSelected(i);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                    // State 0 is the idle state, so currentIndex and the arrows update only after
                    // a swipe or scroll has settled, not on every selection.
                    if (state == 0) {
                        currentIndex = viewPager.getCurrentItem();
                        dealArrowState();
                    }

                }
            });
        }
    }

    /**
     * Splits the entries into pages of six, e.g. 14 entries give full pages at i = 5 and i = 11,
     * and at i = 13 the check 12 < 14 adds a third page of 2. With exactly 12 entries the check 12
     * < 12 fails, so no empty trailing page is added. It then shows the pager and refreshes the
     * arrows.
     */
    private void dealStudentNoteListInfo(List<NoteListItemData> data) {
        myNoteListData.clear();
        List<NoteListItemData> everyPageList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {

            everyPageList.add(data.get(i));
            if (everyPageList.size() == 6) {
                NoteListAdapterData myNoteListAdapterData = new NoteListAdapterData();
                myNoteListAdapterData.setAdapterList(everyPageList);
                myNoteListData.add(myNoteListAdapterData);
                // Starting a new list instead of clearing this one leaves the list just handed to
                // the page untouched.
                everyPageList = new ArrayList<>();
            }
            if (i == data.size() - 1) {
                if (myNoteListData.size() * 6 < data.size()) {
                    NoteListAdapterData myNoteListAdapterData = new NoteListAdapterData();
                    myNoteListAdapterData.setAdapterList(everyPageList);
                    myNoteListData.add(myNoteListAdapterData);
                }
            }
        }
        viewPager.setVisibility(VISIBLE);
        relEmpty.setVisibility(GONE);
        dealArrowInit();
    }

    /**
     * Ignores null or empty input. Each entry is checked against a list that already holds earlier
     * entries from this same batch, so repeated student ids within the batch are dropped too. The
     * existing adapter receives the rebuilt pages and currentIndex is not reset, so the arrows are
     * recomputed for the page already shown.
     */
    public void addStudentNoteList(List<NoteListItemData> data) {
        if (data != null && data.size() != 0) {
            if (myNoteOriginalList.size() == 0) {
                setData(data);
            } else {
                for (int i = 0; i < data.size(); i++) {
                    if (!hasContainStudent(data.get(i).getStuId())) {
                        myNoteOriginalList.add(data.get(i));
                    }
                }
                dealStudentNoteListInfo(myNoteOriginalList);
                pagerAdapter.setData(myNoteListData);
            }

        }
    }

    /**
     * Linear scan by student id, so adding k entries to n held entries costs about n times k
     * comparisons.
     */
    private boolean hasContainStudent(int stuId) {
        for (int i = 0; i < myNoteOriginalList.size(); i++) {
            if (myNoteOriginalList.get(i).getStuId() == stuId) {
                return true;
            }
        }
        return false;
    }


    private void initListener() {
        leftArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                // While MethodAgent.trackSwitch is true, a click is only reported and does not
                // move the pager.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // The target comes from viewPager.getCurrentItem() rather than currentIndex,
                // because currentIndex changes only once scrolling settles.
                if (currentIndex > 0 && pagerAdapter != null && pagerAdapter.getCount() > 0)
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });

        rightArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // The upper bound is the last page index, so on the final page the click does
                // nothing.
                if (currentIndex < myNoteListData.size() - 1 && pagerAdapter != null && pagerAdapter.getCount() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }
        });
        imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Hides the panel, then sends the back-click event and the in/out click event,
                // both marked inouttype out.
                setVisibility(GONE);
                // 点击返回按钮
                TrackManager.clickTrackNew("click_MQcKE2vv", null, null, false);
                HashMap<String, String> properties = new HashMap<>();
                properties.put("inouttype", "out");
                //  同学笔记区-进出点击
                TrackManager.clickTrackNew("click_UfxRPguT", properties, null, false);
                setVisibility(GONE);
                // 同学笔记区-进出曝光
                Map<String, String> out = new HashMap<>();
                out.put("inouttype", "out");
                // The exposure event is sent with the same properties map, which holds inouttype
                // out.
                TrackManager.viewTrackNew("view_uijIoNJj", properties, null, false);
            }
        });
    }

    /**
     * Reached only with at least one page. On a single page both arrows end up disabled, though
     * dealArrowInit has hidden them in that case.
     */
    private void dealArrowState() {
        if (currentIndex == 0) {
            leftArrow.setEnabled(false);
        } else {
            leftArrow.setEnabled(true);
        }

        if (currentIndex == myNoteListData.size() - 1) {
            rightArrow.setEnabled(false);
        } else {
            rightArrow.setEnabled(true);
        }
    }

    /**
     * With fewer than two pages there is nowhere to move, so both arrows are hidden; otherwise
     * they are shown and their enabled state follows currentIndex.
     */
    private void dealArrowInit() {
        if (myNoteListData.size() < 2) {
            leftArrow.setVisibility(GONE);
            rightArrow.setVisibility(GONE);
        } else {
            leftArrow.setVisibility(VISIBLE);
            rightArrow.setVisibility(VISIBLE);
            dealArrowState();
        }

    }

    /**
     * Read only when setData creates a new adapter; changing it later does not reach an adapter
     * that already exists.
     */
    private NoteStampItemClickListener noteStampItemClickListener;

    public void setNoteStampItemClickListener(NoteStampItemClickListener noteStampItemClickListener) {
        this.noteStampItemClickListener = noteStampItemClickListener;
    }
}
