/*
 * Shows local image files in a RecyclerView, each with a check toggle. Rows come from ImageItem
 * lists submitted to the ListAdapter and diffed by ImageItemDiffCallback. Binding loads the file
 * with Glide, draws the check from isSelected, sends check taps to
 * H5BridgeCommonVM.changeImageSelection and sends image taps to the optional listener. The adapter
 * never changes selection itself, so a check redraws only when its row is bound again, for example
 * after a list with the updated item is submitted.
 */
package com.tormetra.lele.basic_business.base.h5.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.base.h5.vm.H5BridgeCommonVM;

import java.io.File;

public class H5ImageAdapter extends ListAdapter<ImageItem, H5ImageAdapter.ViewHolder> {

    private final H5BridgeCommonVM viewModel;

    private final OnItemClickListener listener;

    public H5ImageAdapter(H5BridgeCommonVM viewModel, OnItemClickListener listener) {
        // The diff callback lets submitList rebind only the rows whose id, path or selection
        // changed.
        super(new ImageItemDiffCallback());
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lele_item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageItem item = getItem(position);
        holder.bind(item, position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tvCheck;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            tvCheck = itemView.findViewById(R.id.tv_check);
        }

        /**
         * The check lambda captures the item given here, so it acts on that snapshot until the row
         * is bound again; Glide's into replaces any earlier load on this recycled view.
         */
        void bind(ImageItem imageItem, int position) {
            // 使用Glide加载图片
            Glide.with(itemView).load(new File(imageItem.getImagePath())).into(imageView);

            // 设置选中状态
            if (imageItem.isSelected()) {
                // Both branches set a background so a recycled holder never keeps the previous
                // row's check state.
                tvCheck.setBackgroundResource(R.drawable.lele_shape_image_selected);
            } else {
                tvCheck.setBackgroundResource(R.drawable.lele_shape_image_unselected);
            }

            // 设置选中切换的点击事件
            tvCheck.setOnClickListener(v -> viewModel.changeImageSelection(imageItem));

            // 设置图片点击事件
            imageView.setOnClickListener(v -> {
                // The listener may be null, and image taps are then ignored. The position given is
                // the holder's current one.
                int currentPosition = getAdapterPosition();
                if (listener != null && currentPosition != RecyclerView.NO_POSITION) {
                    listener.onClick(currentPosition);
                }
            });
        }
    }

    /**
     * Receives the holder's adapter position at the time of the tap, not the position it had when
     * bound.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

}
