/*
 * Drop-down popup that lists course styles. The constructor builds the popup over a dimmed root
 * view and fills a vertical RecyclerView backed by a CourseStyleAdapter. Callers supply items
 * through setMlist, and a tapped item goes to the optional SelectCourseClickListener before the
 * popup closes itself.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.dialog;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter.CourseStyleAdapter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.CourseStyleItemBean;
import com.elbevio.jazhanghui.activity.widget.popupwindow.EasyPopup;

import java.util.List;

public class CourseStylePop extends EasyPopup {

    private Context context;

    private CourseStyleAdapter courseStyleAdapter;

    private List<CourseStyleItemBean> mlist;

    private SelectCourseClickListener selectCourseClickListener;

    public CourseStylePop(Context context, ViewGroup pLayoutRoot) {
        super(context);

        this.context = context;

        setContentView(R.layout.dialog_first_filter,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        setBackgroundDimEnable(true);
        setDimView(pLayoutRoot);

        setFocusAndOutsideEnable(true);

        // initList runs after createPopup and looks up rv_selectcourse_oneline inside the
        // dialog_first_filter content set above.
        createPopup();

        initList();
    }

    private void initList() {

        RecyclerView rv_course_detail = (RecyclerView) getView(R.id.rv_selectcourse_oneline);
        rv_course_detail.setLayoutManager(new LinearLayoutManager(context));
        courseStyleAdapter = new CourseStyleAdapter(context);
        rv_course_detail.setAdapter(courseStyleAdapter);
        courseStyleAdapter.setiCourse(new CourseStyleAdapter.ICourse() {
            @Override
            public void click(CourseStyleItemBean courseStyleItemBean) {
                // The listener is optional, but the popup is dismissed after every item tap either
                // way.
                if (selectCourseClickListener != null)
                    selectCourseClickListener.onClick(courseStyleItemBean);
                dismiss();
            }
        });
    }

    /**
     * Hands the list to the adapter and refreshes the whole list. The adapter is created in the
     * constructor, so this can be called at any time after construction.
     */
    public void setMlist(List<CourseStyleItemBean> mlist) {
        this.mlist = mlist;
        courseStyleAdapter.setList(mlist);
        courseStyleAdapter.notifyDataSetChanged();
    }

    public interface SelectCourseClickListener {
        void onClick(CourseStyleItemBean courseStyleItemBean);
    }

    public void setOnSelectCourseClickListener(SelectCourseClickListener selectCourseClickListener) {
        this.selectCourseClickListener = selectCourseClickListener;
    }
}
