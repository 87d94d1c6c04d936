/*
 * The time-selection variant of SitePopWindow, with the same popup setup and inherited
 * dismiss-on-click. Its content is a TimeView, and data, callbacks and the selection are routed to
 * it.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.MultipleItemParentBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TimeConditionRequestBean;

import java.util.List;

/**
 * @desc :选时间
 */

public class TimePopWindow<T extends MultipleItemParentBean<H>,
        H extends MultipleItemParentBean.MultipleItemChildBean> extends SitePopWindow<T, H> {

    private TimeView<T,H> courseTimeView;

    /**
     * SitePopWindow's constructor already calls initView, which dispatches to the override below,
     * so courseTimeView is set by then. This second call finds it non-null and does nothing, and
     * the parent's siteView stays null.
     */
    TimePopWindow(Context context) {
        super(context);
        initView();
    }

    @Override
    public void initView() {
        if (getContext() == null) {
            return;
        }

        if (courseTimeView == null) {
            setContentView(R.layout.pop_course_time_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setBackgroundDimEnable(true);
            setFocusAndOutsideEnable(true);
            createPopup();

            if (mContentView instanceof TimeView<?,?>) {
                courseTimeView = (TimeView<T,H>) mContentView;
            }

            if (courseTimeView != null) {
                courseTimeView.setOnClickListener(this);
            }
        }
    }

    List<H> setTimeList  (List<T> courseTimeBeanList, List<TimeConditionRequestBean> selectIdList) {

        // Stores the list in the inherited field; selections arrive as TimeConditionRequestBean
        // objects rather than ids, passed on with reloadData true.
        this.courseSiteBeanList = courseTimeBeanList;
        if (courseTimeView != null) {
            return courseTimeView.setTimeData(courseTimeBeanList, selectIdList,true);
        }

        return null;
    }


    void setOnTimeSelectCallback(TimeView.OnTimeSelectCallback<H> onTimeSelectCallback) {
        if (courseTimeView != null) {
            courseTimeView.setOnTimeSelectCallback(onTimeSelectCallback);
        }
    }

    /**
     * Overridden so callers read TimeView's live selection list instead of the SiteView one, which
     * is never set here.
     */
    @Override
    public List<H> getSelectItemList() {
        if (courseTimeView != null) {
            return courseTimeView.selectItemList;
        }

        return null;
    }
}
