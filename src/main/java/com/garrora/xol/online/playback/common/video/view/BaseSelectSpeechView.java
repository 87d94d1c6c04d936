/*
 * Abstract base for the playback speed picker. It shows the caller's SpeedMode items as rows
 * labelled with the speed value followed by "X", and highlights the one whose isSelect is set.
 * setSpeechData copies the items into the internal list and creates or refreshes a single adapter
 * on mDefinationView, which the subclass must supply. Tapping an unselected row sets isSelect on
 * that item only, redraws the list, and reports the row index through IOnItemClick.
 */
package com.garrora.xol.online.playback.common.video.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.AbPlaybackMoreViewControl;
import com.garrora.xol.online.playback.common.model.PlaybackViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @packageName: com.garrora.xol.online.playback.common.video.view
 * 描述：倍速选择
 */
public abstract class BaseSelectSpeechView extends AbPlaybackMoreViewControl {
    /**
     * Holds the same SpeedMode objects the caller passed in, so the isSelect changes made on click
     * are visible to the caller's own objects too.
     */
    private List<PlaybackViewModel.SpeedMode> definitionData = new ArrayList<>();
    private DefinationAdapter mSpeedAdapter;
    protected RecyclerView mDefinationView;

    public BaseSelectSpeechView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * data must not be null, since addAll would throw; an empty list leaves the picker with no
     * rows.
     */
    public void setSpeechData(List<PlaybackViewModel.SpeedMode> data) {
        definitionData.clear();
        definitionData.addAll(data);


        // The adapter keeps a reference to definitionData, so refilling that list and notifying is
        // enough after the first call. mDefinationView must be set before then.
        if (mSpeedAdapter == null) {
            mSpeedAdapter = new DefinationAdapter(mContext, definitionData);
            mDefinationView.setAdapter(mSpeedAdapter);
        } else {
            mSpeedAdapter.notifyDataSetChanged();
        }
    }

    public class DefinationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<PlaybackViewModel.SpeedMode> mDefinationList;

        public DefinationAdapter(Context context, List<PlaybackViewModel.SpeedMode> dataList) {
            mContext = context;
            mDefinationList = dataList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(mContext.getResources().getColor(R.color.online_white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each row gets 24 dp above and below; the definition picker has only a bottom margin.
            lp.setMargins(0, DensityUtil.dip2px(mContext, 24), 0, DensityUtil.dip2px(mContext, 24));
            textView.setLayoutParams(lp);

            return new ViewHolder(textView);
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PlaybackViewModel.SpeedMode define = mDefinationList.get(position);
            ((TextView) holder.itemView).setText(define.speed + "X");

            // Both branches set a colour, so a recycled holder never keeps a stale highlight.
            if (define.isSelect) {
                ((TextView) holder.itemView).setTextColor(Color.parseColor("#FA9E00"));
            } else {
                ((TextView) holder.itemView).setTextColor(mContext.getResources().getColor(R.color.online_white));
            }
            // Selection is exclusive: the tapped item gets isSelect true and every other item
            // false. The callback receives the index into the list given to setSpeechData.
            holder.itemView.setOnClickListener(new FilterRepeatClickListener() {
                @Override
                public void onSingleClick(View view) {
                    for (int i = 0; i < mDefinationList.size(); i++) {
                        if (i == position) {
                            // A tap on the current speed returns before any state change, refresh
                            // or callback.
                            if (mDefinationList.get(i).isSelect) {
                                return;
                            }
                            mDefinationList.get(i).isSelect = true;
                        } else {
                            mDefinationList.get(i).isSelect = false;
                        }
                    }
                    // Every row is rebound, which redraws the colours and refreshes each captured
                    // position.
                    mSpeedAdapter.notifyDataSetChanged();

                    if(onItemClick != null){
                        onItemClick.onItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDefinationList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * A single listener for all rows; if it is null, a tap only changes the highlight.
     */
    private IOnItemClick onItemClick;

    public void setOnItemClick(IOnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    public interface IOnItemClick{
        void onItemClick(int position);
    }
}
