/*
 * Binds a list of PropConditionsBean into a RecyclerView with one trailing footer. getItemCount
 * adds a slot past the list, getItemViewType marks that last slot as the footer, and
 * onCreateViewHolder and Holder then inflate and look up different views for each type. Callers
 * set the list and the no-more-data flag and then notify the adapter themselves. The click
 * listener is read when a row is tapped, not when it is bound.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtCourseTitlTextView;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PropConditionsBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.TeachersBean;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;

import java.util.List;

/**
 * The classes of a group-purchase activity (PurchaseListActivity): one row a class (its tagged name,
 * dates and times, teachers, group price beside the struck original price, sign-ups), then one
 * footer, shown only when noMoreData is set (as PurchaseAdapter does). A tap on a row is told to
 * IPurchaseList.
 */
public class PurchaseListAdapter extends RecyclerView.Adapter<PurchaseListAdapter.Holder> {
    private static final int NORMAL_VIEW = 0x0;
    private static final int FOOT_VIEW = 0x1;

    private final Context mContext;
    /**
     * Null until setList; getItemCount treats null or empty as zero items, so no bind reads it
     * then.
     */
    private List<PropConditionsBean> mList;
    /**
     * Affects only the footer; when false the footer is INVISIBLE, not GONE, so it keeps its
     * space.
     */
    private boolean noMoreData = false;
    private IPurchaseList mIPurchaseList;

    public PurchaseListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than NORMAL_VIEW gets the footer layout.
        int layout = viewType == NORMAL_VIEW ? R.layout.item_purchase_list : R.layout.footer_purchase_loadmore;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // This check must come first. With 3 rows the count is 4, and position 3 is the footer, so
        // mList.get(3) would run past the end.
        if (getItemViewType(position) == FOOT_VIEW) {
            holder.footView.setVisibility(noMoreData ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        PropConditionsBean bean = mList.get(position);
        holder.nameText.setCourseTitleInfo(bean.tagId, bean.tagName, bean.class_name == null ? "" : bean.class_name);
        StringBuilder time = new StringBuilder();
        // If the start date is empty, the end date is skipped as well. A start with a null end
        // shows as the start followed by " - ".
        if (!TextUtils.isEmpty(bean.start_date)) {
            time.append(bean.start_date).append(" - ").append(bean.end_date == null ? "" : bean.end_date);
        }
        if (!TextUtils.isEmpty(bean.class_time_names)) {
            // Two spaces go before the times only when a date part precedes them, so the text
            // never starts with spaces.
            if (time.length() > 0) {
                time.append("  ");
            }
            time.append(bean.class_time_names);
        }
        holder.timeText.setText(time);
        StringBuilder teachers = new StringBuilder();
        if (!ListUtils.isEmpty(bean.teachers)) {
            for (TeachersBean teacher : bean.teachers) {
                // A teacher without a name is skipped even if it has a type name. Named teachers
                // are joined by two spaces, and a type name goes before its name with one space,
                // as in "Type A  B".
                if (TextUtils.isEmpty(teacher.teacher_name)) {
                    continue;
                }
                if (teachers.length() > 0) {
                    teachers.append("  ");
                }
                if (!TextUtils.isEmpty(teacher.teacherTypeName)) {
                    teachers.append(teacher.teacherTypeName).append(' ');
                }
                teachers.append(teacher.teacher_name);
            }
        }
        // Hidden when the list is null, empty or has no named teacher; visibility is set each bind
        // so a recycled holder does not keep the last row's state.
        holder.teacherText.setVisibility(teachers.length() == 0 ? View.GONE : View.VISIBLE);
        holder.teacherText.setText(teachers);
        // The numeric price is turned to text by string concatenation after the price label.
        holder.priceText.setText(InternationalizeUtils.priceLabel() + bean.price);
        // The original price shows only above the group price.
        if (bean.origin_price > bean.price) {
            holder.originPriceText.setVisibility(View.VISIBLE);
            holder.originPriceText.setText(InternationalizeUtils.priceLabel() + bean.origin_price);
        } else {
            // Both branches set visibility, so a holder recycled from a row that showed an
            // original price does not keep showing it.
            holder.originPriceText.setVisibility(View.GONE);
        }
        // A count of zero or less hides the sign-up label; the count is joined to the string
        // resource with no space added.
        if (bean.reg_num > 0) {
            holder.regNumText.setVisibility(View.VISIBLE);
            holder.regNumText.setText(bean.reg_num + mContext.getString(R.string.have_registe));
        } else {
            holder.regNumText.setVisibility(View.GONE);
        }
        // The lambda keeps this row's bean. mIPurchaseList is read at tap time, so a listener set
        // after binding still gets taps, and with none set taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mIPurchaseList != null) {
                mIPurchaseList.click(bean);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions within getItemCount reach here, so with an empty list no footer type is
        // ever returned.
        return position == getItemCount() - 1 ? FOOT_VIEW : NORMAL_VIEW;
    }

    @Override
    public int getItemCount() {
        // The rows and one footer; no rows, no footer.
        return ListUtils.isEmpty(mList) ? 0 : mList.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // Stable ids (the screen asks for them): a row's position, the footer's after the last row.
        return position;
    }

    /** Keeps the caller's list; the caller notifies. */
    public void setList(List<PropConditionsBean> list) {
        mList = list;
    }

    public void setNoMoreData(boolean noMoreData) {
        // Takes effect when the footer is next bound, so the caller must notify.
        this.noMoreData = noMoreData;
    }

    public void setIPurchaseList(IPurchaseList iPurchaseList) {
        mIPurchaseList = iPurchaseList;
    }

    public interface IPurchaseList {
        void click(PropConditionsBean listBean);
    }

    static class Holder extends RecyclerView.ViewHolder {
        PtCourseTitlTextView nameText;
        TextView timeText;
        TextView teacherText;
        TextView priceText;
        TextView originPriceText;
        TextView regNumText;
        TextView footView;

        /**
         * Only the views of this holder's type are looked up and the others stay null, so
         * onBindViewHolder must branch on type before using them.
         */
        Holder(@NonNull View itemView, int viewType) {
            super(itemView);
            if (viewType == NORMAL_VIEW) {
                nameText = itemView.findViewById(R.id.course_name);
                timeText = itemView.findViewById(R.id.class_time_text);
                teacherText = itemView.findViewById(R.id.teacher_name);
                priceText = itemView.findViewById(R.id.text_new_price);
                originPriceText = itemView.findViewById(R.id.text_old_price);
                regNumText = itemView.findViewById(R.id.have_purchased);
            } else {
                footView = itemView.findViewById(R.id.tv_bottom_view);
            }
        }
    }
}
