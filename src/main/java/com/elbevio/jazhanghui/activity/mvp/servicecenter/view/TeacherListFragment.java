/*
 * Shows a service center's teacher list in one of two modes chosen by newInstance arguments. Short
 * mode is a fixed, non-paging block with a title, a more button that opens the full list, and its
 * own empty and error layouts. Full mode uses the base class's pull-refresh and load-more.
 * onCreate reads the arguments, initEventAndData binds views and builds the request, and results
 * come back through onListDataLoaded or onGetListFail. Unless formList is set, only the first two
 * teachers are kept. One request bean is shared by the first load, refresh, load-more and
 * resetData.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.xeslogin.util.SelectCouesePrefUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.abtet.ABTestConfig;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.login.presenter.ListContract;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.TeacherListAdapter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.TeacherListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter.TeacherListPresenter;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.List;

public class TeacherListFragment extends TeacherListBaseFragment<TeacherListPresenter> implements ListContract.View {
    private boolean isShortMode = false;
    private TeacherListRequestBean requestBean;
    /**
     * Holds at most two items when formList is false and is cleared at the start of each load, so
     * earlier results never pile up in it.
     */
    private List dataList = new ArrayList();
    private String mScid;
    LinearLayout mLayoutAll;
    RelativeLayout mLayoutTitle;
    TextView mBtnMore;
    MultipleStatusLayout mMultipleLayoutMoreclass;
    TextView mTvBottomLineAll;
    private int mTopSpaceing;
    private boolean formList;
    /**
     * Read once when the fragment is created; while it is 0, the switch-grade and retry buttons do
     * nothing beyond the click agent call.
     */
    private int abTestHome = ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS();

    public static TeacherListFragment newInstance(boolean isShortMode, String scid) {
        return newInstance(isShortMode, scid, false);
    }

    /**
     * Values travel in the arguments Bundle under "isShortMode", "id" and "formList", which
     * onCreate reads back, so they survive recreation; the two-argument overload passes formList
     * as false.
     */
    public static TeacherListFragment newInstance(boolean isShortMode, String scid, boolean formList) {
        Bundle bundle = new Bundle();
        TeacherListFragment fragment = new TeacherListFragment();
        bundle.putBoolean("isShortMode", isShortMode);
        bundle.putString("id", scid);
        bundle.putBoolean("formList", formList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.teacher_list_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: not short mode, a null service center
        // id and formList false.
        if (getArguments() != null) {
            isShortMode = getArguments().getBoolean("isShortMode");
            mScid = getArguments().getString("id");
            formList = getArguments().getBoolean("formList");
        }

    }

    @Override
    protected void initEventAndData() {
        mLayoutAll = getView().findViewById(R.id.layout_all);
        mLayoutTitle = getView().findViewById(R.id.layout_title);
        mBtnMore = getView().findViewById(R.id.btn_more);
        mMultipleLayoutMoreclass = getView().findViewById(R.id.multiple_layout_moreclass);
        mTvBottomLineAll = getView().findViewById(R.id.tv_bottom_line_all);
        // the base finds the list and sets it up (setXRecyclerView shows the views found above)
        super.initEventAndData();

        mRecyclerView.setFocusable(false);

        mRecyclerView.setFocusableInTouchMode(false);
        // A new bean is built on every call, including through doRetry, so grade and subject
        // filters from resetData are dropped and pageNo starts again at 1.
        requestBean = new TeacherListRequestBean();
        requestBean.gradeId = SelectCouesePrefUtils.getPYSelectcourceGradeid();
        requestBean.serviceCenterId = mScid;
        requestBean.pageNo = 1;
        mPresenter.setShortMode(isShortMode);

        // Converted from 40 dp to pixels once, then used as the top and bottom margin of the
        // status layout in the empty and error states.
        mTopSpaceing = ScreenUtil.dip2px(getActivity(), 40);
        // Full mode shows the base class's loading state in the page, while short mode shows a
        // dialog instead, because the page is only a small block.
        if (!isShortMode) {
            stateLoading();
        } else {
            showLoadingDialog();
        }
        loadListData(true, requestBean);
        // Runs after setXRecyclerView has shown the title and more button, so in list mode they
        // end up hidden.
        if (formList) {
            hidView();
        }
    }

    /**
     * Does nothing if called before initEventAndData has created the bean. An empty argument keeps
     * the previous filter, and pageNo is not changed here.
     */
    public void resetData(String gradeId, String subjectId) {
        if (requestBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(gradeId)) {
            requestBean.gradeId = gradeId;
        }
        if (!TextUtils.isEmpty(subjectId)) {
            requestBean.subjectId = subjectId;
        }
        showLoadingDialog();
        loadListData(true, requestBean);
    }

    public void hidView() {
        // A call made before the views are bound would throw on the null fields; the catch only
        // prints the stack trace.
        try {
            mBtnMore.setVisibility(View.GONE);
            mLayoutTitle.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Short mode turns off pull-refresh and load-more, shows the title, more button and bottom
     * line, and stops the list from taking part in nested scrolling. Other modes use the base
     * setup.
     */
    protected void setXRecyclerView() {
        if (isShortMode) {
            ((XRecyclerView) mRecyclerView).setPullRefreshEnabled(false);
            ((XRecyclerView) mRecyclerView).setLoadingMoreEnabled(false);

            mLayoutTitle.setVisibility(View.VISIBLE);
            mBtnMore.setVisibility(View.VISIBLE);
            mTvBottomLineAll.setVisibility(View.VISIBLE);
            mBtnMore.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                // Nothing happens while the list is empty; otherwise the click is tracked and the
                // full teacher list opens for the same service center id.
                if (mList == null || mList.size() == 0) {
                    return;
                }
                TrackUtil.track("12-009-007$0.0.2");
                TeacherListActivity.startItsSelf(getActivity(), mScid);
            });
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setNestedScrollingEnabled(false);

            mRecyclerView.setFocusable(false);
            mRecyclerView.setFocusableInTouchMode(false);
        } else {
            super.setXRecyclerView();
        }
    }

    /**
     * Copies the base class's current page counter into the shared request; the argument is
     * ignored.
     */
    protected <M> void setPagenoTobean(M m) {
        requestBean.pageNo = mCurrentPageno;
    }

    /**
     * The base class runs first, then the request is sent with refresh false, using whatever
     * pageNo the request holds at that point.
     */
    protected void onLoadMore() {
        super.onLoadMore();
        loadListData(false, requestBean);
    }

    @Override
    public void onListDataLoaded(boolean isRefresh, List list) {
        // Clears the margins that stateEmpty or onGetListFail may have set earlier, so content
        // sits flush in short mode.
        if (isShortMode) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMultipleLayoutMoreclass.getLayoutParams();
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
        }
        if(!formList){
            dataList.clear();
            // Caps the list at two items: five results keep the first two, one result keeps one,
            // and an empty result leaves dataList empty.
            if(list.size() >= 2){
                for(int i=0;i<2;i++){
                    dataList.add(list.get(i));
                }
            }else {
                for (int i=0; i<list.size(); i++) {
                    dataList.add(list.get(i));
                }
            }

            super.onListDataLoaded(isRefresh, dataList);
        }else {
            super.onListDataLoaded(isRefresh, list);
        }

        mMultipleLayoutMoreclass.showContent();
        if(!formList){
            // The empty state is shown here only in the capped mode; with formList the base class
            // handles the empty case.
            if (mList.size() == 0) {
                stateEmpty();
            }
        }
        // Fewer than 10 items turns load-more off; for example, a page of 7 teachers ends paging.
        if (mList != null && mList.size() < 10) {
            ((XRecyclerView) mRecyclerView).setLoadingMoreEnabled(false);
        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadListData(true, requestBean);
    }

    @Override
    public void stateEmpty() {
        // Short mode restores the 40 dp margins and shows the empty message with a switch-grade
        // button. That button casts the host to ServiceCenterNewDetailActivityModeDiff and opens
        // its bottom dialog only when abTestHome is not 0.
        if (isShortMode) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMultipleLayoutMoreclass.getLayoutParams();
            layoutParams.topMargin = mTopSpaceing;
            layoutParams.bottomMargin = mTopSpaceing;
            mMultipleLayoutMoreclass.showError(getString(R.string.service_center_teacher_empty_warn), 0, getString(R.string.switch_grade), v -> {
                MethodAgent.onViewClicked(v);
                if (abTestHome != 0) {
                    ((ServiceCenterNewDetailActivityModeDiff)getActivity()).showDialogBottom();
                }
            });
        } else {
            super.stateEmpty();
        }
    }


    @Override
    protected int initRecycleviewId() {
        return R.id.recylerView;
    }


    @Override
    protected RecyclerView.Adapter getAdapter(List list) {
        return new TeacherListAdapter(getActivity(), list, isShortMode);
    }


    @Override
    protected void initInject() {
        getFragmentComponent().injectF(this);
    }


    /**
     * Runs the whole setup again, including a fresh request bean at page 1 and a new loading
     * indicator.
     */
    @Override
    protected void doRetry() {
        super.doRetry();
        initEventAndData();
    }

    /**
     * Returns early when the fragment is detached or abTestHome is 0; otherwise it asks the host
     * activity to reload both classes and teachers.
     */
    private void refreshClassAndTeacher(){
        if (getActivity() == null  || abTestHome == 0) {
            return;
        }
        ((ServiceCenterNewDetailActivityModeDiff)getActivity()).refreshClassAndTeacher();
    }

    /**
     * Always applies the 40 dp margins, whatever the mode. An empty message falls back to the
     * generic network error text. Both retry buttons go through refreshClassAndTeacher and do not
     * reload this list directly.
     */
    public void onGetListFail(int errorCode, String errorMsg) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMultipleLayoutMoreclass.getLayoutParams();
        layoutParams.topMargin = mTopSpaceing;
        layoutParams.bottomMargin = mTopSpaceing;
        if (TextUtils.isEmpty(errorMsg)) {
            mMultipleLayoutMoreclass.showError(getString(R.string.network_connect_error_new),
                    R.drawable.xeslogin_ic_common_connect_error,
                    getString(R.string.retry_again), view -> {
                        MethodAgent.onViewClicked(view);
                        refreshClassAndTeacher();
                    });
        }else {
            mMultipleLayoutMoreclass.showError(errorMsg,
                    R.drawable.xeslogin_ic_common_connect_error,
                    getString(R.string.retry_again), view -> {
                        MethodAgent.onViewClicked(view);
                        refreshClassAndTeacher();
                    }
            );
        }
    }
}
