/*
 * RecyclerView version of the line adapter: it shows at most six line entries and leaves row
 * creation and binding to subclasses through getItemView and bindItemView. The tap handler set at
 * bind time makes the tapped entry the only selected one in the shared list, tells the
 * OnChangeLineListener and redraws every row.
 */
package com.garrora.xol.newclass.newclassroom.navigation.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view.LectureLiveViewBundle;

import java.util.List;

public abstract class AbLineRecyclerAdapter extends RecyclerView.Adapter<AbLineRecyclerAdapter.LineViewHolder> {

    protected List<LectureLiveViewBundle> mLines;
    protected OnChangeLineListener mListener;

    public AbLineRecyclerAdapter(List<LectureLiveViewBundle> lines) {
        mLines = lines;
    }

    /**
     * A null list counts as empty, and a list of 9 shows only its first 6.
     */
    @Override
    public int getItemCount() {
        // at most 6 lines are shown
        return mLines == null ? 0 : Math.min(mLines.size(), 6);
    }

    @NonNull
    @Override
    public LineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemView gets no position or view type, so every row starts from the same kind of
        // view.
        View itemView = getItemView(parent);
        return new LineViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LineViewHolder holder, int position) {
        LectureLiveViewBundle lineData = mLines.get(position);
        bindItemView(holder.itemView,position, lineData, mLines);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not taken from bind time, so inserts or moves
            // since binding do not misroute the tap. A value of -1 means the holder is no longer
            // in the adapter, and the tap is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if(adapterPosition == -1){
                return;
            }
            // Clears every other entry, including any past the sixth, and returns without
            // notifying if the tapped one was already selected.
            for (int i=0;i<mLines.size();i++){
                if( i == adapterPosition){
                    if(mLines.get(i).isSelected){
                        return;
                    }else{
                        mLines.get(i).isSelected = true;
                    }
                }else{
                    mLines.get(i).isSelected = false;
                }
            }
            if(mListener != null){
                mListener.onSwitchLine(adapterPosition,mLines.get(adapterPosition));
            }
            notifyDataSetChanged();
        });
    }

    protected abstract View getItemView(@NonNull ViewGroup parent);

    protected abstract void bindItemView(@NonNull View itemView, int position, LectureLiveViewBundle lineData, List<LectureLiveViewBundle> lines);

    public void setOnChangeLineListener(OnChangeLineListener listener){
        mListener = listener;
    }

    public interface OnChangeLineListener{
        void onSwitchLine(int position, LectureLiveViewBundle lineData);
    }

    public static class LineViewHolder extends RecyclerView.ViewHolder{

        public LineViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
