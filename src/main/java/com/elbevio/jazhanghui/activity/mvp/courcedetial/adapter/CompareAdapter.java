/*
 * Shows classes side by side for comparison, handing each XubaoBean to a PYClassInfoView. The
 * first row is set apart: its selection image is hidden and an overlay view is shown, while every
 * later row shows the image and hides the overlay.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.XubaoBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoView;

import java.util.List;

public class CompareAdapter extends BaseRecycleAdapter<XubaoBean> {


    public CompareAdapter(Context context, List<XubaoBean> list) {
        super(context, list);
    }

    @Override
    protected BaseHolder getViewholder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_compareclass;
    }

    @Override
    protected void bindItemView(BaseHolder holder, XubaoBean item, int position) {
        ViewHolder h = (ViewHolder) holder;
        XubaoBean bean = item;
        // Both views are set on every bind because a recycled holder can move between position 0
        // and other positions. INVISIBLE keeps the image's space in the first row.
        h.imgSelected.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        h.viewAlpha.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        h.mPyClassinfo.bindData(bean);
    }

    class ViewHolder extends BaseHolder {
        PYClassInfoView mPyClassinfo;
        ImageView imgSelected;
        View viewAlpha;

        public ViewHolder(View itemView) {
            super(itemView);
            mPyClassinfo = itemView.findViewById(R.id.py_class_info);
            imgSelected = itemView.findViewById(R.id.img_selected);
            viewAlpha = itemView.findViewById(R.id.view_alpha);
        }
    }
}
