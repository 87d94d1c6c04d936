/*
 * Contract for attaching the grouping timer layout to a content view, with one overload per view
 * model type.
 */
package com.garrora.xol.newclass.newclassroom.timer;

import android.view.View;

import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM;

/**
 * 计时器布局承载类接口
 */
public interface IGroupingTimeViewHolder {
    void setHolderControlContent(View contentView, BaseClassVM classVM);

    void setHolderControlContent(View contentView, BaseCourseWareViewModel classVM);
}
