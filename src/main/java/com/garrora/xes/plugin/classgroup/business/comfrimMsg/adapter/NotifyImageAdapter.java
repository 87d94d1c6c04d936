/*
 * Shows a list of image URLs as grid cells. Glide loads each URL, showing a default drawable while
 * loading and when loading fails. A tap on a cell is passed to an optional OnImageClickListener
 * with the cell position. NotifyListAdapter creates one of these per notification, giving it the
 * URLs and a listener before attaching it to the inner grid.
 */
package com.garrora.xes.plugin.classgroup.business.comfrimMsg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.adapter.BaseRecyclerAdapter;
import com.garrora.xes.plugin.classgroup.base.listener.ImageCallback;
import com.garrora.xes.plugin.classgroup.base.listener.OnItemClickListener;
import com.garrora.xes.plugin.classgroup.base.viewholder.BaseViewHolder;

public class NotifyImageAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Glide.with receives this context for every image load, so the requests are tied to it.
     */
    private final Context mContext;

    private OnImageClickListener mOnImageClickListener;

    public NotifyImageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.classgroup_cards_function_daily_practice_detail_image_item;
    }

    @Override
    public void bind(BaseViewHolder holder, int position) {

    }

    @Override
    public void convert(BaseViewHolder holder, final String data, final int position) {
        // The URL is taken from the bound data. A failed load shows the same default drawable as
        // the placeholder.
        holder.setImage(R.id.iv_image, new ImageCallback() {
            @Override
            public void callback(ImageView imageView) {
                Glide.with(mContext)
                        .load(data)
                        .placeholder(R.drawable.classgroup_bcm_default_image)
                        .error(R.drawable.classgroup_bcm_default_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }
        });
        holder.setOnItemClickListener(new OnItemClickListener() {
            // This inner position parameter hides the convert parameter, so the index passed on is
            // the one the holder's listener supplies.
            @Override
            public void onItemClick(View view, int position) {
                // If no listener has been set, taps are ignored.
                if (mOnImageClickListener != null) {
                    mOnImageClickListener.onImageClick(position);
                }
            }
        });
    }

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        // A null argument is ignored, so once a listener is set this setter cannot clear it.
        if (onImageClickListener != null) {
            mOnImageClickListener = onImageClickListener;
        }
    }
}
