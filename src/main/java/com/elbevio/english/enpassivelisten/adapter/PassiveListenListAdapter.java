/*
 * Lists audio items with their title and an mm:ss duration, highlighting the selected one, or
 * shows a single prompt row instead. setShowEmptyView switches every row to the prompt type and
 * replaces the data with one blank Audio, so exactly one prompt row appears. renderByPosition
 * moves the selected flag to one item and redraws. Taps on normal rows report the bound position
 * to an optional listener.
 */
package com.elbevio.english.enpassivelisten.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.viewtools.adapter.BaseRecyclerAdapter;
import com.elbevio.english.enpassivelisten.R;
import com.elbevio.english.enpassivelisten.R2;
import com.elbevio.english.enpassivelisten.bean.Audio;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 音频信息adapter
 */

public class PassiveListenListAdapter extends BaseRecyclerAdapter<Audio,RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder treats any value other than
     * TYPE_NORMAL_ITEM_VIEW as the empty type.
     */
    private final static int TYPE_NORMAL_ITEM_VIEW = 0x00000001;
    private final static int TYPE_EMPTY_VIEW = -1;
    private OnInventoryListClickItemListener onInventoryListClickItemListener;

    /**
     * No method here sets this back to false, so once setShowEmptyView runs, every row uses the
     * prompt layout even after new data arrives.
     */
    private boolean showEmptyView = false;
    /**
     * Prompt text shown in the empty row; it starts as an empty string until setShowEmptyView
     * supplies one.
     */
    private String desc = "";


    public PassiveListenListAdapter(Context context) {
        super(context);
    }

    public PassiveListenListAdapter(Context context, List<Audio> dataList) {
        super(context, dataList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (TYPE_NORMAL_ITEM_VIEW == viewType) {
            view = layoutInflater.inflate(R.layout.enlisten_passiver_listen_inventory_item, parent, false);
            return new PassiveListenListViewHolder(view);
        } else {
            view = layoutInflater.inflate(R.layout.enlisten_passiver_listen_empty_item, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof PassiveListenListViewHolder) {
            PassiveListenListViewHolder passiveListenListViewHolder = (PassiveListenListViewHolder) holder;
            // The row count comes from the base adapter's list, which this class does not
            // override.
            Audio audio = list.get(position);
            final boolean selected = audio.isSelected();
            passiveListenListViewHolder.itemAudiotitle.setText(audio.getTitle());
            passiveListenListViewHolder.itemAudiotime.setText(formatTime(audio.getDuration()));
            // A selected row gets a distinct title color and a visible play icon; GONE removes the
            // icon from layout for unselected rows.
            if (selected) {
                passiveListenListViewHolder.itemAudiotitle.setTextColor(Color.parseColor("#fff09000"));
                passiveListenListViewHolder.itemPlay.setVisibility(View.VISIBLE);
            } else {
                passiveListenListViewHolder.itemAudiotitle.setTextColor(Color.parseColor("#ff0f1114"));
                passiveListenListViewHolder.itemPlay.setVisibility(View.GONE);
            }
            passiveListenListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    if (onInventoryListClickItemListener != null) {
                        // Reports the position captured when the row was bound, not a value looked
                        // up at tap time.
                        onInventoryListClickItemListener.onClickItem(position);
                    }
                }
            });


        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.tvPrompt.setText(desc);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the flag, not on the position, so a list mixing both row kinds
        // is never produced.
        int type = TYPE_NORMAL_ITEM_VIEW;
        if (showEmptyView) {
            type = TYPE_EMPTY_VIEW;
        }
        return type;

    }

    class PassiveListenListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.item_audiotitle)
        TextView itemAudiotitle;
        @BindView(R2.id.item_audiotime)
        TextView itemAudiotime;
        @BindView(R2.id.item_play)
        ImageView itemPlay;

        public PassiveListenListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_prompt)
        TextView tvPrompt;

        public EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setShowEmptyView(String desc) {
        this.showEmptyView = true;
        this.desc = desc;
        // A one-element list of a blank Audio makes the base adapter hold one row, which the empty
        // view type renders as the prompt.
        List<Audio> list = new ArrayList<>();
        list.add(new Audio());
        updateData(list);
    }

    public void setOnInventoryListClickItemListener(OnInventoryListClickItemListener listener) {
        this.onInventoryListClickItemListener = listener;
    }

    public interface OnInventoryListClickItemListener {
        void onClickItem(int position);
    }


    /**
     * Whole minutes and the remaining seconds are each zero-padded to two digits; for example,
     * 125000 ms gives 2 and 5, producing "02:05". Minutes are not split into hours, so 6000000 ms
     * gives "100:00".
     */
    private String formatTime(long time) {
        int minute = (int) (time / (1000 * 60));
        int second = (int) (time / 1000 % 60);
        final CharSequence format = "mm:ss";
        String mm = String.format(Locale.getDefault(), "%02d", minute);
        String ss = String.format(Locale.getDefault(), "%02d", second);
        return format.toString().replace("mm", mm).replace("ss", ss);
    }


    public void renderByPosition(int position) {

        // Every flag is cleared first; if position is not below the size, nothing is set and no
        // redraw is requested. A negative position passes the check and makes list.get throw.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(false);
        }

        if (list.size() > position) {
            list.get(position).setSelected(true);
            notifyDataSetChanged();
        }

    }

}
