/*
 * Attaches a GroupingTimerContainer to a given content view at most once, binding it to either a
 * class view model or a courseware view model.
 */
package com.garrora.xol.newclass.newclassroom.timer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.newclassroom.timer.view.GroupingTimerContainer;
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM;

/**
 * 计时器布局承载类
 */
public class GroupingTimeViewHolder implements IGroupingTimeViewHolder {

    /**
     * Created on the first setHolderControlContent call; once it is non-null, later calls with
     * either view model do nothing.
     */
    private GroupingTimerContainer groupingTimerContainer;


    public static IGroupingTimeViewHolder createTimerViewHolder() {
        return new GroupingTimeViewHolder();
    }

    @Override
    public void setHolderControlContent(View contentView, BaseClassVM classVM) {
        if (groupingTimerContainer == null) {
            groupingTimerContainer = new GroupingTimerContainer(contentView.getContext());
            groupingTimerContainer.setBaseVM(classVM);
            // The container is added as a full-size child only when contentView is a FrameLayout;
            // bringChildToFront then runs on contentView cast to ViewGroup in every case.
            if (contentView instanceof FrameLayout) {
                ((ViewGroup) contentView).addView(groupingTimerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            ((ViewGroup) contentView).bringChildToFront(groupingTimerContainer);
        }
    }

    @Override
    public void setHolderControlContent(View contentView, BaseCourseWareViewModel classVM) {
        // Same steps as the BaseClassVM overload, but the container is bound to a courseware view
        // model instead.
        if (groupingTimerContainer == null) {
            groupingTimerContainer = new GroupingTimerContainer(contentView.getContext());
            groupingTimerContainer.setBaseVM(classVM);
            if (contentView instanceof FrameLayout) {
                ((ViewGroup) contentView).addView(groupingTimerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            ((ViewGroup) contentView).bringChildToFront(groupingTimerContainer);
        }
    }
}
