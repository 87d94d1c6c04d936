/*
 * Shows the class delivery modes carried by ClassTypeBean items and keeps the tapped one selected.
 * Each row takes its mode label and tip from string resources chosen by the bean's type_id. The
 * row and both labels mirror the bean's select flag. A tap on a row clears select on every bean in
 * mList, sets it on the tapped bean, redraws the whole list, and passes the position and bean to
 * the listener if one is registered. All selection state lives in the beans, so the list given to
 * the adapter is changed in place.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassSelectConditionBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClassModeAdapter extends BaseRecycleAdapter<ClassSelectConditionBean.ClassTypeBean> {


    /**
     * Optional listener: when it is null, a tap still moves the selection but nobody is told.
     */
    private IOnClassModeClicked mIOnClassModeClicked;

    public ClassModeAdapter(Context context) {
        super(context, null);
    }

    public ClassModeAdapter(Context context, List<ClassSelectConditionBean.ClassTypeBean> list) {
        super(context, list);
    }

    @Override
    protected BaseHolder getViewholder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_class_mode;
    }

    @Override
    protected void bindItemView(BaseHolder holder, ClassSelectConditionBean.ClassTypeBean moduleBean, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The row and both labels take the same selected state from the bean on every bind, so a
        // reused holder never keeps an old highlight.
        viewHolder.itemView.setSelected(moduleBean.isSelect());
        viewHolder.tvClassTip.setSelected(moduleBean.isSelect());
        viewHolder.tvClassMode.setSelected(moduleBean.isSelect());
        // type_id chooses the labels: "1" shows an empty tip, while "2" and "4" each show a tip.
        // Any other id clears both labels, so a reused holder shows no stale text. A null
        // type_id throws NullPointerException in this string switch.
        switch (moduleBean.type_id) {
            case "1":
                viewHolder.tvClassMode.setText(mContext.getString(R.string.online_class));
                viewHolder.tvClassTip.setText("");
                break;
            case "2":
                viewHolder.tvClassMode.setText(mContext.getString(R.string.double_teacher_class));
                viewHolder.tvClassTip.setText(mContext.getString(R.string.double_teacher_teach));
                break;
            case "4":
                viewHolder.tvClassMode.setText(mContext.getString(R.string.offline_class));
                viewHolder.tvClassTip.setText(mContext.getString(R.string.face_to_face_in_class));
                break;
            default:
                viewHolder.tvClassMode.setText("");
                viewHolder.tvClassTip.setText("");
                break;
        }
        // Only the first click in any one-second window is handled, so a quick double tap selects
        // and reports once.
        RxView.clicks(viewHolder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((s) -> {
                    // Tapping the row that is already selected does nothing and sends no callback.
                    if (!moduleBean.isSelect()) {
                        for (ClassSelectConditionBean.ClassTypeBean classTypeBean : mList) {
                            classTypeBean.select = 0;
                        }
                        moduleBean.select = 1;
                        // Every row is redrawn because the previously selected row may be anywhere
                        // and must lose its selected look.
                        notifyDataSetChanged();
                        if (mIOnClassModeClicked != null) {
                            // position is the value captured when this row was last bound, not
                            // looked up again at click time.
                            mIOnClassModeClicked.onItemClicked(position, moduleBean);
                        }
                    }
                });
    }

    @Override
    public void setmList(List<ClassSelectConditionBean.ClassTypeBean> mList) {
        // Keeps the caller's list itself and redraws every row, so later clicks write select into
        // those same beans.
        this.mList = mList;
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseHolder {

        TextView tvClassMode;
        TextView tvClassTip;

        public ViewHolder(View itemView) {
            super(itemView);
            tvClassMode = itemView.findViewById(R.id.tvClassMode);
            tvClassTip = itemView.findViewById(R.id.tvClassTip);
        }
    }

    /**
     * Can be set before or after data arrives; passing null silences callbacks while taps still
     * change the selection.
     */
    public void setIOnClassModeClicked(IOnClassModeClicked mIOnClassModeClicked) {
        this.mIOnClassModeClicked = mIOnClassModeClicked;
    }

    public interface IOnClassModeClicked {

        void onItemClicked(int position, ClassSelectConditionBean.ClassTypeBean classTypeBean);

    }
}
