package com.elbevio.jazhanghui.activity.mvp.purchasegroup.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.TuanOrderWaitResult;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanClassInfoView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The unpaid group-purchase orders (TuanOrderPayListActivity's pending tab): the class, the time left
 * to pay (counted down each second from the order's limitedTime, as ConfrimOrderAdapter does for the
 * app's orders; an order whose time runs out leaves the list), and cancel and pay buttons, told to
 * the screen by position.
 */
public class TuanConfrimOrderAdapter extends RecyclerView.Adapter<TuanConfrimOrderAdapter.ViewHolder> {

    private final Context mContext;
    private List<TuanOrderWaitResult> orderWaitResults = new ArrayList<>();
    /** The type the screen hands in with the data (1: pending orders); kept as the app's order adapter keeps it. */
    private int type;
    private final List<CountDownTimer> timers = new ArrayList<>();
    private OnCancleListener onCancleListener;
    private OnPayListener onPayListener;

    public TuanConfrimOrderAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tuan_item_wait_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TuanOrderWaitResult order = orderWaitResults.get(position);
        holder.order = order;
        holder.classInfo.bindData(order);
        holder.showLeftTime();
        // cancel drops the ticks of the holder's previous order, start runs one chain for this one.
        holder.countDownTimer.cancel();
        holder.countDownTimer.start();
        holder.btnCancel.setOnClickListener(v -> {
            if (onCancleListener != null) {
                onCancleListener.onCancle(position, order);
            }
        });
        holder.btnPay.setOnClickListener(v -> {
            if (onPayListener != null) {
                onPayListener.onPay(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderWaitResults == null ? 0 : orderWaitResults.size();
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // A pooled holder stops ticking; its next bind starts it again.
        holder.countDownTimer.cancel();
        holder.order = null;
    }

    /** Appends a further page. */
    public void addAdd(List<TuanOrderWaitResult> results, int type) {
        orderWaitResults.addAll(results);
        this.type = type;
        notifyDataSetChanged();
    }

    /** Replaces the rows with the caller's list (kept, not copied). */
    public void refreshData(List<TuanOrderWaitResult> results, int type) {
        orderWaitResults = results;
        this.type = type;
        notifyDataSetChanged();
    }

    /** Null for a position past the end. */
    public TuanOrderWaitResult getPostionData(int position) {
        return position < orderWaitResults.size() ? orderWaitResults.get(position) : null;
    }

    /** Drops a cancelled order; a position past the end is ignored. */
    public void removeCancleOrder(int position) {
        if (position < orderWaitResults.size()) {
            orderWaitResults.remove(position);
            notifyDataSetChanged();
        }
    }

    /** Stops every row's countdown (the screen is going). */
    public void destroyCountDown() {
        for (CountDownTimer timer : timers) {
            timer.cancel();
        }
    }

    public void setOnCancleListener(OnCancleListener onCancleListener) {
        this.onCancleListener = onCancleListener;
    }

    public void setOnPayListener(OnPayListener onPayListener) {
        this.onPayListener = onPayListener;
    }

    public interface OnCancleListener {
        void onCancle(int position, TuanOrderWaitResult waitOrder);
    }

    public interface OnPayListener {
        void onPay(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDeadLine;
        final TuanClassInfoView classInfo;
        final Button btnCancel;
        final Button btnPay;
        final CountDownTimer countDownTimer;
        TuanOrderWaitResult order;

        ViewHolder(View itemView) {
            super(itemView);
            tvDeadLine = itemView.findViewById(R.id.tv_order_pay_dead_line);
            classInfo = itemView.findViewById(R.id.stagesInfoStages);
            btnCancel = itemView.findViewById(R.id.btn_cancel_order);
            btnPay = itemView.findViewById(R.id.btn_go_to_pay);
            // A one-second ticker; the text follows the order's limitedTime, not the timer's own.
            countDownTimer = new CountDownTimer(TimeUnit.DAYS.toMillis(365), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (order == null) {
                        return;
                    }
                    long left = order.getLimitedTime() - 1000;
                    if (left > 0) {
                        order.setLimitedTime(left);
                        showLeftTime();
                    } else {
                        cancel();
                        orderWaitResults.remove(order);
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            timers.add(countDownTimer);
        }

        /** "订单将在mm分ss秒后失效", minutes wrapping at 60 as the app's order rows show it. */
        void showLeftTime() {
            long totalSeconds = Math.max(0, order.getLimitedTime()) / 1000;
            int min = (int) ((totalSeconds / 60) % 60);
            int second = (int) (totalSeconds % 60);
            tvDeadLine.setText(mContext.getString(R.string.this_order) + (min < 10 ? "0" + min : min)
                    + mContext.getString(R.string.minut) + (second < 10 ? "0" + second : second)
                    + mContext.getString(R.string.second_lose));
        }
    }
}
