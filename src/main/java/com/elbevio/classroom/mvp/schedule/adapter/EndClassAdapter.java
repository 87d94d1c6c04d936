/*
 * Lists ended classes, each drawn by a ClassRoomCourseItemView that is reconfigured on every bind.
 * Each bind sets the row's data, whether it can be swiped, and a listener. That listener opens the
 * class detail route on item click and forwards mark-complete actions to the public onOpeListener.
 * removeClass drops a class by id from the same list passed to setClassBeans and redraws every
 * row.
 */
package com.elbevio.classroom.mvp.schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.classroom.R;
import com.elbevio.classroom.mvp.room.model.ClassBean;
import com.elbevio.classroom.view.ClassRoomCourseItemView;

import java.util.List;

/**
 * @desc 已结束班课列表
 */

public class EndClassAdapter extends RecyclerView.Adapter<EndClassAdapter.EndClassHolder> {

    private List<ClassBean> classBeans;
    /**
     * Set by the owner before rows are used; while it is null, mark-complete actions from rows are
     * dropped.
     */
    public  ClassRoomCourseItemView.OnOpeListener   onOpeListener;

    public EndClassAdapter(Context context) {
    }

    @NonNull
    @Override
    public EndClassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.classroom_item_end_class, parent, false);
        return new EndClassHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EndClassHolder holder, int position) {
        final ClassBean bean = classBeans.get(position);
        holder.courseItemView.setCourseData(bean, false, false);
        holder.courseItemView.setOpeListener(new ClassRoomCourseItemView.OnOpeListener() {
            @Override
            public void onItemClick(@Nullable final ClassBean bean) {
                // Navigation needs a class id, so a null bean or an empty id does nothing;
                // otherwise the detail route receives the id under the key classId.
                if (bean == null || TextUtils.isEmpty(bean.getClassId())) {
                    return;
                }
                // 跳转到班课详情页
                ARouter.getInstance()
                        .build("/ClassLearn/ClassLearnDetail")
                        .withString("classId", bean.getClassId())
                        .navigation();
            }

            @Override
            public void onMarkCompleteOperation(ClassBean bean, boolean isComplete) {
                // 处理标记已完成及其逻辑
                if (onOpeListener != null) {
                    onOpeListener.onMarkCompleteOperation(bean, isComplete);
                }
            }
        });
        // getCanCancel is a boxed Boolean, and null counts as false, so swiping stays off unless
        // the bean says true.
        Boolean canCancel = bean.getCanCancel();
        holder.courseItemView.classStatus = 1;
        holder.courseItemView.setSwipeEnable(canCancel != null && canCancel);// 是否可滑动删除
        holder.courseItemView.hideToppingView();
        // 已结束班课 点击事件
        holder.courseItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(classBeans) ? 0 : classBeans.size();
    }

    public void setClassBeans(List<ClassBean> list) {
        this.classBeans = list;
    }

    public static class EndClassHolder extends RecyclerView.ViewHolder {
        ClassRoomCourseItemView    courseItemView;

        public EndClassHolder(View itemView) {
            super(itemView);
            courseItemView = itemView.findViewById(R.id.class_item_layout);
        }
    }

    // 删除班课
    public void removeClass(String classId) {
        // Removes only the first bean whose classId matches, comparing with TextUtils.equals so
        // null ids do not throw; an unknown id leaves the list and the view unchanged.
        // setClassBeans must have run first, because iterating a null list throws. The removal
        // also shrinks the caller's list, since it is the same object.
        ClassBean removeBean = null;
        for (ClassBean classBean : classBeans) {
            if (TextUtils.equals(classBean.getClassId(), classId)) {
                removeBean = classBean;
                break;
            }
        }
        if (removeBean != null) {
            classBeans.remove(removeBean);
            notifyDataSetChanged();
        }
    }
}
