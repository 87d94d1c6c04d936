/*
 * The channels are held by reference; updateData swaps in a new list and redraws every item. Each
 * bind sets a fresh tap listener for that row's channel. The class list is not copied, and it is
 * read when a tap happens, not when the item is bound.
 */
package com.elbevio.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;
import com.elbevio.cloudlearning.englishtools.utills.bean.EnglishClassBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.SubjectListenPassiverBean;
import com.elbevio.english.R;
import com.elbevio.english.enpassivelisten.activity.PassiveListenChannelActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The album page's grid of radio channels: a cover and a title each; a tap opens the channel with the learner's
 * English classes.
 */
public class PassiveListenBookAudioListAdapter extends RecyclerView.Adapter<PassiveListenBookAudioListAdapter.ChannelHolder> {
    private final Context mContext;
    /**
     * Empty by default, so the grid shows nothing until updateData is called.
     */
    private List<SubjectListenPassiverBean> list = new ArrayList<>();
    private List<EnglishClassBean> classBeanList = new ArrayList<>();

    public PassiveListenBookAudioListAdapter(Context context) {
        this.mContext = context;
    }

    public void setClassBeanList(List<EnglishClassBean> classBeanList) {
        // Stored by reference. The tap handler reads this field when the tap happens, so a list
        // set after binding still reaches the channel page.
        this.classBeanList = classBeanList;
    }

    public void updateData(List<SubjectListenPassiverBean> list) {
        // Null is allowed; getItemCount then reports 0 and no bind runs.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<SubjectListenPassiverBean> getList() {
        return list;
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelHolder(LayoutInflater.from(mContext).inflate(R.layout.en_book_audio_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ChannelHolder holder, int position) {
        final SubjectListenPassiverBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // A null or empty cover loads the default drawable directly, and the same drawable shows
        // while an image loads or when it fails.
        Glide.with(mContext).load(StringUtils.isNullOrEmpty(bean.getCover()) ? R.drawable.en_subject_listen_default_one : bean.getCover())
                .placeholder(R.drawable.en_subject_listen_default_one)
                .error(R.drawable.en_subject_listen_default_one)
                .into(holder.ivCover);
        // A new listener is set on every bind, so a recycled item opens its current channel, not
        // the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is set, the tap stops here and no channel page
                // opens.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                PassiveListenChannelActivity.startPassiveListenChannelActivity(mContext, bean.getChannelId(), classBeanList, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null-safe, to match updateData accepting null.
        return list == null ? 0 : list.size();
    }

    static class ChannelHolder extends RecyclerView.ViewHolder {
        final ImageView ivCover;
        final TextView tvTitle;

        ChannelHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
