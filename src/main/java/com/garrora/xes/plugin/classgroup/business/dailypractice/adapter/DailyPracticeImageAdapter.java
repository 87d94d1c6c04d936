/*
 * Drives the image grid inside a daily practice entry. Each cell loads its accessory's url with
 * Glide, shows a mask overlay when the accessory's type is "2", and passes cell clicks by position
 * to an OnImageClickListener, which DailyPracticeAdapter uses to open the image viewer.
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
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.DailyPracticeInfo;

/**
 * 每日一练-图片
 */
public class DailyPracticeImageAdapter extends BaseRecyclerAdapter<DailyPracticeInfo.SubmitAccessory> {

    private final Context mContext;
    /**
     * Stays null until a non-null listener is set, and clicks are ignored while it is null.
     */
    private OnImageClickListener mOnImageClickListener;

    public DailyPracticeImageAdapter(Context context) {
        mContext = context;
    }

    public int getLayoutRes(int viewType) {
        return R.layout.classgroup_cards_function_daily_practice_detail_image_item;
    }

    @Override
    public void bind(BaseViewHolder holder, int position) {

    }

    public void convert(BaseViewHolder holder, final DailyPracticeInfo.SubmitAccessory data, int index) {
        // Only type "2" shows the mask; any other value, including null, hides it, so recycled
        // cells are reset.
        if ("2".equals(data.type)) {
            holder.find(R.id.tv_mask).setVisibility(View.VISIBLE);
        } else {
            holder.find(R.id.tv_mask).setVisibility(View.GONE);
        }
        holder.setImage(R.id.iv_image, new ImageCallback() {
            @Override
            public void callback(ImageView imageView) {
                Glide.with(mContext).load(data.url)
                        .placeholder(R.drawable.classgroup_bcm_default_image)
                        .error(R.drawable.classgroup_bcm_default_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }
        });
        // position comes from the holder's item click callback and is passed on unchanged.
        holder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnImageClickListener != null) {
                    mOnImageClickListener.onImageClick(position);
                }
            }
        });
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        // A null argument is ignored, so an existing listener cannot be cleared through this
        // method.
        if (onImageClickListener != null) {
            mOnImageClickListener = onImageClickListener;
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position);
    }
}
