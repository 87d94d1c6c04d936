/*
 * Backs a horizontal strip of photo thumbnails for the subject box. At most one item is selected
 * at a time, and the selection is stored in the items' selected flags. Item taps, deletes, drags
 * and additions change the shared mData list. Each change is passed on through
 * ITakePhotoPreControl, which gets the clicked url, an empty-list signal and the whole list.
 * setTakePhotoPreControl must be called before any tap, addData or delectSelectItem, because those
 * paths call the control without a null check.
 */
package com.garrora.xol.newclass.interact.subjective.subjectbox.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.interact.R;
import com.tormetra.lele.basic_business.newclassroom.takephoto.model.PrePicItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TakePhotoPreAdapter extends RecyclerView.Adapter<TakePhotoPreAdapter.MyViewHolder>  implements ItemTouchHelperAdapter {

    /**
     * The only copy of the thumbnails; the selected flag inside each item marks the current
     * selection.
     */
    private List<PrePicItem> mData = new ArrayList<>();
    /**
     * A 3dp corner radius turned into pixels through the application context, used for the
     * RoundedCorners transform.
     */
    private int mRadiusWidth = DensityUtil.dip2px(OnlineApplication.APPLICATION,3f);

    public TakePhotoPreAdapter() {
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_xolsc_item_img, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Loads each thumbnail at a 95 by 95 pixel decode size in RGB_565, center-cropped and rounded.
     * A selected item gets a white rounded background and all others a transparent one.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        //加载的图片->holder.imageView
        RequestOptions options  = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .override(95,95)
                .transform(new RoundedCorners(mRadiusWidth));
        Glide.with(holder.imageView.getContext())
                .load(mData.get(position).imaUrl)
                .centerCrop()
                .apply(options)
                .into(holder.imageView);
        if (mData.get(position).selected){
            holder.rootView.setBackgroundResource(R.drawable.online_shape_radius_3_ffffff);
        }else {
            holder.rootView.setBackgroundColor(ContextCompat.getColor(holder.imageView.getContext(), android.R.color.transparent));
        }

        // The position is read again at click time, because the bound position goes stale after
        // swaps or deletes. NO_POSITION means the holder is no longer attached to an item, so the
        // tap is ignored.
        holder.imageView.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION)
                return;
            PrePicItem item = mData.get(pos);
            // Selects the tapped item and clears every other flag, then tells the control which
            // url was clicked. The full rebind repaints both the old and the new highlight.
            checkItemSelected(pos);
            iTakePhotoPreControl.onItemClick(item.imaUrl);
            notifyDataSetChanged();
            iTakePhotoPreControl.notifyDataChanged(mData);
        });
    }

    private TakePhotoPreAdapter.ITakePhotoPreControl iTakePhotoPreControl;

    /**
     * Sets selected on exactly the given index and clears all others. An index outside the list
     * leaves nothing selected.
     */
    private void checkItemSelected(int position) {
        for (int i = 0; i <mData.size(); i++) {
            if(i == position)
                mData.get(i).selected = true;
            else
                mData.get(i).selected = false;
        }
    }

    /**
     * Skips the rebind when the list is empty, since there is nothing to repaint.
     */
    public void clearItemSelected() {
        for (int i = 0; i <mData.size(); i++) {
            mData.get(i).selected = false;
        }
        if(mData.size() > 0)
            notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Called while dragging. The two entries are swapped only when both positions are below the
     * list size. The source holder's scale is reset either way.
     */
    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        int srcPosition = srcHolder.getAdapterPosition();
        int targetPosition = targetHolder.getAdapterPosition();
        if (srcPosition < mData.size() && targetPosition < mData.size()) {
            Collections.swap(mData, srcPosition, targetPosition);
            notifyItemMoved(srcPosition, targetPosition);
        }
        this.onItemClear(srcHolder);
    }

    @Override
    public void onItemDelete(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setScaleX(1.2f);
        viewHolder.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
    }

    /**
     * Deletes the selected photo and picks a neighbour as the new selection. With one item, it is
     * removed only if selected, and then onNotHasItem fires. With more items, the first selected
     * one is removed. If none is selected, the control just gets the unchanged list. In every
     * non-empty case the control receives the final list.
     */
    public void delectSelectItem() {
        if(mData.size() <= 0)
            return;
        if(mData.size() == 1){
            if (mData.get(0).selected) {
                // 1.delete
                onItemDelete(0);
                // 2.notidata
                iTakePhotoPreControl.onNotHasItem();

            }
        } else {
            int position = -1;
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).selected){
                    position = i;
                    break;
                }
            }
            if (position < 0) {
                iTakePhotoPreControl.notifyDataChanged(mData);
                return;
            }
            // The selection stays at the same index, so the next photo moves into it. The last
            // index is the exception: removing index 2 of 3 moves the selection to index 1, since
            // index 2 no longer exists.
            int newPos = position;
            if (position == mData.size() - 1) {
                newPos = position - 1;
            }
            // 1.delete
            onItemDelete(position);
            // 2.notidata
            checkItemSelected(newPos);
            iTakePhotoPreControl.onItemClick(mData.get(newPos).imaUrl);
            notifyDataSetChanged();
        }
        iTakePhotoPreControl.notifyDataChanged(mData);
    }

    /**
     * Appends to the end without changing the selection, and then hands the whole list to the
     * control.
     */
    public void addData(PrePicItem item){
        mData.add(item);
        notifyDataSetChanged();
        iTakePhotoPreControl.notifyDataChanged(mData);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private ImageView imageView;
        private View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.online_pre_photo_root);
            imageView = itemView.findViewById(R.id.online_iv_pre_photo);

        }
    }

    /**
     * Returns the backing list itself, not a copy, so caller edits change the adapter without any
     * notify call.
     */
    public List<PrePicItem> getPrePicItems(){
        return mData;
    }

    public interface ITakePhotoPreControl {
        void onItemClick(String url);

        void onNotHasItem();

        void notifyDataChanged(List<PrePicItem> mData);
    }

    public void setTakePhotoPreControl(TakePhotoPreAdapter.ITakePhotoPreControl itakePhotoPreControl) {
        this.iTakePhotoPreControl = itakePhotoPreControl;
    }

}
