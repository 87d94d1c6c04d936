/*
 * Wraps a NewSelectView in a full-width popup, with background dimming and the focus and outside
 * settings turned on through AnimEasyPopup. The constructor builds the popup once. The setters and
 * getters then pass data, the result listener and the current selections straight through to that
 * view, and a click on the view itself dismisses the popup.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionResponseBean;

import java.util.List;

// 课程筛选弹窗，内容为 NewSelectView
public class NewSelectPopWindow extends AnimEasyPopup implements View.OnClickListener {
    private NewSelectView newSelectView;

    public NewSelectPopWindow(Context context) {
        super(context);
        initView();
    }

    void initView() {
        if (getContext() == null) {
            return;
        }
        // Content, dim and focus settings are given before createPopup, and mContentView is read
        // only after it; if the content is not a NewSelectView, newSelectView stays null and the
        // setters below do nothing.
        if (newSelectView == null) {
            setContentView(R.layout.pop_course_new_select_layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // 设置背景变暗
            setBackgroundDimEnable(true);
            // 设置焦点
            setFocusAndOutsideEnable(true);
            createPopup();
            if (mContentView instanceof NewSelectView) {
                newSelectView = (NewSelectView) mContentView;
            }
            if (newSelectView != null) {
                newSelectView.setOnClickListener(this);
            }
        }
    }

    /**
     * Three-list form that passes isNotFirst as false.
     */
    public void setDataList(List<CourseConditionResponseBean.TermsBean> list,
                            List<CourseConditionResponseBean.LevelDegreeBean> list2,
                            List<CourseConditionResponseBean.ClassType> list3,
                            CourseConditionRequestBean requestBean) {
        if (newSelectView != null) {
            newSelectView.setDataList(list, list2, list3, requestBean, false);
        }
    }

    public void setDataList(List<CourseConditionResponseBean.TermsBean> list,
                            List<CourseConditionResponseBean.LevelDegreeBean> list2,
                            List<CourseConditionResponseBean.ClassType> list3,
                            CourseConditionRequestBean requestBean, boolean isNotFirst) {
        if (newSelectView != null) {
            newSelectView.setDataList(list, list2, list3, requestBean, isNotFirst);
        }
    }

    /**
     * A listener given while newSelectView is null is dropped rather than stored for later.
     */
    public void setOnNewSelectResultListener(NewSelectView.OnNewSelectResultListener listener) {
        if (newSelectView != null) {
            newSelectView.setOnNewSelectResultListener(listener);
        }
    }

    /**
     * The getters return whatever NewSelectView reports as currently selected for term, difficulty
     * and class type.
     */
    public List<CourseConditionResponseBean.TermsBean> getTermSelectList() {
        return newSelectView.getTermSelectList();
    }

    public List<CourseConditionResponseBean.LevelDegreeBean> getDifficultySelectList() {
        return newSelectView.getDifficultySelectList();
    }

    public List<CourseConditionResponseBean.ClassType> getTypeSelectList() {
        return newSelectView.getTypeSelectList();
    }

    /**
     * Any click on the NewSelectView content closes the popup, unless MethodAgent.trackSwitch is
     * true.
     */
    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        dismiss();
    }
}
