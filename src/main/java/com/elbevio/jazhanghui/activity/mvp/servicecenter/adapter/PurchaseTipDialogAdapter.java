/*
 * Lists purchase information rows of one of two kinds, chosen by type at construction: 0 gives the
 * tip rows and the tip layout, and any other value gives the step rows and the step layout. The
 * constructor appends rows built by SpecialTeachBean to the list it hands to BaseRecycleAdapter.
 * bindItemView then fills each row's title, highlighted description and icon through one shared
 * ViewHolder.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.SpecialTeachBean;
import com.elbevio.jazhanghui.activity.utils.FontUtils;

import java.util.List;

public class PurchaseTipDialogAdapter extends BaseRecycleAdapter {
    /**
     * Fixed for the adapter's life; both the rows added and getLayoutId depend on it, so they
     * always match.
     */
    private int type;

    public PurchaseTipDialogAdapter(Context context, List listContent, int type) {
        super(context, listContent);
        this.type = type;
        if (type == 0) {
            // Appends to the caller's list after the base constructor has received it; any rows
            // already in the list stay ahead of the new ones.
            listContent.addAll(SpecialTeachBean.createPurcasseTipsData(context));
        } else {
            listContent.addAll(SpecialTeachBean.createPurcasseStepData(context));
        }
    }

    @Override
    protected BaseRecycleAdapter.BaseHolder getViewholder(View itemV) {
        return new ViewHolder(itemV);
    }

    @Override
    protected int getLayoutId() {
        if (this.type == 0) {
            return R.layout.item_purchase_tip;
        }
        return R.layout.item_purchase_step;
    }

    @Override
    protected void bindItemView(BaseRecycleAdapter.BaseHolder holder, Object object, int pos) {
        ViewHolder viewholder = (ViewHolder) holder;
        // Items of any other type are skipped, which leaves a recycled holder showing its previous
        // content.
        if (object instanceof SpecialTeachBean) {
            SpecialTeachBean specialTeachBean = (SpecialTeachBean) object;
            viewholder.mTextView.setText(specialTeachBean.name);
            // FontUtils builds the description text from desc together with the item's url.
            viewholder.mTextViewDesc.setText(FontUtils.getHighLightFont(this.mContext, specialTeachBean.desc, specialTeachBean.url));
            viewholder.mImageView.setImageResource(specialTeachBean.resId);
        }
    }

    /**
     * Serves both layouts, so each layout needs title, desc and image views for binding to work.
     */
    class ViewHolder extends BaseRecycleAdapter.BaseHolder {
        LinearLayout layoutall;
        ImageView mImageView;
        TextView mTextView;
        TextView mTextViewDesc;

        public ViewHolder(View view) {
            super(view);
            this.mTextView = (TextView) view.findViewById(R.id.title);
            this.mTextViewDesc = (TextView) view.findViewById(R.id.desc);
            this.mImageView = (ImageView) view.findViewById(R.id.image);
            this.layoutall = (LinearLayout) view.findViewById(R.id.layoutall);
        }
    }
}
