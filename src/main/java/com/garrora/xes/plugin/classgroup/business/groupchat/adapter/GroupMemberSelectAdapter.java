/*
 * Shows group members with an avatar, a nickname and, only for teachers, a role label taken from
 * each member's userType. Every row shares the adapter as its one click handler. Each bind stores
 * the member in the row's tag, and a click reads that tag and passes it on. The list is kept by
 * reference and not copied, so the count and rows follow later changes to it once the adapter is
 * notified. It must not be null, because getItemCount reads its size.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.GroupInfo;
import com.garrora.xes.plugin.classgroup.views.RoundImageView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public class GroupMemberSelectAdapter extends RecyclerView.Adapter<GroupMemberSelectAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private final LayoutInflater mInflater;
    private List<GroupInfo> list;
    private OnItemClickListener mOnItemClickListener;
    private boolean isTeacher;

    public GroupMemberSelectAdapter(Context context, List<GroupInfo> list,boolean isTeacher) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.isTeacher = isTeacher;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter itself handles every row's click, so no listener object is made per view.
        ViewHolder vh = new ViewHolder(mInflater.inflate(R.layout.classgroup_im_parent_students_list_item, parent,
                false));
        vh.itemView.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GroupInfo groupInfo = list.get(position);
        // The tag is how onClick finds the member, so a recycled row always reports the member it
        // was last bound to.
        holder.itemView.setTag(groupInfo);
        // Role labels appear only for teachers. userType "0" to "3" each map to one label; other
        // values clear the label text.
        if (isTeacher){
            holder.mTvMemberType.setVisibility(View.VISIBLE);
            if ("0".equals(groupInfo.userType)) {
                holder.mTvMemberType.setText(NimHelper.getmContext().getString(R.string.classgroup_im_group_member_select_speaker_teacher));
            } else if ("1".equals(groupInfo.userType)){
                holder.mTvMemberType.setText(NimHelper.getmContext().getString(R.string.classgroup_im_group_member_select_tutoring_teacher));
            } else if ("2".equals(groupInfo.userType)){
                holder.mTvMemberType.setText(NimHelper.getmContext().getString(R.string.classgroup_im_group_member_severe_teacher));
            } else if ("3".equals(groupInfo.userType)){
                holder.mTvMemberType.setText(NimHelper.getmContext().getString(R.string.classgroup_im_group_member_teacher));
            } else {
                holder.mTvMemberType.setText("");
            }
        }else{
            holder.mTvMemberType.setVisibility(View.GONE);
            holder.mTvName.setText("");

        }
        // Loaded avatars are cached on disk as decoded resources; a missing or failed image falls
        // back to the default icon.
        if (!TextUtils.isEmpty(groupInfo.avatarUrl)){
            Glide.with(context)
                    .load(groupInfo.avatarUrl)
                    .placeholder(R.drawable.classgroup_im_personal_default_icon)
                    .error(R.drawable.classgroup_im_personal_default_icon)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.mIvAvatar);
        }else{
            // Clearing cancels any load still pending for this recycled view, so an earlier
            // member's avatar cannot arrive later and replace the default icon.
            Glide.with(context).clear(holder.mIvAvatar);
            holder.mIvAvatar.setImageResource(R.drawable.classgroup_im_personal_default_icon);
        }

        // Runs in both branches, so the name set earlier for non-teachers is overwritten here; a
        // null nickName shows as "null".
        holder.mTvName.setText(groupInfo.nickName + "");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public RoundImageView mIvAvatar;
        public TextView mTvName;
        public TextView mTvMemberType;

        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.mIvAvatar = (RoundImageView) view.findViewById(R.id.iv_avatar);
            this.mTvName = (TextView) view.findViewById(R.id.tv_name);
            this.mTvMemberType = (TextView) view.findViewById(R.id.tv_member_type);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, GroupInfo data);
    }

    /**
     * While trackSwitch is on, only tracking runs; otherwise the tagged member goes to the
     * listener if one is set, and taps are ignored when none is.
     */
    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (GroupInfo) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
