/*
 * A vertical search-result list backed by CommonSearchListAdapter and one shared backing list,
 * with a load-more footer. The constructors build the layout manager, footer and adapter once.
 * Callers then push pages through setData, which stamps a request id on the result beans and
 * either replaces the list or appends to it. The three callback setters forward straight to the
 * adapter that was built at construction.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter.CommonSearchListAdapter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchBaleOrTeachBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchLectureBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchResultChildBean;
import com.garrora.xes.business.course.widget.AppLoadMoreFooter;

import java.util.ArrayList;
import java.util.List;

public class CommonSearchListView extends XRecyclerView {
    private CommonSearchListAdapter searchListAdapter;

    /**
     * Backing list handed to the adapter at construction and reused on every refresh; getmData and
     * getData both return this same instance.
     */
    private List mData = new ArrayList();

    public List getmData() {
        return mData;
    }

    /**
     * Forwards only to the adapter; the private callback fields below are not assigned here, so
     * the adapter is the single holder of the listener.
     */
    public void setItemCallBack(CommonSearchListAdapter.ItemCallBack itemCallBack) {
        if (searchListAdapter != null)
            searchListAdapter.setItemCallBack(itemCallBack);
    }

    private CommonSearchListAdapter.ItemCallBack itemCallBack;

    public void setTeacherCallBack(CommonSearchListAdapter.TeacherCallBack teacherCallBack) {
        if (searchListAdapter != null) {
            searchListAdapter.setTeacherCallBack(teacherCallBack);
        }
    }

    private CommonSearchListAdapter.TeacherCallBack teacherCallBack;

    public void setLecturesCallBack(CommonSearchListAdapter.LecturesCallBack lecturesCallBack) {
        if (searchListAdapter != null) {
            searchListAdapter.setLecturesCallBack(lecturesCallBack);
        }
    }

    private CommonSearchListAdapter.LecturesCallBack lecturesCallBack;

    public CommonSearchListView(Context context) {
        this(context, null);
    }

    public CommonSearchListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSearchListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        // With no context, the method returns before the adapter is created, and every later
        // setData and callback setter then does nothing because searchListAdapter stays null.
        if (getContext() == null) {
            return;
        }
        setLayoutManager(new LinearLayoutManager(getContext()));
        setFootView(new AppLoadMoreFooter(getContext()));
        if (searchListAdapter == null) {
            // The field initializer for mData has already run when the constructor body calls
            // initView, so the adapter receives the live list rather than null.
            searchListAdapter = new CommonSearchListAdapter(getContext(), mData);
            searchListAdapter.setItemCallBack(itemCallBack);
            searchListAdapter.setTeacherCallBack(teacherCallBack);
            searchListAdapter.setLecturesCallBack(lecturesCallBack);

            setAdapter(searchListAdapter);
        }
    }

    /**
     * isRef true means a fresh result set: mData is cleared, refilled and pushed to the adapter;
     * false appends the page through the adapter. The query words and result info are set on the
     * adapter first in both cases.
     */
    public void setData(List list, String requestId, boolean isRef, List<String> queryWoed, SearchResultChildBean.ResultInfoBean resultInfoBean) {

        list = dealSourceData(list, requestId);

        if (searchListAdapter != null) {
            searchListAdapter.setQueryWoed(queryWoed);
            searchListAdapter.setResultInfoBean(resultInfoBean);
            if (isRef) {
                mData.clear();
                mData.addAll(list);
                searchListAdapter.reSetData(mData);
            } else {
                searchListAdapter.addAll(list);
            }
        }
    }

    /**
     * Copies the list into a new ArrayList while stamping requestId onto SearchBaleOrTeachBean and
     * SearchLectureBean items; other item types are copied unchanged. Example: three items with
     * requestId "r1", of which two are lecture beans, give a new three-item list where both
     * lecture beans carry "r1".
     */
    private List dealSourceData(List list, String requestId) {
        try {
            // A null or empty list skips the copy and is returned as given, as is the original
            // list if any step throws.
            if (list != null && list.size() >= 1) {
                List newList = new ArrayList();
                for (Object o : list) {
                    if (o instanceof SearchBaleOrTeachBean) {
                        if (requestId != null) {
                            ((SearchBaleOrTeachBean) o).setRequestId(requestId);
                        }
                    } else if (o instanceof SearchLectureBean) {
                        if (requestId != null) {
                            ((SearchLectureBean) o).setRequestId(requestId);
                        }
                    }
                    newList.add(o);
                }
                return newList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    public List getData() {

        return mData;
    }

    /**
     * Clears both focus flags on the list itself, so the list does not take focus in either mode.
     */
    public void setFocusAbleFalse() {
        setFocusable(false);
        setFocusableInTouchMode(false);
    }
}
