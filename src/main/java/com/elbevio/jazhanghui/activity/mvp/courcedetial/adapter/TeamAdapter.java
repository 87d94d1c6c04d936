/*
 * Shows a class's teachers as a RecyclerView list, one row per TeacherHeadBean, with an avatar, a
 * name, a role label picked by isTutor, and a video entry shown only when that role's own flag
 * equals "1". The host passes rows through setList and a tap handler through setiTeam. Each bind
 * wires both tap targets to that handler.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.TeacherHeadBean;

import java.util.List;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.TeamHolder> {

    /**
     * Held by reference and may be null until setList; getItemCount returns 0 in that case, so
     * onBindViewHolder is reached only for positions inside the list.
     */
    private List<TeacherHeadBean> mList;
    private Context mContext;
    /**
     * Null until setiTeam is called; both listeners ignore taps made before then.
     */
    private ITeam iTeam;

    public interface ITeam {
        void click(boolean isClickVideo, String teacherId, boolean isMainTeacher);
    }

    public TeamAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public TeamHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_teacher_team, parent, false);

        return new TeamHolder(view);
    }

    @Override
    public void onBindViewHolder(TeamHolder holder, int position) {

        final TeacherHeadBean bean = mList.get(position);
        ImageLoaderManager.getInstance().loadCircleBorderTopImage(bean.getUrl(), R.mipmap.common_ktx_teacher_defalut_avatar, holder.mIvAvator, 0.0F, 0);
        holder.mTvName.setText(bean.getName());
        // Both branches set the label and the video visibility, so a recycled holder never keeps
        // the previous row's state; e.g. a tutor with has_tutor_videol "1" gets the counselor
        // label and a visible video entry, while a main teacher with has_teacher_video "0" has it
        // hidden.
        if (bean.isTutor) {
            holder.mTvMainTeacher.setBackgroundResource(R.drawable.tutorship_teacher_border);
            holder.mTvMainTeacher.setText(mContext.getString(R.string.hk_counselor));
            if("1".equals(bean.has_tutor_videol)) {
                holder.mLlVedio.setVisibility(View.VISIBLE);
            } else {
                holder.mLlVedio.setVisibility(View.GONE);
            }
        } else {
            holder.mTvMainTeacher.setBackgroundResource(R.drawable.main_teacher_border);
            holder.mTvMainTeacher.setText(mContext.getString(R.string.hk_main_speaker_teacher));
            if("1".equals(bean.has_teacher_video)) {
                holder.mLlVedio.setVisibility(View.VISIBLE);
            } else {
                holder.mLlVedio.setVisibility(View.GONE);
            }
        }

        // Listeners are replaced on every bind and capture this row's bean; isMainTeacher is sent
        // as !isTutor, so the tutor above reports click(true, its id, false).
        holder.mLlVedio.setOnClickListener(view -> {
            if (null != iTeam) {
                iTeam.click(true, bean.getTeacher_id(), !bean.isTutor);
            }
        });
        holder.mRlRoot.setOnClickListener(view -> {
            if (null != iTeam) {
                iTeam.click(false, bean.getTeacher_id(), !bean.isTutor);
            }
        });
    }


    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(mList) ? 0 : mList.size();
    }

    /**
     * Stores the reference without notifying the adapter, so the caller must trigger a refresh for
     * new rows to appear.
     */
    public void setList(List<TeacherHeadBean> list) {
        this.mList = list;
    }

    public void setiTeam(ITeam iTeam) {
        this.iTeam = iTeam;
    }


    class TeamHolder extends RecyclerView.ViewHolder {

        /**
         * 头像
         */
        ImageView mIvAvator;
        /**
         * 老师名称
         */
        TextView mTvName;

        /*
        *主讲教师
        * 辅导教师
        * */
        TextView mTvMainTeacher;

        /*
        *视频图标
        * */
        LinearLayout mLlVedio;

        RelativeLayout mRlRoot;

        public TeamHolder(View itemView) {
            super(itemView);
            mIvAvator = itemView.findViewById(R.id.teacher_icon);
            mTvName = itemView.findViewById(R.id.teacher_name);
            mTvMainTeacher = itemView.findViewById(R.id.teacher_lable);
            mLlVedio = itemView.findViewById(R.id.teacher_viedo);
            mRlRoot = itemView.findViewById(R.id.teacher_root);
        }
    }
}
