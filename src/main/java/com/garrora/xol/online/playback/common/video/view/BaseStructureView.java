/*
 * Runs a slide-in side panel over playback that shows one of three lists: course key points, the
 * learner's own marks, or a catalog built from courseware bundles. Each constructor calls the
 * subclass's initView to bind views, then installs the catalog type tab adapter, then wires the
 * close controls. show and hide slide the content horizontally with ObjectAnimators.
 * showCatalogList flattens courseware bundles into header-plus-item rows filtered by the
 * currentType bitmask, which tabs built on BaseCatalogTypeAdapter change when tapped. showMarkList
 * and showCourseKeyPointList fetch data and attach adapters in their callbacks, and
 * setCourseKeyPointHighlight then takes playback positions to highlight the key point that is in
 * range.
 */
package com.garrora.xol.online.playback.common.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.newclass.business.smallclassroom.submodules.coursekeypoint.CourseKeyPointListBean;
import com.garrora.xol.newclass.business.smallclassroom.submodules.coursekeypoint.CourseKeyPointNetLogic;
import com.garrora.xol.newclass.business.smallclassroom.submodules.mark.LearningMarkNetLogic;
import com.garrora.xol.newclass.business.smallclassroom.submodules.mark.MarkListBean;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.PlayBackInteractHelper;
import com.garrora.xol.online.playback.common.model.AllBodyTypeBean;
import com.garrora.xol.online.playback.common.model.CatalogItem;
import com.garrora.xol.online.playback.common.model.CoursewareBundleData;
import com.garrora.xol.online.playback.common.model.PlaybackCoursewareBean;
import com.garrora.xol.online.playback.common.model.logics.PlaybackTrackLogic;
import com.garrora.xol.online.playback.common.video.adapter.BasePlaybackDetailAdapter;
import com.garrora.xol.online.playback.common.video.adapter.DetailItemDecoration;
import com.garrora.xol.online.playback.common.vm.PlaybackCoursewareUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class  BaseStructureView extends ConstraintLayout {

    /**
     * Type value of the synthetic group header rows that assembleDatas inserts; the sticky header
     * provider compares row types against it to tell headers from real entries.
     */
    private final String HEADER_TYPE = "header";
    protected View rootView;
    protected View viewContent;
    protected View viewTouchClose;
    protected AppCompatImageView ivClose;
    protected TextView tvCourseKeyPointTitle;
    protected RecyclerView rvCourseKeyPointList;
    protected RecyclerView rvMarkList;
    protected LinearLayout llEmptyView;
    /**
     * Set by showMarkList and showCourseKeyPointList to record which list was shown last; the
     * initial value equals TAB_COURSE_KEYPOINT.
     */
    private String curSelectedTab = "tab_keypoint";
    public final static String TAB_COURSE_KEYPOINT = "tab_keypoint";
    public final static String TAB_MARK_LIST = "tab_marklist";
    /**
     * Kept as fields so show and hide can end or cancel an animation that is still running before
     * they start a new one.
     */
    public ObjectAnimator startAnim;
    public ObjectAnimator closeAnim;
    protected GridView mCatalogTypeGuideView;

    public BaseMarkListAdapter markListAdapter;
    public BaseCourseKeyPointListAdapter courseKeyPointListAdapter;
    public TextView tvMarkTitle;

    /**
     * 目录的大分类
     */
    private final int KEYPOINT_TYPE = 1;
    /**
     * The three category flags are distinct bits, so they combine with OR: KEYPOINT_TYPE |
     * MARK_TYPE | INTERACTION_TYPE is 1 | 2 | 4 = 7, which selects every category.
     */
    private final int MARK_TYPE = 1 << 1;
    private final int INTERACTION_TYPE = 1 << 2;

    /**
     * 默认显示全部
     */
    private int currentType = KEYPOINT_TYPE | MARK_TYPE | INTERACTION_TYPE;
    /**
     * Flattened catalog rows, holding headers and their entries in bundle order; assembleDatas
     * clears and refills this same instance, and the sticky header provider and header click
     * handler read it by position.
     */
    private List<CatalogItem> catalogItems;
    private PlaybackCatalogActionListener catalogActionListener;
    protected BasePlaybackDetailAdapter detailAdapter;
    private DetailItemDecoration detailItemDecoration;
    private LinearLayoutManager layoutManager;

    protected BaseAdapter mCatalogTypeAdapter;

    /**
     * Tab label and category mask pairs; the array position is the tab position used by index, and
     * trackListSwitch maps labels back to the codes 1 to 4 by position, so reordering entries
     * changes the tracked codes.
     */
    protected final Pair<String, Integer>[] catalogTypes = new Pair[]{
            Pair.create("全部", KEYPOINT_TYPE | MARK_TYPE | INTERACTION_TYPE),
            Pair.create("重点标记", KEYPOINT_TYPE),
            Pair.create("我的标记", MARK_TYPE),
            Pair.create("互动", INTERACTION_TYPE)
    };

    /**
     * Position of the selected tab in catalogTypes; 0 is the "all" entry, which matches the
     * default currentType.
     */
    protected int index = 0;

    /**
     * Ends a pending open animation and cancels a closing one first; the cancel fires
     * onAnimationCancel, which sets GONE, so the setVisibility(VISIBLE) that follows must come
     * after it.
     */
    public void show() {
        if (startAnim != null && startAnim.isStarted()) {
            startAnim.end();
        }
        if (closeAnim != null && closeAnim.isStarted()) {
            closeAnim.cancel();
        }
        setVisibility(VISIBLE);
        // INVISIBLE rather than GONE keeps viewContent in layout so it has a measured width,
        // without drawing it at its resting place before it is moved off-screen.
        viewContent.setVisibility(View.INVISIBLE);

        // Posted so the animator reads the width after layout; for a width of 600 px, translationX
        // runs from 600 to 0 over 300 ms and the panel slides in from the right.
        viewContent.post(new Runnable() {
            @Override
            public void run() {
                startAnim = ObjectAnimator.ofFloat(viewContent, "translationX", viewContent.getWidth(), 0);
                startAnim.setDuration(300);
                startAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Made visible only when the animation starts, at which point translationX
                        // is already the full width, so the panel never flashes in place.
                        viewContent.setVisibility(VISIBLE);
                        viewTouchClose.setVisibility(VISIBLE);
                    }
                });
                startAnim.start();
            }
        });
    }


    /**
     * Inner, non-static adapter for the category tab grid: it reads and writes the outer index,
     * currentType and catalogTypes, while subclasses supply the item layout and the view ids.
     */
    public abstract class BaseCatalogTypeAdapter extends BaseAdapter {
        private final LayoutInflater inflater;

        protected abstract int getCatalogTypeName();

        protected abstract int getCatalogBg();

        protected abstract int getCatalogChosenTag();

        protected abstract int getTypeLayoutId();

        /**
         * selectedColor tints the chosen tab's title and normalColor tints the others; both are
         * resolved once in the constructor.
         */
        private final int selectedColor;
        private final int normalColor;


        public BaseCatalogTypeAdapter(Context context) {
            super();
            inflater = LayoutInflater.from(context);
            selectedColor = ContextCompat.getColor(context, R.color.online_xolsc_ffffff);
            normalColor = ContextCompat.getColor(context, R.color.online_xolsc_playback_ffffff_60);
        }

        @Override
        public int getCount() {
            return catalogTypes.length;
        }

        @Override
        public Object getItem(int position) {
            return catalogTypes[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CatalogViewHolder holder;
            // View holder reuse: a recycled convertView already carries its holder as a tag, so
            // the findViewById lookups run only once per inflated view.
            if (convertView == null) {
                convertView = inflater.inflate(getTypeLayoutId(), parent, false);
                holder = new CatalogViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CatalogViewHolder) convertView.getTag();
            }
            bindState(holder, position);
            // The listener is set again on every bind because it captures position, and a recycled
            // view may now stand for a different tab.
            convertView.setOnClickListener(v -> {
                // A tap on the tab that is already selected does nothing. Otherwise the tab's mask
                // replaces currentType, the listener's tabClick runs, the switch is tracked, and
                // the grid is redrawn to move the highlight. The catalog rows are not rebuilt
                // here; the new mask takes effect the next time assembleDatas runs.
                if (index != position) {
                    index = position;
                    currentType = catalogTypes[index].second;
                    if (null != catalogActionListener) {
                        catalogActionListener.tabClick();
                    }
                    trackListSwitch(catalogTypes[index].first);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * Applies the selected or normal state by comparing position with the outer index: the
         * title colour changes, and the chosen tag and background image are shown or hidden.
         */
        private void bindState(CatalogViewHolder holder, int position) {
            holder.tvTitle.setText(catalogTypes[position].first);
            boolean isSelected = index == position;

            holder.tvTitle.setTextColor(isSelected ? selectedColor : normalColor);
            holder.viewTag.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            holder.ivBg.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * Resolves its views through the subclass's id getters, so every layout from
         * getTypeLayoutId must contain all three ids.
         */
        class CatalogViewHolder {
            final AppCompatTextView tvTitle;
            final View viewTag;
            final AppCompatImageView ivBg;

            CatalogViewHolder(View itemView) {
                tvTitle = itemView.findViewById(getCatalogTypeName());
                viewTag = itemView.findViewById(getCatalogChosenTag());
                ivBg = itemView.findViewById(getCatalogBg());
            }
        }
    }

    /**
     * Called from the superclass constructor, before subclass field initializers run. It must
     * assign viewContent, viewTouchClose, ivClose and mCatalogTypeGuideView, because initTabView
     * and initListener use them right afterwards.
     */
    protected abstract void initView();

    /**
     * Called at most once, by initTabView; the result is cached in mCatalogTypeAdapter.
     */
    protected abstract BaseAdapter getCatalogTypeAdapter();

    /**
     * Called lazily, on the first showCatalogList that has rows; later calls reuse the adapter
     * through updateCatalogItem.
     */
    protected abstract BasePlaybackDetailAdapter getDetailAdapter(final List<CatalogItem> catalogItems, Context context);

    /**
     * Tells other components on the bus to stop key point highlight monitoring and that the review
     * catalog is hidden. This happens even when a close is already running, and in that case the
     * early return avoids starting a second closing animator.
     */
    public void hide() {
        LiveDataBus.get().with("start_course_keypoint_highlight_monitor", String.class).postValue("stop");
        LiveDataBus.get().with("playback_review_catalog_show", Boolean.class).setValue(false);
        if (closeAnim != null && closeAnim.isStarted()) {
            return;
        }
        viewContent.post(new Runnable() {
            @Override
            public void run() {
                // Slides from 0 to the full width. Both end and cancel set the view to GONE, so a
                // close interrupted by show still leaves a consistent state before show makes it
                // visible.
                closeAnim = ObjectAnimator.ofFloat(viewContent, "translationX", 0, viewContent.getWidth());
                closeAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        BaseStructureView.this.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        BaseStructureView.this.setVisibility(GONE);
                    }
                });
                closeAnim.setDuration(300);
                closeAnim.start();
            }
        });
    }

    /**
     * The null check keeps the tab adapter from being created and attached more than once.
     */
    private void initTabView() {
        if (mCatalogTypeAdapter == null) {
            mCatalogTypeAdapter = getCatalogTypeAdapter();
            mCatalogTypeGuideView.setAdapter(mCatalogTypeAdapter);
        }
    }

    /**
     * Giving viewContent a click listener makes the panel consume taps on its own area, so they
     * are not passed to views beneath it.
     */
    public void initListener() {
        viewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击事件
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
            }
        });
        viewTouchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // The panel is hidden only while MethodAgent.trackSwitch is false; otherwise the
                // tap is only reported to MethodAgent.
                if (!MethodAgent.trackSwitch)
                    hide();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (!MethodAgent.trackSwitch)
                    hide();
            }
        });
    }

    /**
     * Every constructor runs the same three steps in the same order: bind views, install tabs,
     * wire listeners.
     */
    public BaseStructureView(Context context) {
        super(context);
        initView();
        initTabView();
        initListener();
    }

    public BaseStructureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initTabView();
        initListener();
    }

    public BaseStructureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initTabView();
        initListener();
    }

    public BaseStructureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        initTabView();
        initListener();
    }


    /**
     * Switches the visible views to the mark list before the request returns, and stops key point
     * highlight monitoring because that list is now hidden; curTime and proTime are passed
     * unchanged to the mark adapter.
     */
    public void showMarkList(Context context,long curTime,long proTime) {
        llEmptyView.setVisibility(View.GONE);
        tvMarkTitle.setVisibility(View.VISIBLE);
        tvMarkTitle.setTextColor(Color.parseColor("#ffffff"));
        rvMarkList.setVisibility(View.VISIBLE);
        curSelectedTab = TAB_MARK_LIST;
        tvCourseKeyPointTitle.setVisibility(View.GONE);
        rvCourseKeyPointList.setVisibility(View.GONE);

        LiveDataBus.get().with("start_course_keypoint_highlight_monitor", String.class).postValue("stop");
        LearningMarkNetLogic.getMarkList(new LearningMarkNetLogic.LearningMarkCallBack<MarkListBean>() {
            @Override
            public void onSuccess(MarkListBean markListBean) {

                if (null==markListBean || null==markListBean.getStudentLearningMarkByVideoIdList() || markListBean.getStudentLearningMarkByVideoIdList().isEmpty()) {
                    showEmptyView();
                    return;
                }
                // Flattens the grouped response and stamps each mark with its group's class
                // status; for example, groups holding 3 marks and 0 marks give 3 rows and the
                // title "我的标记(3)". If every group is empty, the list stays empty and the title
                // shows 0 instead of the empty view.
                List<MarkListBean.StudentLearningMarkDTOSBean> ll = new ArrayList<>();
                //原有的接口数据里面，多包了一层status,处理数据时不好处理，所以处理下以前的数据，只取StudentLearningMarkDTOS的数据
                for (MarkListBean.studentLearningMarkByVideoIdList thestudentLearningMarkByVideoId: markListBean.getStudentLearningMarkByVideoIdList()){

                    //添加课堂状态
                    String status = thestudentLearningMarkByVideoId.getClassStatus();
                    if (thestudentLearningMarkByVideoId.getStudentLearningMarkDTOS() == null || thestudentLearningMarkByVideoId.getStudentLearningMarkDTOS().isEmpty())
                        continue;
                    for (MarkListBean.StudentLearningMarkDTOSBean explainItem:thestudentLearningMarkByVideoId.getStudentLearningMarkDTOS()){
                        explainItem.setClassStatus(status);
                    }
                    ll.addAll(thestudentLearningMarkByVideoId.getStudentLearningMarkDTOS());

                }
                tvMarkTitle.setText("我的标记("+ll.size()+")");
                markListAdapter = new BaseMarkListAdapter(ll, context,curTime,proTime);
                // A new LinearLayoutManager is set each time the request succeeds, along with the
                // new adapter.
                if (null != rvMarkList) {
                    LinearLayoutManager llm = new LinearLayoutManager(context);
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                    rvMarkList.setLayoutManager(llm);
                    rvMarkList.setAdapter(markListAdapter);
                }
                TrackManager.viewTrackNew("view_LabelResult",null,null,false);
            }

            @Override
            public void onError(String msg) {
                showEmptyView();
            }
        });
    }

    /**
     * Shows the key point list and hides the mark views before fetching. classId stays "0" unless
     * the live type is REAL_RECORD_CLASS, in which case the live id is sent.
     */
    public void showCourseKeyPointList(Context context) {
        TrackManager.clickTrackNew("click_OutLine",null,null,false); //点击重点标记
        llEmptyView.setVisibility(View.GONE);
        tvCourseKeyPointTitle.setVisibility(View.VISIBLE);
        tvCourseKeyPointTitle.setTextSize(16);
        tvCourseKeyPointTitle.setTextColor(Color.parseColor("#ffffff"));
        rvCourseKeyPointList.setVisibility(View.VISIBLE);
        curSelectedTab = TAB_COURSE_KEYPOINT;
        rvMarkList.setVisibility(View.GONE);
        tvMarkTitle.setVisibility(View.GONE);

        String classId = "0";
        if (AppGlobal.getInstance().getmLiveInfo().getLiveType().equals(LiveInfo.LiveType.REAL_RECORD_CLASS)){
            classId = AppGlobal.getInstance().getmLiveInfo().liveId;

        }
        CourseKeyPointNetLogic.getCourseKeyPointList(new CourseKeyPointNetLogic.CourseKeyPointNetCallback<CourseKeyPointListBean>() {

            @Override
            public void onSuccess(CourseKeyPointListBean courseKeyPointListBean) {
                // A null bean, a null list or an empty list shows the empty view, and no adapter
                // is created.
                if (null==courseKeyPointListBean || null==courseKeyPointListBean.getAll() ||
                        courseKeyPointListBean.getAll().size()<=0) {
                    showEmptyView();
                    return;
                }
                courseKeyPointListAdapter = new BaseCourseKeyPointListAdapter(courseKeyPointListBean.getAll(), context);
                if (null != rvCourseKeyPointList) {
                    LinearLayoutManager llm = new LinearLayoutManager(context);
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                    rvCourseKeyPointList.setLayoutManager(llm);
                    rvCourseKeyPointList.setAdapter(courseKeyPointListAdapter);
                    // Highlight monitoring starts only after the adapter is attached, so
                    // setCourseKeyPointHighlight finds a list to update.
                    LiveDataBus.get().with("start_course_keypoint_highlight_monitor", String.class).postValue("start");
                }
            }

            @Override
            public void onError(String msg) {
                showEmptyView();
            }
        },classId);
    }

    /**
     * 组装目录数据并展示
     */
    public void showCatalogList(Context context, PlaybackCoursewareBean coursewareBean, int currentSecond) {
        // A null courseware bean shows the empty view. The catalog reuses rvCourseKeyPointList as
        // its container, so nothing happens if that view is missing.
        if (coursewareBean != null) {
            if (rvCourseKeyPointList == null) {
                return;
            }
            // Rebuilds catalogItems under the current category mask and gets the row to scroll to
            // for currentSecond.
            final int reviewIndex = assembleDatas(coursewareBean.getCoursewareBundleData(), currentSecond);
            if (catalogItems.isEmpty()) {
                showEmptyView();
            } else {
                showCatalogView();
                // The first call creates the adapter, layout manager and decoration; later calls
                // only push the rebuilt rows into the existing adapter, and the scroll below
                // relies on the layoutManager created here.
                if (detailAdapter == null) {
                    detailAdapter = getDetailAdapter(catalogItems, context);
                    detailAdapter.setCatalogActionListener(new PlaybackCatalogActionListener() {
                        @Override
                        public void action(CatalogItem targetItem, int type) {
                            if (catalogActionListener != null) {
                                catalogActionListener.action(targetItem, type);
                            }
                            // After a delete is forwarded, the empty view appears only if
                            // catalogItems has no rows left; this step only checks emptiness and
                            // removes nothing itself.
                            if (CatalogActionType.DELETE == type) {
                                if (catalogItems.isEmpty()) {
                                    showEmptyView();
                                }
                            }
                        }

                        @Override
                        public void tabClick() {

                        }
                    });
                    layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    rvCourseKeyPointList.setLayoutManager(layoutManager);
                    //sticky header
                    if (detailItemDecoration == null) {
                        detailItemDecoration = new DetailItemDecoration(new DetailItemDecoration.StickyHeaderProvider() {
                            @Override
                            public boolean isFakeItem(int position) {
                                return catalogItems.get(position).getType().equals(HEADER_TYPE);
                            }

                            @Override
                            public boolean isLastInGroup(int position) {
                                // A row ends its group if it is the last row or the next row has a
                                // different catalog name; for rows named A, A, B, position 1 is
                                // the last row of A.
                                if (position >= catalogItems.size() - 1) {
                                    return true;
                                } else {
                                    return !catalogItems.get(position).getCatalogName().equals(catalogItems.get(position + 1).getCatalogName());
                                }
                            }

                            @Override
                            public CatalogItem getCatalogItem(int position) {
                                return catalogItems.get(position);
                            }

                            @Override
                            public boolean isFirstInGroup(int position) {
                                // Position 0 always starts a group; any other position starts one
                                // only if it is a header row, and positions past the end return
                                // false.
                                if (position == 0) {
                                    return true;
                                }
                                if (catalogItems.size() > position) {
                                    return catalogItems.get(position).getType().equals(HEADER_TYPE);
                                }
                                return false;
                            }
                        }, context);
                        detailItemDecoration.setOnHeaderClickListener(new Function1<Integer, Unit>() {
                            @Override
                            public Unit invoke(Integer integer) {
                                // The size check ignores header taps whose position lies beyond
                                // the current rows; a valid tap plays from that header through the
                                // outer listener.
                                if (catalogActionListener != null && catalogItems.size() > integer) {
                                    catalogActionListener.action(catalogItems.get(integer), CatalogActionType.HEADER_PLAY);
                                }
                                return null;
                            }
                        });
                        rvCourseKeyPointList.addItemDecoration(detailItemDecoration);
                        rvCourseKeyPointList.addOnItemTouchListener(detailItemDecoration);
                    }
                    rvCourseKeyPointList.setAdapter(detailAdapter);
                } else {
                    detailAdapter.updateCatalogItem(catalogItems);
                }
                // Stops any fling first, so ongoing scrolling cannot override the jump that
                // follows.
                rvCourseKeyPointList.stopScroll();
                // Puts the review row at the top of the list with no offset.
                layoutManager.scrollToPositionWithOffset(reviewIndex, 0);
            }
        } else {
            showEmptyView();
        }

    }

    /**
     * @return review index;
     */
    private int assembleDatas(List<CoursewareBundleData> coursewareBundleDatas, int currentSecond) {
        // The list instance is reused rather than replaced, so code that reads the field still
        // sees the rebuilt rows.
        if (catalogItems == null) {
            catalogItems = new ArrayList<>();
        } else {
            catalogItems.clear();
        }
        int reviewIndex = 0;
        for (CoursewareBundleData data : coursewareBundleDatas) {
            if (data != null) {
                CatalogItem headerItem = new CatalogItem("", new AllBodyTypeBean(), data.getStartOffset(), HEADER_TYPE, data.getCatalogName(), data.getStartOffset(), "");
                catalogItems.add(headerItem);
                // reviewIndex ends on the last row whose offset is strictly below currentSecond.
                // For headers at 0 and 120, an item at 60 and currentSecond 90, the rows are H0,
                // item60, H120 and the result is 1; for currentSecond 0 it stays 0.
                if (currentSecond > headerItem.getOffsetTime()) {
                    reviewIndex = catalogItems.size() - 1;
                }
                if (data.getCatalogItems() != null) {
                    for (CatalogItem catalogItem : data.getCatalogItems()) {
                        boolean isSupport = isSupportItem(catalogItem);
                        if (isSupport) {
                            // Each kept entry takes its bundle's name and start time;
                            // isLastInGroup relies on the name to find group boundaries.
                            catalogItem.setCatalogName(data.getCatalogName());
                            catalogItem.setCatalogTime(data.getStartOffset());
                            catalogItems.add(catalogItem);
                            if (currentSecond > catalogItem.getOffsetTime()) {
                                reviewIndex = catalogItems.size() - 1;
                            }
                        }
                    }
                }
            } else {
                continue;
            }
        }
        return reviewIndex;
    }

    /**
     * 目录按需剔除不支持的某些聊天动作
     */
    private boolean isLegalItem(CatalogItem item) {
        // Returns false only for an interaction row whose body PlayBackInteractHelper does not
        // support; all other rows are legal.
        boolean result = true;
        //目录剔除不支持的聊天动作
        if ((PlaybackCoursewareUtil.isInteractionType(item.getType()) && PlayBackInteractHelper.isSupportInteractType(item.getBodyStr())) || !PlaybackCoursewareUtil.isInteractionType(item.getType())) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    private boolean isSupportItem(CatalogItem catalogItem) {
        // A row is kept only if it is non-null, has a non-empty type, passes isLegalItem, has one
        // of the four known type strings, and its category bit is set in currentType.
        if (catalogItem != null && !catalogItem.getType().isEmpty() && isLegalItem(catalogItem)) {
            final String iaType = catalogItem.getType();
            int supportIaType = 0;
            switch (iaType) {
                case "learningPoint":
                    //重点难点
                    supportIaType = KEYPOINT_TYPE;
                    break;
                case "mark":
                    //标注
                    supportIaType = MARK_TYPE;
                    break;
                case "recordInteraction":
                case "vodInteraction":
                    //互动
                    supportIaType = INTERACTION_TYPE;
                    break;
                default:
                    //未知的互动类型
                    supportIaType = 0;
                    break;
            }
            // Unknown type strings map to 0 and are always dropped, whatever the mask holds.
            if (supportIaType == 0) {
                return false;
            }
            return isTypeSelected(supportIaType);
        }
        return false;
    }

    /**
     * The parameter shadows the field. For example, with mask 3 (key points and marks), an
     * interaction bit of 4 gives 4 & 3 = 0, so the row is excluded.
     */
    private boolean isTypeSelected(int currentType) {
        return (currentType & this.currentType) != 0;
    }

    /**
     * Adds categories to the mask with OR; for example, mask 1 with 4 selected becomes 5.
     */
    private void selectType(int currentType) {
        this.currentType = this.currentType | currentType;
    }

    /**
     * Removes categories from the mask by ANDing with the complement; for example, mask 7 with 2
     * removed is ~2 & 7 = 5.
     */
    private void deselectType(int currentType) {
        this.currentType = ~currentType & this.currentType;
    }


    /**
     * The key point list becomes INVISIBLE, so it keeps its layout space, while the mark list
     * becomes GONE.
     */
    public void showEmptyView() {
        rvCourseKeyPointList.setVisibility(INVISIBLE);
        rvMarkList.setVisibility(GONE);
        llEmptyView.setVisibility(VISIBLE);
    }

    private void showCatalogView() {
        rvCourseKeyPointList.setVisibility(VISIBLE);
        rvMarkList.setVisibility(GONE);
        llEmptyView.setVisibility(GONE);
    }

    /**
     * Converts a millisecond position to whole seconds; for example, 125400 becomes 125 and
     * highlights a point spanning 120 to 130, with both ends inclusive. The method does nothing
     * until the key point adapter exists.
     */
    public void setCourseKeyPointHighlight(long curPosition) {
        int currentTime = (int) (curPosition / 1000);
        if (courseKeyPointListAdapter == null) {
            return;
        }
        // Takes a snapshot of the highlight flags before updating, so the adapter is refreshed
        // only when at least one flag actually changes.
        List<Boolean> tempHighlightList = new ArrayList<>();
        for (CourseKeyPointListBean.CourseKeyPointBean courseKeyPointBean : courseKeyPointListAdapter.getCoursekeyPointList()) {
            tempHighlightList.add(courseKeyPointBean.isHighlight());
        }

        for (CourseKeyPointListBean.CourseKeyPointBean courseKeyPointBean : courseKeyPointListAdapter.getCoursekeyPointList()) {
            if (currentTime >= courseKeyPointBean.getStartOffset() && currentTime <= courseKeyPointBean.getStopOffset()) {
                // Scrolling happens only when a point first becomes highlighted, not on every tick
                // while it stays in range.
                if (!courseKeyPointBean.isHighlight()) {
                    courseKeyPointBean.setHighlight(true);
                    if ((rvCourseKeyPointList!=null)) {
                        int index = courseKeyPointListAdapter.getCoursekeyPointList().indexOf(courseKeyPointBean);
                        rvCourseKeyPointList.smoothScrollToPosition(index);
                    }
                }
            } else {
                courseKeyPointBean.setHighlight(false);
            }
        }

        List<Boolean> sourceHighlightList = new ArrayList<>();
        for (CourseKeyPointListBean.CourseKeyPointBean courseKeyPointBean : courseKeyPointListAdapter.getCoursekeyPointList()) {
            sourceHighlightList.add(courseKeyPointBean.isHighlight());
        }

        boolean isHighlightChanged = false;
        // Both snapshots come from the same adapter list, so they have the same length and can be
        // compared by position.
        for (int i = 0; i < courseKeyPointListAdapter.getCoursekeyPointList().size(); i++) {
            if (!sourceHighlightList.get(i).equals(tempHighlightList.get(i))) {
                isHighlightChanged = true;
                break;
            }
        }
        if (isHighlightChanged) {
            courseKeyPointListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps a tab label to its position code 1 to 4 by comparing it with catalogTypes; a label that
     * matches none is still tracked, with empty params.
     */
    private void trackListSwitch(String buttonName){
        if (TextUtils.isEmpty(buttonName)){
            return;
        }
        HashMap<String,String> params = new HashMap<>();
        if (buttonName.equals(catalogTypes[0].first)){
            params.put("button_name","1");
        } else if (buttonName.equals(catalogTypes[1].first)){
            params.put("button_name","2");
        } else if (buttonName.equals(catalogTypes[2].first)){
            params.put("button_name","3");
        } else if (buttonName.equals(catalogTypes[3].first)){
            params.put("button_name","4");
        }
        PlaybackTrackLogic.trackClick("listswithch_click",params);
    }

    /**
     * Integer action codes passed to PlaybackCatalogActionListener.action; SOURCE retention limits
     * the annotation to compile-time checks.
     */
    @IntDef({CatalogActionType.GOTO, CatalogActionType.PLAY, CatalogActionType.DELETE, CatalogActionType.HEADER_PLAY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CatalogActionType {
        int GOTO = 1;
        int PLAY = 2;
        int DELETE = 3;
        int HEADER_PLAY = 4;
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    public void setPlaybackCatalogActionListener(PlaybackCatalogActionListener catalogActionListener) {
        this.catalogActionListener = catalogActionListener;
    }

    /**
     * action receives catalog row events, including header taps as HEADER_PLAY; tabClick is called
     * by the tab adapter after the selected category changes.
     */
    public interface PlaybackCatalogActionListener {
        void action(CatalogItem targetItem, @CatalogActionType int type);

        void tabClick();
    }

}
