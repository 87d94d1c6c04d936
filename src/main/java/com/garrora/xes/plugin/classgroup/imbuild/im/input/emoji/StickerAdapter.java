/*
 * Supplies the cells of one page of a sticker grid. Each adapter shows at most eight stickers of a
 * single category, starting at a fixed offset into that category's list. getView inflates a cell
 * or reuses one, works out the absolute sticker index as startIndex plus position, and passes the
 * sticker's URI to the shared image loader.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.plugin.classgroup.R;

public class StickerAdapter extends BaseAdapter {

    private Context context;
    private StickerCategory category;
    private int startIndex;

    public StickerAdapter(Context context, StickerCategory category, int startIndex) {
        this.context = context;
        this.category = category;
        this.startIndex = startIndex;
    }

    @Override
    public int getCount() {
        // The page size is capped at eight. With 20 stickers and startIndex 16 the count is min(4,
        // 8) = 4; with startIndex 0 it is 8.
        return Math.min(category.getStickers().size() - startIndex, 8);
    }

    @Override
    public Object getItem(int position) {
        return category.getStickers().get(startIndex + position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are absolute positions in the category list, so pages built with different offsets
        // keep distinct ids.
        return startIndex + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StickerViewHolder holder;
        // A recycled cell carries its holder in its tag, so findViewById runs only when a cell is
        // first inflated.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.classgroup_im_sticker_picker_view, null);
            holder = new StickerViewHolder();

            holder.imageView = (ImageView) convertView.findViewById(R.id.sticker_thumb_image);
            holder.descLabel = (TextView) convertView.findViewById(R.id.sticker_desc_label);

            convertView.setTag(holder);
        } else {
            holder = (StickerViewHolder) convertView.getTag();
        }

        final int index = startIndex + position;
        // A position past the end of the list returns the cell unchanged and loads no image.
        if (index >= category.getStickers().size()) {
            return convertView;
        }

        final StickerItem item = category.getStickers().get(index);
        if (item == null) {
            return convertView;
        }

        ImageLoaderManager.getInstance().loadImage(StickerManager.getInstance().getStickerBitmapUri(item.getCategory(), item.getName()),
                holder.imageView);

        // The description label is hidden on every bound cell, so only the thumbnail shows.
        holder.descLabel.setVisibility(View.GONE);

        return convertView;
    }

    class StickerViewHolder {
        public ImageView imageView;
        public TextView descLabel;
    }
}
