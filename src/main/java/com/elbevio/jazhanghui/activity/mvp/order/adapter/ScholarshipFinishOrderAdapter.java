/*
 * Shows one scholarship-discount card per list item for finished orders, and picks which buttons
 * appear from the pay type code given at construction. Items are added through
 * addScholarshipDiscountBean, which appends and rebinds every row. Each bind sets the row's top
 * margin by position, hands the item to the card view and then wires the buttons. With code 1, the
 * buttons report a refund to the registered listener or open the item's use path. With code 2, the
 * first button opens the refund progress screen. Every click first goes through the MethodAgent
 * hooks and stops there when MethodAgent.trackSwitch is true.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.ScholarshipRefundProgressActivity;
import com.elbevio.jazhanghui.activity.mvp.tuifei.OrderScholarshipLayout;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarshipDiscountBean;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScholarshipFinishOrderAdapter extends RecyclerView.Adapter<ScholarshipFinishOrderAdapter.ViewHolder> {

    /**
     * Backs both the row count and each bind by index. The getter returns this same list object.
     */
    List<ScholarshipDiscountBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * Only 1 and 2 change the bottom buttons. Any other value leaves them as the layout, or an
     * earlier bind of a recycled holder, left them.
     */
    private int payTypeCode;
    private ScholarshipRefundClickListener mRefundClickListener;

    public ScholarshipFinishOrderAdapter(Context mContext, int payTypeCode) {
        this.mContext = mContext;
        this.payTypeCode = payTypeCode;
    }

    /**
     * Appends to the current items rather than replacing them. Passing null makes ArrayList.addAll
     * throw a NullPointerException.
     */
    public void addScholarshipDiscountBean(List<ScholarshipDiscountBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView, so the rows on screen update only after a later notify,
     * such as the one in addScholarshipDiscountBean.
     */
    public void clean() {
        this.list.clear();
    }

    /**
     * Changes made through the returned list reach the adapter directly, without any notify.
     */
    public List<ScholarshipDiscountBean> getaScholarshipDiscountBeanList() {
        return list;
    }

    /**
     * Passing null is allowed. The code 1 refund click checks for it and then skips only the
     * callback.
     */
    public void setRefundListener(ScholarshipRefundClickListener listener) {
        this.mRefundClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_scholarship_finish_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (holder != null) {
            // The first row gets a 9 dp top margin and every later row gets -6 dp, so each card is
            // pulled up over the one before it. The cast requires the background view to carry
            // RecyclerView layout params.
            if (position == 0) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemScholarshipFinishOrderBg.getLayoutParams();
                layoutParams.topMargin = ScreenUtil.dip2px(mContext, 9.0f);
            } else {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemScholarshipFinishOrderBg.getLayoutParams();
                layoutParams.topMargin = ScreenUtil.dip2px(mContext, -6.0f);
            }
            holder.scholarshipCard.setData(list.get(position));
            // For code 1, the bottom bar and divider show only when ordersign is "1". For example,
            // ordersign "0" with a non-empty usePath hides the whole bar, even though btn2 is set
            // visible inside it.
            if (payTypeCode == 1) {
                holder.bottomLL.setVisibility("1".equals(list.get(position).getOrdersign()) ? View.VISIBLE : View.GONE);
                holder.scholarshipCardLine.setVisibility("1".equals(list.get(position).getOrdersign()) ? View.VISIBLE : View.GONE);
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn2.setVisibility(TextUtils.isEmpty(list.get(position).getUsePath()) ? View.GONE : View.VISIBLE);
                // The listener reads the list at the bound position when the click happens, so it
                // acts on whatever item is at that index at that moment.
                holder.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodAgent.onViewClicked(view);
                        MethodAgent.visualizedOnViewClicked(view);
                        // While the switch is true, a click reaches only the two hook calls above
                        // and none of the actions below.
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        if (mRefundClickListener != null) {
                            mRefundClickListener.refundClick(ScholarshipFinishOrderAdapter.this.list.get(position).getOrderNum());
                        }
                        // Tracking runs after the refund callback, whether or not a listener is
                        // set.
                        Map<String, String> properties = new HashMap();
                        properties.put("card_id", list.get(position).getOrderNum());
                        properties.put("status", list.get(position).getOrdersign());
                        TrackUtil.track("129-2428", properties);
                    }
                });
                holder.btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodAgent.onViewClicked(view);
                        MethodAgent.visualizedOnViewClicked(view);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        // The null check covers a null item, but an index past the end of the list
                        // would still make get throw.
                        if (list.get(position) != null) {
                            Map<String, String> properties = new HashMap();
                            properties.put("card_id", list.get(position).getOrderNum());
                            properties.put("status", list.get(position).getOrdersign());
                            TrackUtil.track("129-2429", properties);
                            // The event is tracked before the scheme for the item's use path is
                            // opened.
                            SchemeManagerActivity.startScheme(mContext, list.get(position).getUsePath());
                        }
                    }
                });
            } else if (payTypeCode == 2) {
                holder.bottomLL.setVisibility(View.VISIBLE);
                holder.scholarshipCardLine.setVisibility(View.VISIBLE);
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn1.setText(mContext.getResources().getString(R.string.refund_schedule));
                holder.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodAgent.onViewClicked(view);
                        MethodAgent.visualizedOnViewClicked(view);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        // The whole item is passed to the progress screen, not only its order
                        // number.
                        ScholarshipRefundProgressActivity.startActivity(mContext, list.get(position));
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, so they are set before
     * onBindViewHolder can run.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The card's id comes from a different R class than the other ids.
         */
        @BindView(com.dadaabc.zhuozan.dadateacher.R.id.scholarship_card)
        OrderScholarshipLayout scholarshipCard;
        @BindView(R.id.btn_1)
        Button btn1;
        @BindView(R.id.btn_2)
        Button btn2; //使用奖学金
        @BindView(R.id.bottom_ll)
        LinearLayout bottomLL;
        @BindView(R.id.scholarship_card_line)
        View scholarshipCardLine;
        @BindView(R.id.item_scholarship_finish_order_bg)
        LinearLayout itemScholarshipFinishOrderBg;

        ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Gets the order number of the row whose first button was clicked with pay type code 1.
     */
    public interface ScholarshipRefundClickListener {
        void refundClick(String orderNum);
    }
}
