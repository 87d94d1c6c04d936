/*
 * Shows audio entries in a popup list, with each row's title, an mm:ss duration and a selected
 * state. Taps are throttled to one per second through RxView and reported by position to an
 * optional listener. renderByPosition marks one item selected and redraws the whole list.
 */
package com.elbevio.english.enpassivelisten.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.elbevio.cloudlearning.viewtools.adapter.BaseRecyclerAdapter;
import com.elbevio.english.enpassivelisten.R;
import com.elbevio.english.enpassivelisten.R2;
import com.elbevio.english.enpassivelisten.bean.Audio;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 音频信息adapter
 */

public class PlayListAdapter extends BaseRecyclerAdapter<Audio,PlayListAdapter.PlayListViewHolder> {

    private OnPlayItemClick mOnPlayItemClick;

    public PlayListAdapter(Context context, List<Audio> dataList) {
        super(context, dataList);
    }

    public PlayListAdapter(Context context) {
        super(context);
    }

    @Override
    public PlayListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.enlisten_play_pop_common_item, parent, false);
        return new PlayListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlayListViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        Audio audio = list.get(position);
        // The time view is made visible on every bind, so a recycled row never keeps a hidden
        // state.
        holder.tvCommonTime.setVisibility(View.VISIBLE);
        holder.tvCommonTime.setText(formatTime(audio.getDuration()));
        holder.tvCommonName.setText(audio.getTitle());
        // The selected state is put on the row view itself, so its drawable state can reflect the
        // current item.
        holder.itemView.setSelected(audio.isSelected());
        // throttleFirst lets the first tap in each one-second window through and drops the rest; a
        // new subscription is made on each bind.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOnPlayItemClick != null) {
                    // Reports the position captured at bind time.
                    mOnPlayItemClick.onItemClick(position);
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    class PlayListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R2.id.tv_common_name)
        TextView tvCommonName;
        @BindView(R2.id.tv_common_time)
        TextView tvCommonTime;

        public PlayListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnPlayItemClickListener(OnPlayItemClick listener){
        this.mOnPlayItemClick = listener;
    }

    public interface OnPlayItemClick{
        void onItemClick(int position);
    }

    /**
     * Same mm:ss rule as in the audio list adapter: 125000 ms gives "02:05", and minutes past 99
     * grow beyond two digits.
     */
    private String formatTime(long time){
        int minute = (int) (time / (1000 * 60));
        int second = (int) (time / 1000 % 60);
        final CharSequence format = "mm:ss";
        String mm = String.format(Locale.getDefault(),"%02d",minute);
        String ss = String.format(Locale.getDefault(),"%02d",second);
        return format.toString().replace("mm", mm).replace("ss", ss);
    }


    public void renderByPosition(int position) {
        // An empty list or a position at or past the end leaves every flag untouched; a negative
        // position passes this check, and the list.get call below then throws.
        if (list.size()>0 && position < list.size()) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
            }
            list.get(position).setSelected(true);
            notifyDataSetChanged();
        }
    }

}
