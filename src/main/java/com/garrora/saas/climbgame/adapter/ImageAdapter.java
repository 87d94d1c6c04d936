/*
 * RecyclerView adapter that shows local image files, each with a selection badge, and diffs lists
 * through ImageItemDiffCallback. Taps on the badge go to the view model's changeImageSelection,
 * while taps on the image report the row position to an optional OnItemClickListener. The adapter
 * keeps no selection state of its own and shows whatever isSelected says in the submitted list.
 */
package com.garrora.saas.climbgame.adapter;

import com.tormetra.lele.basic_business.base.h5.adapter.ImageItem;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrora.saas.climbgame.R;
import com.garrora.saas.climbgame.viewmodel.ClimbGameViewModel;

import java.io.File;

public class ImageAdapter extends ListAdapter<ImageItem, ImageAdapter.ViewHolder> {

    /**
     * Receives selection toggles; it is used without a null check, so it must be non-null.
     */
    private final ClimbGameViewModel viewModel;
    /**
     * May be null, in which case image taps are ignored.
     */
    private final OnItemClickListener listener;

    public ImageAdapter(ClimbGameViewModel viewModel, OnItemClickListener listener) {
        super(new ImageItemDiffCallback());
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_business_climb_game_item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageAdapter.ViewHolder holder, int position) {
        ImageItem item = getItem(position);
        // The bound position is passed along, but the image click handler reads the live position
        // instead.
        holder.bind(item, position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView tvCheck;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            tvCheck = itemView.findViewById(R.id.tv_check);
        }

        void bind(final ImageItem item, final int position) {

            // Loads from the file path stored in the item, so that path must point to a readable
            // local file.
            Glide.with(itemView)
                    .load(new File(item.getImagePath()))
                    .into(imageView);

            // The badge background mirrors item.isSelected. A change shows only after a list with
            // the updated item is submitted and the diff rebinds the row.
            if (item.isSelected()) {
                tvCheck.setBackgroundResource(R.drawable.common_business_climb_game_shape_image_selected);
            } else {
                tvCheck.setBackgroundResource(R.drawable.common_business_climb_game_shape_image_unselected);
            }

            // The item captured at bind time is passed, so each toggle refers to that item object.
            tvCheck.setOnClickListener(view ->
                viewModel.changeImageSelection(item)
            );

            // Passes the row's current position.
            imageView.setOnClickListener(v -> {
                // Read at click time so that moves after binding don't report a stale index. The
                // value is NO_POSITION while the row is being removed or not yet laid out, and
                // such clicks are dropped.
                int currentPosition = getAdapterPosition();
                if (listener != null && currentPosition != RecyclerView.NO_POSITION) {
                    listener.onClick(currentPosition);
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
