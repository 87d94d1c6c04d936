/*
 * Lists Chinese listening lists in a RecyclerView: each row shows a rounded cover image, the audio
 * count and the title, and tapping a row passes that list's id to the registered listener. Data
 * comes in only through setSubjectChsListenListBeans, which replaces the list and redraws every
 * row.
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
import com.bumptech.glide.request.RequestOptions;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;
import com.elbevio.cloudlearning.englishtools.utills.bean.SubjectChsListenListBean;
import com.elbevio.english.R;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FmChsListenListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so the list shows no rows until data is set; a list passed to the setter must
     * not be null, because getItemCount calls size on it.
     */
    private List<SubjectChsListenListBean> subjectChsListenListBeans = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public FmChsListenListAdapter(Context context) {
        this.mContext = context;
    }

    public void setSubjectChsListenListBeans(List<SubjectChsListenListBean> subjectChsListenListBeans) {
        // The caller's list reference is stored as is, so later changes the caller makes to it
        // appear after the next notify.
        this.subjectChsListenListBeans = subjectChsListenListBeans;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChsListenListHolder(LayoutInflater.from(mContext).inflate(R.layout.en_activity_chs_listen_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChsListenListHolder chsListenListHolder = (ChsListenListHolder) holder;
        SubjectChsListenListBean subjectChsListenListBean = subjectChsListenListBeans.get(position);
        // These values are read once per bind and kept final so the click listener below carries
        // the id of the row bound at this moment.
        final String cover = subjectChsListenListBean.getCover();
        final String title = subjectChsListenListBean.getTitle();
        final int audioNumber = subjectChsListenListBean.getAudioNumber();
        final String listenlistId = subjectChsListenListBean.getListenlistId();
        // A null or empty cover loads the default drawable instead of a URL; the same default
        // serves as placeholder and error image, and every corner is rounded with a radius of 10
        // and no margin.
        Glide.with(mContext).load(StringUtils.isNullOrEmpty(cover)? R.drawable.en_subject_listen_default_one:cover)
                .placeholder(R.drawable.en_subject_listen_default_one)
                .error(R.drawable.en_subject_listen_default_one)
                .apply(new RequestOptions().transform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(chsListenListHolder.img_bg);
        // For example, an audio count of 12 shows as "音频：12".
        chsListenListHolder.tv_item_num.setText("音频：" + audioNumber);
        chsListenListHolder.tv_item_title.setText(title);
        // A fresh listener is set on each bind because recycled rows would otherwise keep the
        // previous row's id.
        chsListenListHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Taps are ignored while no listener is registered.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(listenlistId);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return subjectChsListenListBeans.size();
    }

    public interface OnItemClickListener {
        void onClick(String ListenlistId);
    }

    class ChsListenListHolder extends RecyclerView.ViewHolder {
        ImageView img_bg;
        TextView tv_item_subtitle, tv_item_num, tv_item_title;

        public ChsListenListHolder(View itemView) {
            super(itemView);
            img_bg = itemView.findViewById(R.id.img_bg);
            tv_item_subtitle = itemView.findViewById(R.id.tv_item_subtitle);
            tv_item_num = itemView.findViewById(R.id.tv_item_num);
            tv_item_title = itemView.findViewById(R.id.tv_item_title);
        }
    }


}
