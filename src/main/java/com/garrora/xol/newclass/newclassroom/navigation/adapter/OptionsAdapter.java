/*
 * Shows feedback options as toggle buttons with multi-select. Each tap flips an OptionItem's
 * isSelected flag and restyles its button at once. It then stores in AppGlobal.ingressId the
 * ingress id of the highest-level selected item, and posts on "is_show_submitBtn_click" whether
 * submit should be enabled, which is true when any item is selected or the typed text is not
 * empty. A status of true, fixed at construction, draws every button as selected and disables it.
 */
package com.garrora.xol.newclass.newclassroom.navigation.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.Iterator;
import java.util.List;

public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.ViewHolder> {

    /**
     * Typed feedback text, read only when an option is tapped; calling setEditInput does not
     * repost the submit flag by itself.
     */
    private String editInput = "";
    private List<OptionItem> optionItems;
    private Boolean status = false;

    public OptionsAdapter(List<OptionItem> optionItems, Boolean status) {
        this.optionItems = optionItems;
        this.status = status;
    }

    public void setEditInput(String editInput) {
        this.editInput = editInput;
    }

    public List<OptionItem> getOptionItems() {
        return optionItems;
    }

    /**
     * Empties the held list in place, so a list handed in by the caller is emptied too. Neither
     * this nor updateItems notifies the adapter, so the caller must redraw.
     */
    public void clearItems() {
        this.optionItems.clear();
    }
    /**
     * Swaps the reference; the old list is left as it was.
     */
    public void updateItems(List<OptionItem> options) {
        this.optionItems = options;
    }

    @NonNull
    @Override
    public OptionsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.online_xolsc_business_fragment_feedback_popupwindow_item, viewGroup, false);
        return new OptionsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsAdapter.ViewHolder holder, int i) {
        final OptionItem optionItem = optionItems.get(i);
        holder.button.setText(optionItem.getText());

        // Each bind sets a new listener that captures this row's item and holder.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Restyles right away instead of rebinding, so only the tapped button changes.
                optionItem.setSelected(!optionItem.isSelected());
                if (optionItem.isSelected()) {
                    holder.button.setBackgroundResource(R.drawable.online_shape_feedback_btn_bg_select);
                    holder.button.setTextColor(Color.BLACK);
                } else {
                    holder.button.setBackgroundResource(R.drawable.online_shape_feedback_btn_bg);
                    holder.button.setTextColor(Color.WHITE);
                }

                boolean isAnyItemSelected = false;
                for (OptionItem optionItem : optionItems) {
                    if (optionItem.isSelected()) {
                        isAnyItemSelected = true;
                        break;
                    }
                }
                // Keeps the first item with the strictly highest level. With selected levels 2 (id
                // a), 5 (id b) and 5 (id c) the result is b. If nothing is selected, ingressId
                // keeps its old value.
                OptionItem highestSelectedItem = null;
                Iterator<OptionItem> optionItemIterator = optionItems.iterator();
                while (optionItemIterator.hasNext()) {
                    OptionItem item = optionItemIterator.next();
                    if (item.isSelected()) {
                        if (highestSelectedItem == null || item.getLevel() > highestSelectedItem.getLevel()) {
                            highestSelectedItem = item;
                        }
                        // Runs for each selected item, so once the loop ends it holds the id of
                        // the highest-level selection.
                        AppGlobal.getInstance().ingressId = highestSelectedItem.getIngressId();
                    }
                }

                // Submit is disabled only when nothing is selected and no text is typed. One
                // selection, or text such as "x", enables it.
                if (!isAnyItemSelected && editInput.isEmpty()) {
                    LiveDataBus.get().with("is_show_submitBtn_click").postValue(false);
                } else {
                    LiveDataBus.get().with("is_show_submitBtn_click").postValue(true);
                }
            }
        });
        // Styling on bind follows status first, then the item's isSelected. With status true the button
        // is disabled, so its tap handler cannot run.
        if(status){
            holder.button.setBackgroundResource(R.drawable.online_shape_feedback_btn_bg_select);
            holder.button.setTextColor(Color.BLACK);
            holder.button.setEnabled(false);
        }else{
            holder.button.setBackgroundResource(optionItem.isSelected() ? R.drawable.online_shape_feedback_btn_bg_select : R.drawable.online_shape_feedback_btn_bg);
            holder.button.setTextColor(optionItem.isSelected() ? Color.BLACK : Color.WHITE);
            holder.button.setEnabled(true);
        }
    }

    @Override
    public int getItemCount() {
        return optionItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        Button button;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.button_option_item);
        }
    }

    /**
     * A mutable option. level ranks selected options when one is chosen to provide the ingress id.
     */
    public static class OptionItem {
        String text;   // 选项的文本内容
        boolean isSelected; // 是否被选择
        int level;
        String ingressId;

        public OptionItem(String text,boolean isSelected,int level,String ingressId) {
            this.text = text;
            this.isSelected = isSelected;
            this.level = level;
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

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getIngressId() {
            return ingressId;
        }

        public void setIngressId(String ingressId) {
            this.ingressId = ingressId;
        }
    }
}
