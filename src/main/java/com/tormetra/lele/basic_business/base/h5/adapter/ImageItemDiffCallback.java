/*
 * Tells DiffUtil two ImageItems are the same row when their ids are equal, with two null ids
 * matching, and unchanged only when id, path and selection all match, so a selection flip rebinds
 * that row alone.
 */
package com.tormetra.lele.basic_business.base.h5.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public class ImageItemDiffCallback extends DiffUtil.ItemCallback<ImageItem> {

    @Override
    public boolean areItemsTheSame(ImageItem oldItem, ImageItem newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(ImageItem oldItem, ImageItem newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId())
                && Objects.equals(oldItem.getImagePath(), newItem.getImagePath())
                && oldItem.isSelected() == newItem.isSelected();
    }
}
