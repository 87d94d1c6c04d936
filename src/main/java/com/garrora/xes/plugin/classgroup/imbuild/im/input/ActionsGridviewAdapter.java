/*
 * Binds a list of BaseAction objects to grid cells for one page of the panel, showing each
 * action's icon and its title string resource. Cell views are reused through the view holder
 * pattern, with each cell's binding stored in its tag.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garrora.xes.plugin.classgroup.databinding.ClassgroupImActionsItemLayoutBinding;
import com.garrora.xes.plugin.classgroup.imbuild.im.input.actions.BaseAction;

import java.util.List;

/**
 * One page of the input bar's "more" panel: each action as its icon over its title (the pager handles the taps).
 */
public class ActionsGridviewAdapter extends BaseAdapter {

    private final Context context;
    private final List<BaseAction> actions;

    public ActionsGridviewAdapter(Context context, List<BaseAction> actions) {
        this.context = context;
        this.actions = actions;
    }

    @Override
    public int getCount() {
        return actions.size();
    }

    @Override
    public Object getItem(int position) {
        return actions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, since the actions carry no ids of their own here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassgroupImActionsItemLayoutBinding binding;
        // A new cell is inflated and its binding kept in the tag; a recycled cell gets its binding
        // back from the tag, so the views are bound once per cell.
        if (convertView == null) {
            binding = ClassgroupImActionsItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ClassgroupImActionsItemLayoutBinding) convertView.getTag();
        }
        // Icon and title are set on every call because a recycled cell still shows the action it
        // last held.
        BaseAction action = actions.get(position);
        binding.imageView.setImageResource(action.getIconResId());
        binding.textView.setText(context.getString(action.getTitleId()));
        return convertView;
    }
}
