/*
 * Shows local image files as a grid or list of rows, each with a selection marker, on top of
 * ListAdapter so that only changed rows are rebound when a new list is submitted. Taps on a marker
 * go to the view model's changeImageSelection. Taps on an image report the row's current position
 * to the listener. Each row's marker look comes from ImageItem.isSelected at bind time, so the
 * marker changes on screen only when that row is bound again.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.base.h5.adapter.ImageItem;
import com.tormetra.lele.basic_business.base.h5.adapter.ImageItemDiffCallback;
import com.tormetra.lele.lele_sdk.exercise_classafter.vm.ClassAfterExerciseVM;

import java.io.File;

public class ImageAdapter extends ListAdapter<ImageItem, ImageAdapter.ViewHolder> {
    /**
     * Receives marker taps. The adapter never changes an item's selection itself.
     */
    private final ClassAfterExerciseVM viewModel;
    /**
     * May be null, and image taps are then ignored.
     */
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public ImageAdapter(ClassAfterExerciseVM viewModel, OnItemClickListener listener) {
        // The diff callback lets ListAdapter work out which rows changed between submitted lists.
        super(new ImageItemDiffCallback());
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lele_item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The adapter position at bind time goes to the holder; the image click reads the current
        // position when tapped.
        holder.bind(getItem(position), position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tvCheck;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            tvCheck = itemView.findViewById(R.id.tv_check);
        }

        void bind(ImageItem imageItem, int position) {
            Glide.with(itemView)
                    .load(new File(imageItem.getImagePath()))
                    .into(imageView);

            // Both branches set a background because recycled holders still show the previous
            // item's marker.
            if (imageItem.isSelected()) {
                tvCheck.setBackgroundResource(R.drawable.lele_shape_image_selected);
            } else {
                tvCheck.setBackgroundResource(R.drawable.lele_shape_image_unselected);
            }

            // The lambda captures the item bound now and is replaced on every bind, so a tap acts
            // on the item currently shown.
            tvCheck.setOnClickListener(v -> {
                viewModel.changeImageSelection(imageItem);
            });

            imageView.setOnClickListener(v -> {
                // Rows can move after binding. NO_POSITION means the holder is not tied to any
                // item, for example while it is being removed.
                int currentPosition = getAdapterPosition();
                if (listener != null && currentPosition != RecyclerView.NO_POSITION) {
                    listener.onClick(currentPosition);
                }
            });
        }
    }
}
