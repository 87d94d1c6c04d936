package com.elbevio.english.enpassivelisten.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.player.model.TimerBean;
import com.elbevio.cloudlearning.viewtools.adapter.BaseRecyclerAdapter;
import com.elbevio.english.enpassivelisten.R;

import java.util.List;

/**
 * The play page's pop-up list of the stop-timer choices: the chosen one is marked; a tap hands on its row.
 */
public class PlayPopTimerAdapter extends BaseRecyclerAdapter<TimerBean, PlayPopTimerAdapter.ViewHolder> {
    private IOnItemClick mIOnItemClick;

    public PlayPopTimerAdapter(Context context, List<TimerBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.enlisten_play_pop_common_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        TimerBean bean = list.get(position);
        holder.tvCommonName.setText(bean.getName());
        holder.tvCommonTime.setVisibility(View.GONE);
        holder.itemView.setSelected(bean.isIsflag());
        holder.itemView.setOnClickListener(v -> {
            if (mIOnItemClick != null) {
                mIOnItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setIOnItemClick(IOnItemClick onItemClick) {
        this.mIOnItemClick = onItemClick;
    }

    public interface IOnItemClick {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCommonName;
        final TextView tvCommonTime;

        ViewHolder(View view) {
            super(view);
            tvCommonName = view.findViewById(R.id.tv_common_name);
            tvCommonTime = view.findViewById(R.id.tv_common_time);
        }
    }
}
