/*
 * Loads the comments students left on one teacher, a page at a time, into a vertical list whose
 * footer can be tapped to load more, and shows the loading, empty, error or list state.
 * initEventAndData reads the teacher from the arguments, wires the list, adapter, footer and
 * loading listener, then asks for the first page. getData asks the presenter for page `page` of
 * ten, and the presenter answers through getCommentInfo or the error callbacks. The page counter
 * and the accumulated list are the shared state. page moves on only after a non-empty answer, so
 * an empty or failed request is retried with the same page number.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.xeslogin.baseadapter.wrapper.HeaderAndFooterWrapper;
import com.elbevio.business.widget.LoadMoreClickToAddMoreFooter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpFragment;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter.StudentCommentAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.StudentCommentBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.StudentCommentListBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.StudentCommentContract;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.StudentCommentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher detail's comments tab (TeacherTabFragmentAdapter's second page, route /xes/app/TeacherCommentFragment):
 * the students' comments on the teacher ("teachers": the teacher, by its number), a page at a time as the list is
 * scrolled or its footer tapped, as the course's comment screen (StudentCommentActivity) pages them.
 */
public class TeacherCommentFragment extends MvpFragment<StudentCommentPresenter> implements StudentCommentContract.View {

    /**
     * A page shorter than this marks the end of the list. For example, 7 comments on page 2 are
     * added and then no-more is set.
     */
    private static final int PAGE_SIZE = 10;

    private XRecyclerView mComment;
    private MultipleStatusLayout multipleStatusLayout;
    private StudentCommentAdapter studentCommentAdapter;
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * The comments of every page accumulate here in order, and the adapter is handed this whole
     * list after each answer.
     */
    private final List<StudentCommentListBean> mListData = new ArrayList<>();
    private TeacherInfo teacherInfo;
    /**
     * The next page to request, starting at 1. It grows only after a non-empty answer, so `page ==
     * 1` also means nothing has been shown yet.
     */
    private int page = 1;

    @Override
    protected void initInject() {
        getFragmentComponent().injectF(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_comment;
    }

    @Override
    protected MultipleStatusLayout getMultipleStatusLayout() {
        return multipleStatusLayout;
    }

    @Override
    protected void initEventAndData() {
        if (getArguments() != null) {
            // Without arguments teacherInfo stays null, and getData then sends a null teacher
            // number.
            teacherInfo = (TeacherInfo) getArguments().getSerializable("teachers");
        }
        multipleStatusLayout = mView.findViewById(R.id.teacher_comment_status_layout);
        mComment = mView.findViewById(R.id.teacher_comment_list);
        studentCommentAdapter = new StudentCommentAdapter(mContext);
        studentCommentAdapter.setPageFrom(StudentCommentAdapter.PAGE_FROM_TEACHER);
        // The list shows the wrapper, not the inner adapter, so changes are announced on the
        // wrapper (see getCommentInfo).
        headerAndFooterWrapper = new HeaderAndFooterWrapper(studentCommentAdapter);
        LoadMoreClickToAddMoreFooter footView = new LoadMoreClickToAddMoreFooter(mContext);
        mComment.setFootView(footView);
        mComment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh is off, which is why onRefresh is empty. The list only grows by
        // load-more.
        mComment.setPullRefreshEnabled(false);
        mComment.setAdapter(headerAndFooterWrapper);
        mComment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                getData();
            }
        });
        // Tapping the footer requests the same next page as scrolling to the end.
        footView.setClickToloadMoreListener(this::getData);
        // The loading state is set before the first request. Only the page-1 answer moves away
        // from it, to main, empty or error.
        stateLoading();
        getData();
    }

    private void getData() {
        String teacherNo = teacherInfo == null ? null : teacherInfo.getEmp_no();
        // Only the teacher number and the page change between calls. The size and the last two
        // arguments are the same for every page.
        mPresenter.getComment(teacherNo, page, PAGE_SIZE, 0, null);
    }

    @Override
    public void getCommentInfo(BaseResponse<StudentCommentBean> result) {
        // Loading is ended first on every answer, so the footer stops spinning whether or not the
        // page brought comments.
        mComment.loadMoreComplete();
        if (result == null || result.getData() == null || ListUtils.isEmpty(result.getData().evaluateList)) {
            // No (more) comments: the first page shows the empty state, later ones end the list.
            mComment.setNoMore(true);
            // An empty first page means the teacher has no comments. An empty later page just ends
            // the list, and what is already shown stays.
            if (page == 1) {
                stateEmpty();
            }
            return;
        }
        if (page == 1) {
            stateMain();
        }
        // e.g. a first answer of 10 comments moves page from 1 to 2, the list holds 10 and no-more
        // stays off, so the next load-more asks for page 2.
        page++;
        mListData.addAll(result.getData().evaluateList);
        if (result.getData().evaluateList.size() < PAGE_SIZE) {
            mComment.setNoMore(true);
        }
        studentCommentAdapter.setmList(mListData);
        headerAndFooterWrapper.notifyDataSetChanged();
    }

    @Override
    public void getCommentInfoError() {
        mComment.loadMoreComplete();
        // A failure on a later page keeps the list and page as they are, so the next load-more or
        // footer tap retries the same page.
        if (page == 1) {
            stateError();
        }
    }

    @Override
    public void getCommentInfoNetError() {
        // Network failures are handled exactly like other failures.
        getCommentInfoError();
    }
}
