/*
 * Shows a list of ScriptMessageBundle items as rows of text and hands the tapped bundle to a
 * listener. The adapter keeps the list it is given. refresh swaps in a new list and redraws every
 * row. Each bind sets the row's text from its bundle and attaches a click handler that holds that
 * bundle, so a recycled row reports the bundle it was last bound to.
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
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle.ScriptMessageBundle;

import java.util.List;

/**
 * The script mode's grid of preset lines. A tap hands the tapped line to the listener, which
 * sends it as it is.
 */
public class ChatInputScriptAdapter extends RecyclerView.Adapter<ChatInputScriptAdapter.ViewHolder> {
    private List<ScriptMessageBundle> scriptList;
    private Context mContext;
    private OnItemClickListener mListener;

    public ChatInputScriptAdapter(Context mContext, List<ScriptMessageBundle> scriptList) {
        this.mContext = mContext;
        this.scriptList = scriptList;
    }

    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Shows a new set of preset lines in place of the old one.
     */
    public void refresh(List<ScriptMessageBundle> scriptList) {
        this.scriptList = scriptList;
        // All rows are rebound, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.online_xolsc_item_chat_input_script, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ScriptMessageBundle bundle = scriptList.get(position);
        holder.tvContent.setText(bundle.text);
        holder.itemView.setOnClickListener(v -> {
            // Taps made before a listener is set do nothing.
            if (mListener != null) {
                mListener.onClick(bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, whether from the constructor or from refresh, counts as zero rows, so
        // onBindViewHolder never reads it.
        return scriptList == null ? 0 : scriptList.size();
    }

    public interface OnItemClickListener {
        void onClick(ScriptMessageBundle bundle);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
