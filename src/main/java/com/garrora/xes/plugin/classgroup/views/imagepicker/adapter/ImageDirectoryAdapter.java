/*
 * Binds a list of albums to RecyclerView rows that each show a cover image, a name and an item
 * count, and reports row taps by position through a listener. Albums of type 1 load their
 * mediaPath straight into the cover with Glide. Other albums use the first image FileUtil finds
 * for that path, or a video thumbnail when none is found. setData swaps in the caller's list and
 * redraws every row. The click listener may be set at any time because each holder reads the field
 * when a tap arrives.
 */
package com.garrora.xes.plugin.classgroup.views.imagepicker.adapter;

import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.imagepicker.bean.Album;
import com.garrora.xes.plugin.classgroup.views.imagepicker.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片目录
 */

public class ImageDirectoryAdapter extends RecyclerView.Adapter<ImageDirectoryAdapter.AlbumHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private List<Album> mData = new ArrayList<>();
    private OnClickListener mOnClickListener;

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout params of the item layout are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.classgroup_bcm_image_directory_item, null);
        return new AlbumHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        // The divider is hidden only on the first row, so it falls between rows and never above
        // the top one.
        if(position == 0){
            holder.line.setVisibility(View.GONE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
        }
        if(mData.get(position).type == 1){
            Glide.with(holder.ivimg.getContext())
                    .load(mData.get(position).mediaPath)
                    .centerCrop()
                    .error(R.drawable.classgroup_bcm_error)
                    .into(holder.ivimg);
        }else {
            // Glide's pending request is cleared before the thumbnail is set directly, so a
            // recycled holder's earlier load cannot overwrite it later. Kind 1 is the platform's
            // MINI_KIND size.
            String firstImage = FileUtil.findFirstImage(mData.get(position).mediaPath);
            if(!TextUtils.isEmpty(firstImage)){
                Glide.with(holder.ivimg.getContext())
                        .load(firstImage)
                        .centerCrop()
                        .error(R.drawable.classgroup_bcm_error)
                        .into(holder.ivimg);
            }else{
                Glide.with(holder.ivimg.getContext()).clear(holder.ivimg);
                holder.ivimg.setImageBitmap(ThumbnailUtils.createVideoThumbnail(mData.get(position).mediaPath, 1));
            }

        }
        // An empty name clears the text view.
        if(!TextUtils.isEmpty(mData.get(position).nameAlbum)){
            holder.tvFolderInfo.setText(mData.get(position).nameAlbum);
        }else{
            holder.tvFolderInfo.setText("");
        }
        // The count is the list size. For example, 12 photos format the total string with 12. A
        // null or empty list clears the text.
        if(mData.get(position).list !=null && mData.get(position).list.size()>0){
            holder.tvFolderNum.setText(String.format(NimHelper.getmContext().getString(R.string.classgroup_im_image_picker_total_paper),
                    mData.get(position).list.size()));
        }else{
            holder.tvFolderNum.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<Album> data) {
        // The caller's list is kept by reference, not copied, and the whole list is redrawn rather
        // than diffed.
        mData = data;
        notifyDataSetChanged();
    }

    class AlbumHolder extends RecyclerView.ViewHolder {
        private final ImageView ivimg;
        private final TextView tvFolderInfo;
        private final TextView tvFolderNum;
        private final View line;

        public AlbumHolder(View itemView) {
            super(itemView);
            // The subscription is made once per holder. getLayoutPosition is read at click time,
            // so a recycled holder reports its current row. Taps before a listener is set are
            // dropped.
            RxView.clicks(itemView).subscribe(o -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickDir(getLayoutPosition());
                }
            });
            line = itemView.findViewById(R.id.vi_line);
            ivimg = itemView.findViewById(R.id.img_photo);
            tvFolderInfo = itemView.findViewById(R.id.tv_folder_info);
            tvFolderNum = itemView.findViewById(R.id.tv_folder_num);
        }
    }

    /**
     * This replaces any earlier listener, and passing null stops click reports.
     */
    public void setOnclickListener(OnClickListener clickListener) {
        mOnClickListener = clickListener;
    }

    public interface OnClickListener {
        void onClickDir(int position);
    }

}
