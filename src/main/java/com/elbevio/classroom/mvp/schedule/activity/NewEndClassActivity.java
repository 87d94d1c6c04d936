/*
 * Screen listing classes whose request uses class status 1, paged through the presenter into an
 * XRecyclerView with a tips header and a ClassRoomMoreFooter. initEventAndData loads page 1;
 * refresh and load-more reuse requestList, and getClassListResult appends each page to
 * classBeanArrayList and advances pageIndex. For every non-empty page it also asks the presenter
 * for unfinished tasks, which setListTask merges into the same beans by classId. Filter clicks set
 * subject, type or year and refresh the list. dispatchTouchEvent collapses the title by a negative
 * top margin while fading its text in, and smoothScrollY snaps it on release.
 */
package com.elbevio.classroom.mvp.schedule.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BaseMvpActivity;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.elbevio.classroom.R;
import com.elbevio.classroom.mvp.room.model.ClassBean;
import com.elbevio.classroom.mvp.room.model.ClassListRequestBean;
import com.elbevio.classroom.mvp.room.model.ClassRoomCourseBean;
import com.elbevio.classroom.mvp.schedule.adapter.EndClassAdapter;
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskBean;
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskRequestBean;
import com.elbevio.classroom.mvp.schedule.presenter.NewEndClassContract;
import com.elbevio.classroom.mvp.schedule.presenter.NewEndClassPresenter;
import com.elbevio.classroom.mvp.schedule.view.NewEndClassHeaderTipsView;
import com.elbevio.classroom.util.ClassRoomApm;
import com.elbevio.classroom.view.ClassFilterView;
import com.elbevio.classroom.view.ClassRoomCourseItemView;
import com.elbevio.classroom.mvp.room.widget.ClassRoomMoreFooter;
import com.elbevio.classroom.view.EmptyOrErrorView;
import com.elbevio.classroom.view.inter.FilterImpl;
import com.elbevio.classroom.view.model.ClassProductTypeModel;
import com.elbevio.classroom.view.model.ClassSubjectModel;
import com.elbevio.classroom.view.model.ClassYearModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewEndClassActivity extends BaseMvpActivity<NewEndClassPresenter>
        implements NewEndClassContract.View, ICidTracker {

    /**
     * Next page to request: starts at 1, is incremented after each non-null response, and is reset
     * to 1 by refresh and retry.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String subjectId;
    private String productType;
    private String year;
    private ClassFilterView classFilterView;
    private ClassListRequestBean requestBean;
    private XRecyclerView recyclerView;
    private EndClassAdapter classAdapter;
    private ArrayList<ClassBean> classBeanArrayList;
    private EmptyOrErrorView emptyOrErrorView;
    private TextView tvTitle;
    /**
     * Set by the loading listener and read by onRefreshAndOnLoadMoreFinish and errorView to decide
     * whether to end a gesture and clear the list.
     */
    private boolean onRefresh = false, onLoadMore = false; //上拉下拉
    private NewEndClassHeaderTipsView headerTipsView = null;
    /**
     * Holds the page most recently sent for unfinished tasks, so a failed task result marks only
     * those classes as failed.
     */
    private List<ClassBean> taskRequestClasses = new ArrayList<>();

    /**
     * Zeroed after the first apmTracker report, so only the first load is timed.
     */
    private long viewStartTime;

    @Override
    protected NewEndClassPresenter initInject() {
        return new NewEndClassPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.classroom_activity_end_class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Taken before super.onCreate so the measured time also covers the base class's setup.
        viewStartTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEventAndData() {
        setTitle(getResources().getString(R.string.classroom_end_class));
        requestBean = new ClassListRequestBean();
        classBeanArrayList = new ArrayList<>();
        initView();
        requestList(true);
    }

    private void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        classFilterView = findViewById(R.id.class_filter_layout);
        recyclerView = findViewById(R.id.recyclerView_end_list);
        emptyOrErrorView = findViewById(R.id.class_empty_layout);
        emptyOrErrorView.setMarginTop(140);
        setTitle(getString(R.string.classroom_end_class));
        titleColor = getResources().getColor(R.color.COLOR_0F1114);
        // Masking clears the alpha byte, so the title text starts fully transparent and becomes
        // opaque only as the title collapses.
        setTitleTextColor(titleColor & 0x00ffffff);
        setToolbarLineVisibly(View.GONE);
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        classAdapter = new EndClassAdapter(this);
        classAdapter.onOpeListener = new ClassRoomCourseItemView.OnOpeListener() {
            @Override
            public void onItemClick(ClassBean classBean) {

            }

            @Override
            public void onMarkCompleteOperation(ClassBean classBean, boolean completeOperation) {
                // Only logs a click event and asks the presenter to undo completion; the row is
                // removed later in onMarkClassUnComplete.
                HashMap map = new HashMap();
                map.put("group_name", classBean.getProductType());
                map.put("classid", classBean.getClassId());
                TrackAgent.getInstance().track("click", "click_TfiY5179", map);
                mPresenter.markClassUnComplete(classBean.getClassId());
            }
        };
        recyclerView.setAdapter(classAdapter);

        headerTipsView = new NewEndClassHeaderTipsView(this);
        recyclerView.addHeaderView(headerTipsView);
        recyclerView.setFootView(new ClassRoomMoreFooter(this));
        // The list is handed back to the adapter after every change in this class, followed by
        // notifyDataSetChanged.
        classAdapter.setClassBeans(classBeanArrayList);
        classAdapter.notifyDataSetChanged();

        recyclerView.addLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, while load-more keeps pageIndex, which already
                // points at the next page after the last success.
                pageIndex = 1;
                onRefresh = true;
                requestList(false);
            }

            @Override
            public void onLoadMore() {
                onLoadMore = true;
                requestList(false);
            }
        });
    }

    /**
     * 获取列表接口
     */
    private void requestList(boolean isLoading) {
        // Every field is rewritten on each call so the current filters and page reach the shared
        // request bean.
        requestBean.setClassStatus(1);
        requestBean.setSubjectId(subjectId);
        requestBean.setProductType(productType);
        requestBean.setYear(year);
        requestBean.setPageNo(pageIndex);
        requestBean.setPageSize(pageSize);

        // Only the first load and doRetry pass true; refresh and load-more do not show the dialog.
        if (isLoading) {
            showLoadingDialog();
        }
        mPresenter.getClassList(requestBean);
    }

    @Override
    protected void setListener() {
        classFilterView.setmIFilter(new FilterImpl() {
            @Override
            public void classClick(ClassSubjectModel model) {
                // Choosing a subject clears type and year, and choosing a type clears year, so
                // narrower filters never outlive a broader change.
                subjectId = model.subjectId;
                productType = "";
                year = "";
                recyclerView.refresh();
            }

            @Override
            public void typeClick(ClassProductTypeModel model) {
                productType = model.productType;
                year = "";
                recyclerView.refresh();
            }

            @Override
            public void yearClick(ClassYearModel model) {
                super.yearClick(model);
                year = model.year;
                recyclerView.refresh();
            }


            @Override
            public void unFinishedTask(boolean typeViewLeft) {
                super.unFinishedTask(typeViewLeft);
            }

            @Override
            public void onClickSubjectOrType() {
                super.onClickSubjectOrType();
                // Pins the title fully collapsed while the subject or type picker is used.
                topFilterView();
            }
        });
    }

    /**
     * 拉取列表见到任务卡片
     */
    private void requestUnfinishedTask(List<ClassBean> data) {
        // The local requestBean shadows the class-list field; only the task request uses it.
        taskRequestClasses = data;
        UnfinishedTaskRequestBean requestBean = new UnfinishedTaskRequestBean(data);
        mPresenter.getUnfinishedTasks(requestBean);
    }

    @Override
    public void getClassListResult(BaseResponse<ClassRoomCourseBean> data) {
        // A null response or null data goes to the error path; otherwise the page is applied and
        // APM reports success.
        stateMain();
        hideLoadingDialog();
        if (data == null || data.getData() == null) {
            errorView();
            onRefreshAndOnLoadMoreFinish();
            apmTracker(false);
        } else {
            // Must run before the page is appended: on refresh it clears the old rows, so calling
            // it later would wipe the new page too.
            onRefreshAndOnLoadMoreFinish();
            // Incremented even for an empty page; after page 1 succeeds, pageIndex is 2 and
            // load-more requests page 2.
            pageIndex++;
            ClassRoomCourseBean tempData = data.getData();
            if (headerTipsView != null && tempData != null) {
                headerTipsView.setTipsValue(tempData.getTipsMsg());
            }
            if (ListUtils.isEmpty(tempData == null ? null : tempData.getClassInfo())) {
                // An empty page with no rows yet shows the empty state; with earlier rows it only
                // marks the end of the list.
                if (ListUtils.isEmpty(classBeanArrayList)) {
                    stateEmpty();
                    apmTracker(true);
                    return;
                }
                recyclerView.setNoMore(true);
                classAdapter.notifyDataSetChanged();
            } else {
                // Tasks are requested for this page only; their result arrives later and is
                // matched to rows by classId.
                requestUnfinishedTask(tempData.getClassInfo());
                classBeanArrayList.addAll(tempData.getClassInfo());
                classAdapter.setClassBeans(classBeanArrayList);
                classAdapter.notifyDataSetChanged();
            }
            recyclerView.setVisibility(View.VISIBLE);
            apmTracker(true);
        }
    }

    private void apmTracker(boolean isSuccess) {
        // Returns once viewStartTime has been zeroed, so later refreshes and retries send no
        // second report.
        if (viewStartTime == 0) {
            return;
        }
        ClassRoomApm.reportRoomApm(ClassRoomApm.PageType.ACTIVITY, this.getClass().getName(), System.currentTimeMillis() - viewStartTime, false, isSuccess);
        viewStartTime = 0;
    }

    /**
     * 撤销取消班级
     *
     * @param classId 点击的班级id，只有成功撤销的时候才删除
     */
    @Override
    public void onMarkClassUnComplete(String classId, boolean code) {
        if (code) {
            classAdapter.removeClass(classId);
        }
    }

    /**
     * 获取未完成任务结果
     */
    @Override
    public void getUnfinishedTasksResult(BaseResponse<ArrayList<UnfinishedTaskBean>> data) {
        hideLoadingDialog();
        // A failed or empty task result, or an empty class list, goes through setListTask(null),
        // which marks the last requested page as failed.
        if (data != null && !ListUtils.isEmpty(data.getData()) && !ListUtils.isEmpty(classBeanArrayList)) {
            setListTask(data.getData());
        } else {
            setListTask(null);
        }
    }

    /**
     * 赋值任务卡片界面
     */
    private void setListTask(ArrayList<UnfinishedTaskBean> data) {

        // When the task result is empty or failed, the classes of the last requested page are marked failed. When it
        // has data, a class with no matching classId keeps its previous cards and failed flag.
        for (ClassBean classBean : classBeanArrayList) {
            if (ListUtils.isEmpty(data)) {
                if (taskRequestClasses.contains(classBean)) {
                    classBean.setFailed(true);
                }
            } else {
                for (UnfinishedTaskBean taskBean : data) {
                    // The break means only the first task entry with a matching classId is applied
                    // to a class.
                    if (classBean.getClassId().equals(taskBean.classId)) {
                        classBean.setCardList(taskBean.cardList);
                        classBean.setFailed(false);
                        break;
                    }
                }
            }
        }

        classAdapter.setClassBeans(classBeanArrayList);
        classAdapter.notifyDataSetChanged();
    }


    private void onRefreshAndOnLoadMoreFinish() {
        if (onRefresh) {
            recyclerView.refreshComplete();
            // Old rows stay on screen until the refresh response arrives; they are cleared only
            // here.
            classBeanArrayList.clear();
            classAdapter.setClassBeans(classBeanArrayList);
            classAdapter.notifyDataSetChanged();
            onRefresh = false;
        }
        if (onLoadMore) {
            recyclerView.loadMoreComplete();
            onLoadMore = false;
        }
    }

    private void errorView() {
        // During a refresh or load-more the rows are cleared as well; on the first load only the
        // error state is shown.
        if (onRefresh || onLoadMore) {
            stateError();
            classBeanArrayList.clear();
            classAdapter.setClassBeans(classBeanArrayList);
            classAdapter.notifyDataSetChanged();
        } else {
            stateError();
        }
    }

    @Override
    public void stateError() {
        emptyOrErrorView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // The error view's retry action goes through doRetry, which reloads page 1 and the filter
        // data.
        emptyOrErrorView.setNetError(view -> {
            doRetry();
        });
    }

    @Override
    public void stateEmpty() {
        emptyOrErrorView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyOrErrorView.setEmptyNotWitBtn(R.mipmap.classroom_icon_empty, getResources().getString(R.string.classroom_cant_find_course));
    }

    @Override
    protected void doRetry() {
        // Unlike onRefresh, it does not set onRefresh, so rows still in classBeanArrayList are not
        // cleared before the new page is appended.
        pageIndex = 1;
        requestList(true);
        classFilterView.requestData();
    }

    private float lastY = 0f, initY = 0f;
    private long downTime = 0;
    private boolean isInRecyclerView = false;
    private final Rect recycleViewRect = new Rect();
    private boolean isTouchMoving = false;         //是否是累计移动
    private int titleHeight = 0;
    private int titleColor;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean consume = false;
        // Measured on the first touch, once layout has run; the list's hit rect is captured at the
        // same time and is not updated afterwards.
        if (titleHeight == 0) {
            titleHeight = tvTitle.getMeasuredHeight();
            recyclerView.getHitRect(recycleViewRect);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
        // marginTop is how far the title is pushed up: 0 means fully shown and titleHeight means
        // fully hidden.
        int marginTop = -layoutParams.topMargin;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                initY = ev.getY();
                isInRecyclerView = recycleViewRect.contains((int) ev.getX(), (int) ev.getY());
                isTouchMoving = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isTouchMoving) {
                    // A drag counts only if it began inside the list and moved more than 2dp; once
                    // true it stays true until the next ACTION_DOWN.
                    isTouchMoving = isInRecyclerView && Math.abs(ev.getY() - initY) > ScreenUtil.dip2px(this, 2);
                }

                if (isTouchMoving) {
                    // dy is positive when the finger moves up; it is measured from lastY, which
                    // the previous event set.
                    float dy = lastY - ev.getY();
                    if (dy > 0) {
                        if (marginTop < titleHeight) {
                            // Compound assignment truncates the float; with titleHeight 120,
                            // marginTop 100 and dy 30 it becomes 130 and is clamped to 120.
                            marginTop += dy;
                            marginTop = Math.min(marginTop, titleHeight);
                            layoutParams.topMargin = -marginTop;
                            tvTitle.setLayoutParams(layoutParams);
                            // Alpha is the hidden fraction times 255: margin 60 of 120 gives 127,
                            // shifted into the top byte over the RGB of titleColor.
                            setTitleTextColor(((int) (-layoutParams.topMargin * 1.0f / titleHeight * 255) << 24) | (titleColor & 0x00ffffff));
                            // Returning true skips super.dispatchTouchEvent, so the list does not
                            // scroll while the title absorbs the drag.
                            consume = true;
                        }
                    } else {
                        // The title only expands again when the list's first item is fully
                        // visible, that is when the list is at its top.
                        if (marginTop > 0 && isRecyclerViewFistViewCompleteVisible()) {
                            marginTop += dy;
                            marginTop = Math.max(marginTop, 0);
                            layoutParams.topMargin = -marginTop;
                            tvTitle.setLayoutParams(layoutParams);
                            setTitleTextColor(((int) (-layoutParams.topMargin * 1.0f / titleHeight * 255) << 24) | (titleColor & 0x00ffffff));
                            consume = true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                float duration = System.currentTimeMillis() - downTime;
                // Speed in pixels per millisecond, positive for an upward swipe.
                float speedy = (initY - ev.getY()) / duration;
                // Only a partly hidden title is settled. A fast upward swipe hides it, a fast
                // downward one shows it, and otherwise the nearer end wins: with titleHeight 120
                // and marginTop 70, 70 ≥ 60 hides it.
                if (isTouchMoving && marginTop > 0 && marginTop < titleHeight) {
                    if (speedy >= 1) {      //速度过大 直接展开
                        smoothScrollY(-marginTop, -titleHeight);
                    } else if (speedy < -1) {
                        smoothScrollY(-marginTop, 0);
                    } else if (marginTop >= titleHeight / 2) {
                        smoothScrollY(-marginTop, -titleHeight);
                    } else {
                        smoothScrollY(-marginTop, 0);
                    }
                    // Consuming the up means the list does not receive this ACTION_UP.
                    consume = true;
                }

                break;
        }
        // Updated on every event, including down, so the first move's dy is measured from the
        // touch-down position.
        lastY = ev.getY();
        return consume || super.dispatchTouchEvent(ev);
    }

    private boolean isRecyclerViewFistViewCompleteVisible() {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // A missing layout manager, or a first fully visible position of 0 or less (including -1
        // when none is), counts as being at the top.
        return manager == null || manager.findFirstCompletelyVisibleItemPosition() <= 0;
    }

    private void topFilterView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
        // If no touch has happened yet, titleHeight is still 0 and the margin becomes 0, so the
        // title does not move.
        layoutParams.topMargin = -titleHeight;
        tvTitle.setLayoutParams(layoutParams);
        setTitleTextColor(titleColor);
    }

    private void smoothScrollY(int origin, int destination) {
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
        // Animates the negative top margin from origin to destination over 100 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(origin, destination).setDuration(100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                layoutParams.topMargin = (Integer) valueAnimator.getAnimatedValue();
                tvTitle.setLayoutParams(layoutParams);
                // Alpha is recomputed from the margin on each frame, matching the fade applied
                // during a drag.
                int alpha = (int) (-layoutParams.topMargin * 1.0f / titleHeight * 255);
                setTitleTextColor((alpha << 24) | (titleColor & 0x00ffffff));
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The final frame is written exactly, and the color is snapped to fully
                // transparent at 0 or fully opaque when hidden, so no rounded alpha is left over.
                layoutParams.topMargin = destination;
                tvTitle.setLayoutParams(layoutParams);
                setTitleTextColor(destination == 0 ? (titleColor & 0x00ffffff) : titleColor);
            }
        });
        valueAnimator.start();
    }

    @Override
    public String getCid() {
        return "61_020";
    }
}
