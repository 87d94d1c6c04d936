/*
 * Shows local images full size in PhotoView items, with the same check toggle as H5ImageAdapter
 * but no tap listener. Items are ImageItem lists diffed by ImageItemDiffCallback, and check taps
 * go to H5BridgeCommonVM.changeImageSelection. The check state comes only from isSelected at bind
 * time, so it changes on screen once the row is rebound with an updated item.
 */
package com.tormetra.lele.basic_business.base.h5.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.base.h5.vm.H5BridgeCommonVM;

import java.io.File;

public class H5ImageDetailAdapter extends ListAdapter<ImageItem, H5ImageDetailAdapter.ViewHolder> {

    private final H5BridgeCommonVM viewModel;

    public H5ImageDetailAdapter(H5BridgeCommonVM viewModel) {
        super(new ImageItemDiffCallback());
        this.viewModel = viewModel;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lele_item_image_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageItem item = getItem(position);
        holder.bind(item, position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        PhotoView photoView;
        TextView tvCheck;

        ViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.pv_image);
            tvCheck = itemView.findViewById(R.id.tv_check);
        }

        /**
         * Glide's into replaces any earlier load on this recycled PhotoView; the check lambda
         * keeps the item passed to this bind.
         */
        void bind(ImageItem imageItem, int position) {
            // 使用Glide加载图片
            Glide.with(itemView).load(new File(imageItem.getImagePath())).into(photoView);

            // 设置选中状态
            if (imageItem.isSelected()) {
                // Both states are set explicitly because holders are reused across items with
                // different selections.
                tvCheck.setBackgroundResource(R.drawable.lele_shape_image_selected);
            } else {
                tvCheck.setBackgroundResource(R.drawable.lele_shape_image_unselected);
            }

            // 设置选中切换的点击事件
            tvCheck.setOnClickListener(v -> viewModel.changeImageSelection(imageItem));
        }
    }
}
