/*
 * Shows each image as a zoomable PhotoView with a selection marker, also on ListAdapter with the
 * same diff callback. The marker look is set from isSelected at each bind, and marker taps are
 * passed to the view model's changeImageSelection. Unlike the grid adapter, it has no click
 * listener on the image.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.base.h5.adapter.ImageItem;
import com.tormetra.lele.basic_business.base.h5.adapter.ImageItemDiffCallback;
import com.tormetra.lele.lele_sdk.exercise_classafter.vm.ClassAfterExerciseVM;

import java.io.File;

public class ImageDetailAdapter extends ListAdapter<ImageItem, ImageDetailAdapter.ViewHolder> {
    /**
     * The adapter only forwards marker taps to this object. Selection state lives in the items it
     * submits.
     */
    private final ClassAfterExerciseVM viewModel;

    public ImageDetailAdapter(ClassAfterExerciseVM viewModel) {
        super(new ImageItemDiffCallback());
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the page view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lele_item_image_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageDetailAdapter.ViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        PhotoView photoView;
        TextView tvCheck;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.pv_image);
            tvCheck = itemView.findViewById(R.id.tv_check);
        }

        void bind(ImageItem imageItem, int position) {
            Glide.with(itemView)
                    .load(new File(imageItem.getImagePath()))
                    .into(photoView);

            // Set in both branches because a recycled holder keeps the previous item's background.
            if (imageItem.isSelected()) {
                tvCheck.setBackgroundResource(R.drawable.lele_shape_image_selected);
            } else {
                tvCheck.setBackgroundResource(R.drawable.lele_shape_image_unselected);
            }

            // Rebound on each bind, so the captured item is always the one now displayed.
            tvCheck.setOnClickListener(v -> {
                viewModel.changeImageSelection(imageItem);
            });
        }
    }
}
