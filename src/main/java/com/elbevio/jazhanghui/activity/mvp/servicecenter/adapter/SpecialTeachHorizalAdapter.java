/*
 * Horizontal list of featured-teacher entries built on BaseRecycleAdapter. The base class inflates
 * the layout from getLayoutId, wraps it with getViewholder and calls bindItemView for each item.
 * Each bound entry shows its name and image. A tap anywhere on the row reports to an optional
 * SpecialTeachListener, which is not told which entry was tapped.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.SpecialTeachBean;

import java.util.List;

public class SpecialTeachHorizalAdapter extends BaseRecycleAdapter {

    public SpecialTeachHorizalAdapter(Context mContext, List list) {
        super(mContext, list);
    }

    /**
     * Optional; when it is null, a tap still reaches MethodAgent but goes no further.
     */
    private SpecialTeachListener mSpecialTeachListener;

    public void setSpecialTeachListener(SpecialTeachListener specialTeachListener) {
        mSpecialTeachListener = specialTeachListener;
    }

    @Override
    protected BaseRecycleAdapter.BaseHolder getViewholder(View view) {
        return new SpecialTeachHorizalAdapter.ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_specialteach_horizal;
    }

    @Override
    protected void bindItemView(BaseRecycleAdapter.BaseHolder baseHolder, Object o, int i) {
        // Items that are not a SpecialTeachBean are skipped, so a recycled row keeps whatever it
        // showed before.
        SpecialTeachHorizalAdapter.ViewHolder viewHolder = (SpecialTeachHorizalAdapter.ViewHolder) baseHolder;
        if (o instanceof SpecialTeachBean) {
            SpecialTeachBean specialTeachBean = ((SpecialTeachBean) o);
            viewHolder.mTextView.setText(specialTeachBean.name);

            // Uses the bean's image field, not newImage as SpecialTeachAdapter does, with the same
            // default mipmap as placeholder.
            ImageLoaderManager.getInstance().loadImage(specialTeachBean.image
                    , R.mipmap.xesapp_ic_sc_special_class_default
                    , viewHolder.mImageView);

            // The listener is replaced on every bind, so a recycled row carries only one click
            // handler.
            viewHolder.layoutall.setOnClickListener(view -> {
                // Runs on every tap before the null check, even when no listener is set.
                MethodAgent.onViewClicked(view);
                if (mSpecialTeachListener != null) {
                    mSpecialTeachListener.onItemClicked();
                }
            });

        }
    }

    /**
     * Looks up the title, image and root layout views once per inflated row, so binding does no
     * view lookups.
     */
    class ViewHolder extends BaseRecycleAdapter.BaseHolder {
        TextView mTextView;
        ImageView mImageView;
        LinearLayout layoutall;

        public ViewHolder(View itemview) {
            super(itemview);
            mTextView = (TextView) itemview.findViewById(R.id.title);
            mImageView = (ImageView) itemview.findViewById(R.id.image);
            layoutall = itemview.findViewById(R.id.layoutall);
        }
    }

    /**
     * Callback carries no position or item.
     */
    public interface SpecialTeachListener {
        void onItemClicked();
    }

}
