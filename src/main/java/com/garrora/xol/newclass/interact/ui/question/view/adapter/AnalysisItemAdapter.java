/*
 * Binds a list of TextModel entries into numbered rows, each showing its position and the entry's
 * text in the entry's own color. The list is held by reference, so changes made to it appear after
 * the adapter is notified.
 */
package com.garrora.xol.newclass.interact.ui.question.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.interact.R;

import java.io.Serializable;
import java.util.List;

public class AnalysisItemAdapter extends RecyclerView.Adapter<AnalysisItemAdapter.ViewHolder> {

    private List<TextModel> list;
    private Context context;

    public AnalysisItemAdapter(List<TextModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.online_xolsc_item_analysis, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Numbering is one-based, so the first entry shows 1.
        holder.txt_num.setText(String.format("%s", (position + 1)));
        holder.txt_info.setText(list.get(position).text);
        String color;
        // A null or empty color falls back to white; any other value goes to Color.parseColor,
        // which throws IllegalArgumentException if the string is not a valid color.
        if (TextUtils.isEmpty(list.get(position).color)) {
            color = "#ffffff";
        } else {
            color = list.get(position).color;
        }
        holder.txt_info.setTextColor(Color.parseColor(color));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_num, txt_info;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_num = itemView.findViewById(R.id.txt_num);
            txt_info = itemView.findViewById(R.id.txt_info);
        }
    }

    /**
     * Plain data carrier; color must be in a form Color.parseColor accepts, such as "#RRGGBB".
     */
    public static class TextModel implements Serializable {
        public String color;

        public String text;
    }
}
