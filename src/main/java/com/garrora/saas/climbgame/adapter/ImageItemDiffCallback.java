/*
 * Tells ListAdapter how two image lists differ: rows match by id, and a matched row is rebound
 * when its path or selection flag changes.
 */
package com.garrora.saas.climbgame.adapter;

import com.tormetra.lele.basic_business.base.h5.adapter.ImageItem;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public class ImageItemDiffCallback extends DiffUtil.ItemCallback<ImageItem> {

    @Override
    public boolean areItemsTheSame(ImageItem oldItem, ImageItem newItem) {
        // Objects.equals lets two null ids count as the same item.
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(ImageItem oldItem, ImageItem newItem) {
        // Selection is part of the content, so toggling isSelected rebinds only that row.
        return Objects.equals(oldItem.getId(), newItem.getId())
                && Objects.equals(oldItem.getImagePath(), newItem.getImagePath())
                && oldItem.isSelected() == newItem.isSelected();
    }
}
