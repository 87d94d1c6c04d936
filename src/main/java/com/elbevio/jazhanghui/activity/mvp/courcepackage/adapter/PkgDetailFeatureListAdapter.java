/*
 * Binds a vertical list of package features, where each PkgDetailInfoBean.FeatureBean shows its
 * label, its description passed through FontUtils.getHighLightFont, and its icon loaded with a
 * default image. The list is untyped, so bindItemView checks each item's class and does nothing
 * for any other object.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgDetailInfoBean;
import com.elbevio.jazhanghui.activity.utils.FontUtils;

import java.util.List;

public class PkgDetailFeatureListAdapter extends BaseRecycleAdapter {

    public PkgDetailFeatureListAdapter(Context context, List mDate) {
        super(context, mDate);
    }

    @Override
    protected BaseHolder getViewholder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_specialteach_vertial;
    }

    @Override
    protected void bindItemView(BaseHolder holder, Object data, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (data instanceof PkgDetailInfoBean.FeatureBean) {
            PkgDetailInfoBean.FeatureBean infoBean = (PkgDetailInfoBean.FeatureBean) data;
            viewHolder.mTextView.setText(infoBean.label);
            viewHolder.mTextViewDesc.setText(FontUtils.getHighLightFont(mContext, infoBean.description, null));
            // LinkMovementMethod makes clickable spans inside the description respond to taps;
            // without it those spans would show but ignore touches.
            viewHolder.mTextViewDesc.setMovementMethod(LinkMovementMethod.getInstance());
            // The icon URL is loaded into the image view, and the mipmap resource is passed along
            // as the default image.
            ImageLoaderManager.getInstance().loadImage(infoBean.icon, R.mipmap.xesapp_ic_sc_special_class_default, viewHolder.mImageView);
        }
    }

    /**
     * Finds the title, description and image views once per inflated row, so binding does no view
     * lookups.
     */
    class ViewHolder extends BaseHolder {

        TextView mTextView;
        TextView mTextViewDesc;
        ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.title);
            mTextViewDesc = (TextView) itemView.findViewById(R.id.desc);
            mImageView = (ImageView) itemView.findViewById(R.id.image);
        }
    }


}
