/*
 * Shows one of three address levels in a single RecyclerView, each row being one TextView from
 * item_new_address. The mode set by setType picks which of the three lists supplies the rows. A
 * tap makes the tapped row the only selected item of the active list, reports it through IAddress
 * with only the matching argument non-null, and redraws every row. Selection lives in the beans'
 * selected flags, so the caller that holds the lists sees it too. Callers set a list and the
 * matching type, then notify; with type left at 0, or set to any other value, the list shows no
 * rows.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.AddressFirstBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.AddressSecondBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.AddressThirdBean;

import java.util.List;

public class NewAddressAdapter extends RecyclerView.Adapter<NewAddressAdapter.AddressHolder> {

    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    private int type = 0; // 1 为第一行 ，2为第 二行   3 为第 三行

    private Context context;
    private List<AddressFirstBean> firstList;

    private List<AddressSecondBean> secondList;
    private List<AddressThirdBean> thirdList;

    /**
     * The listener is optional. Each click handler checks it for null, so without a listener a tap
     * still updates the selection and only the report is skipped.
     */
    private IAddress iAddress;

    public interface IAddress {
        /**
         * Exactly one argument is non-null per call, and it tells which level was tapped; a
         * second-level tap, for example, calls click(null, bean, null).
         */
        void click(AddressFirstBean areaBean, AddressSecondBean centerBean, AddressThirdBean siteBean);
    }

    public NewAddressAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_address, parent, false);
        return new AddressHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressHolder holder, int position) {
        // getItemCount switches on the same type, so positions come from the size of the list read
        // here.
        switch (type) {
            case FIRST:
                firstHolde(holder, position, firstList.get(position));
                break;
            case SECOND:
                secondHolder(holder, position, secondList.get(position));
                break;
            case THIRD:
                thridHolder(holder, position, thirdList.get(position));
                break;
        }
    }

    /**
     * First-level rows also change their background, giving the selected row a grey fill; the
     * other two levels change only text colour.
     */
    private void firstHolde(AddressHolder holder, int position, AddressFirstBean first) {
        holder.text.setText(first.area_name);
        if (first.selected) {
            holder.text.setTextColor(Color.parseColor("#2567FF"));
            holder.text.setBackgroundColor(Color.parseColor("#F8F8F8"));
        } else {
            holder.text.setTextColor(Color.parseColor("#333333"));
            holder.text.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // The position is captured at bind time. Every click ends in notifyDataSetChanged, which
        // rebinds all rows, so the captured positions follow the list as it is shown.
        holder.text.setOnClickListener(v -> {
            for (int i = 0; i < firstList.size(); i++) {
                if (i == position) {
                    firstList.get(i).selected = true;
                } else {
                    firstList.get(i).selected = false;
                }
            }

            if (iAddress != null){
                iAddress.click(first,null,null);
            }
            // Every row must be redrawn because the row that was selected before, wherever it is,
            // has to lose its highlight.
            notifyDataSetChanged();
        });
    }

    private void secondHolder(AddressHolder holder, int position, AddressSecondBean second) {
        holder.text.setText(second.service_center_name);
        if (second.selected) {
            holder.text.setTextColor(Color.parseColor("#2567FF"));
        } else {
            holder.text.setTextColor(Color.parseColor("#333333"));
        }

        // The same single-selection rule as the first level, applied to the second list and
        // reported as click(null, second, null).
        holder.text.setOnClickListener(v -> {
            for (int i = 0; i < secondList.size(); i++) {
                if (i == position) {
                    secondList.get(i).selected = true;
                } else {
                    secondList.get(i).selected = false;
                }
            }
            if (iAddress != null){
                iAddress.click(null,second,null);
            }
            notifyDataSetChanged();
        });
    }

    private void thridHolder(AddressHolder holder, int position, AddressThirdBean thrid) {
        holder.text.setText(thrid.venues_name);
        if (thrid.selected) {
            holder.text.setTextColor(Color.parseColor("#2567FF"));
        } else {
            holder.text.setTextColor(Color.parseColor("#333333"));
        }

        // The same single-selection rule, applied to the third list and reported as click(null,
        // null, thrid).
        holder.text.setOnClickListener(v -> {
            for (int i = 0; i < thirdList.size(); i++) {
                if (i == position) {
                    thirdList.get(i).selected = true;
                } else {
                    thirdList.get(i).selected = false;
                }
            }
            if (iAddress != null){
                iAddress.click(null,null,thrid);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A list that ListUtils.isEmpty reports as empty yields zero rows, and any type other than
        // 1, 2 or 3 falls through to 0.
        switch (type) {
            case FIRST:
                return !ListUtils.isEmpty(firstList) ? firstList.size() : 0;
            case SECOND:
                return !ListUtils.isEmpty(secondList) ? secondList.size() : 0;
            case THIRD:
                return !ListUtils.isEmpty(thirdList) ? thirdList.size() : 0;
        }
        return 0;
    }

    class AddressHolder extends RecyclerView.ViewHolder {
        TextView text;

        public AddressHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.address_text);
        }
    }

    public List<AddressFirstBean> getFirstList() {
        return firstList;
    }

    public List<AddressSecondBean> getSecondList() {
        return secondList;
    }

    public List<AddressThirdBean> getThirdList() {
        return thirdList;
    }

    /**
     * The setters keep the given list by reference and do not notify the adapter, so callers must
     * call notifyDataSetChanged after changing a list or the type.
     */
    public void setFirstList(List<AddressFirstBean> firstList) {
        this.firstList = firstList;
    }

    public void setSecondList(List<AddressSecondBean> secondList) {
        this.secondList = secondList;
    }

    public void setThirdList(List<AddressThirdBean> thirdList) {
        this.thirdList = thirdList;
    }

    public void setiAddress(IAddress iAddress) {
        this.iAddress = iAddress;
    }

    /**
     * Changing the type redirects every later bind and count to another list. A row bound under
     * the old type keeps its old click handler until it is rebound.
     */
    public void setType(int type) {
        this.type = type;
    }
}
