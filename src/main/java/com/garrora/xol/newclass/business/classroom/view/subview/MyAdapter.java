/*
 * Shows submission records in a RecyclerView, one row per AllCommitBean, drawn either as
 * "submitting" with a status text and spinner or as "success" with a tappable label. The adapter
 * keeps a reference to a CopyOnWriteArrayList supplied by its creator and reads it on every bind,
 * so changes made elsewhere appear after a notify. Tapping a success label removes that record
 * from the shared list. It then calls notifyTopNavigation to tell the SubmitListener, and only
 * after that rebinds all rows.
 */
package com.garrora.xol.newclass.business.classroom.view.subview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.interact.asyncpost.model.AllCommitBean;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

    private CopyOnWriteArrayList<AllCommitBean> list;
    /**
     * Optional; notifyTopNavigation checks it for null, so callbacks are skipped until one is set.
     */
    private SubmitListener submitListener;
    private static SimpleDateFormat sf;
    private Context context;

    public CopyOnWriteArrayList<AllCommitBean> getList() {
        return list;
    }

    public void setList(CopyOnWriteArrayList<AllCommitBean> list) {
        this.list = list;
    }

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public MyAdapter(Context context, CopyOnWriteArrayList<AllCommitBean> list) {
        this.list = list;
        this.context = context;
    }


    /**
     * Formats a millisecond timestamp as 24-hour hour and minute in the default time zone; for
     * example a commitTime at 9:07 pm renders as "21:07". A new formatter is assigned to the
     * static field on every call.
     */
    public static String getDateToString(long time) {
        Date d = new Date(time);
        sf = new SimpleDateFormat("HH:mm");
        return sf.format(d);
    }



    @Override
    public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_xolsc_business_item_online_xolsc_submit_record,parent,false);//引用布局xml
        return new ViewHolder(view);
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // A null or empty list binds nothing and leaves the holder as it was.
        if (list == null || list.size() == 0)
            return;
        boolean submitSeccuss = AllCommitBean.Status.Success.equals(list.get(position).status);//是否提交成功
        String date = getDateToString(list.get(position).commitTime);
        viewHolder.title.setText(date + "提交的在线测试");
        // Both branches set the visibility of every child view because a recycled holder keeps
        // whatever state its previous row left behind.
        if (submitSeccuss) {
            viewHolder.status.setVisibility(View.GONE);
            // The title's baseline is tied to whichever right-side label is visible: the success
            // label here and the status label in the else branch.
            ConstraintLayout.LayoutParams  lp = (ConstraintLayout.LayoutParams)viewHolder.title.getLayoutParams();
            lp.baselineToBaseline = R.id.tv_submit_suc;
            viewHolder.submitSuc.setVisibility(View.VISIBLE);
            viewHolder.submitSuc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    // When MethodAgent.trackSwitch is true, the click is only reported to
                    // MethodAgent and the record stays in the list.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    // Position is the value captured at bind time, so the size check keeps remove
                    // from running past the end if the list has shrunk since then.
                    if (list != null && list.size() > position) {
                        list.remove(position);
                        // Listeners are told before the rows are rebound, so notifyTopNavigation
                        // already sees the list without the removed record.
                        notifyTopNavigation();
                        notifyDataSetChanged();
                    }
                }
            });
            viewHolder.progressBar.setVisibility(View.GONE);
        } else {
            viewHolder.status.setVisibility(View.VISIBLE);
            viewHolder.status.setText(R.string.online_business_submitting);
            ConstraintLayout.LayoutParams  lp = (ConstraintLayout.LayoutParams)viewHolder.title.getLayoutParams();
            lp.baselineToBaseline = R.id.tv_submit_status;
            viewHolder.submitSuc.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView title, status;
        TextView submitSuc;
        ProgressBar progressBar;
        public ViewHolder(View view){
            super(view);
            title=(TextView) view.findViewById(R.id.tv_submit_name);
            status=(TextView) view.findViewById(R.id.tv_submit_status);
            submitSuc = (TextView)view.findViewById(R.id.tv_submit_suc);
            progressBar = (ProgressBar)view.findViewById(R.id.loading_progress);
        }
    }

    /**
     * Called after a removal: if the list is now empty, onDismiss fires first. onSubmitClick
     * follows on every call that has a listener set, including the emptied case.
     */
    private void notifyTopNavigation() {
        if (list.size() == 0 && submitListener != null) {
            submitListener.onDismiss();  //判断是否有提交消息
        }

        if (submitListener != null) {
            submitListener.onSubmitClick();
        }
    }
}
