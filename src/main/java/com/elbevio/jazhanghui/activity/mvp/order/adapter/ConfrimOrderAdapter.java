/*
 * Backs a list of order cards in one of two modes chosen by type: 0 shows promotion groups from
 * CreateOrderResult, each with a nested class list, and 1 shows pending orders from
 * OrderWaitResult with pay and cancel buttons and a live payment countdown. Callers load data
 * through addAdd or refreshData, and the screen reacts through the cancel, pay, coupon and
 * wait-item callbacks. Each row holder owns a one-second timer that counts its order's stored
 * limited time down. When the time reaches zero the timer removes that order from the shared list,
 * and it posts OrderEmptyOtto on the EventBus once the list is empty.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper;
import com.garrora.xes.app.resource.widget.NoDoubleClickListener;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderEmptyOtto;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderWaitResult;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ConfrimOrderAdapter extends RecyclerView.Adapter<ConfrimOrderAdapter.Viewholder> {

    private Context mContext;
    /**
     * Promotion groups shown when type is 0; addAdd(List) replaces this reference.
     */
    private List<CreateOrderResult.PromotGroupsBean> list = new ArrayList<>();
    /**
     * Selects the data source for binding and counting: 1 means orderWaitResults, any other value
     * means list.
     */
    private int type = 0;
    private OnCancleListener onCancleListener;
    private OnPayListener onPayListener;
    /**
     * Pending orders shown when type is 1. It stays null until refreshData assigns it, and
     * removals by timers and removeCancleOrder change this same list.
     */
    private List<OrderWaitResult> orderWaitResults;
    private OnWaitItemClick onWaitItemClick;
    /**
     * Rebuilt on each type-1 bind from that row's class ids, so it holds the ids of the row bound
     * last.
     */
    private String classId = "";
    private String group;
    /**
     * Each new Viewholder keeps its own timer and records it in countDownTimers, so
     * destroyCountDown can cancel every holder's timer.
     */
    private CountDownTimer countDownTimer;
    private List<CountDownTimer> countDownTimers = new ArrayList<>();

    /**
     * fromWhereType and mICouponListener are passed to every nested ComfirmOrderItemAdapter built
     * for type-0 rows.
     */
    public ConfrimOrderAdapter(Context mContext, String fromWhereType, ICouponListener mICouponListener) {
        this.mContext = mContext;
        this.mICouponListener = mICouponListener;
        this.fromWhereType = fromWhereType;
    }

    private String fromWhereType;

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.shoping_youhui_item, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {

        // The first row keeps a zero top margin and later rows get -6dp, so each card slightly
        // overlaps the one above it.
        if (position == 0) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.llPyOrderBg.getLayoutParams();
            linearParams.topMargin = ScreenUtil.dip2px(mContext, 0f);
        } else {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.llPyOrderBg.getLayoutParams();
            linearParams.topMargin = ScreenUtil.dip2px(mContext, -6f);
        }

        if (type == 0) {
            final CreateOrderResult.PromotGroupsBean promotGroupsBean = list.get(position);
            holder.promotion_desc.setText(promotGroupsBean.getPromotionDescription());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            holder.mRecyclerView.setLayoutManager(linearLayoutManager);
            holder.mRecyclerView.setFocusable(false);
            holder.mRecyclerView.setFocusableInTouchMode(false);
            // The nested adapter reports only an event type; the lambda adds the outer row's
            // bind-time position before forwarding to mICouponListener.
            ComfirmOrderItemAdapter comfirmOrderItemAdapter = new ComfirmOrderItemAdapter(mContext, fromWhereType, promotGroupsBean.getClasses(), (int enventtype) -> {
                if (mICouponListener != null) {
                    mICouponListener.clickListener(position, enventtype);
                }
            });
            holder.mRecyclerView.setAdapter(comfirmOrderItemAdapter);
            holder.layout_lianbao.setVisibility(View.GONE);
            holder.llMoreClass.setVisibility(View.GONE);
            holder.promotion_desc.setText(promotGroupsBean.getPromotionDescription());
            holder.promotion_name.setText(promotGroupsBean.getPromotionName());

        } else if (type == 1) {
            final OrderWaitResult orderWaitResult = orderWaitResults.get(position);
            // Transfer-refund orders show the transfer-wait block and no deadline text, so their
            // timer is not restarted here.
            if (orderWaitResult.isTransferRefundOrder()) {
                holder.rlPayOrCancle.setVisibility(View.GONE);
                holder.mRlTransferWait.setVisibility(View.VISIBLE);
                holder.tvOrderPayDealLine.setVisibility(View.GONE);
            } else {
                holder.mRlTransferWait.setVisibility(View.GONE);
                holder.rlPayOrCancle.setVisibility(View.VISIBLE);
                holder.tvOrderPayDealLine.setVisibility(View.VISIBLE);
                // The holder's single timer is cancelled and restarted, so a reused holder never
                // runs two schedules and always begins ticking for the order it is bound to now.
                CountDownTimer countDownTimer = holder.getCountDownTimer();
                countDownTimer.cancel();
                countDownTimer.start();
            }

            holder.layout_lianbao.setVisibility(View.GONE);
            holder.rlOrderDeadLine.setVisibility(View.VISIBLE);
            // onTick reads the order from the holder, so this assignment decides which order's
            // time the running timer counts down.
            holder.setData(orderWaitResult);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            holder.mRecyclerView.setLayoutManager(linearLayoutManager);
            holder.mRecyclerView.setFocusable(false);
            holder.mRecyclerView.setFocusableInTouchMode(false);
            ComfirmOrderItemAdapter comfirmOrderItemAdapter = new ComfirmOrderItemAdapter(mContext);
            holder.mRecyclerView.setAdapter(comfirmOrderItemAdapter);
            // The nested adapter gets the mode too, so it can draw class rows for the
            // pending-order layout.
            comfirmOrderItemAdapter.addAll(orderWaitResult.getClassInfos(), type);
            // The click uses the position and order captured at bind time; every list change here
            // calls notifyDataSetChanged, so rows are bound again with fresh values.
            holder.btnCancelOrder.setOnClickListener(view -> {
                if (onCancleListener != null) {
                    onCancleListener.onCancle(position, orderWaitResult);
                }
                Map<String, Object> params = new HashMap<>();
                params.put("order_no", orderWaitResult.getOrderNo());
                TrackUtil.track("14-005-005$0.0.6", params);
            });
            if (orderWaitResult.getClassInfos().size() > 0) {
                classId = "";
                // Builds a comma-joined id string: ids 11 and 12 give "11,12,", and the substring
                // below cuts the trailing comma to leave "11,12".
                for (int i = 0; i < orderWaitResult.getClassInfos().size(); i++) {
                    classId = classId + orderWaitResult.getClassInfos().get(i).getClassId() + ",";
                }
                classId = !TextUtils.isEmpty(classId) ? classId.substring(0, classId.length() - 1) : "";
            }
            // NoDoubleClickListener filters rapid repeat taps, so onPay runs once for a burst of
            // clicks.
            holder.btnGoToPay.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (onPayListener != null) {
                        onPayListener.onPay(position);
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("order_no", orderWaitResult.getOrderNo());
                    TrackUtil.track("14-005-002$0.0.6", params);
                }
            });
            if (onWaitItemClick != null) {
                // The wrapper drops the child's position and passes the outer row position, so the
                // listener learns which order was tapped, not which class.
                comfirmOrderItemAdapter.setOnWaitItemClick(new OnWaitItemClick() {
                    @Override
                    public void onWaitItemClick(int childPosition) {
                        onWaitItemClick.onWaitItemClick(position);
                    }
                });
            }
            // 课程曝光埋点
            RecyclerTrackHelper.addRecyclerShowListener(holder.mRecyclerView, integers -> {
                try {
                    for (Integer index : integers) {
                        if (index < 0) {
                            continue;
                        }
                        // The first bad index (no classes, out of range, null entry or empty id)
                        // returns from the whole callback, so the later indices in the same batch
                        // are not tracked.
                        if (orderWaitResult == null || ListUtils.isEmpty(orderWaitResult.getClassInfos()) || index >= orderWaitResult.getClassInfos().size() || orderWaitResult.getClassInfos().get(index) == null || TextUtils.isEmpty(orderWaitResult.getClassInfos().get(index).getClassId())) {
                            return;
                        }

                        Map<String, Object> map = new HashMap<>();
                        map.put("concrete_id", orderWaitResult.getClassInfos().get(index).getClassId());
                        map.put("content_type", "课程");
                        // Combines the group set through setGroup with the class index, for
                        // example group "A" and index 2 give "A-2".
                        map.put("location_id", group + "-" + index);
                        map.put("method", "");
                        map.put("page", "OrderPayActivity");
                        TrackUtil.track("view", "14-005-004", map);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the same type switch as binding, so the two must stay in step whenever
        // type changes.
        if (type == 1) {
            return orderWaitResults.size();
        } else {
            return list.size();
        }
    }

    @Override
    public void onViewRecycled(Viewholder holder) {
        super.onViewRecycled(holder);
        // A pooled holder stops ticking; its next bind starts it again.
        holder.getCountDownTimer().cancel();
    }

    /**
     * Holds one card's views plus the order it shows and a timer created once per holder. Because
     * the timer reads orderWaitResult on every tick, rebinding the holder to another order
     * switches what it counts.
     */
    class Viewholder extends RecyclerView.ViewHolder {
        LinearLayout layout_lianbao;
        RecyclerView mRecyclerView;
        TextView promotion_desc;
        RelativeLayout rlOrderDeadLine;
        TextView tvOrderPayDealLine;
        RelativeLayout rlPayOrCancle;
        Button btnGoToPay;
        Button btnCancelOrder;
        OrderWaitResult orderWaitResult;
        TextView promotion_name;
        LinearLayout llMoreClass;
        RelativeLayout mRlTransferWait;
        LinearLayout llPyOrderBg;
        CountDownTimer countDownTimer;

        public Viewholder(View itemView) {
            super(itemView);
            layout_lianbao = (LinearLayout) itemView.findViewById(R.id.layout_lianbao);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.recylerView);
            promotion_desc = (TextView) itemView.findViewById(R.id.promotion_desc);

            rlOrderDeadLine = (RelativeLayout) itemView.findViewById(R.id.rl_order_pay_dead_line);
            tvOrderPayDealLine = (TextView) itemView.findViewById(R.id.tv_order_pay_dead_line);
            rlPayOrCancle = (RelativeLayout) itemView.findViewById(R.id.rl_pay_or_cancle);
            btnGoToPay = (Button) itemView.findViewById(R.id.btn_go_to_pay);
            btnCancelOrder = (Button) itemView.findViewById(R.id.btn_cancel_order);
            promotion_name = (TextView) itemView.findViewById(R.id.promotion_name);
            llMoreClass = (LinearLayout) itemView.findViewById(R.id.ll_more_class);
            mRlTransferWait = (RelativeLayout) itemView.findViewById(R.id.rl_transfer_wait);
            llPyOrderBg = (LinearLayout) itemView.findViewById(R.id.ll_py_item__order_bg);
            // The 365-day total only keeps the timer running; the real deadline is the order's
            // limited time, which onTick lowers by one second per tick and stops at by itself.
            countDownTimer = new CountDownTimer(TimeUnit.DAYS.toMillis(365), 1000) {//定时器总时长365天 间隔为1秒
                @Override
                public void onTick(long millisUntilFinished) {
                    long limitedTime = orderWaitResult.getLimitedTime();
                    if (limitedTime > 0) {
                        // Splits milliseconds into minutes and seconds for display: 65000 gives 65
                        // seconds, so min 1 and second 5 show as "01" and "05".
                        long totalSeconds =  limitedTime/ 1000;
                        long h = totalSeconds / 3600;
                        int min = (int) ((totalSeconds / 60) % 60);
                        int second = (int) (totalSeconds % 60);
                        // Transfer orders and normal orders share the same minute and second text
                        // and differ only in the closing string resource.
                        if (orderWaitResult.isTransferOrder()) {
                            tvOrderPayDealLine.setText(mContext.getResources().getString(R.string.this_order) + (min < 10 ? "0" + min : min) + mContext.getResources().getString(R.string.minut) + (second < 10 ? "0" + second : second) + mContext.getResources().getString(R.string.transfer_second_lose));
                        } else {
                            tvOrderPayDealLine.setText(mContext.getResources().getString(R.string.this_order) + (min < 10 ? "0" + min : min) + mContext.getResources().getString(R.string.minut) + (second < 10 ? "0" + second : second) + mContext.getResources().getString(R.string.second_lose));
                        }
                        limitedTime = limitedTime - 1000;
                        // The stored value drops by 1000 ms per tick: 754000 becomes 753000.
                        orderWaitResult.setLimitedTime(limitedTime);
                    } else {
                        // Once the time is used up, the order leaves the shared list, every row is
                        // rebound and this holder's own timer (the holder field, not the adapter
                        // field) is cancelled.
                        orderWaitResults.remove(orderWaitResult);
                        notifyDataSetChanged();
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // Fires only when the expiring order was the last one, so subscribers can
                        // switch to an empty state.
                        if (orderWaitResults.size() == 0) {
                            EventBus.getDefault().post(new OrderEmptyOtto());
                        }
                    }
                }

                @Override
                public void onFinish() {

                }
            };
            // Added once per created holder, so the list grows with the number of holders
            // RecyclerView creates, not with the number of binds.
            countDownTimers.add(countDownTimer);

        }

        public CountDownTimer getCountDownTimer() {
            return countDownTimer;
        }

        public void setData(OrderWaitResult orderWaitResult) {
            this.orderWaitResult = orderWaitResult;
        }
    }

    /**
     * Receives the outer row position and the event type raised by that row's nested class list.
     */
    public interface ICouponListener {
        void clickListener(int position, int type);
    }

    private ICouponListener mICouponListener;

    public void removeCancleOrder(int position) {
        // Out-of-range positions and a null list are ignored, so a late cancel result for a row
        // that already expired does nothing.
        if (orderWaitResults != null && position < orderWaitResults.size()) {
            orderWaitResults.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the promotion list by reference and leaves type unchanged, so the rows appear only
     * while type is 0.
     */
    public void addAdd(List<CreateOrderResult.PromotGroupsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addAdd(List<OrderWaitResult> orderWaitResults, int type) {
        // Appends to the existing pending list, so refreshData must have assigned orderWaitResults
        // before this overload is called.
        this.orderWaitResults.addAll(orderWaitResults);
        this.type = type;
        notifyDataSetChanged();
    }

    public void refreshData(List<OrderWaitResult> orderWaitResults, int type) {
        // Stores the caller's list itself rather than a copy, so the caller sees every removal
        // this adapter makes.
        this.orderWaitResults = orderWaitResults;
        this.type = type;
        notifyDataSetChanged();
    }

    public void setOnCancleListener(OnCancleListener onCancleListener) {
        this.onCancleListener = onCancleListener;
    }

    public void setOnPayListener(OnPayListener onPayListener) {
        this.onPayListener = onPayListener;
    }

    public interface OnCancleListener {
        void onCancle(int position, OrderWaitResult orderWaitResult);
    }

    public interface OnPayListener {
        void onPay(int position);
    }

    public OrderWaitResult getPositionData(int i) {
        // Returns null for an index at or past the end of the pending list.
        if (i < orderWaitResults.size()) {
            return orderWaitResults.get(i);
        }
        return null;
    }

    /**
     * Cancels every holder's timer, and the field's timer, clearing the field.
     */
    public void destroyCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Cancelled timers stay in the list, and restarting a holder's timer on a later bind works
        // again because each bind calls start.
        for (CountDownTimer timer : countDownTimers) {
            timer.cancel();
        }
    }

    /**
     * Also given to the nested item adapter, which calls it with a child position that the wrapper
     * in onBindViewHolder converts to the row position.
     */
    public static abstract class OnWaitItemClick {
        public abstract void onWaitItemClick(int position);
    }

    public void setOnWaitItemClick(OnWaitItemClick onWaitItemClick) {
        this.onWaitItemClick = onWaitItemClick;
    }

    /**
     * Used only as the prefix of location_id in class exposure tracking.
     */
    public void setGroup(String group) {
        this.group = group;
    }
}
