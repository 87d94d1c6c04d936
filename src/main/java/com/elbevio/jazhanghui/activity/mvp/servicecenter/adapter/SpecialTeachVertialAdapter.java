/*
 * Vertical list of featured-teacher entries built on BaseRecycleAdapter. Each row shows a name, a
 * description highlighted and linked by FontUtils, and an image. Unlike the horizontal variant it
 * attaches no click handler, so taps act only on links inside the description.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.SpecialTeachBean;
import com.elbevio.jazhanghui.activity.utils.FontUtils;

import java.util.List;

public class SpecialTeachVertialAdapter extends BaseRecycleAdapter {

    public SpecialTeachVertialAdapter(Context mContext, List list) {
        super(mContext, list);
    }

    @Override
    protected BaseRecycleAdapter.BaseHolder getViewholder(View view) {
        return new SpecialTeachVertialAdapter.ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_specialteach_vertial;
    }

    @Override
    protected void bindItemView(BaseRecycleAdapter.BaseHolder baseHolder, Object o, int i) {
        // The cast is unchecked, so the base class must only hand in holders made by
        // getViewholder.
        SpecialTeachVertialAdapter.ViewHolder viewHolder = (SpecialTeachVertialAdapter.ViewHolder) baseHolder;
        // Items that are not a SpecialTeachBean leave the recycled row's previous content in
        // place.
        if (o instanceof SpecialTeachBean) {
            SpecialTeachBean specialTeachBean = ((SpecialTeachBean) o);
            viewHolder.mTextView.setText(specialTeachBean.name);
            // Calls the FontUtils overload without a colour argument, unlike SpecialTeachAdapter,
            // which passes #FF6F0C.
            viewHolder.mTextViewDesc.setText(FontUtils.getHighLightFont(mContext, specialTeachBean.desc, specialTeachBean.url));
            // Required for the link spans in the description to react to taps.
            viewHolder.mTextViewDesc.setMovementMethod(LinkMovementMethod.getInstance());
            // Uses the image field, falling back to the default special-class mipmap.
            ImageLoaderManager.getInstance().loadImage(specialTeachBean.image
                    , R.mipmap.xesapp_ic_sc_special_class_default
                    , viewHolder.mImageView);

        }
    }

    /**
     * Caches the title, description, image and root views for a row.
     */
    class ViewHolder extends BaseRecycleAdapter.BaseHolder {
        TextView mTextView;
        TextView mTextViewDesc;
        ImageView mImageView;
        LinearLayout layoutall;

        public ViewHolder(View itemview) {
            super(itemview);
            mTextView = (TextView) itemview.findViewById(R.id.title);
            mTextViewDesc = (TextView) itemview.findViewById(R.id.desc);
            mImageView = (ImageView) itemview.findViewById(R.id.image);
            layoutall = itemview.findViewById(R.id.layoutall);
        }
    }

}
