/*
 * Base ListView adapter that shows at most six line entries and makes a tapped entry the only
 * selected one. Subclasses build each row through getItemView. The base class attaches the tap
 * handler, which rewrites the isSelected flags in the shared list, calls the registered
 * OnChangeLineListener and redraws.
 */
package com.garrora.xol.newclass.newclassroom.navigation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view.LectureLiveViewBundle;

import java.util.List;

public abstract class AbLineAdapter extends BaseAdapter {

    /**
     * Held by reference, so the isSelected changes made on tap are visible to whoever passed the
     * list in.
     */
    protected List<LectureLiveViewBundle> mLines;
    protected OnChangeLineListener mListener;

    public AbLineAdapter(List<LectureLiveViewBundle> lines) {
        mLines = lines;
    }

    @Override
    public int getCount() {
        // at most 6 lines are shown
        return mLines == null ? 0 : Math.min(mLines.size(), 6);
    }

    @Override
    public Object getItem(int position) {
        return mLines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView= getItemView(position,convertView,parent,mLines);
        // A new listener is set on every getView call, so a recycled convertView always carries
        // the current position.
        itemView.setOnClickListener(v -> {
            // Walks the whole list, not just the six shown rows: tapping position 2 sets that
            // entry true and every other entry false.
            for (int i=0;i<mLines.size();i++){
                if( i == position){
                    if(mLines.get(i).isSelected){
                        // A tap on the row that is already selected stops here, so neither the
                        // listener nor the redraw runs.
                        return;
                    }else{
                        mLines.get(i).isSelected = true;
                    }
                }else{
                    mLines.get(i).isSelected = false;
                }
            }
            if(mListener != null){
                mListener.onSwitchLine(position,mLines.get(position));
            }
            notifyDataSetChanged();
        });
        return itemView;
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent, List<LectureLiveViewBundle> lines);

    public void setOnChangeLineListener(OnChangeLineListener listener){
        mListener = listener;
    }

    public interface OnChangeLineListener{
        void onSwitchLine(int position, LectureLiveViewBundle lineData);
    }
}
