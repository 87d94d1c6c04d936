/*
 * Feeds a ListView of FilterItem rows, showing each item's name and a letter header above the
 * first row of each letter group. Header placement comes from firstLetterMap, a cache of the first
 * position for each letter. getView fills it on demand and setData empties it, so the cache
 * follows the current list. Selection is single-choice and kept in each item's isSelect flag; a
 * row tap or dealItemSelect clears every other flag. getFirstLetterPosition lets callers find the
 * first row for a given letter.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.FilterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class SecondFilterListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Holds the holder of the row being bound; getView reassigns it on every call before using it.
     */
    private ViewHolder viewHolder = null;
    /**
     * setData copies items into this list instead of keeping the caller's list. The item objects
     * themselves are shared, so isSelect changes are visible to the caller.
     */
    private ArrayList<FilterItem> lists;
    private HashSet<Character> firstLetterSet = new HashSet<Character>();
    /**
     * Maps a first letter to the position whose row shows that letter's header. It is filled as
     * rows are first drawn, and entries are cleared by setData.
     */
    private HashMap<Character, Integer> firstLetterMap = new HashMap<Character, Integer>();
    private OnItemClickListener listener;

    public SecondFilterListAdapter(Context context) {
        mContext = context;
        lists = new ArrayList<FilterItem>();
    }

    /**
     * The header cache is cleared with the list because cached positions belong to the old list.
     * This method does not notify the view, so call notifyDataSetChanged afterwards.
     */
    public void setData(List<FilterItem> items) {
        lists.clear();
        firstLetterMap.clear();
        lists.addAll(items);
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered. A recycled view carries its
        // holder in its tag, so the findViewById lookups run once per row view.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_simple_list_second_filter, null, false);

            viewHolder.tv_teacherName = (TextView) convertView.findViewById(R.id.item_teachername);
            viewHolder.linear_item = (LinearLayout) convertView.findViewById(R.id.filter_teacher_linear_item);
            viewHolder.tv_pinyin = (TextView) convertView.findViewById(R.id.tv_pinyin);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FilterItem item = lists.get(position);
        String name = item.name;
        String letter = item.letter;
        // An item without a letter is grouped under '#', the same rule findFirstPosition uses.
        if (TextUtils.isEmpty(letter)) {
            letter = "#";
        }
        char first = letter.charAt(0);
        // Example: if rows 0-2 start with "A", "A" maps to 0, so rows 1 and 2 hide the header.
        // Placement does not depend on which row of a letter is drawn first.
        Integer nPosition = firstLetterMap.get(first);
        if (nPosition == null) {
            nPosition = findFirstPosition(first);
            firstLetterMap.put(first, nPosition);
        }

        // Header visibility is set either way because a recycled view may still show a header from
        // another position.
        if(nPosition != null){
            if(nPosition.intValue() == position){
                viewHolder.tv_pinyin.setText(first + "");
                viewHolder.tv_pinyin.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_pinyin.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tv_pinyin.setVisibility(View.VISIBLE);
            viewHolder.tv_pinyin.setText(first + "");
            firstLetterMap.put(first, position);
        }

        // Colour is set in both branches for the same recycling reason.
        if (item.isSelect) {
            viewHolder.tv_teacherName.setTextColor(mContext.getResources().getColor(R.color.COLOR_408ffe));
        } else {
            viewHolder.tv_teacherName.setTextColor(mContext.getResources().getColor(R.color.COLOR_33333));
        }
        viewHolder.tv_teacherName.setText(name);

        // A new listener is attached on every bind so it captures this row's position.
        viewHolder.linear_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is on, the tap is only reported to MethodAgent and
                // the selection does not change.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Flags are updated only when a listener is set. The adapter does not redraw
                // itself here, so the listener's side must notify the adapter for the colours to
                // change.
                if (listener != null) {
                    for (int i = 0; i < lists.size(); i++) {
                        if (i != position) {
                            lists.get(i).isSelect = false;
                        } else {
                            lists.get(position).isSelect = true;
                        }
                    }
                    listener.itemClick(lists.get(position), position);
                }
            }
        });
        return convertView;
    }

    /**
     * A linear scan using the same '#' rule as getView. For a letter taken from the list itself
     * there is always a match; otherwise it returns -1.
     */
    private int findFirstPosition(char first) {
        for (int i = 0; i < lists.size(); i++) {
            String l = lists.get(i).letter;
            char c = TextUtils.isEmpty(l) ? '#' : l.charAt(0);
            if (c == first) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Makes position the only selected item, and position must lie within the list. If that item
     * is already selected the other flags are left as they are, and the view is redrawn either
     * way.
     */
    public void dealItemSelect(int position) {
        if (!lists.get(position).isSelect) {
            lists.get(position).isSelect = true;
            for (int i = 0; i < lists.size(); i++) {
                if (i != position) {
                    lists.get(i).isSelect = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Compares only first characters; for example, "B" matches the first item whose letter starts
     * with 'B'. Items with a null letter are skipped rather than grouped under '#'. Returns -1
     * when nothing matches or firstLetter is null.
     */
    public int getFirstLetterPosition(String firstLetter) {

        int size = lists.size();
        for (int i = 0; i < size; i++) {
            if (firstLetter != null && lists.get(i).letter != null){
                if (firstLetter.charAt(0) == lists.get(i).letter.charAt(0)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped item and its position after the isSelect flags have been updated.
     */
    public interface OnItemClickListener {
        public void itemClick(FilterItem item, int position);
    }

    class ViewHolder {
        TextView tv_teacherName;
        TextView tv_pinyin;
        LinearLayout linear_item;
    }
}
