/*
 * Shows a list of image URL strings in a RecyclerView through the project's BaseRecyclerAdapter,
 * with every row using the same image-item layout. convert loads each URL with Glide through the
 * holder's image callback and forwards taps to an optional OnImageClickListener as a position.
 * bind does nothing for any view type.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.adapter;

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

/**
 * @InnerClass:NotifyImageAdapter
 * @Description:图片Adapter
 */
public class NotifyImageAdapter extends BaseRecyclerAdapter<String> {


    private OnImageClickListener mOnImageClickListener;
    private final Context mContext;

    public NotifyImageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.classgroup_cards_function_daily_practice_detail_image_item;
    }

    @Override
    public void convert(BaseViewHolder holder, final String data, int position) {

        // The Glide request runs inside the callback on the ImageView the holder hands back. The
        // default image serves as both the loading and the failure image.
        holder.setImage(R.id.iv_image, new ImageCallback() {
            @Override
            public void callback(ImageView imageView) {
                Glide.with(mContext).load(data).placeholder(R.drawable.classgroup_bcm_default_image).error(R.drawable.classgroup_bcm_default_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            }
        });

        holder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int itemPosition) {
                // Taps that arrive before a listener is set are dropped.
                if (mOnImageClickListener != null) {
                    mOnImageClickListener.onImageClick(itemPosition);
                }
            }
        });
    }

    @Override
    public void bind(BaseViewHolder holder, int viewType) {

    }

    /**
     * Passing null keeps the previous listener, so a listener cannot be cleared through this
     * method.
     */
    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        if (onImageClickListener != null) {
            mOnImageClickListener = onImageClickListener;
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int itemPosition);
    }

}
