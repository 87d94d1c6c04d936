/*
 * Renders a flat list of mixed rows (titles, terms, classes, recommendations, and add or delete
 * rows for two teacher roles) from one generic list of SelectMultiItemBean. Each item's
 * getItemType picks both the inflated layout and the binder that styles it. Every layout is read
 * through one TextView with id name, and each binder checks that it exists. Row clicks go to a
 * BaseQuickAdapter.OnItemClickListener set by the caller, and the selection flags are only read
 * here.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectMultiItemBean;

import java.util.List;

public class CourseMultiListAdapter<T extends SelectMultiItemBean> extends RecyclerView.Adapter<CourseMultiListAdapter<T>.MultiViewHolder> {

    /**
     * These are the values that item beans return from getItemType. TYPE_TITLE and any unknown
     * value, 0 included, share the title layout and binder.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_LIST_TERM = 2;
    public static final int TYPE_LIST_ADD_SHOUKE = 3;
    public static final int TYPE_LIST_DELETE_SHOUKE = 4;
    public static final int TYPE_LIST_ADD_FUDAO = 5;
    public static final int TYPE_LIST_DELETE_FUDAO = 6;
    public static final int TYPE_LIST_CLASS = 7;
    public static final int TYPE_LIST_TEACHER_RECOMMEND = 8;
    private List<T> data;
    /**
     * Clicks are forwarded in BaseQuickAdapter's listener form, although this is a plain
     * RecyclerView.Adapter, so the adapter argument passed is always null.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;


    public CourseMultiListAdapter(@Nullable List<T> data) {
        this.data = data;
    }

    /**
     * Replaces the list reference and rebinds every row; null empties the list.
     */
    public void setNewData(@Nullable List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MultiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MultiViewHolder viewHolder;
        switch (viewType) {
            case TYPE_LIST_TERM:
            case TYPE_LIST_CLASS:
            case TYPE_LIST_TEACHER_RECOMMEND:
                // Term, class and recommend rows share this layout and differ only in binding.
                // Inflating with a null parent skips the layout root's layout_ attributes, so rows
                // take the LayoutManager's default params.
                viewHolder = new MultiViewHolder(View.inflate(parent.getContext(), R.layout.item_course_semester_layout, null));
                break;
            case TYPE_LIST_ADD_SHOUKE:
                // Add rows for both teacher roles share one layout, and the delete rows below
                // share another.
                viewHolder = new MultiViewHolder(View.inflate(parent.getContext(), R.layout.item_course_add_teacher_layout, null));
                break;
            case TYPE_LIST_ADD_FUDAO:
                viewHolder = new MultiViewHolder(View.inflate(parent.getContext(), R.layout.item_course_add_teacher_layout, null));
                break;
            case TYPE_LIST_DELETE_SHOUKE:
                viewHolder = new MultiViewHolder(View.inflate(parent.getContext(), R.layout.item_course_del_teacher_layout, null));
                break;
            case TYPE_LIST_DELETE_FUDAO:
                viewHolder = new MultiViewHolder(View.inflate(parent.getContext(), R.layout.item_course_del_teacher_layout, null));
                break;
            case TYPE_TITLE:
            default:
                viewHolder = new MultiViewHolder(View.inflate(parent.getContext(), R.layout.course_title_list_title_layout, null));
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Out-of-range positions and a null list report type 0, which onCreateViewHolder sends to
        // the title layout.
        if (data != null && position >= 0 && position < data.size()) {
            type = data.get(position).getItemType();
        } else {
            type = 0;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MultiViewHolder holder, int position) {
        if (data == null || data.size() == 0) {
            return;
        }
        SelectMultiItemBean item = data.get(position);
        // Stores the item type as the row view's tag, so code that holds only the view can tell
        // which kind of row it is.
        holder.itemView.setTag(item.getItemType());
        // Binding switches on the same value that getItemViewType returned, so each binder meets
        // the layout it expects.
        switch (item.getItemType()) {
            case TYPE_LIST_TERM:
            case TYPE_LIST_TEACHER_RECOMMEND:
                setTypeListTerm(holder, (T) item);
                break;
            case TYPE_LIST_ADD_SHOUKE:
                setTypeListAddShouke(holder, (T) item);
                break;
            case TYPE_LIST_DELETE_SHOUKE:
                setTypeListDelShouke(holder, (T) item);
                break;
            case TYPE_LIST_ADD_FUDAO:
                setTypeListAddFudao(holder, (T) item);
                break;
            case TYPE_LIST_DELETE_FUDAO:
                setTypeListDelFudao(holder, (T) item);
                break;
            case TYPE_LIST_CLASS:
                setTypeListClass(holder, (T) item);
                break;
            case TYPE_TITLE:
            default:
                setTypeTitle(holder, (T) item);
                break;
        }
    }

    private void setTypeTitle(MultiViewHolder holder, T item) {
        if (holder.name != null) {
            holder.name.setText(item.getName());
        }
    }

    private void setTypeListTerm(MultiViewHolder holder, T item) {
        if (holder.name != null) {
            holder.name.setText(item.getName());
            // Both branches set the colour and the background, so a recycled holder never keeps
            // the previous item's selected look.
            if (item.isSelect()) {
                holder.name.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.COLOR_FF6F0C));
                holder.name.setBackgroundResource(R.drawable.shape_rect_line_1_ffaa0a);
            } else {
                holder.name.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.COLOR_626B80));
                holder.name.setBackgroundResource(R.drawable.shape_rect_line_1_c2c6d0);
            }
        }
    }

    /**
     * The four add and delete binders only set the name; those rows differ through the layout
     * chosen in onCreateViewHolder.
     */
    private void setTypeListAddShouke(MultiViewHolder holder, T item) {
        if (holder.name != null) {
            holder.name.setText(item.getName());
        }
    }

    private void setTypeListDelShouke(MultiViewHolder holder, T item) {
        if (holder.name != null) {
            holder.name.setText(item.getName());
        }
    }

    private void setTypeListAddFudao(MultiViewHolder holder, T item) {
        if (holder.name != null) {
            holder.name.setText(item.getName());
        }
    }

    private void setTypeListDelFudao(MultiViewHolder holder, T item) {
        if (holder.name != null) {
            holder.name.setText(item.getName());
        }
    }

    private void setTypeListClass(MultiViewHolder holder, T item) {
        if (holder.name != null) {
            holder.name.setText(item.getName());
            // Class rows use the semester layout but their own selected and unselected styles,
            // distinct from term rows.
            if (item.isSelect()) {
                holder.name.setTextColor(holder.itemView.getResources().getColor(R.color.COLOR_B37012));
                holder.name.setBackgroundResource(R.drawable.shape_rect_line_fff3be);
            } else {
                holder.name.setTextColor(holder.itemView.getResources().getColor(R.color.COLOR_626B80));
                holder.name.setBackgroundResource(R.drawable.shape_rect_f3f4f6);
            }
        }
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MultiViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        MultiViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            // There is one listener per holder. getAdapterPosition is read at click time, so it
            // reflects moved rows and can be NO_POSITION (-1) for a row being removed.
            itemView.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null, v, getAdapterPosition());
                }
            });
        }
    }
}
