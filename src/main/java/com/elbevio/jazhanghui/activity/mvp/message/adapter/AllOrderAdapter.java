/*
 * Binds one order per row, showing an optional day title, a nested list of the order's classes and
 * a divider that is hidden on the row marked last. A tap on a row does one of two things. When
 * bussionId and orderStatus are both 1, it hands the order to the hosting AllOrderActivity's
 * refund lookup. Otherwise it builds a rich-text message from the order's classes and returns it
 * as the activity result under "need_send_message", then finishes the activity. The adapter's
 * context must be an AllOrderActivity, because the click handler casts it.
 */
package com.elbevio.jazhanghui.activity.mvp.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.message.activity.AllOrderActivity;
import com.elbevio.jazhanghui.activity.mvp.message.model.AllOrderInfoResult;
import com.elbevio.jazhanghui.activity.mvp.message.view.NoEventExpandedRecyclerView;
import com.elbevio.jazhanghui.activity.widget.VerticalBottomSpaceItemDecoration;

import java.util.List;

public class AllOrderAdapter extends BaseRecycleAdapter<AllOrderInfoResult.AllOrder> {


    public AllOrderAdapter(Context context, List<AllOrderInfoResult.AllOrder> list) {
        super(context, list);
    }

    @Override
    protected BaseHolder getViewholder(View view) {
        return new AllOrderAdapter.AllOrderViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_all_order;
    }

    @Override
    protected void bindItemView(BaseHolder holder, final AllOrderInfoResult.AllOrder order, int position) {
        // Every holder comes from getViewholder, so this cast cannot fail while that method
        // returns AllOrderViewHolder.
        AllOrderViewHolder viewHolder = (AllOrderViewHolder) holder;

        // The nested SubAllOrderAdapter only receives the class list, so the parent's status and
        // business id are written into each entry first. This changes the shared model objects.
        if (order.classInfo != null && order.classInfo.size() > 0) {
            for (AllOrderInfoResult.ClassInfo info : order.classInfo){
                info.orderStatus = order.orderStatus;
                info.bussionId = order.bussionId;
            }
            viewHolder.expandedRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // recycled holders already carry the spacing decoration
            if (viewHolder.expandedRecyclerView.getItemDecorationCount() == 0) {
                viewHolder.expandedRecyclerView.addItemDecoration(new VerticalBottomSpaceItemDecoration(ScreenUtil.dip2px(XesApplicationUtil.application, 1)));
            }
            // A new SubAllOrderAdapter is created on every bind, so the nested list always
            // reflects the current order's classes.
            viewHolder.expandedRecyclerView.setAdapter(new SubAllOrderAdapter(mContext, order.classInfo));
        } else {
            // Clearing the adapter stops a recycled holder from still showing the classes of the
            // order it held before.
            viewHolder.expandedRecyclerView.setAdapter(null);
        }
        if (TextUtils.isEmpty(order.titleName)) {
            viewHolder.tvOrderDay.setVisibility(View.GONE);
        } else {
            viewHolder.tvOrderDay.setVisibility(View.VISIBLE);
            viewHolder.tvOrderDay.setText(order.titleName);
        }

        if (order.isLast) {
            viewHolder.viewCutline.setVisibility(View.GONE);
        } else {
            viewHolder.viewCutline.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind and captures the final order parameter, so a
        // recycled view always acts on the order it currently shows.
        viewHolder.mLayoutall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                // When trackSwitch is set, the click is only reported to MethodAgent and none of
                // the order logic runs.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                AllOrderActivity activity = (AllOrderActivity) mContext;

                StringBuffer buffer = new StringBuffer("订单信息：");
                // This refund path neither sets a result nor finishes; what happens next is up to
                // the activity.
                if (order.bussionId == 1 && order.orderStatus == 1) {
                    activity.toGetOrderRefundInfo(order);
                } else {
                    // Each class adds its own block, and every block ends with a hidden paragraph
                    // holding the whole order as JSON. With two classes the order JSON therefore
                    // appears twice. A null class list returns only the prefix text.
                    if (order.classInfo != null) for (AllOrderInfoResult.ClassInfo info : order.classInfo) {
                        buffer.append("<br/><br/>[课程名称]:");
                        buffer.append(info.className);
                        buffer.append("<br/>[");
                        buffer.append(activity.getString(R.string.hk_course_time1));
                        buffer.append(":");
                        buffer.append(info.cst_class_time);
                        buffer.append("<br/>[");
                        buffer.append(activity.getString(R.string.hk_course_address1));
                        buffer.append(":");
                        buffer.append(info.location);
                        if (!TextUtils.isEmpty(info.teacherName)) {
                            buffer.append("<br/>[");
                            // The type label and colon are written only when a type name exists;
                            // otherwise the name follows the bracket directly.
                            if (!TextUtils.isEmpty(info.teacherTypeName)) {
                                buffer.append(info.teacherTypeName);
                                buffer.append(":");
                            }
                            buffer.append(info.teacherName);
                        }

                        if (!TextUtils.isEmpty(info.tutorName)) {
                            buffer.append("<br/>[");
                            if (!TextUtils.isEmpty(info.tutorTypeName)) {
                                buffer.append(info.tutorTypeName);
                                buffer.append(":");
                            }
                            buffer.append(info.tutorName);
                        }

                        buffer.append("<br/>[");
                        buffer.append(activity.getString(R.string.hk_course_price1));
                        buffer.append(":");
                        buffer.append(info.classPrice);

                        // The write happens before serialization in the same iteration. With two
                        // classes, the first JSON block carries the first class's updated
                        // classTime but not yet the second's; the second block carries both.
                        info.classTime = TextUtils.isEmpty(info.cst_class_time) ? info.classTime : info.cst_class_time;

                        buffer.append("<br/><p hidden>");
                        String allOrder = new Gson().toJson(order);
                        buffer.append(allOrder);
                        buffer.append("</p>");
                    }
                    // The activity's launching intent is reused as the result data, so any extras
                    // it already holds travel back as well.
                    Intent intent = activity.getIntent();
                    intent.putExtra("need_send_message", buffer.toString());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        });
    }


    /**
     * Holds the four views looked up once per inflated item_all_order layout and reused across
     * binds.
     */
    public class AllOrderViewHolder extends BaseHolder {
        TextView tvOrderDay;
        NoEventExpandedRecyclerView expandedRecyclerView;
        View viewCutline;
        LinearLayout mLayoutall;

        public AllOrderViewHolder(View view) {
            super(view);
            expandedRecyclerView = view.findViewById(R.id.erv_all_order);
            tvOrderDay = (TextView) view.findViewById(R.id.tv_order_day);
            viewCutline = view.findViewById(R.id.view_cutline);
            mLayoutall = view.findViewById(R.id.layoutall);
        }

    }

}
