/*
 * Adapter for the detail view. It binds like ImageAdapter, but each page shows its file in a
 * zoomable PhotoView and has no item click listener, only the selection badge, which forwards taps
 * to the view model. Lists are diffed by ImageItemDiffCallback, so a selection change rebinds only
 * the affected page.
 */
package com.garrora.saas.climbgame.adapter;

import com.tormetra.lele.basic_business.base.h5.adapter.ImageItem;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.garrora.saas.climbgame.R;
import com.garrora.saas.climbgame.viewmodel.ClimbGameViewModel;

import java.io.File;

public class ImageDetailAdapter extends ListAdapter<ImageItem, ImageDetailAdapter.ViewHolder> {

    /**
     * Target of badge taps; it must be non-null because it is used without a check.
     */
    private final ClimbGameViewModel viewModel;

    public ImageDetailAdapter(ClimbGameViewModel viewModel) {
        super(new ImageItemDiffCallback());
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public ImageDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_business_climb_game_item_image_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageDetailAdapter.ViewHolder holder, int position) {
        ImageItem item = getItem(position);
        holder.bind(item, position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        PhotoView photoView;
        TextView tvCheck;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.pv_image);
            tvCheck = itemView.findViewById(R.id.tv_check);
        }

        void bind(final ImageItem item, final int position) {

            // Loads the item's local file into the PhotoView each time the page is bound.
            Glide.with(itemView)
                    .load(new File(item.getImagePath()))
                    .into(photoView);

            // The badge background reflects isSelected in the submitted list, not any state held
            // by the adapter.
            if (item.isSelected()) {
                tvCheck.setBackgroundResource(R.drawable.common_business_climb_game_shape_image_selected);
            } else {
                tvCheck.setBackgroundResource(R.drawable.common_business_climb_game_shape_image_unselected);
            }

            // Passes the item bound here; the view model decides how the selection changes.
            tvCheck.setOnClickListener(view ->
                    viewModel.changeImageSelection(item)
            );

        }
    }

}
