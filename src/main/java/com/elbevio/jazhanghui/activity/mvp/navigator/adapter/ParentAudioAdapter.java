/*
 * Shows a list of parent audio entries and highlights the one whose audio_url matches the URL of
 * the model held by the shared AudioPlayManager player. Each bind reads that global player state
 * again, so the list reflects play or pause only after the owner triggers a rebind. Clicks are
 * passed out by position through OnItemClickListener, and the adapter starts no playback itself.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.player.model.AudioModel;
import com.garrora.xes.app.player.model.ParentAudioEntity;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.audioplay.player.AudioPlayManager;

import java.util.List;

public class ParentAudioAdapter extends RecyclerView.Adapter<ParentAudioAdapter.ViewHolder> {

    private List<ParentAudioEntity.Audio> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Animated "playing" icon. The constructor loads one, and onBindViewHolder swaps in a fresh
     * instance whenever a row matches the current URL. Start and stop then act on whichever
     * instance the field holds at that moment.
     */
    private AnimationDrawable animDrawable;
    private int selectedColor;
    private int unSelectedColor;;
    private Context mContext;

    public ParentAudioAdapter(Context context, List<ParentAudioEntity.Audio> list) {
        this.list = list;
        this.mContext = context;
        // The resource must be an animation-list drawable, or this cast throws ClassCastException.
        animDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.ani_playing);
        selectedColor = this.mContext.getResources().getColor(R.color.COLOER_1082FF);
        unSelectedColor = this.mContext.getResources().getColor(R.color.COLOR_1C234B);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = View.inflate(mContext, R.layout.item_column_parentclass_block, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Inflating with a null parent leaves the
        // root with no layout params, so these set full width and content height.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        ParentAudioEntity.Audio audio = list.get(i);
        // curModel is null while nothing is loaded in the player. In that case every row gets the
        // idle icon and the unselected color in the else branch below.
        AudioModel curModel = AudioPlayManager.getInstance().getPlaymanager().getAudioModel();
        if (curModel != null) {
            String curUrl = curModel.url;
            // A row counts as current only when the player URL is non-empty and equal to
            // audio_url, so a row with a null audio_url never matches.
            if (!TextUtils.isEmpty(curUrl) && curUrl.equals(audio.audio_url)) {
                animDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.ani_playing);
                viewHolder.ivPlay.setImageDrawable(animDrawable);
                viewHolder.tvName.setTextColor(selectedColor);
            } else {
                viewHolder.tvName.setTextColor(unSelectedColor);
                viewHolder.ivPlay.setImageResource(R.mipmap.xesapp_ic_item_homepage_parentclass_play);
            }

            // This runs for every row whenever a model exists, matching or not, and acts on the
            // instance animDrawable holds at this point.
            if (curModel.isPlaying) {
                animDrawable.start();
            } else {
                animDrawable.stop();
            }
        } else {
            viewHolder.ivPlay.setImageResource(R.mipmap.xesapp_ic_item_homepage_parentclass_play);
            viewHolder.tvName.setTextColor(unSelectedColor);
        }

        // The listener reports the position i captured at bind time.
        viewHolder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(i);
            }
        });
        viewHolder.tvName.setText(audio.audio_title);
        viewHolder.tvTime.setText(audio.audio_time);
        // An empty or null showTitle hides the header text, so the header appears only on entries
        // that carry one.
        viewHolder.tvTitle.setVisibility(TextUtils.isEmpty(audio.showTitle) ? View.GONE : View.VISIBLE);
        viewHolder.tvTitle.setText(audio.showTitle);
        viewHolder.viewLine.setVisibility(audio.showLine ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {

        // A null list is treated as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPlay;
        TextView tvName;
        TextView tvTime;
        TextView tvTitle;
        View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPlay = itemView.findViewById(R.id.item_parentclass_play);
            tvName = itemView.findViewById(R.id.item_parentclass_name);
            tvTitle = itemView.findViewById(R.id.tv_course_column_line_name_daily);
            tvTime = itemView.findViewById(R.id.item_parentclass_time);
            viewLine = itemView.findViewById(R.id.bottom_line);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
