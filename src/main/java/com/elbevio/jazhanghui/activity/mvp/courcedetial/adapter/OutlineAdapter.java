/*
 * Fills the rows of a numbered list in which each row shows an index, a title and a time line. It
 * uses the base adapter's flow: getLayoutId supplies the row layout, getViewholder wraps it, and
 * bindItemView fills it. Items may be OutlineBean or the ClaDetailMsgBean class-detail type, and
 * both can be mixed in one list.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.OutlineBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCourceDetialFaceResponseBean;

import java.util.List;

/**
 * 课程详情-教学大纲
 */
public class OutlineAdapter extends BaseRecycleAdapter {
    public OutlineAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected BaseHolder getViewholder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_courcedetial_outline;
    }

    @Override
    protected void bindItemView(BaseHolder holder, Object obj, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // OutlineBean rows use its name and time as they are. Any other object is cast to
        // ClaDetailMsgBean, so an item of a third type throws ClassCastException.
        if (obj instanceof OutlineBean) {
            OutlineBean bean = (OutlineBean) obj;
            // Shown numbers are 1-based, so position 0 reads "1".
            viewHolder.cource_outline_no.setText("" + (position + 1));
            viewHolder.cource_outline_title.setText(bean.getClassname());
            viewHolder.cource_outline_time.setText(bean.getTime());
        } else {
            PYCourceDetialFaceResponseBean.ClaStageMsgBean.ClaDetailMsgBean bean = (PYCourceDetialFaceResponseBean.ClaStageMsgBean.ClaDetailMsgBean) obj;
            viewHolder.cource_outline_no.setText("" + (position + 1));
            viewHolder.cource_outline_title.setText(bean.getCuc_name());
            // The time line is date, start time, " - ", end time, two spaces, then the tutor name.
            // A null or empty tutor name adds nothing. With date D, start S, end E and no tutor,
            // it reads "D S - E  ".
            viewHolder.cource_outline_time.setText(bean.getCuc_class_date() + " " + bean.getCuc_start_time() + " - " + bean.getCuc_end_time() + "  " + (TextUtils.isEmpty(bean.getCuc_tutor_real_name()) ? "" : bean.getCuc_tutor_real_name()));

        }


    }

    class ViewHolder extends BaseHolder {

        TextView cource_outline_title;
        TextView cource_outline_time;
        TextView cource_outline_no;
        LinearLayout layoutall;


        public ViewHolder(View inflate) {
            super(inflate);
            cource_outline_title = (TextView) inflate.findViewById(R.id.cource_outline_title);
            cource_outline_time = (TextView) inflate.findViewById(R.id.cource_outline_time);
            cource_outline_no = (TextView) inflate.findViewById(R.id.cource_outline_no);
            layoutall = (LinearLayout) inflate.findViewById(R.id.layoutall);

        }
    }
}
