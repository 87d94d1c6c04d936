/*
 * An animated popup that hosts a ClassTeacherView inflated from pop_class_teacher_layout at full
 * width and wrapped height, with a dimmed background and outside-touch dismissal. The constructor
 * builds it once. The other methods pass course and teacher lists, the request bean, the selection
 * callback and destroy calls on to that view. Each of them does nothing when the layout root is
 * not a ClassTeacherView. A click on the hosted view dismisses the popup.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassConditionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectMultiItemBean;

import java.util.ArrayList;

public class ClassTeacherPopWindow<X extends SelectMultiItemBean, E extends SelectMultiItemBean>
        extends AnimEasyPopup implements View.OnClickListener {
    private ClassTeacherView<X, E> courseMoreView;

    ClassTeacherPopWindow(Context context) {
        super(context);
        initView();
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // While MethodAgent.trackSwitch is set, the click is only reported and the popup stays
        // open.
        if (MethodAgent.trackSwitch) {
            return;
        }
        dismiss();
    }

    private void initView() {
        if (getContext() == null) {
            return;
        }
        // Once courseMoreView is assigned, further calls to initView skip rebuilding the popup.
        if (courseMoreView == null) {
            setContentView(R.layout.pop_class_teacher_layout,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setBackgroundDimEnable(true);
            setFocusAndOutsideEnable(true);
            createPopup();
            // If the layout root is not a ClassTeacherView, the field stays null and every
            // forwarding method becomes a no-op. The cast to the generic types is unchecked.
            if (mContentView instanceof ClassTeacherView) {
                courseMoreView = (ClassTeacherView<X, E>) mContentView;
            }
            if (courseMoreView != null) {
                courseMoreView.setOnClickListener(this);
            }
        }
    }

    void setViewDataList(ArrayList<X> mCourseList, ArrayList<E> mTeacherList, ClassConditionRequestBean mRequestBean) {
        if (courseMoreView != null) {
            courseMoreView.setCourseMultiItemBeanList(mCourseList, mTeacherList, mRequestBean);
        }
    }

    void setOnTeacherSelectCallback(ClassTeacherView.OnTeacherSelectCallback<X, E> callback) {
        if (courseMoreView != null) {
            courseMoreView.setOnTeacherSelectCallback(callback);
        }
    }

    ClassTeacherView<X, E> getCourseMoreView() {
        return courseMoreView;
    }

    /**
     * Only releases the hosted view. It does not dismiss the popup.
     */
    public void onDestroy() {
        if (courseMoreView != null) {
            courseMoreView.onDestroy();
        }
    }
}
