/*
 * Attaches a TimerToolContainer to a given content view at most once, bound to either a
 * BaseClassVM or a BaseCourseWareViewModel.
 */
package com.garrora.xol.newclass.newclassroom.timer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.newclassroom.timer.view.TimerToolContainer;
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM;

/**
 * 计时器布局承载类
 */
public class TimerViewHolder implements ITimerViewHolder {

    /**
     * Null until the first setHolderControlContent call; after that, neither overload creates or
     * adds another container.
     */
    private TimerToolContainer mTimerToolContainer;

    public static ITimerViewHolder createTimerViewHolder() {
        return new TimerViewHolder();
    }

    @Override
    public void setHolderControlContent(View contentView, BaseClassVM classVM) {
        if (null == mTimerToolContainer) {
            mTimerToolContainer = new TimerToolContainer(contentView.getContext());
            mTimerToolContainer.setBaseVM(classVM);
            // A full-size child is added only for a FrameLayout parent; the ViewGroup cast for
            // bringChildToFront happens regardless of this check.
            if (contentView instanceof FrameLayout) {
                ((ViewGroup) contentView).addView(mTimerToolContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            ((ViewGroup) contentView).bringChildToFront(mTimerToolContainer);
        }
    }

    @Override
    public void setHolderControlContent(View contentView, BaseCourseWareViewModel classVM) {
        if (null == mTimerToolContainer) {
            mTimerToolContainer = new TimerToolContainer(contentView.getContext());
            // The message is built lazily through a lambda, and it is logged only when the
            // courseware overload creates the container.
            LogUtil.e("chatMessageObserver", () -> {
                return "setHolderControlContent";
            });
            mTimerToolContainer.setBaseVM(classVM);
            if (contentView instanceof FrameLayout) {
                ((ViewGroup) contentView).addView(mTimerToolContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            ((ViewGroup) contentView).bringChildToFront(mTimerToolContainer);
        }
    }

    @Override
    public void release() {
    }

}
