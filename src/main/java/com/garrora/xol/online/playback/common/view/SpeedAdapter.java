/*
 * Lists playback speed choices in a RecyclerView as plain text rows built in code. Each SpeedMode
 * in mSpeeds becomes one centered label ending in "X", highlighted when isSelect is true. A click
 * reports the row position to the IOnItemClick set by setOnItemClick. The adapter only reads
 * mSpeeds, so after changing the list or a selected flag, callers must notify the adapter to
 * redraw.
 */
package com.garrora.xol.online.playback.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.listener.FilterRepeatClickListener;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.online.playback.common.model.PlaybackViewModel;

import java.util.List;

public class SpeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context           mContext;
    /**
     * Public so callers can read or update the modes; the adapter reads the list on every bind and
     * count.
     */
    public  List<PlaybackViewModel.SpeedMode> mSpeeds;

    private IOnItemClick onItemClick;

    public SpeedAdapter(Context context, List<PlaybackViewModel.SpeedMode> speeds) {
        this.mContext = context;
        this.mSpeeds = speeds;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(mContext.getResources().getColor(R.color.online_white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // Full width (-1 is MATCH_PARENT) and content height (-2 is WRAP_CONTENT), with a 24 dp
        // gap under each row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(0, 0, 0, DensityUtil.dip2px(mContext, 24));
        textView.setLayoutParams(params);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlaybackViewModel.SpeedMode speedMode = mSpeeds.get(position);
        ((TextView) holder.itemView).setText(speedMode.speed + "X");
        // The colour is set in both branches because recycled views keep the colour of the last
        // row they showed.
        if (speedMode.isSelect) {
            ((TextView) holder.itemView).setTextColor(Color.parseColor("#FFA800"));
        } else {
            ((TextView) holder.itemView).setTextColor(mContext.getResources().getColor(R.color.online_white));
        }
        // The listener is rebuilt on every bind and reports the position captured at that bind;
        // nothing happens while no IOnItemClick is set.
        holder.itemView.setOnClickListener(new FilterRepeatClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (null != onItemClick) {
                    onItemClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSpeeds.size();
    }

    public void setOnItemClick(IOnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface IOnItemClick {
        void onItemClick(int position);
    }

    /**
     * Holder with no fields; the TextView is reached through itemView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
