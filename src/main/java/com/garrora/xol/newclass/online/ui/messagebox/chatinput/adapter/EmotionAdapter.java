/*
 * Binds each emoji string to a row's text view and hands the tapped string to an
 * OnItemClickListener. The list given to the constructor is the only data, and no method replaces
 * it. Each bind attaches a new click handler that holds that row's string, so a recycled row
 * reports its current emoji.
 */
package com.garrora.xol.newclass.online.ui.messagebox.chatinput.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.online.R;

import java.util.List;

/**
 * The emoji panel's grid: one cell per emoji string, in list order. A tap hands the tapped emoji
 * to the listener unchanged.
 */
public class EmotionAdapter extends RecyclerView.Adapter<EmotionAdapter.ViewHolder> {
    private List<String> emotionList;
    private Context mContext;
    private OnItemClickListener mListener;

    public EmotionAdapter(Context mContext, List<String> emotionList) {
        this.mContext = mContext;
        this.emotionList = emotionList;
    }

    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies the layout params but the view is not attached to it, since
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.online_xolsc_item_chat_emotion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String emotion = emotionList.get(position);
        holder.tvContent.setText(emotion);
        holder.itemView.setOnClickListener(v -> {
            // Taps are ignored until setmListener has been called with a listener.
            if (mListener != null) {
                mListener.onClick(emotion);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return emotionList == null ? 0 : emotionList.size();
    }

    public interface OnItemClickListener {
        void onClick(String emotion);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
