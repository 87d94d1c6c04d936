/*
 * Binds IssueReportItemBean rows to a two-label item layout chosen by device type and tracks which
 * labels the user has picked. On every bind, each bean's clicked flags set its labels' colors and
 * backgrounds. A tap flips a flag and adds or removes that label's text in selectedIssues, the
 * list IssueReportBaseView reads on submit. The flags live in the beans rather than the holders,
 * so recycled rows show the right state.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.issuereport;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.newclass.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class IssueReportListAdapter extends RecyclerView.Adapter<IssueReportListAdapter.ViewHolder> {

    /**
     * The caller's list is kept as given, and taps write their flags into its beans.
     */
    protected List<IssueReportItemBean> issueList;
    protected Context context;

    //当前选中的问题项
    public List<String> selectedIssues = new ArrayList<>();

    public IssueReportListAdapter(List<IssueReportItemBean> issueList, Context context) {
        this.issueList = issueList;
        this.context = context;
        selectedIssues.clear();
    }



    /**
     * Holds the two label views of one row, looked up once when the row is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView issue1;
        TextView issue2;

        public ViewHolder(View itemView) {
            super(itemView);

            issue1 = itemView.findViewById(R.id.tv_issue_1);
            issue2 = itemView.findViewById(R.id.tv_issue_2);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = null;
        // Pad devices get their own row layout; every other device type uses the phone layout.
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.online_xolsc_pad_issue_item, parent, false);
        } else {
            rootView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.online_xolsc_phone_issue_item, parent, false);
        }
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final IssueReportItemBean reportItemBean = issueList.get(position);
        // An empty or null label is GONE, so a row can show two labels, one, or none.
        if (!TextUtils.isEmpty(reportItemBean.issue1)) {
            holder.issue1.setVisibility(View.VISIBLE);
            holder.issue1.setText(reportItemBean.issue1);
        } else {
            holder.issue1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(reportItemBean.issue2)) {
            holder.issue2.setVisibility(View.VISIBLE);
            holder.issue2.setText(reportItemBean.issue2);
        } else {
            holder.issue2.setVisibility(View.GONE);
        }
        // A lone first label keeps the second slot as an INVISIBLE placeholder, which still takes
        // space, unless its text is longer than 7 characters: 5 characters keeps the placeholder,
        // while 8 characters leaves the slot GONE so it takes no space.
        if(holder.issue1.getVisibility() == View.VISIBLE && holder.issue2.getVisibility() == View.GONE){
            if(holder.issue1.getText().length() > 7){
                holder.issue2.setVisibility(View.GONE);
            }else {
                holder.issue2.setVisibility(View.INVISIBLE);
            }
        }

        // Colors and backgrounds are reset from the flags on every bind, because a recycled holder
        // may still show another row's state.
        holder.issue1.setTextColor(Color.parseColor(reportItemBean.issue1_clicked ? "#FA9E00" : "#FFFFFF"));
        holder.issue1.setBackgroundResource(reportItemBean.issue1_clicked
                ? R.drawable.online_xolsc_bg_issue_content_light : R.drawable.online_xolsc_bg_issue_content_dark);
        holder.issue2.setTextColor(Color.parseColor(reportItemBean.issue2_clicked ? "#FA9E00" : "#FFFFFF"));
        holder.issue2.setBackgroundResource(reportItemBean.issue2_clicked
                ? R.drawable.online_xolsc_bg_issue_content_light : R.drawable.online_xolsc_bg_issue_content_dark);

        // The listener captures this row's bean and holder and is replaced on each bind.
        holder.issue1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is true, the tap changes neither the style, the
                // flag nor the selection.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Going from unselected to selected highlights the label and adds its text once;
                // because of the contains check, two labels with the same text share one entry in
                // selectedIssues.
                if (!reportItemBean.issue1_clicked) {
                    holder.issue1.setTextColor(Color.parseColor("#FA9E00"));
                    holder.issue1.setBackgroundResource(R.drawable.online_xolsc_bg_issue_content_light);
                    reportItemBean.issue1_clicked = true;
                    if(!selectedIssues.contains(reportItemBean.issue1)){
                        selectedIssues.add(reportItemBean.issue1);
                    }
                } else {
                    // Going from selected to unselected restores the dark style and removes the
                    // first entry equal to the text.
                    holder.issue1.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.issue1.setBackgroundResource(R.drawable.online_xolsc_bg_issue_content_dark);
                    reportItemBean.issue1_clicked = false;
                    if(selectedIssues.contains(reportItemBean.issue1)){
                        selectedIssues.remove(reportItemBean.issue1);
                    }
                }
            }
        });

        // The second label uses the same toggle, with its own flag and text.
        holder.issue2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (!reportItemBean.issue2_clicked) {
                    holder.issue2.setTextColor(Color.parseColor("#FA9E00"));
                    holder.issue2.setBackgroundResource(R.drawable.online_xolsc_bg_issue_content_light);
                    reportItemBean.issue2_clicked = true;
                    if(!selectedIssues.contains(reportItemBean.issue2)){
                        selectedIssues.add(reportItemBean.issue2);
                    }
                } else {
                    holder.issue2.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.issue2.setBackgroundResource(R.drawable.online_xolsc_bg_issue_content_dark);
                    reportItemBean.issue2_clicked = false;
                    if(selectedIssues.contains(reportItemBean.issue2)){
                        selectedIssues.remove(reportItemBean.issue2);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return issueList == null ? 0 : issueList.size();
    }
}
