/*
 * Each section row gets a new child grid adapter and a two-column GridLayoutManager on every bind.
 * The adapter hands the current class list to that child, so the channels a row opens carry the
 * class list as it was when the row was bound.
 */
package com.elbevio.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.cloudlearning.englishtools.utills.bean.EnglishClassBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.SubjectPassiveListenBean;
import com.elbevio.english.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The radio list page's sections, one row each: the composite channels (type 1) and the book channels (type 2),
 * each under its title as a grid of channels (PassiveListenBookAudioListAdapter) that open with the learner's
 * English classes.
 */
public class PassiveListenListAdapter extends RecyclerView.Adapter<PassiveListenListAdapter.SectionHolder> {
    private final Context mContext;
    private List<SubjectPassiveListenBean> list = new ArrayList<>();
    /**
     * Child adapters get this reference at bind time. Replacing the list later does not reach rows
     * already bound until they are bound again.
     */
    private List<EnglishClassBean> classBeanList = new ArrayList<>();

    public PassiveListenListAdapter(Context context) {
        this.mContext = context;
    }

    public void setClassBeanList(List<EnglishClassBean> classBeanList) {
        this.classBeanList = classBeanList;
    }

    public void updateData(List<SubjectPassiveListenBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SectionHolder(LayoutInflater.from(mContext).inflate(R.layout.en_passive_listen_section_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SectionHolder holder, int position) {
        SubjectPassiveListenBean bean = list.get(position);
        // Type 1 gets the composite title; any other type gets the book title.
        holder.tvSection.setText(bean.getType() == 1 ? R.string.en_passive_listen_composite : R.string.en_passive_listen_book);
        // A fresh adapter per bind makes a recycled row show the new section's channels rather
        // than the old ones.
        PassiveListenBookAudioListAdapter channels = new PassiveListenBookAudioListAdapter(mContext);
        channels.setClassBeanList(classBeanList);
        channels.updateData(bean.getChannelList());
        // Two channels per grid row.
        holder.rvChannel.setLayoutManager(new GridLayoutManager(mContext, 2));
        holder.rvChannel.setAdapter(channels);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class SectionHolder extends RecyclerView.ViewHolder {
        final TextView tvSection;
        final RecyclerView rvChannel;

        SectionHolder(View itemView) {
            super(itemView);
            tvSection = itemView.findViewById(R.id.tv_section);
            rvChannel = itemView.findViewById(R.id.rv_channel);
        }
    }
}
