package com.elbevio.jazhanghui.activity.mvp.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.message.model.JoinTeamChildBean;

import java.util.List;

/**
 * Lists group entries. An entry with a non-empty title starts a new section and shows that title
 * as a header above itself.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.PersonViewHolder> {

    private Context context;
    private List<JoinTeamChildBean> joinTeamBeen;
    private IGroup iGroup;

    public GroupAdapter (Context context) {
        this.context = context;
    }

    @Override
    public PersonViewHolder onCreateViewHolder (ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_group, viewGroup, false);
        return new PersonViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder (PersonViewHolder holder, int position) {
        // The list must be set through setJoinTeamBeen before binding. getItemCount reports 0
        // while it is null or empty.
        final JoinTeamChildBean joinTeamChildBean = joinTeamBeen.get(position);
        if (!TextUtils.isEmpty(joinTeamChildBean.title)) {
            holder.tvContactPersonTitle.setVisibility(View.VISIBLE);
            holder.tvContactPersonTitle.setText(joinTeamChildBean.title);
        } else {
            holder.tvContactPersonTitle.setVisibility(View.GONE);
        }

        // The divider shows only when the next entry continues the same section, meaning its title
        // is empty. This keeps a line from sitting directly above a section header.
        if (position + 1 < joinTeamBeen.size()) {
            if (TextUtils.isEmpty(joinTeamBeen.get(position + 1).title)) {
                holder.line.setVisibility(View.VISIBLE);
            } else {
                holder.line.setVisibility(View.GONE);
            }
        }
        // The last row never shows a divider.
        if (position == joinTeamBeen.size() - 1) {
            holder.line.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(joinTeamChildBean.subject)) {
            holder.ivContactPersonIcon.setBackgroundResource(R.drawable.nim_news_class_icon);
            holder.ivContactPersonIcon.setText("");
        } else {
            String subject = joinTeamChildBean.subject;
            // Subjects longer than two characters are broken into lines of two and drawn smaller
            // to fit the icon. For example, "abcde" becomes "ab\ncd\ne" at size 10, while "ab"
            // stays on one line at size 14.
            if (joinTeamChildBean.subject.length() > 2) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < subject.length(); i++) {
                    if (i % 2 == 0 && i != 0) {
                        sb.append("\n");
                    }
                    sb.append(subject.charAt(i));
                }
                subject = sb.toString();
                holder.ivContactPersonIcon.setTextSize(10);
            } else {
                holder.ivContactPersonIcon.setTextSize(14);
            }
            holder.ivContactPersonIcon.setText(subject);
        }

        holder.tvContactPersonTip.setText(joinTeamChildBean.tname);

        String teacherNames = "";
        //老师
        if (!ListUtils.isEmpty(joinTeamChildBean.teacherName)) {
            for (int i = 0; i < joinTeamChildBean.teacherName.size(); i++) {
                // At most the first two teacher names are shown, each followed by two spaces.
                if (i <= 1) {
                    teacherNames += joinTeamChildBean.teacherName.get(i) + "  ";
                }
            }
        }
        if (!TextUtils.isEmpty(teacherNames)) {
            holder.tvContactPersonDes.setVisibility(View.VISIBLE);
            holder.tvContactPersonDes.setText(teacherNames);
        } else {
            holder.tvContactPersonDes.setText("");
            holder.tvContactPersonDes.setVisibility(View.GONE);
        }
        //课程起止时间
        if (!TextUtils.isEmpty(joinTeamChildBean.startDate) && !TextUtils.isEmpty(joinTeamChildBean.endDate)) {
            holder.tvContactPersonDes.setVisibility(View.VISIBLE);
            // When teacher names are present, the date range is appended after them with four more
            // spaces, giving "A  B      start-end".
            if (!TextUtils.isEmpty(holder.tvContactPersonDes.getText())) {
                holder.tvContactPersonDes.setText(holder.tvContactPersonDes.getText() + "    " + joinTeamChildBean.startDate + "-" + joinTeamChildBean.endDate);
            } else {
                holder.tvContactPersonDes.setText(joinTeamChildBean.startDate + "-" + joinTeamChildBean.endDate);
            }
        }
        // Clicks do nothing until setiGroup supplies a callback, which then receives this row's
        // entry.
        holder.itemView.setOnClickListener(view -> {
            if (iGroup != null) {
                iGroup.click(joinTeamChildBean);
            }
        });
    }

    @Override
    public int getItemCount () {
        return ListUtils.isEmpty(joinTeamBeen) ? 0 : joinTeamBeen.size();
    }

    public class PersonViewHolder extends RecyclerView.ViewHolder {

        TextView tvContactPersonTitle;
        TextView ivContactPersonIcon;
        TextView tvContactPersonTip;
        TextView tvContactPersonDes;
        View line;

        public PersonViewHolder (View itemView) {
            super(itemView);
            tvContactPersonTitle = (TextView) itemView.findViewById(R.id.tv_contact_person_title);
            ivContactPersonIcon = (TextView) itemView.findViewById(R.id.iv_contact_person_icon);
            tvContactPersonTip = (TextView) itemView.findViewById(R.id.tv_contact_person_tip);
            tvContactPersonDes = (TextView) itemView.findViewById(R.id.tv_contact_person_des);
            line = itemView.findViewById(R.id.view_line);
        }
    }

    public interface IGroup{
        void click(JoinTeamChildBean bean);
    }

    public void setiGroup(IGroup iGroup) {
        this.iGroup = iGroup;
    }

    public void setJoinTeamBeen (List<JoinTeamChildBean> joinTeamBeen) {
        this.joinTeamBeen = joinTeamBeen;
    }
}
