/*
 * RecyclerView adapter that shows playback speed choices as plain text rows built in code, with no
 * layout file. Each row shows the speed followed by X. A row is orange when its SpeedMode is
 * selected and white otherwise. A tap reports the row position to the registered IOnItemClick. The
 * adapter reads the caller's list directly, so changes to that list appear only after the caller
 * notifies the adapter.
 */
package com.garrora.online_new_phone.playback.view.subview;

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

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.listener.FilterRepeatClickListener;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.online.playback.common.model.PlaybackViewModel;

import java.util.List;

public class SpeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Stored as passed; getItemCount reads its size, so a null list fails there.
     */
    public List<PlaybackViewModel.SpeedMode> mSpeeds;
    private IOnItemClick onItemClick;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public SpeedAdapter(Context context, List<PlaybackViewModel.SpeedMode> datas) {
        this.mContext = context;
        this.mSpeeds = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(mContext.getResources().getColor(R.color.online_white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Only a 24 dp bottom margin separates the rows, and each row fills the list's width.
        layoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(mContext, 24f));
        textView.setLayoutParams(layoutParams);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlaybackViewModel.SpeedMode speedMode = mSpeeds.get(position);
        ((TextView) holder.itemView).setText(speedMode.speed+"X");
        // The colour is set in both branches because a recycled row keeps the colour of the item
        // it showed before.
        if (speedMode.isSelect) {
            ((TextView) holder.itemView).setTextColor(Color.parseColor("#FFA800"));
        } else {
            ((TextView) holder.itemView).setTextColor(mContext.getResources().getColor(R.color.online_white));
        }

        // A new listener is attached on every bind, and it captures the position as it was at bind
        // time.
        holder.itemView.setOnClickListener(new FilterRepeatClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (onItemClick != null) {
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
}
