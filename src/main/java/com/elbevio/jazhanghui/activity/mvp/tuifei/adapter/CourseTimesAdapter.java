/*
 * RecyclerView adapter that lists course sessions as a name and a price. Rows whose refundableType
 * is 0 are shown in grey. addAll is the only method that changes the data: it replaces the whole
 * list and redraws every row. Each row's colors are set on every bind, so recycled rows never
 * carry over a previous row's state.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.PriceUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.RefundCurriculumDetail;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseTimesAdapter extends RecyclerView.Adapter<CourseTimesAdapter.TimesViewHolder> {

    private List<RefundCurriculumDetail> items = new ArrayList<>();

    /**
     * Clears before adding, so after each call the adapter shows exactly the given list, in the
     * given order.
     */
    public void addAll(List<RefundCurriculumDetail> item) {
        this.items.clear();
        this.items.addAll(item);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TimesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, which lets RecyclerView add the row
        // itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course_times, parent, false);
        return new TimesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TimesViewHolder holder, int position) {
        RefundCurriculumDetail times = items.get(position);
        Resources resources = holder.itemView.getContext().getResources();
        holder.tvTitle.setText(times.name);
        // Joins the currency label and the formatted price with a single space. For example, label
        // L and formatted text "99.00" give "L 99.00".
        holder.tvPrice.setText(InternationalizeUtils.priceLabel() + " " + PriceUtils.formatDoublePriceWithZero(times.price));
        // Any nonzero refundableType counts as refundable and uses the major text color. Both
        // branches set both colors, so a recycled row never keeps the grey.
        if (times.refundableType == 0) {//不可退课
            holder.tvTitle.setTextColor(resources.getColor(R.color.COLOR_C3C7CC, null));
            holder.tvPrice.setTextColor(resources.getColor(R.color.COLOR_C3C7CC, null));
        }else {
            holder.tvTitle.setTextColor(resources.getColor(R.color.COLOR_TEXT_MAJOR, null));
            holder.tvPrice.setTextColor(resources.getColor(R.color.COLOR_TEXT_MAJOR, null));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Static holder that caches the title and price views, so binding needs no view lookups.
     */
    static class TimesViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle,tvPrice;
        public TimesViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPrice = itemView.findViewById(R.id.tvPrice);
        }
    }
}
