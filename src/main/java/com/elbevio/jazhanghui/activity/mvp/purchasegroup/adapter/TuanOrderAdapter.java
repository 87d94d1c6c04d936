/*
 * Lists group-buy orders in a RecyclerView, in one of two modes held in payType and set by
 * showRewardView. In PAY mode each row shows the paid time and a coloured group state. Its action
 * button opens either the course package detail screen or the share-image screen, and logs a track
 * event. In REFUND mode only the refund-progress row is toggled. Rows come from arrayList, which
 * refreshData replaces and addAll extends, each followed by notifyDataSetChanged; set the mode
 * before data arrives, because binding reads it.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.PkgPtDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailParamBean;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PurchaseShareImgActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.TuanOrderWaitResult;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanClassInfoView;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanOrderPayListActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TuanOrderAdapter extends RecyclerView.Adapter<TuanOrderAdapter.ViewHolder> {

    /**
     * Read during every bind and again inside the click lambdas at tap time. showRewardView
     * changes it without notifying, so rows already on screen keep their old layout until they are
     * rebound, but their clicks follow the new mode.
     */
    private int                     payType = 0;
    /**
     * Created in the constructor and never reassigned. getAllData hands out this same list, so
     * changes made through it skip notifyDataSetChanged.
     */
    private List<TuanOrderWaitResult> arrayList;
    private Context                 mContext;

    public TuanOrderAdapter(Context context) {
        this.mContext = context;
        this.arrayList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tuan_item_multiplex_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TuanOrderWaitResult holderData = arrayList.get(position);
        // xesclassType 为 1 时取课程id，否则取班级id
        final String classId = 1 == holderData.xesclassType ? holderData.courseId : holderData.classId;
        // Course, teacher and time details are drawn by the custom view from the whole result
        // object.
        holder.classInfoStages.bindData(holderData);
        // Replaces any listener left from the holder's previous item. Outside PAY mode a tap on
        // the row does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (payType == TuanOrderPayListActivity.PAY) {
                PkgPtDetailParamBean paramBean = new PkgPtDetailParamBean();
                paramBean.activity_id = holderData.activityId;
                paramBean.course_id = classId;
                paramBean.teacher_id = holderData.getTeacherId();
                paramBean.class_type = String.valueOf(holderData.xesclassType);
                PkgPtDetailActivity.toPkgPtDetailActivity(mContext, paramBean);
            }
        });
        if (payType == TuanOrderPayListActivity.PAY) {
            holder.tvLeftTime.setVisibility(View.VISIBLE);
            holder.rlClassTimeTitle.setVisibility(View.VISIBLE);
            holder.tvLeftTime.setText(holderData.paidIndentTime);
            // The literal is compared first, so a null grouponState is allowed; a null or
            // unmatched state leaves tvRightContent with whatever text and colour it already had.
            if ("RUNNING".equals(holderData.grouponState)) {
                holder.tvRightContent.setTextColor(mContext.getResources().getColor(R.color.COLOR_FF482C));
                holder.tvRightContent.setText(mContext.getResources().getString(R.string.pt_running));
            } else if ("FAIL".equals(holderData.grouponState)) {
                holder.tvRightContent.setTextColor(mContext.getResources().getColor(R.color.COLOR_737b80));
                holder.tvRightContent.setText(mContext.getResources().getString(R.string.pt_fail));
            } else if ("SUCCESS".equals(holderData.grouponState)) {
                holder.tvRightContent.setTextColor(mContext.getResources().getColor(R.color.COLOR_737b80));
                holder.tvRightContent.setText(mContext.getResources().getString(R.string.pt_succ));
            }

            // The row is made visible first and hidden only when neither flag is set.
            // showCreateGroupon wins over showFriend when both are true.
            holder.rlStartTuan.setVisibility(View.VISIBLE);
            if (holderData.showCreateGroupon) {
                holder.btnToTuan.setText(mContext.getResources().getString(R.string.share_tuan));
                holder.btnToTuan.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_unfill));
                holder.btnToTuan.setTextColor(mContext.getResources().getColor(R.color.COLOR_FF482C));
            } else if (holderData.showFriend) {
                holder.btnToTuan.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_fill_red));
                holder.btnToTuan.setTextColor(mContext.getResources().getColor(R.color.COLOR_ffffff));
                holder.btnToTuan.setText(mContext.getResources().getString(R.string.share_tuan_friends));
            } else {
                holder.rlStartTuan.setVisibility(View.GONE);
            }
        } else if (payType == TuanOrderPayListActivity.REFUND) {//退款模式
            // When progress is shown, the start-group row is hidden. Otherwise only the progress
            // row is hidden, and rlStartTuan is left as it was.
            if (holderData.showRebateProgress) {
                holder.rlStartTuan.setVisibility(View.GONE);
                holder.rlRefundSchedule.setVisibility(View.VISIBLE);
            } else {
                holder.rlRefundSchedule.setVisibility(View.GONE);
            }
        }

        // Sends the position captured at bind time, an index into arrayList. The listener field is
        // read at tap time, so it may be set after binding; while it is null, taps are ignored.
        holder.btnRefundSchedule.setOnClickListener(v -> {
            if (onRefundScheduleListener != null) onRefundScheduleListener.onRefund(position);
        });

        // Acts only in PAY mode, and branches on the same showCreateGroupon flag that chose the
        // button's label during binding.
        holder.btnToTuan.setOnClickListener(v -> {

            if (payType == TuanOrderPayListActivity.PAY) {
                // Opens the package detail screen with the same parameters as a row tap, then logs
                // the event with the activity id and the teamId as group_id.
                if (holderData.showCreateGroupon) {
                    PkgPtDetailParamBean paramBean = new PkgPtDetailParamBean();
                    paramBean.activity_id = holderData.activityId;
                    paramBean.course_id = classId;
                    paramBean.teacher_id = holderData.getTeacherId();
                    paramBean.class_type = String.valueOf(holderData.xesclassType);
                    PkgPtDetailActivity.toPkgPtDetailActivity(mContext, paramBean);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("activity_id", holderData.activityId);
                    map.put("group_id", holderData.teamId);
                    TrackUtil.track("14-039-003$0.0.7", map);
                } else {
                    // courseId receives the type-dependent id chosen above, while classId always
                    // receives the raw classId. termId is filled from teamId, and groupPrice from
                    // activityPrice.
                    PurchaseOrderRequest orderRequest = new PurchaseOrderRequest();
                    orderRequest.activityId = holderData.activityId;
                    orderRequest.courseId = classId;
                    orderRequest.classId = holderData.classId;
                    orderRequest.originalPrice = holderData.originalPrice;
                    orderRequest.teacherId = holderData.getTeacherId();
                    orderRequest.courseTitle = holderData.courseName;
                    orderRequest.teacherName = holderData.teachTeacher;
                    orderRequest.groupPrice = holderData.activityPrice;
                    orderRequest.classType = String.valueOf(holderData.xesclassType);
                    orderRequest.termId = holderData.teamId;
                    PurchaseShareImgActivity.start(mContext, orderRequest, false);

                    HashMap<String, String> map = new HashMap<>();
                    map.put("activity_id", holderData.activityId);
                    map.put("group_id", holderData.teamId);
                    TrackUtil.track("14-039-002$0.0.7", map);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // arrayList is never null here, so the guard only matters if the field is later allowed to
        // be null.
        return arrayList != null ? arrayList.size() : 0;
    }

    /**
     * Appends to the current rows; ArrayList.addAll throws NullPointerException for a null list.
     */
    public void addAll(List<TuanOrderWaitResult> data) {
        arrayList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Clears before copying. If the argument is the list returned by getAllData, clear empties it
     * too and the adapter ends up with no rows.
     */
    public void refreshData(List<TuanOrderWaitResult> orderGoodsData) {
        arrayList.clear();
        arrayList.addAll(orderGoodsData);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<TuanOrderWaitResult> getAllData() {
        return arrayList;
    }

    /**
     * Only stores the mode; call notifyDataSetChanged or refreshData for visible rows to pick it
     * up.
     */
    public void showRewardView(int payType) {
        this.payType = payType;
    }

    /**
     * Looks up each child view once per holder so binding does no further searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlClassTimeTitle;
        TextView tvLeftTime;
        TextView tvRightContent;

        RelativeLayout rlRefundSchedule;
        TextView tvAlreadyRefund;
        Button btnRefundSchedule;

        TuanClassInfoView classInfoStages;

        RelativeLayout rlStartTuan;
        Button btnToTuan;

        public ViewHolder(View itemView) {
            super(itemView);
            rlClassTimeTitle = itemView.findViewById(R.id.rl_class_time_title);
            tvLeftTime = itemView.findViewById(R.id.tv_left_time);

            rlRefundSchedule = itemView.findViewById(R.id.rl_refund_schedule);
            btnRefundSchedule = itemView.findViewById(R.id.btn_refund_schedule);
            tvAlreadyRefund = itemView.findViewById(R.id.tv_already_refund);

            classInfoStages = itemView.findViewById(R.id.stagesInfoStages);
            tvRightContent = itemView.findViewById(R.id.tv_right_content);

            rlStartTuan = itemView.findViewById(R.id.rl_start_tuan);
            btnToTuan = itemView.findViewById(R.id.btn_to_tuan);
        }
    }

    public interface OnRefundScheduleListener {
        void onRefund(int adapterPosition);
    }

    /**
     * A null listener turns the refund-schedule button into a no-op.
     */
    public void setOnRefundScheduleListener(OnRefundScheduleListener onRefundScheduleListener) {
        this.onRefundScheduleListener = onRefundScheduleListener;
    }

    private OnRefundScheduleListener onRefundScheduleListener;

    public interface OnRefundListener {
        void onRefund(int adapterPosition);
    }

    public void setOnRefundListener(OnRefundListener onRefundListener) {
        this.onRefundListener = onRefundListener;
    }

    private OnRefundListener onRefundListener;


}
