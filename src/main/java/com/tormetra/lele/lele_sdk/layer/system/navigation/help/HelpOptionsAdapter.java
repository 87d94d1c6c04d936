/*
 * Fills a grid of toggle buttons, one per OptionItem. A click flips that item's isSelected,
 * restyles the button, scans the whole list for any selection and passes the result to the
 * OnItemClickListener. Each bind redraws a row from its item, so selection survives recycling. The
 * status flag given at construction draws every row as selected and locks it. The list is held by
 * reference, and neither clearItems nor updateItems calls a notify method.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.help;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.lele_sdk.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public class HelpOptionsAdapter extends RecyclerView.Adapter<HelpOptionsAdapter.ViewHolder> {

    private List<OptionItem> optionItems;
    /**
     * True draws every row in the selected style with its button disabled, whatever each item
     * holds.
     */
    private Boolean status = false;

    public static class OptionItem{
        String text;
        boolean isSelected;
        String ingressId;

        public OptionItem(String text, boolean isSelected,String ingressId) {
            this.text = text;
            this.isSelected = isSelected;
            this.ingressId = ingressId;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getIngressId() {
            return ingressId;
        }

        public void setIngressId(String ingressId) {
            this.ingressId = ingressId;
        }
    }


    /**
     * Keeps the caller's list itself rather than a copy, so clearItems empties that same list.
     */
    public HelpOptionsAdapter(List<OptionItem> items,Boolean status) {
        this.optionItems = items;
        this.status = status;
    }

    public List<OptionItem> getOptionItems() {
        return optionItems;
    }

    public void clearItems(){
        optionItems.clear();
    }

    public void updateItems(List<OptionItem> list) {
        optionItems =list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lele_help_fragment_feedback_popupwindow_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final OptionItem optionItem = optionItems.get(position);
        holder.button.setText(optionItem.text);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is true the click stops here: no toggle, no restyle
                // and no callback.
                if (MethodAgent.trackSwitch) return;
                optionItem.isSelected = !optionItem.isSelected;
                if(optionItem.isSelected){
                    holder.button.setBackgroundResource(R.drawable.lele_help_feedback_btn_option_bg_select);
                    holder.button.setTextColor(Color.BLACK);
                }else {
                    holder.button.setBackgroundResource(R.drawable.lele_help_feedback_btn_option_bg);
                    holder.button.setTextColor(Color.WHITE);
                }
                // Scans every item, including rows scrolled off screen, so the flag is true if any
                // row is selected. For example, deselecting one of two selected rows still reports
                // true.
                boolean hasSelected = false;
                for (OptionItem item : optionItems) {
                    if(item.isSelected){
                        hasSelected = true;
                        break;
                    }
                }
               // The listener is read at click time, so it may be set after binding. A null
               // listener just skips the callback.
               if(itemClickListener!=null){
                   itemClickListener.onItemClick(v,hasSelected);
               }
            }
        });

        // Runs on every bind and sets the look from status and the row's own isSelected, so a
        // rebound row keeps showing its selection.
        if(status || optionItem.isSelected){
            holder.button.setBackgroundResource(R.drawable.lele_help_feedback_btn_option_bg_select);
            holder.button.setTextColor(Color.BLACK);
            // Under status the row is locked. A selected row without status stays enabled so it
            // can be toggled back off.
            holder.button.setEnabled(!status);
        }else {
            holder.button.setBackgroundResource(R.drawable.lele_help_feedback_btn_option_bg);
            holder.button.setTextColor(Color.WHITE);
            holder.button.setEnabled(true);
        }

    }

    @Override
    public int getItemCount() {
        return optionItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Button button;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.button_option_item);
        }
    }

    /**
     * Optional; stays null until setItemClickListener is called.
     */
    private OnItemClickListener itemClickListener;

    public void setItemClickListener (OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view,boolean hasSelected);
    }
}
