/*
 * Shows each NoteListAdapterData entry as one ViewPager page holding a NoteStampMineListView.
 * setData replaces the backing list and notifies the pager. Because getItemPosition always answers
 * POSITION_NONE, that notification makes the pager destroy and rebuild every page. instantiateItem
 * then sets up each new list view with the adapter's view type, the current item click listener
 * and that page's item list.
 */
package com.garrora.xol.newclass.interact.notestamp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.notestamp.model.NoteDetailViewType;
import com.garrora.xol.newclass.interact.notestamp.model.NoteListAdapterData;
import com.garrora.xol.newclass.interact.notestamp.model.NoteStampItemClickListener;
import com.garrora.xol.newclass.interact.notestamp.view.NoteStampMineListView;

import java.util.ArrayList;
import java.util.List;

public class NoteStampNoteListPagerAdapter extends PagerAdapter {
    private static final String TAG =  "NoteStampNoteListPagerAdapter";
    private Context mContext;

    private List<NoteListAdapterData> myDataList =  new ArrayList<>();

    private NoteDetailViewType noteDetailViewType;

    private NoteStampItemClickListener noteStampItemClickListener;

    public NoteStampNoteListPagerAdapter(Context context, NoteDetailViewType type) {
        this.noteDetailViewType = type;
        mContext = context;
    }

    /**
     * Copies the given entries into the adapter's own list instead of keeping the caller's list. A
     * null argument throws from addAll.
     */
    public void setData(List<NoteListAdapterData> data) {
        myDataList.clear();
        myDataList.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        if (myDataList == null) return 0;
        return myDataList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The inflated page root is added to the container and also returned as the page key.
     * isViewFromObject matches that key by identity, and destroyItem removes the same view.
     */
    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        View view = LayoutInflater
                .from(container.getContext())
                .inflate(R.layout.online_xolsc_business_note_stamp_note_list_pager_view,container, false);

        NoteStampMineListView listView = view.findViewById(R.id.note_list_pager_view);

        if (myDataList != null && myDataList.size() > 0 ) {
            listView.setListType(noteDetailViewType);
            if ( noteStampItemClickListener != null) {
                listView.setNoteStampItemClickListener(noteStampItemClickListener);
            }
            listView.loadData(myDataList.get(position).getAdapterList());
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Only pages built after this call get the listener. Pages that already exist keep what they
     * had when created until setData rebuilds them.
     */
    public void setNoteStampItemClickListener(NoteStampItemClickListener listener) {
        noteStampItemClickListener = listener;
    }


}
