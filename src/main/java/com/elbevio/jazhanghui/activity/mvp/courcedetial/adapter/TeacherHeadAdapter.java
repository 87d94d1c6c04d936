/*
 * Shows teacher avatars with names and reports taps, by position, to one registered listener. Rows
 * come from the base adapter's list through getLayoutId, getViewholder and bindItemView. setType
 * controls whether each row also shows a role badge. It is read on each bind, so it takes effect
 * for rows bound after it is set.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.TeacherHeadBean;

import java.util.List;

public class TeacherHeadAdapter extends BaseRecycleAdapter<TeacherHeadBean> {
    private OnItemClickListener onItemClickListener;

    public TeacherHeadAdapter(Context context, List<TeacherHeadBean> list) {
        super(context, list);

    }

    /**
     * Stays 0 until setType is called. Only the values 1 and 3 turn on the role badge.
     */
    int type;
    public void setType(int type){
        this.type=type;
    }


    @Override
    protected BaseHolder getViewholder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xes_item_select_cource_avator_newui;
    }

    @Override
    protected void bindItemView(BaseHolder holder, TeacherHeadBean obj, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final TeacherHeadBean bean = obj;

        // A missing or failed avatar falls back to the default teacher image resource.
        ImageLoaderManager.getInstance().loadCircleBorderTopImage(bean.getUrl(), R.mipmap.common_ktx_teacher_defalut_avatar, viewHolder.mCourceTeacherIcon, 1.0f, 0);

        viewHolder.mCourceTeacherName.setText(bean.getName());

        // The position is captured at bind time, and the listener field is read at tap time. A
        // listener set after binding still receives taps; with no listener set, taps do nothing.
        viewHolder.itemView.setOnClickListener(v -> {
            if (null != onItemClickListener)
                onItemClickListener.itemClick(position);
        });

        // The badge shows one icon when isTutor is true and another otherwise. Any other type
        // hides the badge, which also resets a recycled row.
        if(type==1||type==3){
            viewHolder.img_teacher_type.setVisibility(View.VISIBLE);
            viewHolder.img_teacher_type.setImageResource(bean.isTutor?R.mipmap.xesapp_py_list_ic_assisant:R.mipmap.xesapp_py_list_ic_mainteacher);
        }else{
            viewHolder.img_teacher_type.setVisibility(View.GONE);
        }

    }


     class ViewHolder extends BaseHolder {

        ImageView mCourceTeacherIcon;
        TextView mCourceTeacherName;
        ImageView img_teacher_type;

        public ViewHolder(View inflate) {
            super(inflate);
            mCourceTeacherIcon = inflate.findViewById(R.id.iv_select_cource_avator);
            mCourceTeacherName = inflate.findViewById(R.id.tv_teacher_name);
            img_teacher_type = inflate.findViewById(R.id.img_teacher_type);
        }
    }


    /**
     * Receives the tapped row's position as it was when the row was bound.
     */
    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
