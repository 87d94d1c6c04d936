/*
 * Shows a teacher picker built directly on RecyclerView.Adapter, mixing TYPE_LABEL group rows with
 * TYPE_NORMAL teacher rows according to each SelectMultiItemBean's getItemType. A normal row shows
 * a TeacherBean's name, a round avatar and a tick when selected, plus a divider that is hidden on
 * the last row and before a label row. setNewData swaps the held list and redraws everything. Row
 * taps go to a BaseQuickAdapter.OnItemClickListener with the row's adapter position and a null
 * adapter.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectMultiItemBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TeacherBean;

import java.util.List;

/**
 * 选择老师adapter
 */
public class SelectTeacherAdapter extends RecyclerView.Adapter<SelectTeacherAdapter.SelectTeacherViewHolder> {
    /**
     * Each holder's click handler reads this at tap time, so a listener set after rows exist still
     * gets taps; while it is null, taps are ignored.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;
    private List<SelectMultiItemBean> data;

    public SelectTeacherAdapter(List<SelectMultiItemBean> data) {
        this.data = data;
    }

    /**
     * These are the values getItemType returns. Any value other than TYPE_NORMAL is inflated with
     * the label layout and bound like a label.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LABEL = 1;

    public void setNewData(List<SelectMultiItemBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public SelectTeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == TYPE_NORMAL) {
            // Inflating with no parent drops the layout root's layout params, so full width and
            // content height are set here by hand.
            View inflate = View.inflate(context, R.layout.item_teacher_normal_layout, null);
            inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SelectTeacherViewHolder(inflate);
        } else {
            View inflate = View.inflate(context, R.layout.item_teacher_label_layout, null);
            inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SelectTeacherViewHolder(inflate);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or an out-of-range position falls back to TYPE_NORMAL instead of throwing.
        return data == null || position < 0 || position >= data.size() ? TYPE_NORMAL : data.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(SelectTeacherViewHolder holder, int position) {
        if (data == null || position < 0 || position >= data.size()) {
            return;
        }
        SelectMultiItemBean item = data.get(position);
        if (item == null) {
            return;
        }

        Context context = holder.itemView.getContext();
        if (holder.getItemViewType() == TYPE_NORMAL) {
            TextView name = holder.name;
            ImageView checkBox = holder.checkBox;
            ImageView head = holder.head;
            View bottomLine = holder.bottomLine;
            // A normal row whose item is not a TeacherBean keeps its name, tick and avatar
            // unchanged, but it still goes through the divider logic below.
            if (item instanceof TeacherBean && name != null && checkBox != null && head != null) {
                TeacherBean childBean = (TeacherBean) item;
                name.setText(childBean.teacherName);
                checkBox.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                // The avatar is loaded as a circle with a 0.5f border in the grey color, and the
                // default user avatar resource is passed along.
                ImageLoaderManager.getInstance().loadCircleBorderTopImage(childBean.teacherImg,
                        R.mipmap.xesapp_ic_me_useravatar_icon,
                        head,
                        0.5f,
                        context.getResources().getColor(R.color.COLOR_E4E4E4));
            }
            if (bottomLine != null) {
                // The divider is made visible first, because a recycled holder may still carry the
                // hidden state of an earlier row.
                bottomLine.setVisibility(View.VISIBLE);
                //最后一项
                int index = holder.getAdapterPosition() + 1;
                // With data [Label, T, T, Label, T], the teacher at 1 is followed by a teacher, so
                // its line shows. The teacher at 2 is followed by a label and the teacher at 4 is
                // last, so both of their lines are hidden.
                if (index == data.size()) {
                    bottomLine.setVisibility(View.INVISIBLE);
                } else {
                    //不是最后一项并且下面一项是标签也隐藏
                    if (index >= 0 && index < data.size()) {
                        SelectMultiItemBean selectMultiItemBean = data.get(index);
                        if (selectMultiItemBean != null && TYPE_LABEL == selectMultiItemBean.getItemType()) {
                            bottomLine.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        } else if (TYPE_LABEL == holder.getItemViewType()) {
            TextView label = holder.label;
            if (label != null) {
                label.setText(item.getName());
            }
        } else {
            TextView label = holder.label;
            if (label != null) {
                label.setText(item.getName());
            }
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 点击事件
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    class SelectTeacherViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView label;
        ImageView checkBox;
        ImageView head;
        View bottomLine;

        SelectTeacherViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            checkBox = itemView.findViewById(R.id.checkBox);
            head = itemView.findViewById(R.id.iv_head);
            bottomLine = itemView.findViewById(R.id.bottomLine);
            label = itemView.findViewById(R.id.label);
            itemView.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                if (onItemClickListener != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION while a row is being
                    // removed or the data is changing, and the listener receives that value as it
                    // is.
                    onItemClickListener.onItemClick(null, v, getAdapterPosition());
                }
            });
        }
    }

}
