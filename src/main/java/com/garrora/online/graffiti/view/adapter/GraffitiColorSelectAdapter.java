/*
 * Fills a RecyclerView with square GraffitiColorView swatches, one per ColorSelectMode, and binds
 * each item's color and selected flag. A click on a swatch is passed on to an ItemListener as its
 * adapter position. The listener is captured when a view holder is created, so setItemListener
 * must be called before the RecyclerView creates holders. Holders made earlier keep the earlier
 * listener.
 */
package com.garrora.online.graffiti.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online.graffiti.logic.GraffitiLogic;
import com.garrora.online.graffiti.mode.ColorSelectMode;
import com.garrora.online.graffiti.view.GraffitiColorView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public class GraffitiColorSelectAdapter extends RecyclerView.Adapter<GraffitiColorSelectAdapter.MyViewHolder>{

    private List<ColorSelectMode> colorSelectModeList;
    private ItemListener listener;

    public GraffitiColorSelectAdapter(List<ColorSelectMode> colorSelectModeList) {
        this.colorSelectModeList = colorSelectModeList;
    }

    public void setColorSelectModeList(List<ColorSelectMode> colorSelectModeList) {
        // Only replaces the reference and does not notify the RecyclerView, so the caller has to
        // trigger the refresh.
        this.colorSelectModeList = colorSelectModeList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GraffitiColorView graffitiColorView = new GraffitiColorView(parent.getContext());
        // Each swatch is built in code with a fixed square size from GraffitiLogic.dip2px(26f),
        // and no layout is inflated.
        int dp = GraffitiLogic.dip2px(parent.getContext(), 26f);

        graffitiColorView.setLayoutParams(new ViewGroup.LayoutParams(dp, dp));
        return new MyViewHolder(graffitiColorView, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.graffitiColorView.setCircleColor(colorSelectModeList.get(position).getColor());
        holder.graffitiColorView.setSelect(colorSelectModeList.get(position).isSelect());
    }

    @Override
    public int getItemCount() {
       // A null list is treated as empty.
       return colorSelectModeList == null ? 0 : colorSelectModeList.size();
    }

    public void setItemListener(ItemListener listener) {
        this.listener = listener;
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        private final GraffitiColorView graffitiColorView;
        private final ItemListener listener;

        public MyViewHolder(@NonNull View itemView, ItemListener listener) {
            super(itemView);
            graffitiColorView = (GraffitiColorView) itemView;
            this.listener = listener;

            graffitiColorView.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                if (listener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is
                    // being removed, so a listener can receive -1.
                    listener.onItemListener(getAdapterPosition());
                }
            });
        }
    }

    public interface ItemListener {
        void  onItemListener(int position);
    }
}
