/*
 * Renders each teacher as one BaseQuickAdapter row, showing the name, the duty text and a circular
 * avatar loaded through ImageLoaderManager.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.TeachersBean;

import java.util.List;

public class ExchangeTeacherAdapter extends BaseQuickAdapter<TeachersBean, BaseViewHolder> {

    public ExchangeTeacherAdapter(List<TeachersBean> data) {
        super(R.layout.item_exchange_course_teacher, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeachersBean teachersBean) {
       holder.setText(R.id.tv_teacher_name,teachersBean.teacher_name);
       holder.setText(R.id.tv_teacher_type,teachersBean.teacher_duty);
       // The default avatar mipmap is passed alongside the picture URL, and the trailing 1f and 0
       // go to the loader as given.
       ImageLoaderManager.getInstance().loadCircleBorderTopImage(teachersBean.teacher_picture_url,
               R.mipmap.common_ktx_teacher_defalut_avatar,(ImageView) holder.getView(R.id.iv_teacher_avatar), 1f,0);
    }
}
